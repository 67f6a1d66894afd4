/*
 * A smooth scroller for RecyclerView that always finishes a scroll with the target item lined up
 * at the start of the list.
 */
package train.sr.android.util;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * 设置recycleView一直滑动到顶部
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {

    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
