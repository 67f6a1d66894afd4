/*
 * Hosts the app's four-tab home screen: a bottom bar of four RelativeLayout buttons swaps one of
 * four fragments into the shared FrameLayout. Each switch method repaints every tab icon and
 * label, so only the chosen tab shows its selected drawable and the app_main color. initData hides
 * the action bar, applies ImmersionBar, and calls init to wire the listeners, create the home,
 * course and app fragments, show the home tab and request permissions. It then restores the
 * session from shared preferences: a saved user whose loginTime is under 30 days old triggers a
 * user-info POST, and onRequestSucceed stores the reply and sets the static Config.isLogin and
 * Config.isAuthent flags. onActivityResult sends city picks to the home fragment and photo results
 * to the My fragment.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonAppManager;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.android.Fragment.AppFragment;
import train.sr.android.Fragment.Main3Fragment;
import train.sr.android.Fragment.MainCourseFragment;
import train.sr.android.Fragment.MyFragment;
import train.sr.android.Model.ResponseLoginModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.util.MyPhotoSelectUtils;

/**
 * Implements View.OnClickListener itself, so one onClick switch handles all four tab buttons
 * registered in init.
 */
public class MainActivity extends TrainCommonActivity implements View.OnClickListener {

    /*************************************************************************************************
     ***** 变量定义                                                                             ***
     *************************************************************************************************/

    @BindView(R.id.activity_mainFrameLayout)
    FrameLayout mMainFrameLayout;           //内容布局

    @BindView(R.id.activity_main_mainRelativeLayout)
    RelativeLayout mMainRelativeLayout;     //主页按钮布局
    @BindView(R.id.activity_main_courseRelativeLayout)
    RelativeLayout mCourseRelativeLayout;   //我的课程按钮布局
    /**
     * Tab button for the app page; clicking it shows mAppFragment with the app2 icon selected.
     */
    @BindView(R.id.activity_main_appRelativeLayout)
    RelativeLayout mAppRelativeLayout;
    @BindView(R.id.activity_main_myRelativeLayout)
    RelativeLayout mMyRelativeLayout;       //我的按钮布局

    @BindView(R.id.activity_main_myImageView)
    ImageView mMyImageView;                 //我的图片
    @BindView(R.id.activity_main_courseImageView)
    ImageView mCourseImageView;             //我的课程图片
    @BindView(R.id.activity_main_mainImageView)
    ImageView mMainImageView;               //我的首页图片

    @BindView(R.id.activity_main_mainTextView)
    TextView mMainTextView;                 //主页名称
    @BindView(R.id.activity_main_courseTextView)
    TextView mCourseTextView;               //我的课程名称
    @BindView(R.id.activity_main_myTextView)
    TextView mMyTextView;                   //我的名称
    @BindView(R.id.activity_main_appTextView)
    TextView mAppTextView;

    @BindView(R.id.activity_main_appImageView)
    ImageView mAppImageView;

    /**
     * Created once in init and reused on every switch to the home tab; onActivityResult also calls
     * changeTextView on it when a location result comes back.
     */
    public Main3Fragment mMainFragment;            //主页主体

    public MainCourseFragment mCourseFragment;    //我的课程主体

    /**
     * Unlike the other three fragments, replaced by a fresh instance on every visit to the My tab,
     * and null until the first visit; onActivityResult forwards photo results only when it is set.
     */
    public MyFragment mMyFragment;                 //我的主体

    public AppFragment mAppFragment;

    /**
     * Back-press counter: 0 means the next back press only warns, and any other value means it
     * exits the app.
     */
    int mExit = 0;                          //退出

    /**
     * Static, so its value is shared by every instance of this activity and can be read by other
     * classes without a reference to it.
     */
    public static boolean hideSiginFragment = false;           //整体标志位

    public static int showClassType;									   //中间选择


    /**
     * Callback with the same three parameters as onActivityResult, for handing a photo result on
     * to an implementer.
     */
    public interface TakePhotoResult {
        void taketakePhoto(int requestCode, int resultCode, Intent data);
    }

    /*************************************************************************************************
     ***** 系统函数重写                                                                         ***
     *************************************************************************************************/

    //初始化所需内容
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id that MainActivity_ViewBinding looks up, since each
        // lookup there is a required one.
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, hence the check.
        if (actionBar != null)
            actionBar.hide();

        ImmersionBar.with(this).init();

        // Sets up tabs, fragments and the permission request before the session check, so the home
        // tab is showing whatever the login state turns out to be.
        init();

