/*
 * Holds one row's ViewBinding and sends binding and clicks to the IDataBind that created it.
 */
package com.lorvinix.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.viewbinding.ViewBinding;

import com.lorvinix.callback.IDataBind;

public class BaseViewHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private VB vb;
    private IDataBind<T, VB> iDataBind;

    public BaseViewHolder(@NonNull VB vb, IDataBind<T, VB> iDataBind) {
        super(vb.getRoot());
        this.vb = vb;
        this.iDataBind = iDataBind;

        // BaseAdapter looks for this tag when reuse is on.
        vb.getRoot().setTag(this);
    }

    /**
     * Listeners are set again on each bind, so clicks report the item bound most recently.
     */
    void bind(T t) {
        iDataBind.dataBind(t, vb, this);
        vb.getRoot().setOnClickListener(v -> {
            iDataBind.onRecycleviewItemClick(t, vb, this);
        });

        vb.getRoot().setOnLongClickListener(v -> iDataBind.onRecycleviewItemLongClick(t, vb, this));
    }
}
