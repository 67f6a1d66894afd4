/*
 * A SurfaceView that clips its own draw pass to a rounded rectangle with 60-pixel corners, rebuilt
 * from its current size on each call, before the standard drawing runs.
 */
package train.sr.android.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView {
    public MySurfaceView(Context context){
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, 60f, 60f, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }
}
