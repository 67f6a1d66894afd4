/*
 * Shows image URLs in a ViewPager, optionally as a gallery where the neighbouring pages show at
 * the sides, and can turn pages on a timer. initBanner stores the URLs and inflates the layout.
 * The add methods only record values. finishConfig applies margin and padding, sets the adapter
 * and starts the timer. The timer is one Runnable posted on a main-looper Handler. It is removed
 * on detach or re-init and posted again on attach.
 */
package com.lorvinix.widget.gallery.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import dalviro.com.mvvm.databinding.BannerImgLayoutBinding;
import dalviro.com.mvvm.databinding.BannerViewLayoutBinding;

/**
 * 画廊效果的轮播图
 * 用法：initBanner(...).addXxx(...)...finishConfig().addBannerListener(...)
 */
public class BannerViewPager extends FrameLayout {

    /**
     * 轮播图点击回调
     */
    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    /**
     * Bound to the main looper, so autoPlay always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BannerViewLayoutBinding binding;
    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    // 以下尺寸单位为dp
    private int pageMargin;
    private int sidePadding;
    private int roundCorners;
    // 自动翻页间隔，秒；0为不自动翻页
    private int timerSeconds;
    private int defaultImg;
    private OnBannerListener bannerListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the page stays put, but the runnable still posts itself again
            // below.
            if (binding != null && urls.size() > 1) {
                // Wraps to the first page. With 3 images, item 2 goes to (2 + 1) % 3 = 0.
                int next = (binding.viewPager.getCurrentItem() + 1) % urls.size();
                // The jump back to page 0 is not animated, so the pager doesn't scroll back across
                // every page. All other steps animate.
                binding.viewPager.setCurrentItem(next, next != 0);
            }
            // Posting itself again keeps the timer running until stopTimer removes it.
            handler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param urls    图片地址
     * @param gallery 是否显示为画廊(两边露出相邻的图片)
     */
    public BannerViewPager initBanner(List<String> urls, boolean gallery) {
        // Removes a pending auto-turn before the URL list is replaced.
        stopTimer();
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.gallery = gallery;
        // binding is null until this call, so hideIndicator and finishConfig must come after it.
        binding = BannerViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        return this;
    }

    /**
     * @param pageMargin  图片之间的间距
     * @param sidePadding 画廊模式下两边露出的宽度
     */
    public BannerViewPager addPageMargin(int pageMargin, int sidePadding) {
        this.pageMargin = pageMargin;
        this.sidePadding = sidePadding;
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        this.timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addRoundCorners(int roundCorners) {
        this.roundCorners = roundCorners;
        return this;
    }

    public BannerViewPager addDefaultImg(@DrawableRes int defaultImg) {
        this.defaultImg = defaultImg;
        return this;
    }

    public BannerViewPager hideIndicator() {
        binding.lineIndicator.setVisibility(View.GONE);
        return this;
    }

    /**
     * 按前面的配置显示图片并开始轮播
     */
    public BannerViewPager finishConfig() {
        // Sizes are given in dp and converted to pixels here.
        binding.viewPager.setPageMargin(dp(pageMargin));
        if (gallery) {
            // Gallery mode turns off clipping on the pager and its parent and pads the pager at
            // both sides, so the neighbouring pages are drawn inside that padding.
            binding.rootView.setClipChildren(false);
            binding.viewPager.setClipChildren(false);
            binding.viewPager.setClipToPadding(false);
            binding.viewPager.setPadding(dp(sidePadding), 0, dp(sidePadding), 0);
            // Keeps two pages on each side alive so the pages showing at the edges are already
            // created.
            binding.viewPager.setOffscreenPageLimit(2);
        }
        binding.viewPager.setAdapter(new BannerAdapter());
        // startTimer also runs on attach. It removes any pending post first, so the two calls
        // never stack up two timers.
        startTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnBannerListener bannerListener) {
        this.bannerListener = bannerListener;
        return this;
    }

    private void startTimer() {
        stopTimer();
        // Nothing is posted when no interval was set or before initBanner has inflated the layout.
        if (timerSeconds > 0 && binding != null) {
            handler.postDelayed(autoPlay, timerSeconds * 1000L);
        }
    }

    private void stopTimer() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    private int dp(int value) {
        // Truncates toward zero. For example, dp(10) on a density-2.75 screen gives 27.5, which
        // becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view as its key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerImgLayoutBinding item = BannerImgLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            // These options are read each time a page is created, so they use the values set at
            // that moment.
            RequestOptions options = new RequestOptions().placeholder(defaultImg).error(defaultImg);
            if (roundCorners > 0) {
                // CenterCrop runs first, so the corners are cut on the cropped image.
                // RoundedCorners takes pixels, hence dp().
                options = options.transform(new CenterCrop(), new RoundedCorners(dp(roundCorners)));
            } else {
                options = options.centerCrop();
            }
            Glide.with(container.getContext()).load(urls.get(position)).apply(options).into(item.img);
            item.getRoot().setOnClickListener(v -> {
                if (bannerListener != null) {
                    // position is the index captured when this page was created.
                    bannerListener.onBannerClick(position);
                }
            });
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the root view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
