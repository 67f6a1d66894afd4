/*
 * An image view that clips its content to a rounded rectangle covering the whole view, with a
 * fixed 6 dp corner radius.
 */
package train.sr.android.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to rounded corners.
 */
public class RoundedImag extends AppCompatImageView {
    // Corner radius in dp.
    static final float RADIUS_DP = 6f;

    Path mClipPath = new Path();
    RectF mRect = new RectF();
    float mRadius;

    public RoundedImag(Context context) {
        this(context, null);
    }

    public RoundedImag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // dp to px once at construction: at density 3 the radius is 18 px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows size changes; the reused fields avoid
        // allocating in onDraw.
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore keep the clip to this content; the background is drawn before onDraw
        // and stays unclipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
