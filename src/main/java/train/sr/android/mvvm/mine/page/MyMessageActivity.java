/*
 * Lists the user's messages through MyMessageViewModel, whose message list is also the adapter's
 * data and the source of every position lookup here. Each row has a swipe menu to mark it read or
 * delete it. A title-bar toggle switches to an edit mode in which taps tick checkboxes, the
 * selected ids gather in ids, and a button deletes them after confirmation. Every change goes
 * through mModel.setMessage with a state code, and each success reloads page one. A
 * "refresh_message_list" event from the detail screen does the same.
 */
package train.sr.android.mvvm.mine.page;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityMyMessageBinding;
import train.sr.android.mvvm.mine.model.MyMessageModel;
import train.sr.android.mvvm.mine.viewmodel.MyMessageViewModel;
import train.sr.android.mvvm.mine.widget.MyMessageAdapter;
import train.sr.android.util.PopupUtil;

public class MyMessageActivity extends AbsLifecycleActivity<MyMessageViewModel, ActivityMyMessageBinding> {

    MyMessageAdapter adapter;
    /**
     * Set just before an edit-mode tap toggles a checkbox, so the adapter's checked callback
     * updates ids only while it is true. The callback clears it again.
     */
    private boolean isItemCheck = false;

    /**
     * String ids of the messages selected in edit mode. The checked callback keeps them free of
     * duplicates, and select-all rebuilds them whole.
     */
    private List<String> ids = new ArrayList<>();


    @Override
    protected void customTitleBar(TitleBar bar) {
        super.customTitleBar(bar);

        bar.setTitle("我的消息");
        bar.setRightTitle("编辑");
        bar.setRightColor(getResources().getColor(R.color.white));

        bar.setOnTitleBarListener(new TitleBarListener(){
            @Override
            public void onRightClick(View v) {
                // The right title text doubles as the mode flag: "编辑" means normal mode and any
                // other text means edit mode.
                if (bar.getRightTitle().toString().equals("编辑")){
                    // With no messages there is nothing to select, so edit mode is not entered and
                    // the title stays unchanged.
                    if (mModel.getMessageList().size() != 0){
                        //开启编辑模式
                        mBinding.srvMessage.setSwipeItemMenuEnabled(false);//关闭侧滑
                        mBinding.srvMessage.smoothCloseMenu();
                        // With refresh and load-more off, the list cannot reload while rows are
                        // being selected.
                        mBinding.refresh.setEnableRefresh(false);//关闭刷新和加载
                        mBinding.refresh.setEnableLoadMore(false);

                        adapter.setDelete(true);

                        bar.setRightTitle("取消");
                        mBinding.lnNext.setVisibility(View.VISIBLE);
                    }
                }else{
                    //取消编辑
                    mBinding.srvMessage.setSwipeItemMenuEnabled(true);//开启侧滑
                    mBinding.refresh.setEnableRefresh(true);//开启刷新和加载
                    mBinding.refresh.setEnableLoadMore(true);

                    adapter.setDelete(false);

                    bar.setRightTitle("编辑");
                    mBinding.lnNext.setVisibility(View.GONE);

                    // Leaving edit mode drops the selection, so the next edit session starts
                    // empty.
                    mBinding.btnCheckAll.setText("全选");
                    adapter.setCheckAll(false);
                    ids.clear();
                }
            }
        });

    }

