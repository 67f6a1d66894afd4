package com.lorvinix.callback;

import android.viewbinding.ViewBinding;

import com.lorvinix.base.adapter.BaseViewHolder;

/*********************************************************************
 function : 数据绑定接口
 ********************************************************************/
public interface IDataBind<T, VB extends ViewBinding> {

    /**
     * 数据绑定
     */
    void dataBind(T t, VB binding, BaseViewHolder<T, VB> vh);

    /**
     * 列表项点击事件
     */
    void onRecycleviewItemClick(T t, VB binding, BaseViewHolder<T, VB> vh);

    /**
     * 列表项长按事件
     */
    boolean onRecycleviewItemLongClick(T t, VB binding, BaseViewHolder<T, VB> vh);
}
