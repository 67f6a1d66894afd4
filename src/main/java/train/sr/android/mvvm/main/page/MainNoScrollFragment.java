/*
 * Runs a home screen that loads everything through a shared MainViewModel. On creation it wires
 * the views and shows a loading status layout, then requests the main page. The main-page observer
 * fills the banner, the news marquee and two mirrored tab bars, and picks the category whose
 * public classes load into a two-column grid with refresh and paging. Both tab bars share one
 * listener, which keeps the bars, the selected dictCode and the class list in step. Choosing a
 * city from a lazily built two-level picker reloads the main page. Scan and exam buttons route by
 * login and authentication state.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.callback.StatusCustomLisener;
import com.lorvinix.util.FastClickUtil;
import com.lorvinix.util.Pager;
import com.lorvinix.widget.statusview.StatusLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentNoscrollMainBinding;
import train.sr.android.mvvm.course.page.PublicCourseActivity;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.login.page.SlaActivity;
import train.sr.android.mvvm.main.model.BannerModel;
import train.sr.android.mvvm.main.model.ProvinceModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.main.widget.PublicClassAdapter;
import train.sr.android.mvvm.scan.page.ScanActivity;
import train.sr.android.mvvm.topic.page.SimulationActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.ILevelLink;

public class MainNoScrollFragment extends AbsLifecycleFragment<MainViewModel, FragmentNoscrollMainBinding> {

    /**
     * Status overlay over contentRela. It moves from loading to success or failure only while
     * mModel.firstInMain is true.
     */
    private StatusLayoutManager manager;
    PublicClassAdapter publicClassAdapter;
    /**
     * Stays null until the area list arrives, and the city button uses that null to decide whether
     * to fetch the areas first.
     */
    OptionsPickerView pickerView;
    /**
     * Shared by tab and tabTop, so a pick in either bar selects the same position in both. The
     * position indexes typeModelList, so the tab titles must come from that same list.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            mBinding.tab.setCurrentTab(position);
            mBinding.tabTop.setCurrentTab(position);
            updataTabSize(position);
            // dictCode is set before the load so that later load-more calls page through the newly
            // chosen category.
            mModel.dictCode = mModel.typeModelList.get(position).getDictCode();
            mModel.setCurrentSeletTab(position);
            mModel.getPublicClass(false, mModel.dictCode);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    //城市二级联动
    ILevelLink<ProvinceModel> callback = model -> {
        mBinding.btnCitySelect.setText(model.getLabel());
        mModel.aredId = String.valueOf(model.getValue());
        mModel.getMainPage();
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads the header by the status bar height so its content sits below the bar.
        mBinding.topRela.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        manager = new StatusLayoutManager.Builder(mBinding.contentRela)
                .setOnStatusChildClickListener(new StatusCustomLisener() {
                    @Override
                    public void onCustomerChildClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_refresh:
                                mModel.getMainPage();
                                // The retry button on the failure layout re-requests the page and
                                // shows loading again until the observer answers.
                                manager.showLoadingLayout();
                                break;
                        }
                    }

                }).build();
        manager.showLoadingLayout();

        mBinding.btnCitySelect.setText(mModel.cityName);

        // The adapter is built on mModel.publicData, the same list pageDelegate fills further
        // down.
        publicClassAdapter = new PublicClassAdapter(mModel.publicData);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.recycleClass.setLayoutManager(layoutManager);
        mBinding.recycleClass.setAdapter(publicClassAdapter);

        // Opens the course screen with the clicked model passed under "entity".
        publicClassAdapter.setOnItemClickLisener((model, binding, holder) -> {
            Intent intent = new Intent(getActivity(), PublicCourseActivity.class);
            intent.putExtra("entity", model);
            startActivity(intent);
        });

        mBinding.tab.setOnTabSelectListener(tabSelectListener);

        mBinding.tabTop.setOnTabSelectListener(tabSelectListener);

        // Pull-to-refresh reloads the whole page, and the main-page observer ends the refresh with
        // finishRefresh.
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.getMainPage();
            }
        });

        // Load-more asks for the next page of the current category, the same call the tab listener
        // makes with false.
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mModel.getPublicClass(true, mModel.dictCode);
            }
        });

        // The first tap only fetches the areas, and the area observer builds the picker. Later
        // taps show the cached picker.
        mBinding.btnCitySelect.setOnClickListener(view -> {
            if (pickerView != null) {
                pickerView.show();
            } else {
                mModel.getAreaList();
            }
        });

        mBinding.btnScanCode.setOnClickListener(view -> {
            // Taps that come too quickly after the last one are ignored. With no login the user
            // goes to LoginActivity. An authentication value of "" or "10" sends them to ID
            // binding. Any other value asks for camera and storage permissions and opens
            // ScanActivity once they are granted.
            if (!FastClickUtil.isFastClick()) {
                if (mModel.getLoginModel() != null) {
                    if ((mModel.getLoginModel().getAuthentication().equals("") || mModel.getLoginModel().getAuthentication().equals("10"))) {
                        startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                    } else {
                        //跳转扫一扫
                        RxPermmisionUtil.getFragmentPermission(MainNoScrollFragment.this, () -> {
                            startActivity(new Intent(getContext(), ScanActivity.class));
                        }, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        });
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        // Follows the same login and authentication routing as the scan button, but opens
        // SimulationActivity with no permission request.
        mBinding.btnExam.setOnClickListener(view -> {
            if (!FastClickUtil.isFastClick()) {
                if (mModel.getLoginModel() != null) {
                    if ((mModel.getLoginModel().getAuthentication().equals("") || mModel.getLoginModel().getAuthentication().equals("10"))) {
                        startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), SimulationActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Switches the host MainActivity to page index 1.
        mBinding.btnMyStudy.setOnClickListener(view -> {
            ((MainActivity) activity).setCurrentItem(1);
        });
        // The news row, its icon and each marquee item all open InformationActivity for the
        // current aredId.
        mBinding.informLin.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), InformationActivity.class)
                    .putExtra("location", mModel.aredId));
        });
        mBinding.informImg.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), InformationActivity.class)
                    .putExtra("location", mModel.aredId));
        });

        mBinding.newsMarquee.setOnItemClickListener((position, textView) -> {
            startActivity(new Intent(getActivity(), InformationActivity.class)
                    .putExtra("location", mModel.aredId));
        });
        // Opens the web activity with a fixed title and URL.
        mBinding.btnAdvertising.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SlaActivity.class);
            intent.putExtra("title", "活动详情");
            intent.putExtra("url", "https://promo.example/banner/index.html");
            startActivity(intent);
        });

        // Show the pinned tab bar once the header area has scrolled out of view
        mBinding.scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // getHeight returns 0 before layout, so the header height is measured on the first
            // scroll event and cached in the view model. It is measured again while it reads 0.
            if (mModel.mainTopHeight == 0) {
                mModel.mainTopHeight = mBinding.showLin.getHeight();
            }
            // With a header 600 tall, scrollY 601 shows the pinned bar and scrollY 600 hides it.
            // The early returns skip redundant visibility changes while the user keeps scrolling
            // on one side of that line.
            if (scrollY > mModel.mainTopHeight) {
                if (mBinding.tabTop.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    mBinding.tabTop.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBinding.tabTop.getVisibility() == View.GONE) {
                    return;
                } else {
                    mBinding.tabTop.setVisibility(View.GONE);
                }
            }
        });

        mModel.getAreaLiveData().observe(this, res -> res.handler(new BaseResChange<List<ProvinceModel>>() {
            @Override
            public void onSuccess(List<ProvinceModel> data) {
                // setAreaData fills areaData1 and areaData2, the two levels the picker links.
                mModel.setAreaData(data);
                pickerView = PopupUtil.getLevel2LinkPicker(getActivity(), "选择地区",
                        mModel.areaData1, mModel.areaData2, callback);
            }
        }));

        // A null model means the request failed.
        mModel.getMainPageData().observe(this, model -> {
            if (model != null) {
                // The status layout is only switched on the first load, so later refreshes just
                // settle the refresh header.
                if (mModel.firstInMain) {
                    manager.showSuccessLayout();
                }
                mBinding.refresh.finishRefresh(true);
                List<BannerModel> bannerModels = model.getBannerModels();
                List<String> picList = new ArrayList<>();
                // Collects one picture path per banner, in order.
                for (BannerModel bannerModel : bannerModels) {
                    picList.add(bannerModel.getPicPath());
                }
                initBanner(picList);

                mModel.setNewsModelList(model.getNewModels());
                // The news row is hidden when the page has no news.
                if (model.getNewModels().size() != 0) {
                    mBinding.informLin.setVisibility(View.VISIBLE);
                    mBinding.newsMarquee.startWithList(model.getNewModels());
                } else {
                    mBinding.informLin.setVisibility(View.GONE);
                }

                if (model.getTypeModels().size() != 0) {
                    // setTypeModelList returns the tab titles, which are copied into a new
                    // ArrayList for both bars. currentSeletTab is restored so that a refresh keeps
                    // the same tab. It must still be below the new list's size.
                    List tabTitles = mModel.setTypeModelList(model.getTypeModels());
                    ArrayList arrayList = new ArrayList<>(tabTitles);
                    mBinding.tab.setTabData(arrayList);
                    mBinding.tab.setCurrentTab(mModel.currentSeletTab);
                    mBinding.tabTop.setTabData(arrayList);
                    mBinding.tabTop.setCurrentTab(mModel.currentSeletTab);
                    // This picks the category and loads page one for it, the same work the tab
                    // listener does on a tap.
                    mModel.dictCode = mModel.typeModelList.get(mModel.currentSeletTab).getDictCode();
                    updataTabSize(mModel.currentSeletTab);
                    mModel.getPublicClass(false, mModel.dictCode);
                }
                // Cleared only after a success, so after a failure the retry still controls the
                // status layout.
                if (mModel.firstInMain)
                    mModel.firstInMain = false;
            } else {
                if (mModel.firstInMain) {
                    // The failure layout exposes btn_refresh, the button the status listener above
                    // handles.
                    manager.showCustomLayout(R.layout.status_on_failure, new int[]{R.id.btn_refresh});
                }
                mBinding.refresh.finishRefresh(false);
            }
        });

        mModel.getMainPublicClassData().observe(this, res -> res.handler(new BaseResChange<Pager<PublicClassModel>>() {
            @Override
            public void onSuccess(Pager<PublicClassModel> data) {
                // pageDelegate merges the page into publicData and the adapter. Passing
                // mBinding.refresh lets the handler settle the load-more footer.
                res.pageDelegate(data, mModel.publicData, publicClassAdapter);
            }
        }, mBinding.refresh));
        // Initial request. Its answer replaces the loading layout shown above.
        mModel.getMainPage();

        mModel.getLoginModel();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 设置滚动栏
     */
    private void initBanner(List<String> img) {
        // An empty list keeps whatever banner is already shown.
        if (img.size() == 0) return;
        mBinding.banner.removeAllViews();
        // Uses 5 and 20 page margins, a 5 auto-scroll timer, 20 corner rounding and a default
        // image, and hides the page indicator.
        mBinding.banner.initBanner(img, true).addPageMargin(5, 20).addStartTimer(5).addRoundCorners(20).addDefaultImg(R.mipmap.new_banner_defaut).hideIndicator().finishConfig().addBannerListener(index -> {
        });
    }

    /**
     * 更新标签字体大小
     */
    private void updataTabSize(int position) {
        // The loop counts tab but indexes tabTop with the same i, which holds because both bars
        // get the same title list. With four tabs and position 2, title 2 is set to 18sp and the
        // rest to 13sp in both bars.
        for (int i = 0; i < mBinding.tab.getTabCount(); i++) {
            TextView tabLayout = mBinding.tab.getTitleView(i);
            if (i == position) {
                tabLayout.setTextSize(18);
            } else {
                tabLayout.setTextSize(13);
            }

            TextView tabLayoutTop = mBinding.tabTop.getTitleView(i);
            if (i == position) {
                tabLayoutTop.setTextSize(18);
            } else {
                tabLayoutTop.setTextSize(13);
            }
        }
    }


    @Override
    protected boolean needDataShare() {
        return true;
    }
}
