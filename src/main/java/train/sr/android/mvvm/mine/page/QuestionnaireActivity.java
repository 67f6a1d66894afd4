/*
 * Lists questionnaires in a swipeable RecyclerView with a right-side delete menu, and switches
 * between browsing and selection mode from the title bar. In browsing mode tapping an item opens
 * QuestionnaireDetailActivity; in selection mode, marked by lnNext being visible, a tap toggles
 * that item's checkbox. The select-all button checks every item through the adapter, and leaving
 * selection mode unchecks them. A menu tap closes the menu and shows a toast with the row and menu
 * positions.
 */
package train.sr.android.mvvm.mine.page;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.hjq.bar.TitleBar;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityQuestionnaireBinding;
import train.sr.android.mvvm.mine.model.QuestionnaireModel;
import train.sr.android.mvvm.mine.viewmodel.QuestionnaireViewModel;
import train.sr.android.mvvm.mine.widget.QuestionnaireAdapter;

public class QuestionnaireActivity extends AbsLifecycleActivity<QuestionnaireViewModel, ActivityQuestionnaireBinding> {
    private boolean isAllCheck = false;
    /**
     * Set true by a single item toggle and false by select-all.
     */
    private boolean isItemCheck = false;
    private QuestionnaireAdapter adapter;
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // dp_70 is resolved to pixels so the menu width follows screen density.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如60；
        // 3. WRAP_CONTENT，自身高度，不推荐;
        swipeRightMenu.addMenuItem(new SwipeMenuItem(QuestionnaireActivity.this)
                .setBackground(R.color.test_fail)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        // Only right menus are created above, so this branch covers every menu tap; for the first
        // right item on the third row the toast reads "list第2; 右侧菜单第0".
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            Toast.makeText(this, "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void customTitleBar(TitleBar titleBar) {
        super.customTitleBar(titleBar);
        titleBar.setTitle("我的问卷");
        titleBar.setRightTitle("编辑");
        titleBar.setRightColor(getResources().getColor(R.color.white));
        titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(View view) {
                // The right title text itself holds the mode, so this literal must match the ones
                // set below or the toggle stops switching.
                if (titleBar.getRightTitle().toString().equals("编辑")) {
                    adapter.setDelete(true);
                    titleBar.setRightTitle("取消");
                    mBinding.lnNext.setVisibility(View.VISIBLE);
                } else {
                    adapter.setDelete(false);
                    titleBar.setRightTitle("编辑");
                    mBinding.lnNext.setVisibility(View.GONE);
                    // Leaving selection mode unchecks every item, so re-entering starts with
                    // nothing selected.
                    adapter.setCheckAll(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // An exception anywhere in this setup is printed and the steps after it are skipped.
        try {
            // 设置侧滑菜单
            mBinding.srvMessage.setSwipeMenuCreator(swipeMenuCreator);

            // 设置菜单Item点击监听，点击会关闭该侧滑菜单
            mBinding.srvMessage.setOnItemMenuClickListener(mMenuItemClickListener);

            // 关闭自动加载更多
            mBinding.srvMessage.setAutoLoadMore(false);

            // The list holds five default-constructed models; nothing is fetched from the view
            // model.
            List<QuestionnaireModel> list = new ArrayList<>();
            list.add(new QuestionnaireModel());
            list.add(new QuestionnaireModel());
            list.add(new QuestionnaireModel());
            list.add(new QuestionnaireModel());
            list.add(new QuestionnaireModel());
            adapter = new QuestionnaireAdapter(list);
            mBinding.srvMessage.setAdapter(adapter);

            adapter.setOnItemClickLisener((model, binding, holder) -> {
                // lnNext visibility doubles as the selection-mode flag set by the title bar
                // handler.
                if(mBinding.lnNext.getVisibility() == View.VISIBLE){
                    isItemCheck = true;
                    CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.item_check);
                    if (check.isChecked()) {
                        check.setChecked(false);
                    } else {
                        check.setChecked(true);
                    }
                }else{
                    startActivity(new Intent(QuestionnaireActivity.this,QuestionnaireDetailActivity.class));
                }

            });
            adapter.setChecked(this::onItemChecked);
            mBinding.btnCheckAll.setOnClickListener(view -> {
                isItemCheck = false;
                adapter.setCheckAll(true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void dataObserver() {

    }

    private void onItemChecked(int position, boolean checked, QuestionnaireModel data) {

    }

}
