/*
 * RecyclerView adapter base that inflates each row's ViewBinding by reflection and wraps it in a
 * BaseViewHolder. The holder calls back into this adapter through IDataBind for data binding and
 * for clicks. Subclasses supply dataBind, rows come from the public list field, and clicks reach
 * whatever listeners the two setters stored.
 */
package com.lorvinix.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.lorvinix.callback.IDataBind;
import com.lorvinix.callback.OnItemClickLisener;
import com.lorvinix.callback.OnItemLongClickLisener;
import com.lorvinix.util.TUtil;

import java.util.List;

public abstract class BaseAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder<T, VB>> implements IDataBind<T, VB> {

    /**
     * Read on every count and bind; after replacing or changing it, the owner must call a notify
     * method, and null counts as an empty list.
     */
    public List<T> list;
    private OnItemClickLisener<T, VB> lisener;
    private OnItemLongClickLisener<T, VB> longLisener;


    public void setOnItemClickLisener(OnItemClickLisener<T, VB> lisener) {
        this.lisener = lisener;
    }

    public void setOnItemLongClickLisener(OnItemLongClickLisener<T, VB> longLisener) {
        this.longLisener = longLisener;
    }

    public BaseAdapter(List<T> list) {
        this.list = list;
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
            // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean),
            // which is why the invoke target can be null; false leaves attaching the root to
            // RecyclerView. Any reflective failure is rethrown as a RuntimeException naming the
            // class.
            return (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(mContext), parent, false);
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate view binding " + cls, e);
        }
    }


    @Override
    public BaseViewHolder<T, VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //动态获取 viewbinding
        VB vb = vbProvider((Class) TUtil.getInstance(BaseAdapter.this, 1), parent.getContext(), parent);
        // With reuse on, a freshly inflated root that already carries a tag has that tag returned
        // as the holder. Otherwise a new holder is built, and its constructor stores itself in the
        // root tag.
        if (isRepeatUse()) {
            if (vb.getRoot().getTag() != null) {
                return (BaseViewHolder<T, VB>) vb.getRoot().getTag();
            } else {
                return new BaseViewHolder<>(vb, this);
            }
        } else {
            return new BaseViewHolder<>(vb, this);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T, VB> holder, int position) {

        // A null item is skipped, so the holder keeps the data and click listeners from its
        // previous bind.
        if (list.get(position) != null) {
            holder.bind(list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public void onRecycleviewItemClick(T item, VB vb, BaseViewHolder<T, VB> holder) {
        if (lisener != null) {
            lisener.itemClickLisener(item, vb, holder);
        }
    }

    @Override
    public boolean onRecycleviewItemLongClick(T item, VB vb, BaseViewHolder<T, VB> holder) {
        if (longLisener != null) {
            return longLisener.itemLongClickLisener(item, vb, holder);
        }
        // With no listener the long click is not consumed.
        return false;
    }

    protected boolean isRepeatUse(){ //是否重复使用  默认重复使用
        return true;
    }
}