    /**
     * Builds each row's menu from the message at position i. Rows in state "01" get a mark-read
     * item before the delete item, so for them delete is at index 1, and for other rows it is at
     * index 0.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, i) -> {
        try{
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            if ("01".equals(mModel.getMessageList().get(i).getMsgState())){
                SwipeMenuItem read = new SwipeMenuItem(this)
                        .setBackground(R.color.color_91)
                        .setText("标为已读")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(read);
            }

            SwipeMenuItem delete = new SwipeMenuItem(this)
                    .setBackground(R.color.test_fail)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(delete);
        }catch (Exception e){
            e.printStackTrace();
        }
    };

    /**
     * Maps a menu tap back to a state code using the same layout the creator built. For a "01"
     * row, index 0 sends "10" and index 1 sends "20". Any other row has only the delete item and
     * sends "20".
     */
    private OnItemMenuClickListener mMenuItemClickListener = (bridge, adapterPosition) -> {
        try {
            // The menu is closed before the change is sent, so the row is not left open while the
            // list reloads.
            bridge.closeMenu();
            int direction = bridge.getDirection();
            int position = bridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION){
                // A one-element list local to this tap, separate from the edit-mode ids field it
                // shadows.
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(mModel.getMessageList().get(adapterPosition).getMsgId()));
                if ("01".equals(mModel.getMessageList().get(adapterPosition).getMsgState())){
                    if (position == 0){
                       mModel.setMessage(ids, "10");
                    }else{
                        mModel.setMessage(ids, "20");
                    }
                }else{
                    mModel.setMessage(ids, "20");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    @Override
    protected void initView() {
        try {
            mBinding.srvMessage.setSwipeMenuCreator(swipeMenuCreator);
            mBinding.srvMessage.setOnItemMenuClickListener(mMenuItemClickListener);//侧滑菜单点击
            // The recycler's own load-more is off, and paging comes from the refresh layout's
            // listener below.
            mBinding.srvMessage.setAutoLoadMore(false);

            adapter = new MyMessageAdapter(mModel.getMessageList());
            mBinding.srvMessage.setAdapter(adapter);

            adapter.setOnItemClickLisener((model, binding, holder) -> {
                // A visible lnNext marks edit mode, so a tap ticks the row instead of opening the
                // detail screen.
                if (mBinding.lnNext.getVisibility() == View.VISIBLE){
                    isItemCheck = true;
                    // The checkbox is toggled directly, and the checked callback registered below
                    // then records the change in ids.
                    CheckBox checkBox = holder.itemView.findViewById(R.id.item_check);
                    if (checkBox.isChecked()){
                        checkBox.setChecked(false);
                    }else{
                        checkBox.setChecked(true);
                    }
                }else{
                    Intent in = new Intent(this,MyMessageDetailActivity.class);
                    in.putExtra("entity", model);
                    startActivity(in);
                }
            });

            adapter.setChecked((position, isItemCheck1, entity) -> {
                // Changes made while isItemCheck is false leave ids untouched.
                if (isItemCheck){
                    if (isItemCheck1){
                        if (!ids.contains(String.valueOf(entity.getMsgId()))){
                            ids.add(String.valueOf(entity.getMsgId()));
                        }
                    }else{
                        if (ids.contains(String.valueOf(entity.getMsgId()))){
                            ids.remove(String.valueOf(entity.getMsgId()));
                        }
                    }
                    // The label follows the selection. With 3 messages, ticking the third leaves 3
                    // ids, and the button switches to deselect-all.
                    if (ids.size() == mModel.getMessageList().size()){
                        mBinding.btnCheckAll.setText("全不选");
                    }else{
                        mBinding.btnCheckAll.setText("全选");
                    }

                    isItemCheck = false;
                }
            });

            //全选
            mBinding.btnCheckAll.setOnClickListener(v -> {
                // Cleared so that any checkbox callbacks caused by setCheckAll leave ids alone.
                // ids is rebuilt directly below instead.
                isItemCheck = false;
                if (mBinding.btnCheckAll.getText().toString().equals("全选")){
                    mBinding.btnCheckAll.setText("全不选");
                    adapter.setCheckAll(true);
                    ids.clear();
                    for (MyMessageModel entity : mModel.getMessageList()){
                        ids.add(String.valueOf(entity.getMsgId()));
                    }
                }else{
                    mBinding.btnCheckAll.setText("全选");
                    adapter.setCheckAll(false);
                    ids.clear();
                }
            });

            //删除
            mBinding.btnDelete.setOnClickListener(v -> {
                // The dialog shows the selected count. Confirming sends every selected id with
                // state "20" and then resets the selection.
                if (ids.size() != 0){
                    PopupUtil.showDialog(this, "确认是否删除" + ids.size() + "条消息，删除后不可取消", "确定", "取消", () -> {
                        mModel.setMessage(ids, "20");

                        mBinding.btnCheckAll.setText("全选");
                        adapter.setCheckAll(false);
                        ids.clear();
                    });
                }else{
                    showToast("请选择后删除");
                }
            });


            mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
                @Override
                public void onActionFinish(RefreshLayout refreshLayout, boolean isLoading) {
                    mModel.getMessageList(isLoading);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dataObserver() {
        mModel.getMessageListLiveData().observe(this, res -> {
            res.handler(new BaseResChange<Pager<MyMessageModel>>() {
                @Override
                public void onSuccess(Pager<MyMessageModel> model) {
                    try {
                        // pageDelegate receives the page, the shared list and the adapter. The
                        // empty view is then set from the list's size after it returns.
                        res.pageDelegate(model, mModel.getMessageList(), adapter);

                        if (mModel.getMessageList().size() == 0){
                            mBinding.lnNoList.setVisibility(View.VISIBLE);
                        }else{
                            mBinding.lnNoList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, mBinding.refresh);
        });

        mModel.getSetMessageLiveData().observe(this, res -> {
            res.handler(new BaseResChange<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // Any successful setMessage, whether from a single swipe or a batch, reloads
                    // page one so new states and removals appear.
                    mModel.getMessageList(false);
                }
            });
        });

        // The first load starts only after both observers above are registered.
        mModel.getMessageList(false);
        LiveEventBus.get("refresh_message_list").observe(this, (Object obj) -> mModel.getMessageList(false));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Sent with no payload on each back press. Closing the screen another way does not send
        // it.
        LiveEventBus.get("update_mine_message").post(null);
    }
}
