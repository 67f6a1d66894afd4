/*
 * Drives the home screen. initView wires widgets and click handlers, and lazyLoad attaches
 * live-data observers and then requests the main page and the login state. The main-page result
 * fills the banner, the news marquee and the category tabs, and then requests courses for the
 * selected tab. Those courses are paged into the view model's publicData list, which the grid
 * adapter wraps. Shared state lives in the view model (selected tab, dictCode, area id,
 * firstInMain, message and news lists), and click handlers index into those lists by marquee
 * position.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.callback.StatusCustomLisener;
import com.lorvinix.util.FastClickUtil;
import com.lorvinix.util.Pager;
import com.lorvinix.widget.statusview.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentMainBinding;
import train.sr.android.mvvm.course.page.PublicCourseActivity;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.main.model.BannerModel;
import train.sr.android.mvvm.main.model.ProvinceModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.main.widget.PublicClassAdapter;
import train.sr.android.mvvm.mine.model.MyMessageModel;
import train.sr.android.mvvm.mine.page.MyMessageActivity;
import train.sr.android.mvvm.mine.page.MyMessageDetailActivity;
import train.sr.android.mvvm.scan.page.ScanActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.ILevelLink;

/**
 * The type parameters bind mModel to MainViewModel and mBinding to the generated
 * FragmentMainBinding, both supplied by AbsLifecycleFragment.
 */
public class MainFragment extends AbsLifecycleFragment<MainViewModel, FragmentMainBinding> {

