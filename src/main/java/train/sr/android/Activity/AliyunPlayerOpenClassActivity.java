package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.aliyun.player.source.VidAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Adapter.MyPagerAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Api;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Fragment.OpenCourseDetailFragment;
import train.sr.android.Fragment.OpenEvaluateFragment;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.Model.PlayAuthModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;

/**
 * 公开课播放: 播放 "openClasstModel" 的视频, 下面是课程详情(OpenCourseDetailFragment)和评价(OpenEvaluateFragment)两页.
 * 公开课不记录学习进度, 也不下载.
 */
public class AliyunPlayerOpenClassActivity extends TrainCommonActivity {
    /**
     * 课程详情页先显示的内容, OpenCourseDetailFragment 读取.
     */
    public static String mOpenCourseInfo;

    AliyunVodPlayerView mAliyunVodPlayerView = null;
    private OpenClasstModel mOpenClasstModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.alivc_player_layout_skin_train;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mOpenClasstModel = (OpenClasstModel) getIntent().getSerializableExtra("openClasstModel");
        mOpenCourseInfo = mOpenClasstModel.getKpointName();
        // The tab fragments read these: the detail is that of the kpoint's course, comments are
        // those of this kpoint; an open class belongs to no project.
        Config.COURSE_ID = mOpenClasstModel.getCourseId();
        Config.PROJECT_ID = -1;
        Config.RELATIONTYPE = "";
        Config.KPONINTID = Integer.parseInt(mOpenClasstModel.getKpointId());
        init();
        initAliyunPlayerView();
        PlayParameter.PLAY_PARAM_VID = mOpenClasstModel.getKpointVideoId();
        getVidAuth(mOpenClasstModel.getKpointVideoId());
        //状态栏沉浸式
        ImmersionBar.with(this).init();
    }

    private void init() {
        TextView backTextView = findViewById(R.id.alivc_player_layout_skin_video_backTextView);
        backTextView.setOnClickListener(v -> onBackPressed());
        TabLayout tabLayout = findViewById(R.id.alivc_player_layout_skin_tabLayout);
        ViewPager viewPager = findViewById(R.id.alivc_player_layout_skin_ViewPager);
        List<String> titleList = new ArrayList<>();
        titleList.add("课程详情");
        titleList.add("评价");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OpenCourseDetailFragment());
        fragmentList.add(new OpenEvaluateFragment());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 初始化播放器
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView = findViewById(R.id.alivc_player_layout_skin_video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(false);
        // 开启自动播放.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setmTitle(mOpenClasstModel.getKpointName());
    }

    /**
     * 获取播放凭证; 未登录时 userId 为 "0".
     */
    private void getVidAuth(String videoId) {
        CommonRequest request = new CommonRequest(Api.API_POST_GETPALIAUTH, HttpWhat.HTTP_POST_GETPALIAUTH.getValue(), RequestMethod.POST);
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        Map<String, Object> map = new HashMap<>();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        if (user == null) {
            map.put("userId", "0");
        } else {
            map.put("userId", user.getUserId());
        }
        map.put("videoId", videoId);
        addRequest(request, gson.toJson(map));
    }

    /**
     * 根据VID和PlayAuth播放。
     */
    public void setPlayAuth() {
        VidAuth mVidAuth = new VidAuth();
        mVidAuth.setPlayAuth(PlayParameter.PLAY_PARAM_AUTH);
        mVidAuth.setVid(PlayParameter.PLAY_PARAM_VID);
        mVidAuth.setCoverPath(mOpenClasstModel.getLogoUrl());
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setPlayAuth(mVidAuth);
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GETPALIAUTH:
                try {
                    PlayAuthModel playAuthModel = gson.fromJson(response, PlayAuthModel.class);
                    if (playAuthModel.getSuccess()) {
                        PlayParameter.PLAY_PARAM_AUTH = playAuthModel.getPlayAuth();
                        setPlayAuth();
                    } else {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", playAuthModel.getMsg(), "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> dialog.close());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "获取播放凭证失败", "确定");
                    dialog.show();
                    dialog.setOkOnClickListener(v -> dialog.close());
                }
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }
}
