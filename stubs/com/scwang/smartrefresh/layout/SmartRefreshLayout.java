// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout around one content
// view (its first child). Pulling down while the content is at its top starts a refresh;
// scrolling the content to its bottom, or pulling up there, starts a load-more. A small spinner
// shows until the matching finish call. No custom XML attributes are read.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private View mContent;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int mDragDirection;
    private boolean mAtBottom;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkBottom();
                }
            };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        // Added after the XML children, so the spinners are drawn above the content.
        mHeader = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        int margin = mTriggerDistance / 4;
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.mRefreshListener = listener;
        this.mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Ends the refresh; a finished refresh also lifts a "no more data" state.
     */
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success argument is ignored in this stub, so a failed refresh looks the same as a good
     * one and only the spinner is hidden. The library instead passes the outcome on to its header,
     * which shows it.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        mNoMoreData = false;
        showSpinner(mHeader, false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success argument is ignored here as well, so a failed load-more only hides the spinner.
     * The library instead passes the outcome on to its footer.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        showSpinner(mFooter, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.mNoMoreData = noMoreData;
        return this;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData && !mRefreshing && !mLoading;
    }

    private void startRefresh() {
        mRefreshing = true;
        showSpinner(mHeader, true);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        showSpinner(mFooter, true);
        mLoadMoreListener.onLoadMore(this);
    }

    private static void showSpinner(View spinner, boolean show) {
        if (spinner != null) {
            spinner.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Starts a load-more when the content has been scrolled to its very bottom.
     */
    private void checkBottom() {
        if (mContent == null || !isShown()) {
            return;
        }
        boolean atBottom = !canScroll(mContent, 1) && canScroll(mContent, -1);
        if (atBottom && !mAtBottom && canLoadMore()) {
            startLoadMore();
        }
        mAtBottom = atBottom;
    }

    /**
     * Whether the view or a view inside it can still scroll in the direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh() && !canScroll(mContent, -1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canLoadMore() && !canScroll(mContent, 1)) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0) {
            mDownY = y;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDrag(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) / 2;
                if (mDragDirection > 0) {
                    offset = Math.max(0, Math.min(offset, mTriggerDistance * 2));
                } else {
                    offset = Math.min(0, Math.max(offset, -mTriggerDistance * 2));
                }
                mContent.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    boolean reached = Math.abs(mContent.getTranslationY()) >= mTriggerDistance / 2f
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    mContent.animate().translationY(0).setDuration(200).start();
                    if (reached && mDragDirection > 0 && canRefresh()) {
                        startRefresh();
                    } else if (reached && mDragDirection < 0 && canLoadMore()) {
                        startLoadMore();
                    }
                    mDragDirection = 0;
                }
                return true;
            default:
                return true;
        }
    }
}
