// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar, not served): a row of star images.
// setStar(float) shows a rating (a part-filled star shows the fraction) and does not call the
// listener; tapping star i, when the bar is clickable, sets the rating to i + 1 and calls the
// OnRatingChangeListener. Without drawables of its own it uses the framework's star images.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private boolean mClickable = true;
    private int mStarCount = 5;
    private float mStarImageWidth;
    private float mStarImageHeight;
    private float mImagePadding;
    private Drawable mStarEmptyDrawable;
    private Drawable mStarFillDrawable;
    private float mStar;
    private OnRatingChangeListener mOnRatingChangeListener;

    /**
     * The AttributeSet goes only to the superclass, so the star count, size, padding and drawables
     * set in XML are ignored here, unlike the library, which reads them; only the setters change
     * them.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        mStarImageWidth = 20 * density;
        mStarImageHeight = 20 * density;
        mStarEmptyDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_off);
        mStarFillDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_on);
        buildStars();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        buildStars();
    }

    public void setStarImageWidth(float starImageWidth) {
        mStarImageWidth = starImageWidth;
        buildStars();
    }

    public void setStarImageHeight(float starImageHeight) {
        mStarImageHeight = starImageHeight;
        buildStars();
    }

    public void setImagePadding(float imagePadding) {
        mImagePadding = imagePadding;
        buildStars();
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        mStarEmptyDrawable = starEmptyDrawable;
        showStars();
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        mStarFillDrawable = starFillDrawable;
        showStars();
    }

    /** Shows the rating; the listener is not called. */
    public void setStar(float starCount) {
        mStar = Math.max(0, Math.min(starCount, mStarCount));
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < mStarCount; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(Math.round(mStarImageWidth), Math.round(mStarImageHeight));
            if (i < mStarCount - 1) {
                params.rightMargin = Math.round(mImagePadding);
            }
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        mStar = index + 1;
                        showStars();
                        if (mOnRatingChangeListener != null) {
                            mOnRatingChangeListener.onRatingChange(mStar);
                        }
                    }
                }
            });
            addView(imageView);
        }
        showStars();
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            float part = mStar - i;
            if (part >= 1) {
                imageView.setImageDrawable(mStarFillDrawable);
            } else if (part <= 0 || mStarFillDrawable == null || mStarEmptyDrawable == null) {
                imageView.setImageDrawable(mStarEmptyDrawable);
            } else {
                Drawable fill = mStarFillDrawable.getConstantState() != null
                        ? mStarFillDrawable.getConstantState().newDrawable().mutate() : mStarFillDrawable;
                ClipDrawable clip = new ClipDrawable(fill, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                clip.setLevel((int) (part * 10000));
                imageView.setImageDrawable(new LayerDrawable(new Drawable[]{mStarEmptyDrawable, clip}));
            }
        }
    }
}
