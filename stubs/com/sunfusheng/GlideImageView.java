// Stand-in for the GlideImageView library (not served by any registry): an ImageView that loads a
// url through Glide 4.9 with a placeholder (also shown on error), optionally with rounded corners
// or cropped to a circle.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageView extends ImageView {

    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The disk cache strategy of the loads that follow.
     */
    public GlideImageView diskCacheStrategy(DiskCacheStrategy strategy) {
        this.mDiskCacheStrategy = strategy;
        return this;
    }

    public GlideImageView load(String url, int placeholderResId) {
        return load(url, placeholderResId, 0);
    }

    /**
     * With a radius above 0 the image is centre-cropped and its corners rounded by that many dp.
     */
    public GlideImageView load(String url, int placeholderResId, int radiusDp) {
        RequestOptions options = options(placeholderResId);
        if (radiusDp > 0) {
            int radius = (int) (radiusDp * getResources().getDisplayMetrics().density + 0.5f);
            options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(this).load(url).apply(options).into(this);
        return this;
    }

    public GlideImageView loadCircle(String url, int placeholderResId) {
        Glide.with(this).load(url).apply(options(placeholderResId).circleCrop()).into(this);
        return this;
    }

    private RequestOptions options(int placeholderResId) {
        return new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .diskCacheStrategy(mDiskCacheStrategy);
    }
}
