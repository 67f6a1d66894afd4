/*
 * Runs the home tab: a status layout over the content area, a two-column grid of public classes,
 * category tabs, a banner, a news marquee and shortcut buttons, all fed by a shared MainViewModel.
 * initView attaches listeners and LiveData observers before calling getMainPage. The main-page
 * observer fills the banner, news and tabs, and each tab pick or page reload asks the model for
 * the public classes of the current dict code. The area picker is built lazily: a city click
 * before it exists only requests the area list, and a later click shows it. The status layout
 * switches to success or failure only while firstInMain is true.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentNewMain2Binding;
import train.sr.android.mvvm.course.page.PublicCourseActivity;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.login.page.SlaActivity;
import train.sr.android.mvvm.main.model.BannerModel;
import train.sr.android.mvvm.main.model.ProvinceModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.TypeModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.main.widget.PublicClassAdapter;
import train.sr.android.mvvm.scan.page.ScanActivity;
import train.sr.android.mvvm.topic.page.SimulationActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.ILevelLink;

public class NewMainFragment extends AbsLifecycleFragment<MainViewModel, FragmentNewMain2Binding> {

    /**
     * Bound to mModel.publicData, the same list that pageDelegate receives with this adapter when
     * a page of classes arrives.
     */
    PublicClassAdapter publicClassAdapter;
    /**
     * Wraps contentRela. The local GridLayoutManager named manager in initView shadows this field,
     * so the observers reach it through this.manager.
     */
    private StatusLayoutManager manager;
    /**
     * Stays null until the area observer builds it; city clicks use null to choose between
     * fetching areas and showing the picker.
     */
    OptionsPickerView pickerView;

    @Override
    protected boolean needDataShare() {
        return true;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Top padding equal to the status bar height keeps the toolbar contents below the system
        // status bar.
        mBinding.tbToolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        manager = new StatusLayoutManager.Builder(mBinding.contentRela)
                .setOnStatusChildClickListener(new StatusCustomLisener() {
                    @Override
                    public void onCustomerChildClick(View view) {
                        // Only the refresh button inside the failure layout retries: it
                        // re-requests the main page and shows loading until the observer replaces
                        // it.
                        if (view.getId() == R.id.btn_refresh) {
                            mModel.getMainPage();
                            manager.showLoadingLayout();
                        }
                    }
                }).build();
        // Loading stays up until the first main-page result reaches the observer below.
        manager.showLoadingLayout();


        // The city name comes from the shared model, so a recreated fragment shows the last chosen
        // city.
        mBinding.btnCitySelect.setText(mModel.cityName);
        publicClassAdapter = new PublicClassAdapter(mModel.publicData);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

        mBinding.recycleClass.setLayoutManager(manager);
        mBinding.recycleClass.setAdapter(publicClassAdapter);

        publicClassAdapter.setOnItemClickLisener((obj, binding, holder) -> {
            Intent intent = new Intent(getActivity(), PublicCourseActivity.class);
            intent.putExtra("entity", obj);
            startActivity(intent);
        });

        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updataTabSize(position);
                // Tab positions index typeModelList, which the main-page observer fills from the
                // same types given to setTabData.
                mModel.dictCode = mModel.typeModelList.get(position).getDictCode();
                // Stored so a later main-page reload can restore this tab.
                mModel.setCurrentSeletTab(position);
                // false asks for a fresh first page, matching the isMore flag that
                // PublicListActivity passes on load-more.
                mModel.getPublicClass(false, mModel.dictCode);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A pull reloads the whole main page; the main-page observer ends the refresh through
        // finishRefresh.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> mModel.getMainPage());


        mBinding.btnCitySelect.setOnClickListener(view -> {
            if (pickerView != null) {
                pickerView.show();
            } else {
                mModel.getAreaList();
            }
        });


        mBinding.btnScanCode.setOnClickListener(view -> {
            // Taps that FastClickUtil reports as too quick are ignored.
            if (!FastClickUtil.isFastClick()) {
                if (mModel.getLoginModel() != null) {
                    // Without a login model the user goes to login. An empty or "10"
                    // authentication goes to IdCardBindActivity; any other value must grant camera
                    // and storage permissions before ScanActivity opens.
                    if (mModel.getLoginModel().getAuthentication().equals("") || mModel.getLoginModel().getAuthentication().equals("10")) {
                        startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                    } else {
                        RxPermmisionUtil.getFragmentPermission(this, new RxPermmisionUtil.PermissionPassLisener() {
                            @Override
                            public void canDo() {
                                startActivity(new Intent(getContext(), ScanActivity.class));
                            }
                        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE

                        });
                    }

                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        mBinding.btnExam.setOnClickListener(view -> {
            if (!FastClickUtil.isFastClick()) {
                // The exam only requires a login model, with no authentication check.
                if (mModel.getLoginModel() != null) {
                    startActivity(new Intent(getActivity(), SimulationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

        });

        // Switches the hosting MainActivity to page index 1; the cast assumes this fragment sits
        // in MainActivity.
        mBinding.btnMyStudy.setOnClickListener(v -> ((MainActivity) activity).setCurrentItem(1));

        mBinding.informLin.setOnClickListener(view -> {
            // Both the news row and its image open the list with the current area id under
            // "location".
            startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("location", mModel.aredId));
        });

        mBinding.informImg.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("location", mModel.aredId));
        });

        mBinding.newsMarquee.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
            // Marquee positions index newsModelList, which the main-page observer sets from the
            // same list it passes to startWithList.
            intent.putExtra("id", mModel.newsModelList.get(position).getAdvisoryId());
            startActivity(intent);
        });

        mBinding.btnAdvertising.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SlaActivity.class);
            intent.putExtra("title", "活动详情");
            intent.putExtra("url", "https://promo.example/banner/index.html");
            startActivity(intent);
        });

        mModel.getAreaLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<ProvinceModel>>() {
                @Override
                public void onSuccess(List<ProvinceModel> provinceModels) {

                    // The picker is built from areaData1 and areaData2 with callback handling the
                    // pick, but it is not shown here, so the user clicks the city button again to
                    // open it.
                    mModel.setAreaData(provinceModels);
                    pickerView = PopupUtil.getLevel2LinkPicker(getActivity(), "选择地区", mModel.areaData1, mModel.areaData2, callback);

                }
            });
        });

        mModel.getMainPageData().observe(this, model -> {
            // A null model counts as a failed load.
            if (model != null) {
                if (mModel.firstInMain) {
                    this.manager.showSuccessLayout();
                }
                mBinding.refresh.finishRefresh(true);
                List<BannerModel> bannerModels = model.getBannerModels();
                List<String> bannerlist = new ArrayList<>();
                // Only each banner's picture path is passed to the banner view.
                for (BannerModel bannerModel : bannerModels) {
                    bannerlist.add(bannerModel.getPicPath());
                }
                initBanner(bannerlist);

                mModel.setNewsModelList(model.getNewModels());

                // The news row is hidden when there are no news items.
                if (model.getNewModels().size() != 0) {
                    mBinding.informLin.setVisibility(View.VISIBLE);
                    mBinding.newsMarquee.startWithList(model.getNewModels());
                } else {
                    mBinding.informLin.setVisibility(View.GONE);
                }
                // An empty type list keeps the tabs as they are; setTypeModelList needs one type.
                if (model.getTypeModels().size() != 0) {
                    List<TypeModel> typeModels = mModel.setTypeModelList(model.getTypeModels());
                    // The returned types are copied into an ArrayList for setTabData.
                    ArrayList<TypeModel> list = new ArrayList<>(typeModels);

                    mBinding.tab.setTabData(list);
                    // setTypeModelList has selected the first tab again.
                    mBinding.tab.setCurrentTab(mModel.currentSeletTab);
                    // The dict code is recomputed from the restored index so the fetch below
                    // matches the highlighted tab.
                    mModel.dictCode = mModel.typeModelList.get(mModel.currentSeletTab).getDictCode();

                    updataTabSize(mModel.currentSeletTab);
                    mModel.getPublicClass(false, mModel.dictCode);
                }

                // After the first successful result, later loads leave the status layout alone. A
                // failure leaves the flag true, so the retry layout can still appear.
                if (mModel.firstInMain) {
                    mModel.firstInMain = false;
                }

            } else {
                if (mModel.firstInMain){
                    // btn_refresh is registered as the clickable child, which routes its clicks to
                    // the retry listener above.
                    this.manager.showCustomLayout(R.layout.status_on_failure,R.id.btn_refresh);
                }
                mBinding.refresh.finishRefresh(false);


            }
        });

        mModel.getMainPublicClassData().observe(this, res -> {
            res.handler(new BaseResChange<Pager<PublicClassModel>>() {
                @Override
                public void onSuccess(Pager<PublicClassModel> publicClassModelPager) {
                    // pageDelegate receives the page, the shared list and the adapter;
                    // publicRefresh is passed to handler along with the callback.
                    res.pageDelegate(publicClassModelPager, mModel.publicData, publicClassAdapter);
                }
            }, mBinding.publicRefresh);
        });

        // The first load starts only after every observer above is attached.
        mModel.getMainPage();
        // The return value is discarded.
        mModel.getLoginModel();
    }


    // Applies the picked area and reloads the main page for it.
    ILevelLink<ProvinceModel> callback = model -> {
        // The label is shown, and the value is stored as aredId, which the information links and
        // the main-page reload use.
        mBinding.btnCitySelect.setText(model.getLabel());
        mModel.aredId = String.valueOf(model.getValue());
        mModel.getMainPage();
    };


    private void initBanner(List<String> imgs) {
        // Old views are removed before re-initialising, so each reload rebuilds the banner instead
        // of adding to it.
        mBinding.banner.removeAllViews();
        // Images loop with page margins, an auto-play timer, rounded corners, a default image and
        // no indicator; the banner click listener does nothing.
        mBinding.banner.initBanner(imgs, true)
                .addPageMargin(5, 20)
                .addStartTimer(5)
                .addRoundCorners(20)
                .addDefaultImg(R.mipmap.new_banner_defaut)
                .hideIndicator()
                .finishConfig()
                .addBannerListener(position -> {
                });

    }

    /**
     * Left empty; all loading starts in initView.
     */
    @Override
    public void lazyLoad() {


    }


    // Enlarges the title of the selected tab.
    private void updataTabSize(int position) {
        // The selected title gets size 18 and the rest 14; for example, with three tabs and
        // position 1, tab 1 is 18 and tabs 0 and 2 are 14.
        for (int i = 0; i < mBinding.tab.getTabCount(); i++) {
            TextView textView = mBinding.tab.getTitleView(i);
            if (i == position) {
                textView.setTextSize(18);
            } else {
                textView.setTextSize(14);
            }
        }

    }
}
