/*
 * A RelativeLayout that clips everything it draws, its background and its children, to a rounded
 * rectangle covering its whole bounds.
 */
package train.sr.android.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    public MyRelativeLayout(Context context){
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle){

        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipPath = new Path();
        // The path is rebuilt on each draw from the current width and height, so the clip follows
        // resizes; both corner radii are 60 pixels.
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, 60f, 60f, Path.Direction.CCW);
        // The clip is set before super.draw so the background and children are cut to the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }
}
