package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;
import com.lorvinix.util.FastClickUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentMineBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.main.model.LoginNumModel;
import train.sr.android.mvvm.main.model.UpdateAppModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.mine.page.AboutUsActivity;
import train.sr.android.mvvm.mine.page.AlivcCacheVideoActivity;
import train.sr.android.mvvm.mine.page.MyCommentActivity;
import train.sr.android.mvvm.mine.page.MyMessageActivity;
import train.sr.android.mvvm.mine.page.PersonInformationActivity;
import train.sr.android.mvvm.mine.page.StudyTimeActivity;
import train.sr.android.util.CECUtils;
import train.sr.android.util.MyGlideEngine;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.IPermissionHasError;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

/**
 * The "mine" tab shows login and verification state, avatar, message and comment counts, and the
 * update dot. It also routes every entry either to login or to its page.
 */
public class MineFragment extends AbsLifecycleFragment<MainViewModel, FragmentMineBinding> {

    /**
     * 初始化视图和点击事件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Listeners are attached in order inside one try. An exception stops every later listener
        // and the version check from being set up.
        try {
            //版本信息
            mBinding.tvVersion.setText("当前版本： v" + AppUtils.getAppVersionName());
            mBinding.btnLoginOrLogout.setOnClickListener(v -> {
                // Repeated taps are ignored when FastClickUtil reports a fast click. The same
                // guard wraps every handler.
                if (!FastClickUtil.isFastClick()) {
                    //未登录
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Logout overwrites the stored "login" entry with an empty string and
                        // posts null on the "login" event. The page is not reset here; it changes
                        // only when loginData delivers a new value.
                        SpUtil.setObj("login", "");
                        LiveEventBus.get("login").post(null);
                    }
                }
            });
            //我的头像
            mBinding.ivUserHead.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    //未登录
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // The avatar picker can also take photos, so it asks for the camera as
                        // well as storage. The picker opens only if permissions are granted.
                        RxPermmisionUtil.getFragmentPermission(this, new IPermissionHasError() {
                                    @Override
                                    public void success() {
                                        showPic();
                                    }

                                    @Override
                                    public void failed() {
                                        showToast("请授予APP相应权限否则功能将无法正常使用");
                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
            //登录
            mBinding.lnUnLogin.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
            //登录后
            mBinding.lnLogin.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    //未实名认证
                    if (mBinding.tvUserName.getText().toString().equals("未实名认证")) {
                        startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                    }
                }
            });
            //个人信息
            mBinding.rlPerson.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (mBinding.tvAuthentication.getText().toString().equals("未实名认证")) {
                            startActivity(new Intent(getActivity(), IdCardBindActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), PersonInformationActivity.class));
                        }
                    }
                }
            });
            //我的评论
            mBinding.rlMyComment.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), MyCommentActivity.class);
                        // The comment page gets the user id from the view model's login model, not
                        // from the views.
                        intent.putExtra("userId", mModel.getLoginModel().getUserId());
                        startActivity(intent);
                    }
                }
            });
            //关于
            mBinding.rlAbout.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    // Opening About hides the update dot. It comes back only when getVersion runs
                    // again and finds a newer code.
                    if (mBinding.redVersion.getVisibility() == View.VISIBLE) {
                        mBinding.redVersion.setVisibility(View.GONE);
                    }
                    startActivity(new Intent(getActivity(), AboutUsActivity.class));
                }
            });
            //学习记录
            mBinding.rlStudyTime.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), StudyTimeActivity.class));
                    }
                }
            });
            //消息
            mBinding.rlMyMessage.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));
                    }
                }
            });
            //我的提问
            mBinding.rlMyQuestion.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Logged-in users only get a "not yet open" notice here; there is no page
                        // to open.
                        showToast("该功能暂未开放");
                    }
                }
            });
            //我的下载
            mBinding.rlMyDownLoad.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    if (mBinding.btnLoginOrLogout.getText().toString().equals("点击登录")) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Cached videos need only storage access, so the camera is not requested
                        // here.
                        RxPermmisionUtil.getFragmentPermission(this, new IPermissionHasError() {
                                    @Override
                                    public void success() {
                                        startActivity(new Intent(getActivity(), AlivcCacheVideoActivity.class));
                                    }

                                    @Override
                                    public void failed() {
                                        showToast("请授予APP相应权限否则功能将无法正常使用");
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
            //在线客服
            mBinding.rlToService.setOnClickListener(v -> {
                if (!FastClickUtil.isFastClick()) {
                    new CECUtils(getActivity()).toService();
                }
            });
            //版本信息
            getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onActivityResult matches on this code to recognise the image chooser's result.
     */
    public static final int REQUEST_CODE_CHOOSE = 1001;

