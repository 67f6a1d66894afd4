/*
 * MultiType ItemViewBinder counterpart of BaseAdapter. It inflates the binder's ViewBinding by
 * reflection and wraps it in a BaseViewHolder, which sends data binding and click callbacks back
 * through IDataBind. Listeners are not stored here; subclasses supply them by overriding the two
 * getters, which return null by default.
 */
package com.lorvinix.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.lorvinix.callback.IDataBind;
import com.lorvinix.callback.OnItemClickLisener;
import com.lorvinix.callback.OnItemLongClickLisener;
import com.lorvinix.util.TUtil;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseBinder<T, VB extends ViewBinding> extends ItemViewBinder<T, BaseViewHolder<T, VB>> implements IDataBind<T, VB> {


    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The binding class must expose a static inflate(LayoutInflater, ViewGroup, boolean).
        // Otherwise vbProvider throws before the holder is built.
        VB vb = vbProvider((Class) TUtil.getInstance(BaseBinder.this, 1), parent.getContext(), parent);
        // There is no tag reuse here: each call builds a new holder.
        return new BaseViewHolder<>(vb, this);
    }


    /**
     * 提供一个工具方法使viewbinding更加方便
     *
     * @param cls      传入的Class
     * @param mContext Context
     * @param parent   父容器
     * @param <VB>     VB
     * @return VB
     */
    private <VB extends ViewBinding> VB vbProvider(Class cls, Context mContext, ViewGroup parent) {
        try {
            return (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(mContext), parent, false);
        } catch (Exception e) {
            // Unlike BaseAdapter, reflective failures surface here as IllegalStateException.
            throw new IllegalStateException("Cannot inflate view binding " + cls, e);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<T, VB> holder, @NonNull T item) {
        // A null item leaves the holder's earlier binding and click listeners in place.
        if (item != null) {
            holder.bind(item);
        }
    }


    @Override
    public void onRecycleviewItemClick(T item, VB vb, BaseViewHolder<T, VB> holder) {
        // The getter is called once for the check and again for the call.
        if (getOnItemClickLisener() != null) {
            getOnItemClickLisener().itemClickLisener(item, vb, holder);
        }
    }

    @Override
    public boolean onRecycleviewItemLongClick(T item, VB vb, BaseViewHolder<T, VB> holder) {
        if (getOnItemLongClickLisener() != null) {
            return getOnItemLongClickLisener().itemLongClickLisener(item, vb, holder);
        }
        return false;
    }

    /**
     * The default null means clicks do nothing and long clicks return false, leaving the event
     * unconsumed.
     */
    protected OnItemClickLisener<T, VB> getOnItemClickLisener() {
        return null;
    }

    protected OnItemLongClickLisener<T, VB> getOnItemLongClickLisener() {
        return null;
    }

}
