/*
 * A five-star rating view whose float rating, clamped to 0..5, is drawn as grey stars with the
 * covered part overlaid in the fill colour. Each star's outline is rebuilt into one shared Path
 * just before both of its draws. When the view is enabled, touches set whole-star ratings through
 * setRating, which also triggers the redraw.
 */
package train.sr.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分控件，点击或滑动按整颗星设置评分(enabled时)
 */
public class SimpleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starSpacing;
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starSpacing = 6 * density;
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // No rounding happens, so 3.5 stays 3.5, while 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 this is 5*20 + 4*6 = 124 px wide and 20 px tall, plus padding.
        int width = (int) (NUM_STARS * starSize + (NUM_STARS - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A view shorter than starSize shrinks the stars while the horizontal step below keeps the
        // full starSize, so the gaps widen; top centres each star in the padded height.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // 评分覆盖的部分(可以是半颗星)
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // save and restore keep this clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points every 36 degrees, alternating between the outer radius and an inner radius of
        // 0.4 times it and starting straight up at -90 degrees, trace a five-pointed star.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // android:enabled="false" 时只显示，不能修改
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // At density 1 the step is 26 px: x 30 gives ceil(1.15) = 2 stars, x 24 in the gap
                // after star one gives 1, and x past the end goes above 5, which setRating clamps.
                int stars = (int) Math.ceil(x / (starSize + starSpacing));
                // The max means a touch at or left of the first star still rates 1, so touch can
                // never set 0.
                setRating(Math.max(1, stars));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops a scrolling parent from taking over the drag, so MOVE events keep
                    // reaching this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