        //从共享记录中查询登录用户信息，登录30天内有效
        UserModel user = null;
        // A null result falls to the else branch and marks the session as logged out.
        user = (UserModel) CommonSharedPreferencesUtil.getObject(MainActivity.this, "user");
        // Defaults to -1 when no login time was saved; the difference below is then about the
        // whole current epoch time, far past 30 days, so the check fails.
        long time = CommonSharedPreferencesUtil.getLong(MainActivity.this, "loginTime", -1L);
        // 30L*24*60*60*1000 = 2,592,000,000 ms; the L keeps the product in long, because it
        // exceeds int's maximum of 2,147,483,647. Example: a login saved 29 days ago passes and
        // one saved 31 days ago does not.
        if (user != null && (System.currentTimeMillis() - time) < 30L * 24 * 60 * 60 * 1000) {
            getUserInfo(user.getUserId());
        } else {
            // Only isLogin is cleared here; Config.isAuthent keeps whatever value it already had.
            Config.isLogin = false;
        }


    }

    //获取用户信息
    private void getUserInfo(String userId) {
        // Any failure while building or queuing the request is swallowed, which leaves
        // Config.isLogin unchanged.
        try {
            CommonRequest request = new CommonRequest("https://train-service.example/trainweb-service/app/getUserInfo",
                    HttpWhat.HTTP_POST_GETUSERINFO.getValue(),
                    RequestMethod.POST);

            Map<String, Object> jsonMap = new HashMap<String, Object>();
            jsonMap.put("userId", userId);
            // Serializes the map into a body such as {"userId":"42"}.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String json = gson.toJson(jsonMap);

            // The reply comes back through onRequestSucceed, matched by the HTTP_POST_GETUSERINFO
            // code given to the request.
            addRequest(request, json);
        } catch (Exception e) {
        }
    }

    //按钮点击监听
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the four tab layouts registered in init have cases,
        // and any other id falls to default and does nothing.
        switch (v.getId()) {
            //主页
            case R.id.activity_main_mainRelativeLayout: {
                selectedMain();
            }
            break;
            //我的课程
            case R.id.activity_main_courseRelativeLayout: {
                toCourse();
            }
            break;
            // App tab: app2 is its selected icon and app1 its unselected one, and the same
            // mAppFragment instance from init is shown again.
            case R.id.activity_main_appRelativeLayout: {
                mMyImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_my_n));
                mCourseImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_course_n));
                mAppImageView.setImageDrawable(getResources().getDrawable(R.mipmap.app2));
                mMainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_n));

                mMainTextView.setTextColor(getResources().getColor(R.color.colorFour));
                mMyTextView.setTextColor(getResources().getColor(R.color.colorFour));
                mAppTextView.setTextColor(getResources().getColor(R.color.app_main));
                mCourseTextView.setTextColor(getResources().getColor(R.color.colorFour));

                // replace removes whatever fragment is in the FrameLayout and adds this one; the
                // transaction is not added to the back stack.
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_mainFrameLayout, mAppFragment).commit();
            }
            break;
            //我的
            case R.id.activity_main_myRelativeLayout:
                toMyFragemnt();
                break;
            default:
                break;
        }
    }

    /**
     * Public, so code holding this activity can switch to the course tab. Sets main_course_y and
     * app_main on the course tab and the unselected drawables and colorFour on the other three,
     * then shows the reused mCourseFragment.
     */
    public void toCourse() {
        mMyImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_my_n));
        mCourseImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_course_y));
        mAppImageView.setImageDrawable(getResources().getDrawable(R.mipmap.app1));
        mMainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_n));

        mMainTextView.setTextColor(getResources().getColor(R.color.colorFour));
        mMyTextView.setTextColor(getResources().getColor(R.color.colorFour));
        mAppTextView.setTextColor(getResources().getColor(R.color.colorFour));

        mCourseTextView.setTextColor(getResources().getColor(R.color.app_main));

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_mainFrameLayout, mCourseFragment).commit();
    }

    public void toMyFragemnt() {
        // A new MyFragment each time, so the tab starts from a fresh state; mMyFragment keeps the
        // most recently created one, and onActivityResult forwards photo results to it.
        mMyFragment = new MyFragment();

        //选中我的
        mMyImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_my_y));
        mCourseImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_course_n));
        mAppImageView.setImageDrawable(getResources().getDrawable(R.mipmap.app1));
        mMainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_n));

        mMainTextView.setTextColor(getResources().getColor(R.color.colorFour));
        mMyTextView.setTextColor(getResources().getColor(R.color.app_main));
        mAppTextView.setTextColor(getResources().getColor(R.color.colorFour));

        mCourseTextView.setTextColor(getResources().getColor(R.color.colorFour));

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_mainFrameLayout, mMyFragment).commit();
    }
    //退出操作
    @Override
    public void onBackPressed() {
        // Two-step exit: the first press only warns and arms the counter, and the second calls
        // AppExit. Nothing resets mExit on a timer, so once it is armed the next back press exits,
        // however much later it comes.
        if (mExit == 0) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExit++;
        } else {
            CommonAppManager.getAppManager().AppExit(MainActivity.this);
            mExit = 0;
        }
    }

    //选取返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A location pick is handled only when the result is RESULT_OK; its city and code extras
        // are passed to the home fragment's changeTextView.
        if (requestCode == Config.PAGE_LOCATION && resultCode == RESULT_OK) {
            String city = data.getExtras().getString("city");
            String code = data.getExtras().getString("code");
            mMainFragment.changeTextView(city, code);
        }
        // Photo results are forwarded whatever the resultCode, so MyFragment has to check it. If
        // the My tab was never opened, mMyFragment is null and the result is dropped.
        if (requestCode == MyPhotoSelectUtils.REQ_SELECT_PHOTO
                || requestCode == MyPhotoSelectUtils.REQ_TAKE_PHOTO
                || requestCode == MyPhotoSelectUtils.REQ_ZOOM_PHOTO) {
            if (mMyFragment != null) {
                mMyFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

/*************************************************************************************************
 ***** 成员函数重写                                                                         ***
 *************************************************************************************************/

    //初始化
    void init() {
        // All four tab buttons share this activity as their listener, and onClick tells them apart
        // by id.
        mMainRelativeLayout.setOnClickListener(this);
        mCourseRelativeLayout.setOnClickListener(this);
        mMyRelativeLayout.setOnClickListener(this);
        mAppRelativeLayout.setOnClickListener(this);

        // Home, course and app fragments are created once and kept for the activity's life; only
        // MyFragment is recreated on each visit.
        mMainFragment = new Main3Fragment();
        mCourseFragment = new MainCourseFragment();
        mAppFragment = new AppFragment();

        //默认显示主页fragment
        selectedMain();

        // Asks for coarse and fine location plus external-storage read and write in one request
        // under the PERMISSION_LOCATION code; the outcome is reported under that code.
        PermissionGen.with(MainActivity.this)
                .addRequestCode(PermissionWhat.PERMISSION_LOCATION)
                .permissions(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission
                        .WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission
                        .READ_EXTERNAL_STORAGE
                )
                .request();
    }


    //显示主页
    void selectedMain() {
        //选中主页
        mMyImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_my_n));
        mCourseImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_course_n));
        mMainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.main_y));

        mMainTextView.setTextColor(getResources().getColor(R.color.app_main));
        mMyTextView.setTextColor(getResources().getColor(R.color.colorFour));
        mCourseTextView.setTextColor(getResources().getColor(R.color.colorFour));

        mAppImageView.setImageDrawable(getResources().getDrawable(R.mipmap.app1));
        mAppTextView.setTextColor(getResources().getColor(R.color.colorFour));

        // Shows the same mMainFragment instance each time and sets main_y and app_main only on the
        // home tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_mainFrameLayout, mMainFragment).commit();
    }

    //网络放回处理
    @Override
    protected void onRequestSucceed(int what, String data) {
        // The outer catch covers only JsonSyntaxException; the inner try in the user-info case
        // catches every exception from parsing and field access and just prints it.
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_GETUSERINFO: {
                    try {
                        // Parsed with fastjson into ResponseLoginModel, whose info field carries
                        // the user.
                        ResponseLoginModel loginModel = JSON.parseObject(data, ResponseLoginModel.class);
                        UserModel userModel = loginModel.getInfo();
                        // A reply without info still marks the session as logged in, but not
                        // authenticated.
                        if (userModel != null) {
                            //存入用户登录信息
                            CommonSharedPreferencesUtil.putObject(this, "user", userModel);
                            // Authent is set only for the exact string "20"; any other value,
                            // including null, clears it.
                            if (userModel != null && "20".equals(userModel.getAuthentication())) {
                                Config.isAuthent = true;
                            } else {
                                Config.isAuthent = false;
                            }

                            Config.isLogin = true;


                        } else {
                            Config.isLogin = true;
                            Config.isAuthent = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    // Replies for other request codes go to the base class handler.
                    super.onRequestSucceed(what, data);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


}