    /**
     * 选择图片
     */
    final void showPic() {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "train.sr.android.fileprovider"))
                    .countable(true)
                    .maxSelectable(1)
                    .originalEnable(true)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new MyGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // Only the first path is used. A cancelled or failed pick never reaches here because
            // resultCode must be RESULT_OK.
            mModel.updateUserHeadFile(list.get(0));
        }
    }

    /**
     * 懒加载
     */
    @Override
    public void lazyLoad() {
        try {
            //获取登录信息
            mModel.loginData.observe(this, res -> pageStatusChange(res));
            //登录控制
            mModel.updataLoginModel();
            //修改昵称
            LiveEventBus.get("update_user_name").
                    observe(this, name -> mBinding.tvUserName.setText((String) name));
            //修改手机号
            LiveEventBus.get("update_user_phone").
                    observe(this, phone -> mBinding.tvUserPhone.setText((String) phone));
            //刷新未读信息数量、消息未读到已读
            LiveEventBus.get("update_mine_message").
                    observe(this, x -> getMCNum());
            //评论
            LiveEventBus.get("comment").
                    observe(this, x -> getMCNum());
            mModel.getHeadLiveData().observe(this, res -> res.handler(new BaseResChange() {
                @Override
                public void onSuccess(Object data) {
                    // The new picture path is taken from the stored login model, not from data, so
                    // the stored model must already hold it when this runs.
                    LoginModel model = (LoginModel) SpUtil.getObj("login");
                    mBinding.ivUserHead.diskCacheStrategy(DiskCacheStrategy.ALL).loadCircle(model.getPicPath(), R.mipmap.user_head_default);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }

    /**
     * 根据登录状态刷新页面
     */
    public void pageStatusChange(LoginModel loginModel) {
        try {
            if (loginModel != null) {
                //退出
                mBinding.btnLoginOrLogout.setText("退出登录");
                //登陆
                mBinding.lnUnLogin.setVisibility(View.GONE);
                //登陆后
                mBinding.lnLogin.setVisibility(View.VISIBLE);
                //手机号
                mBinding.tvUserPhone.setText(loginModel.getMobile());
                //实名认证
                if (loginModel.getAuthentication().equals("") ||
                        loginModel.getAuthentication().equals("10")) {
                    mBinding.tvAuthentication.setText("未实名认证");
                    //用户名称
                    mBinding.tvUserName.setText("未实名认证");
                } else {
                    mBinding.tvAuthentication.setText("已实名认证");
                    //用户名称
                    mBinding.tvUserName.setText(loginModel.getUserName());
                }
                //查询信息
                getMCNum();
                //头像
                mBinding.ivUserHead.loadCircle(loginModel.getPicPath(), R.mipmap.user_head_default);
            } else {
                //点击登录
                mBinding.btnLoginOrLogout.setText("点击登录");
                //未实名认证
                mBinding.tvAuthentication.setText("未实名认证");
                //登陆
                mBinding.lnUnLogin.setVisibility(View.VISIBLE);
                //登陆后
                mBinding.lnLogin.setVisibility(View.GONE);
                //消息条数
                mBinding.tvNoRead.setText("0条");
                //评论条数
                mBinding.tvCommentCount.setText("0条");
                //红色角标
                mBinding.redRound.setVisibility(View.GONE);
                //用户头像
                mBinding.ivUserHead.loadCircle("", R.mipmap.user_head_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMCNum() {
        try {
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getMCNum(), new HttpCallback<LoginNumModel>() {
                @Override
                public void onSuccess(LoginNumModel model) {
                    // Text and red dot are shown only for a positive count. For example, 3 gives
                    // "3条未读"; 0 or less hides both.
                    if (model.getMsgNum() > 0) {
                        //文字
                        mBinding.tvNoRead.setVisibility(View.VISIBLE);
                        mBinding.tvNoRead.setText(model.getMsgNum() + "条未读");
                        //红色角标
                        mBinding.redRound.setVisibility(View.VISIBLE);
                    } else {
                        //红色角标
                        mBinding.redRound.setVisibility(View.GONE);
                        //文字
                        mBinding.tvNoRead.setVisibility(View.GONE);
                    }
                    //评论条数
                    mBinding.tvCommentCount.setText(model.getCommentNum() + "条");
                }

                // On failure both counts read "0条" and the red dot hides. The visibility of
                // tvNoRead is left as it was.
                @Override
                public void onFail(String message, String code) {
                    //评论条数
                    mBinding.tvCommentCount.setText("0条");
                    //消息条数
                    mBinding.tvNoRead.setText("0条");
                    //红色角标
                    mBinding.redRound.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionSource", "1");
        SingleHttp.http(((ApiService) SingleHttp.getApiService()).getAppUpdate(new RequestModel(params)),
                new HttpCallback<UpdateAppModel>() {

                    @Override
                    public void onSuccess(UpdateAppModel model) {
                        if (model != null) {
                            // The server sends the version code as a string. For example, "12"
                            // against an installed code of 11 shows the update dot; equal or lower
                            // hides it.
                            if (model.versionCodeNumber() > AppUtils.getAppVersionCode()) {
                                mBinding.redVersion.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.redVersion.setVisibility(View.GONE);
                            }
                        } else {
                            mBinding.redVersion.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message, String code) {
                        mBinding.redVersion.setVisibility(View.GONE);
                    }
                });
    }
}
