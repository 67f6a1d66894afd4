/*
 * Swaps a loading view, a custom view or the original content view into the content view's slot in
 * its parent. The slot keeps its child index, and every view that fills it takes the content
 * view's layout parameters. A Builder captures the content view and an optional click listener.
 * The manager then tracks whichever view currently fills the slot in currentLayout, and each show
 * call takes that view out and puts the new one in at the same index.
 */
package com.lorvinix.widget.statusview;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dalviro.com.mvvm.databinding.LayoutStatusLayoutManagerLoadingBinding;

/**
 * 在内容布局的位置切换显示 加载中/内容/自定义 布局
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private final LayoutInflater inflater;

    // 当前显示在内容布局位置上的View
    private View currentLayout;
    /**
     * Inflated by the first showLoadingLayout and reused after that, so later loading states
     * inflate nothing.
     */
    private View loadingLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.inflater = LayoutInflater.from(contentLayout.getContext());
        // The content view fills the slot at first; replaceLayout relies on currentLayout always
        // being the view that is attached there now.
        this.currentLayout = contentLayout;
    }

    /**
     * 显示加载中布局
     */
    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = LayoutStatusLayoutManagerLoadingBinding.inflate(inflater).getRoot();
        }
        replaceLayout(loadingLayout);
    }

    /**
     * 显示原有的内容布局
     */
    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    /**
     * 显示自定义布局，clickIds中的控件点击时回调onCustomerChildClick
     */
    public void showCustomLayout(@LayoutRes int customLayoutRes, int... clickIds) {
        // The parent is passed only so that inflate can build layout params for the root;
        // attachToRoot is false, and replaceLayout does the adding.
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        // Unlike the loading view, a custom layout is inflated afresh on every call.
        View customLayout = inflater.inflate(customLayoutRes, parent, false);
        if (clickIds != null) {
            for (int id : clickIds) {
                View child = customLayout.findViewById(id);
                // Ids that the inflated layout does not contain are skipped without error.
                if (child != null) {
                    child.setOnClickListener(view -> {
                        // Checked at click time because the Builder does not require a listener.
                        if (onStatusChildClickListener != null) {
                            onStatusChildClickListener.onCustomerChildClick(view);
                        }
                    });
                }
            }
        }
        replaceLayout(customLayout);
    }

    /**
     * 用newLayout替换当前显示的布局，位置和布局参数取内容布局的
     */
    private void replaceLayout(View newLayout) {
        // Showing the view that is already shown changes nothing, for example two
        // showSuccessLayout calls in a row.
        if (newLayout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        // If the current view has no parent, the call does nothing and currentLayout is left as it
        // was.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        // Removing first keeps the slot: with the content view at index 2 of 3 children, it is
        // removed and the new view goes back in at index 2.
        parent.removeViewAt(index);
        // A view may have only one parent, and addView throws if the new view is still attached
        // elsewhere.
        if (newLayout.getParent() != null) {
            ((ViewGroup) newLayout.getParent()).removeView(newLayout);
        }
        // Reusing the content view's layout params makes every status view size and position like
        // the content view.
        parent.addView(newLayout, index, contentLayout.getLayoutParams());
        currentLayout = newLayout;
    }

    public static class Builder {

        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;

        /**
         * @param contentLayout 要被替换的内容布局，必须已有父布局
         */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener onStatusChildClickListener) {
            this.onStatusChildClickListener = onStatusChildClickListener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
