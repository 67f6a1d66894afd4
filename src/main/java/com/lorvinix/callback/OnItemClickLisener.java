/*
 * Single-method callback given an item of type T, its ViewBinding and holder.
 */
package com.lorvinix.callback;

import android.viewbinding.ViewBinding;

import com.lorvinix.base.adapter.BaseViewHolder;

public interface OnItemClickLisener<T, VB extends ViewBinding> {
    void itemClickLisener(T t, VB binding, BaseViewHolder<T, VB> vh);
}
