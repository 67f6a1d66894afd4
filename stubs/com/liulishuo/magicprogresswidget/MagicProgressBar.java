// Stand-in for the MagicProgressWidget library (not served by any registry): a flat horizontal
// bar with rounded ends, filled from the left to the given fraction (0..1). No custom XML
// attributes are read.
package com.liulishuo.magicprogresswidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressBar extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercent;
    private ValueAnimator mAnimator;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(0xFFE5E5E5);
        mFillPaint.setColor(0xFF3F51B5);
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setPercent(float percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    /**
     * Moves the fill to the fraction over a short animation.
     */
    public void setSmoothPercent(float percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mPercent, Math.max(0f, Math.min(1f, percent)));
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        if (mPercent > 0) {
            mRect.right = getWidth() * mPercent;
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        }
    }
}
