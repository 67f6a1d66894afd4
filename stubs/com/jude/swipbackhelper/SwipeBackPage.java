// Stand-in for the SwipeBackHelper library (not served by any registry): the swipe-back settings
// of one activity. The edge swipe itself is left out (no gesture finishes the activity), so the
// chained setters only return the page.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    SwipeBackPage() {
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        return this;
    }
}
