/*
 * Grid layout manager whose vertical scrolling can be switched off at run time; every other grid
 * behavior comes unchanged from GridLayoutManager.
 */
package train.sr.android.LayoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class ReGridLayoutManager extends GridLayoutManager {

    // 设置能否滑动
    private boolean isScrollEnabled = true;

    public ReGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ReGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ReGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes effect the next time RecyclerView asks canScrollVertically, such as on the next drag.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    /**
     * Returns false if scrolling is disabled or if the base manager cannot scroll vertically, as
     * with a horizontal orientation; horizontal scrolling is untouched.
     */
    @Override
    public boolean canScrollVertically() {
        //直接禁止垂直滑动
        return isScrollEnabled && super.canScrollVertically();
    }
}