    /**
     * Built on mModel.publicData itself, so items added to that list by the paging handler are
     * what the grid shows.
     */
    PublicClassAdapter publicClassAdapter;
    /**
     * Stays null until the first area list arrives; the city button uses that null to choose
     * between fetching the areas and showing the picker.
     */
    OptionsPickerView pickerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigns the StatusLayoutManager field declared further down, not the local
        // GridLayoutManager made later. The failure view's retry reacts only to btn_refresh: it
        // re-requests the main page and goes back to the loading view.
        manager = new StatusLayoutManager.Builder(mBinding.contentRela)
                .setOnStatusChildClickListener(new StatusCustomLisener() {
                    @Override
                    public void onCustomerChildClick(View view) {
                        if (view.getId() == R.id.btn_refresh) {
                            mModel.getMainPage();
                            manager.showLoadingLayout();
                        }
                    }
                })
                .build();
        // Loading stays visible until the main-page observer reports the first result.
        manager.showLoadingLayout();
        mBinding.btnCitySelect.setText(mModel.cityName);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        mBinding.tbToolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Each banner page loads its picPath through Glide and falls back to the default drawable
        // if that load fails.
        mBinding.banner.setAdapter((BGABanner.Adapter<ImageView, BannerModel>) (banner, itemView, model, position) -> {
            Glide.with(activity).load(model.getPicPath()).error(R.drawable.hd_default_image).into(itemView);
        });
        mBinding.banner.setDelegate((BGABanner.Delegate<ImageView, BannerModel>) (banner, itemView, model, position) -> {
        });
        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The request passes false, unlike the load-more listener's true. dictCode is
                // stored so that later load-more calls fetch the same category.
                mModel.currentSeletTab = position;
                mModel.getPublicClass(false, mModel.typeModelList.get(position).getDictCode());
                mModel.dictCode = mModel.typeModelList.get(position).getDictCode();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        publicClassAdapter = new PublicClassAdapter(mModel.publicData);
        // Two course cards per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mBinding.recycleClass.setLayoutManager(manager);
        mBinding.recycleClass.setAdapter(publicClassAdapter);
        // 随滚动渐变标题栏背景色
        mBinding.ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the scrolled distance divided by 150dp in pixels; where 150dp is 300px,
                // an offset of -150 gives alpha 0.5. Past 350 raw pixels the colour is set fully
                // opaque.
                if (Math.abs(verticalOffset) <= SizeUtils.dp2px(150)) {
                    float alpha = Math.abs(verticalOffset) * 1.0f / SizeUtils.dp2px(150);
                    mBinding.tbToolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.colorPrimary), alpha));
                }
                if (Math.abs(verticalOffset) > 350) {
                    mBinding.tbToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                }
            }
        });
        // Reloads the main page, and the message list only when logged in; the main-page observer
        // ends the refresh animation.
        mBinding.refresh.setOnRefreshListener(refreshlayout -> {
            mModel.getMainPage();
            if (mModel.getLoginModel() != null) {
                mModel.getMessageList();
            }
        });
        // The first tap only fetches the areas, and the area observer builds the picker; later
        // taps show the existing picker.
        mBinding.btnCitySelect.setOnClickListener(v -> {
            if (pickerView != null) {
                pickerView.show();
            } else {
                mModel.getAreaList();
            }
        });

        // The outer if has no braces, so the whole login check is skipped on a fast click. If not
        // logged in, the user goes to login. An authentication value of "" or "10" sends the user
        // to ID-card binding. Otherwise camera and storage permissions are requested before the
        // scanner opens.
        mBinding.btnScanCode.setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick())
                if (mModel.getLoginModel() != null) {
                    if (mModel.getLoginModel().getAuthentication().equals("") ||
                            mModel.getLoginModel().getAuthentication().equals("10")) {
                        startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                    } else {
                        RxPermmisionUtil.getFragmentPermission(MainFragment.this,
                                () -> startActivity(new Intent(getContext(), ScanActivity.class)),
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
        });

        // Loads the next page for the category last chosen by a tab tap or by the main-page
        // result.
        mBinding.publicRefresh.setOnLoadMoreListener(v -> mModel.getPublicClass(true, mModel.dictCode));

        // The position indexes messageModelList, which holds the same filtered list handed to the
        // marquee, so the indices line up.
        mBinding.messageMarquee.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent(getActivity(), MyMessageDetailActivity.class);
            intent.putExtra("entity",mModel.messageModelList.get(position));
            startActivity(intent);
        });

        // newsModelList is set from the same list the marquee shows, so the position maps to the
        // right news id.
        mBinding.newsMarquee.setOnItemClickListener((position, textView) -> {
            Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
            intent.putExtra("id",mModel.newsModelList.get(position).getAdvisoryId());
            startActivity(intent);
        });

        // Both the text link and the image open the information list, passing the current area id
        // as "location".
        mBinding.tvToNews.setOnClickListener(view -> startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("location",mModel.aredId)));
        mBinding.informImg.setOnClickListener(view -> startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("location",mModel.aredId)));

        // Fast clicks are dropped so a double tap cannot open the screen twice.
        mBinding.ivToMessage.setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick())
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
        });

        // The tapped course model is passed whole as the "entity" extra.
        publicClassAdapter.setOnItemClickLisener((model, binding, holder) -> {
            Intent intent = new Intent(getActivity(), PublicCourseActivity.class);
            intent.putExtra("entity",model);
            startActivity(intent);
        });
    }

    /**
     * After a picker choice the label becomes the button text, and the value is kept as the area
     * id string. The main page is then reloaded, so banners, news and tabs follow the new area.
     */
    ILevelLink<ProvinceModel> callback = model -> {
        mBinding.btnCitySelect.setText(model.getLabel());
        mModel.aredId = String.valueOf(model.getValue());
        mModel.getMainPage();
    };

    private StatusLayoutManager manager;

    @Override
    public void lazyLoad() {
        //消息状态变更后刷新消息列表
        LiveEventBus.get("update_mine_message").observe(this, o -> mModel.getMessageList());
        // The picker is built from areaData1 and areaData2 after setAreaData has run, and it
        // reuses the callback above.
        mModel.getAreaLiveData().observe(this, listRes -> listRes.handler(new BaseResChange<List<ProvinceModel>>() {
            @Override
            public void onSuccess(List<ProvinceModel> data) {

                mModel.setAreaData(data);

                pickerView = PopupUtil.getLevel2LinkPicker(getActivity(), "选择地区", mModel.areaData1, mModel.areaData2, callback);
            }
        }));
        // Only messages with msgState "01" are kept. If any remain, the strip is shown and the
        // list is stored for position lookups. If none remain, the strip is hidden and the stored
        // list is left as it was. Any exception is printed and swallowed, leaving the strip
        // unchanged.
        mModel.getMessageListLiveData().observe(this, res -> res.handler(new BaseResChange<Pager<MyMessageModel>>() {
            @Override
            public void onSuccess(Pager<MyMessageModel> data) {
                try {
                    List<MyMessageModel> list = new ArrayList<>();
                    for (MyMessageModel model : data.getList()
                    ) {
                        if ("01".equals(model.getMsgState())) {
                            list.add(model);
                        }
                    }
                    if (list.size() != 0){
                        mBinding.messageLin.setVisibility(View.VISIBLE);
                        mModel.setMessageModelList(list);
                        mBinding.messageMarquee.startWithList(list);
                    }else {
                        mBinding.messageLin.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
        // A null login hides the message strip; a login triggers a message fetch.
        mModel.loginData.observe(this, model -> {
            if (model == null) {
                mBinding.messageLin.setVisibility(View.GONE);
            } else {
                mModel.getMessageList();
            }
        });
        // The refresh layout is handed to the handler alongside the page callback, and
        // pageDelegate merges the page into publicData and the adapter.
        mModel.getMainPublicClassData().observe(this, res -> res.handler(new BaseResChange<Pager<PublicClassModel>>() {
            @Override
            public void onSuccess(Pager<PublicClassModel> data) {
                res.pageDelegate(data, mModel.publicData, publicClassAdapter);
            }
        }, mBinding.publicRefresh));

        // A null model counts as a failed load.
        mModel.getMainPageData().observe(this, model -> {
            if (model != null) {
                // The success view is shown only on the first load; later refreshes update the
                // content in place.
                if (mModel.firstInMain) {
                    manager.showSuccessLayout();
                }
                mBinding.refresh.finishRefresh(true);
                mBinding.banner.setData(model.getBannerModels(), null);
                mModel.setNewsModelList(model.getNewModels());
                if (model.getNewModels().size()!=0){
                    mBinding.informLin.setVisibility(View.VISIBLE);
                    mBinding.newsMarquee.startWithList(model.getNewModels());
                }else {
                    mBinding.informLin.setVisibility(View.GONE);
                }
                // An empty type list keeps the tabs as they are; setTypeModelList needs one type.
                if (model.getTypeModels().size() != 0) {
                    mModel.setTypeModelList(model.getTypeModels());
                    ArrayList<CustomTabEntity> tabData = new ArrayList<>(model.getTypeModels());
                    mBinding.tab.setTabData(tabData);
                    // The previously selected tab is reselected, and its courses and dictCode are
                    // reloaded for the new type list.
                    mBinding.tab.setCurrentTab(mModel.currentSeletTab);
                    mModel.getPublicClass(false, mModel.typeModelList.get(mModel.currentSeletTab).getDictCode());
                    mModel.dictCode = mModel.typeModelList.get(mModel.currentSeletTab).getDictCode();
                }
                // After the first load, failures no longer replace the content with the failure
                // view.
                if (mModel.firstInMain) {
                    mModel.firstInMain = false;
                }
            } else {
                // The failure view appears only before any successful load; afterwards the
                // pull-refresh is just ended as failed.
                if (mModel.firstInMain) {
                    manager.showCustomLayout(R.layout.status_on_failure, new int[]{R.id.btn_refresh});
                }
                mBinding.refresh.finishRefresh(false);
            }
        });
        // Requests start only after every observer above is attached. The login update can in turn
        // trigger a message fetch through loginData.
        mModel.getMainPage();
        mModel.updataLoginModel();
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }
}
