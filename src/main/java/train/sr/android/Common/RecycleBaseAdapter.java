/*
 * Generic RecyclerView adapter base that keeps its rows in the public list mList. Its add, insert,
 * replace, remove and clear helpers each call notifyDataSetChanged, so the whole list is rebound
 * every time. Subclasses bind rows through getObject and read the two listener fields when wiring
 * clicks. The long-click interface is typed to KpointModel rather than to T.
 */
package train.sr.android.Common;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.Model.KpointModel;

public abstract class RecycleBaseAdapter<T, A extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<A> {
    //mList对象列表
    public List<T> mList = new ArrayList<>();
    public onItemClickListener<T> onClickListener;
    //定义整个类的行点击事件接口
    public interface onItemClickListener<T> {
        void onItemClick(int position, T object);

    }
    public interface OnLongClickListener {
        boolean onLongClick(int position, KpointModel object);

    }
    public OnLongClickListener mOnLongClickListener;

    @Override
    public int getItemCount() {
        return mList == null ? -1 : mList.size();
    }

    /**
     * 添加一个列表到mList中。
     *
     * @param lists 要添加的列表
     * @return mList
     */
    public List appentToList(List<T> lists) {
        // Appends in the given order after existing rows. A null argument makes addAll throw.
        mList.addAll(lists);
        notifyDataSetChanged();
        return mList;
    }

    /**
     * 添加一个对象到mList中。
     *
     * @param object 新对象
     */
    public void appentToList(T object) {
        mList.add(object);
        notifyDataSetChanged();
    }

    /**
     * 添加一个对象到mList索引0的位置
     *
     * @param object 新对象
     */
    public void appentToListFirst(T object) {
        mList.add(0, object);
        notifyDataSetChanged();
    }

    /**
     * 添加一个列表到mList索引0的位置
     *
     * @param lists 要添加的列表
     */
    public void appentToListFirst(List<T> lists) {
        // Keeps the inserted list's own order, so its first element becomes row 0 and the old rows
        // move down by its size.
        mList.addAll(0, lists);
        notifyDataSetChanged();
    }

    /**
     * 改变整个列表，重置Adapter
     *
     * @param objects 新的列表
     */
    public void changeList(List<T> objects) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // on the next rebind. A null argument becomes a new empty list.
        mList = objects == null ? new ArrayList<>() : objects;
        notifyDataSetChanged();
    }
    /**
     * 清空Adapter
     */
    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除一个对象
     *
     * @param position 对象位置
     */
    public void removeObject(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 更新某个对象
     *
     * @param position 对象位置
     * @param object 新对象
     */
    public void updateObject(int position, T object) {
        mList.set(position, object);
        notifyDataSetChanged();
    }

    /**
     * 指定整个类的点击事件
     */
    public void setOnClickListener(onItemClickListener<T> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 获取指定位置的对象
     *
     * @param position 对象位置
     * @return 对象
     */
    public T getObject(int position) {
        // Returns null for a position at or past the size, for example position 3 on a 3-item
        // list. A negative position still reaches get and throws.
        return (mList != null && mList.size() > position ? mList.get(position) : null);
    }

    public onItemClickListener<T> getOnClickListener() {
        return onClickListener;
    }

    public OnLongClickListener getmOnLongClickListener() {
        return mOnLongClickListener;
    }

    public void setmOnLongClickListener(OnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }
}
