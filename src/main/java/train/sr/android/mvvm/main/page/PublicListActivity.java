/*
 * Shows public courses for one area as category tabs over a two-column grid, with pull-to-refresh
 * and load-more. initView reads the area id from the intent and sets up the tab, refresh and
 * item-click listeners. dataObserver then observes the category list and the paged course data,
 * and finally requests the categories. When categories arrive, the tabs are filled, the stored tab
 * is selected and its first page is fetched; later tab picks and refresh or load-more calls fetch
 * by the dict code of currentSeletTab.
 */
package train.sr.android.mvvm.main.page;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityPublicListBinding;
import train.sr.android.mvvm.course.page.PublicCourseActivity;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.TypeModel;
import train.sr.android.mvvm.main.viewmodel.PublicListViewModel;
import train.sr.android.mvvm.main.widget.PublicClassAdapter;

public class PublicListActivity extends AbsLifecycleActivity<PublicListViewModel, ActivityPublicListBinding> {

    /**
     * Bound to mModel.publicData, the list that pageDelegate receives with this adapter.
     */
    PublicClassAdapter publicClassAdapter;
    @Override
    protected String getTilteText() {
        return "精品课程";
    }

    @Override
    protected void initView() {
        // The area comes from the "aredId" extra and is null when the caller omits it.
        mModel.aredId =getIntent().getStringExtra("aredId");


        publicClassAdapter = new PublicClassAdapter(mModel.publicData);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        mBinding.recycleClass.setLayoutManager(manager);
        mBinding.recycleClass.setAdapter(publicClassAdapter);

        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The index is stored first because the refresh listener looks up the dict code
                // through currentSeletTab.
                mModel.currentSeletTab = position;
                mModel.getPublicClass(false,mModel.typeModelList.get(position).getDictCode());
                mModel.dictCode = mModel.typeModelList.get(position).getDictCode();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mBinding.publicRefresh.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean isMore) {
                // isMore tells the model whether to fetch the next page or reload the first one
                // for the current tab's dict code.
                mModel.getPublicClass(isMore,mModel.typeModelList.get(mModel.currentSeletTab).getDictCode());
            }
        });

        publicClassAdapter.setOnItemClickLisener((obj, binding, holder) -> {
            Intent intent = new Intent(this, PublicCourseActivity.class);
            intent.putExtra("entity", obj);
            startActivity(intent);
        });
    }

    @Override
    protected void dataObserver() {

        mModel.getDictLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<TypeModel>>() {
                @Override
                public void onSuccess(List<TypeModel> typeModels) {
                    // Any exception while filling the tabs or starting the fetch is printed and
                    // dropped, so the activity keeps whatever state it had reached.
                    try {
                        mModel.setTypeModelList(typeModels);

                        // A raw ArrayList copy of the types is what setTabData receives.
                        ArrayList list = new ArrayList(typeModels);

                        mBinding.tab.setTabData(list);
                        // Restores the stored tab so its first page is requested just below.
                        mBinding.tab.setCurrentTab(mModel.currentSeletTab);
                        mModel.getPublicClass(false,mModel.typeModelList.get(mModel.currentSeletTab).getDictCode());
                        mModel.dictCode = mModel.typeModelList.get(mModel.currentSeletTab).getDictCode();
                    }catch (Exception r){
                        r.printStackTrace();
                    }

                }
            });
        });

        mModel.getMainPublicClassData().observe(this, res -> {
            res.handler(new BaseResChange<Pager<PublicClassModel>>() {
                @Override
                public void onSuccess(Pager<PublicClassModel> publicClassModelPager) {
                    // The page, the shared list and the adapter go to pageDelegate; publicRefresh
                    // is passed to handler as well.
                    res.pageDelegate(publicClassModelPager, mModel.publicData, publicClassAdapter);
                }
            }, mBinding.publicRefresh);
        });

        // Categories are requested last, after both observers are attached.
        mModel.getDictList();
    }
}
