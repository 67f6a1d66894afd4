/*
 * Lets the user pick a city and hands the choice back to the caller as an activity result. init
 * shows the current location from the location extra, reads its code from shared preferences, and
 * fills a flow-layout RecyclerView with eleven fixed city entries. Tapping an entry, or the
 * current-location text, goes through changeTextView. changeTextView returns the chosen name and
 * code as the extras city and code with RESULT_OK and finishes. The nested Location enum pairs the
 * same cities with integer codes and offers a reverse lookup by code.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.bridatix.commonlib.Util.CommonUtils;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.LocationListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Model.LocationModel;
import train.sr.android.R;

/**
 * 切换地区
 */

public class RegionChangeActivity extends TrainCommonActivity implements View.OnClickListener {


    @BindView(R.id.activity_region_change_now_value_locationTextView)
    public TextView mNowLocationValueTextView;

    @BindView(R.id.activity_region_changeRecyclerView)
    RecyclerView        mRecyclerView;
    LocationListAdapter mLocationAdapter;
    /**
     * Code of the current location, read from the preference cityCode in init and returned when
     * the current-location text is tapped.
     */
    private String nowCode;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        ImmersionBar.with(this).init();
        init();
    }

    void init() {
        Intent intent = getIntent();
        String nowLocation = intent.getStringExtra("location");
        nowCode=CommonSharedPreferencesUtil.getString(this,"cityCode");
        mNowLocationValueTextView.setText(nowLocation);
        mNowLocationValueTextView.setText(nowLocation);
        mLocationAdapter = new LocationListAdapter(this);//Recyclerview的适配器
        List<LocationModel> locationModels = getLocationModels();
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();

        // Spacing between entries is 8 converted to pixels by CommonUtils.doToPx.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.doToPx(this, 8)));
        mRecyclerView.setLayoutManager(mFlowLayoutManager);
        mRecyclerView.setAdapter(mLocationAdapter);
        // The list is filled after the adapter is attached, and an item click passes that entry's
        // name and code straight to changeTextView.
        mLocationAdapter.changeList(locationModels);
        mLocationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<LocationModel>() {
            @Override
            public void onItemClick(int position, LocationModel locationModel) {
                changeTextView(locationModel.getCityName(),locationModel.getCityCode());
            }
        });
        mNowLocationValueTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_region_change_now_value_locationTextView:
               // The name here is the text from the location extra while the code is the stored
               // cityCode, so the two come from different sources.
               changeTextView(mNowLocationValueTextView.getText().toString(),nowCode);
                break;
        }
    }
    /**
     * Delivers the pair to the caller's onActivityResult under RESULT_OK and closes; leaving by
     * back sets no result here, so the caller then sees RESULT_CANCELED.
     */
    public  void changeTextView(String city,String code){
        Intent intentBack = new Intent();
        Bundle bundleBack = new Bundle();
        bundleBack.putString("city", city);
        bundleBack.putString("code", code);
        intentBack.putExtras(bundleBack);
        setResult(RESULT_OK, intentBack);
        finish();
    }

    @NonNull
    private List<LocationModel> getLocationModels() {
        List<LocationModel> mList = new ArrayList<>();
        Map<String, String> map = new HashMap<>(12);
        map.put("130100", "石家庄");
        map.put("130200", "唐山");
        map.put("130300", "秦皇岛");
        map.put("130400", "邯郸");
        map.put("130500", "邢台");
        map.put("130600", "保定");
        map.put("130700", "张家口");

        map.put("130800", "承德");
        map.put("130900", "沧州");
        map.put("131000", "廊坊");
        map.put("131100", "衡水");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            LocationModel locationModel = new LocationModel();
            locationModel.setCityName(entry.getValue());
            locationModel.setCityCode(entry.getKey());
            mList.add(locationModel);
        }
        return mList;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_region_change;
    }

    /**
     * Pairs each city name with an integer code; the setters change the constant itself, which
     * every user of the enum shares.
     */
    public enum Location{
        SJZ("石家庄",130100), TSS("唐山市",130200), QHD("秦皇岛",130300), HDS("邯郸市",130400),
        XTS("邢台市",130500), BDS("保定市",130600), ZJK("张家口",130700), CDS("承德市",130800),
        CZS("沧州市",130900), LFS("廊坊市",131000), HSS("衡水市",131100);

        private String cityName;
        private int cityCode;

        Location(String cityName,int cityCode){
            this.cityName=cityName;
            this.cityCode=cityCode;
        }
        /**
         * Scans all constants and returns the first name whose code matches, or null when none
         * does; for example 130600 gives BDS's name and 999 gives null.
         */
        public static String getCityName(int cityCode){
            for (Location location:Location.values()){
                if (location.getCityCode()==cityCode) return location.cityName;
            }
            return null;
        }
        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }
    }

}
