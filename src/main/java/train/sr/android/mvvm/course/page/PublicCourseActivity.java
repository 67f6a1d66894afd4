/*
 * Plays a public course video from the list entry passed in the intent and shows its intro and
 * comments in two tabs. initView reads the entry first, then builds the player helper, then the
 * tab pager, and finally the play source. setPlayAuth does nothing until both the player view and
 * the entry exist. The source is a VidAuth built from the entry's video id, play auth and cover.
 * The global PlayParameter flags are set for auth mode with no identity check. Lifecycle callbacks
 * are passed on to the player view, and configuration or focus changes make the helper refit the
 * player to the first child of the layout.
 */
package train.sr.android.mvvm.course.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityPublicCourseBinding;
import train.sr.android.mvvm.course.viewmodel.PublicCommentViewModel;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.util.AliPlayerSetUtil;
import train.sr.android.util.UpdataErrorUtil;
import train.sr.android.util.callback.IAliplayerCallback;

/**
 * 公开课(精品课程)播放页. 由列表传入 "entity"(PublicClassModel), 直接用其中的 vid 和 playAuth 播放,
 * 不记录学习进度, 也没有人脸验证. 下方两个标签: 课程详情(推荐内容)和课程评价(按课件Id分页).
 */
public class PublicCourseActivity extends AbsLifecycleActivity<PublicCommentViewModel, ActivityPublicCourseBinding> {

    /**
     * Configures the player, routes its events to the callback built in initAliyunPlayerView, and
     * refits the view on rotation or focus change.
     */
    private AliPlayerSetUtil aliPlayerSetUtil;

    /**
     * Set from the binding in initAliyunPlayerView and cleared in onDestroy; the null checks in
     * the lifecycle and key callbacks rely on this.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;

    private PublicClassModel entity;

    @Override
    protected String getTilteText() {
        return "课程详情";
    }

    @Override
    protected void initView() {
        // Read before the other steps because the tabs and the play source are both built from it.
        entity = (PublicClassModel) getIntent().getSerializableExtra("entity");
        initAliyunPlayerView();
        initFragment();
        setPlayAuth();
    }

    private void initAliyunPlayerView() {
        try {
            mAliyunVodPlayerView = mBinding.player;
            // Only a few callbacks do anything here: play starts the player, cancel prepares the
            // source again, and errors are reported. Progress, completion and face events are left
            // empty because a public course tracks none of them.
            aliPlayerSetUtil = new AliPlayerSetUtil(mAliyunVodPlayerView, new IAliplayerCallback() {
                @Override
                public void onPlayBtnClick() {
                    mAliyunVodPlayerView.start();
                }

                @Override
                public void onCancleDialog() {
                    // The player is idle again, so the source is prepared anew.
                    setPlayAuth();
                }

                @Override
                public void orientationChange(boolean isFullScreen, AliyunScreenMode screenMode) {

                }

                @Override
                public void onPrepare() {

                }

                @Override
                public void onError(ErrorInfo errorInfo) {
                    try {
                        // The error code value and the message are joined into one report string.
                        // The try block keeps a failure while reporting from leaving the player
                        // callback.
                        UpdataErrorUtil.updata("阿里播放器出现问题 errorCode:" + errorInfo.getCode().getValue() + "errorMsg:" + errorInfo.getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onFirstFramShow() {

                }

                @Override
                public void onTimExpiredError() {

                }

                @Override
                public void onIdent() {

                }
            }, this);
            // Applies the helper's player settings once the view and the callback are in place.
            aliPlayerSetUtil.setParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFragment() {
        // The public course has no class detail, so the intro gets its text and the comment tab
        // its kpoint id as arguments.
        Bundle introBundle = new Bundle();
        // The intro tab gets its text directly, which makes CourseIntroFragment skip its own
        // request.
        introBundle.putString("content", entity.getRecommendContent());
        Bundle commentBundle = new Bundle();
        commentBundle.putInt("kpointId", entity.getKpointId());
        FragmentPagerItemAdapter fragmentPagerItemAdapter =
                new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add("课程详情", CourseIntroFragment.class, introBundle)
                        .add("课程评价", CourseCommentFragment.class, commentBundle)
                        .create());
        // The adapter's order fixes the pages: index 0 is the intro and index 1 the comments, and
        // the tab strip follows the same pager.
        mBinding.vpCourse.setAdapter(fragmentPagerItemAdapter);
        mBinding.tab.setViewPager(mBinding.vpCourse);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild
        // either one.
        mBinding.vpCourse.setOffscreenPageLimit(2);
    }

    /**
     * 点播方式播放公开课
     */
    public void setPlayAuth() {
        try {
            if (mAliyunVodPlayerView != null && entity != null) {
                // The player is fitted to the current layout before a new source is set, so
                // playback starts at the right size.
                aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
                // A public course needs no face check, so the player must not ask for one.
                PlayParameter.PLAY_NEED_IDEN = false;
                // Both flags are static, so any player code that reads them later sees these
                // values; they are set again on every call.
                PlayParameter.PLAY_PARAM_TYPE = "AUTH";
                VidAuth vid = new VidAuth();
                vid.setPlayAuth(entity.getPlayAuth());
                vid.setVid(entity.getKpointVideoId());
                vid.setCoverPath(entity.getPicPath());
                // Setting the auth source prepares playback; the title is set after it.
                mAliyunVodPlayerView.setPlayAuth(vid);
                mAliyunVodPlayerView.setmTitle(entity.getRecommendName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dataObserver() {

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
        // The player is destroyed after the activity's own teardown, and the field is nulled so
        // later callbacks skip it.
        super.onDestroy();
        try {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.onDestroy();
                mAliyunVodPlayerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation, the player is resized to match the new layout.
        aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player returns false for a key, the activity also returns false, so the default
        // handling, such as back, is skipped. Otherwise normal key handling runs.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
