/*
 * Same arguments as the click callback, but the implementer returns a boolean.
 */
package com.lorvinix.callback;

import android.viewbinding.ViewBinding;

import com.lorvinix.base.adapter.BaseViewHolder;

public interface OnItemLongClickLisener<T, VB extends ViewBinding> {
    boolean itemLongClickLisener(T t, VB binding, BaseViewHolder<T, VB> vh);
}
