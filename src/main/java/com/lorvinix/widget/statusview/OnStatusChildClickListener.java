package com.lorvinix.widget.statusview;

import android.view.View;

/**
 * 状态布局中子控件的点击回调
 */
public interface OnStatusChildClickListener {

    /**
     * 空数据布局的点击
     */
    void onEmptyChildClick(View view);

    /**
     * 出错布局的点击
     */
    void onErrorChildClick(View view);

    /**
     * 自定义布局中指定id的控件的点击
     */
    void onCustomerChildClick(View view);
}
