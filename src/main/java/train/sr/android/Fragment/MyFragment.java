/*
 * Drives the signed-in user's "me" page. It binds header widgets and menu rows, sends each tap to
 * another screen behind login and real-name checks, and refreshes the profile and message/comment
 * counts from the server on every resume. Requests go out through the inherited addRequest, tagged
 * with an HttpWhat value, and replies come back to onRequestSucceed, which caches the returned
 * user under "user" in shared preferences before initDate redraws the header from that cache. An
 * avatar change runs from the action sheet to a PermissionGen request code, then the matching
 * @PermissionSuccess method, MyPhotoSelectUtils, onActivityResult, the onFinish callback and
 * finally updateUserHead. Login state lives in the static flags Config.isLogin and
 * Config.isAuthent, which other code shares; initDate and exitApp both write isAuthent.
 */
package train.sr.android.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.mvvm.mine.page.AboutUsActivity;
import train.sr.android.Activity.AuthentActivity;
import train.sr.android.Activity.CertificateActivity;
import train.sr.android.Activity.CollectActivity;
import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.MsgActivity;
import train.sr.android.Activity.MyClassActivity;
import train.sr.android.Activity.MyEvaluateActivity;
import train.sr.android.Activity.MyExamActivity;
import train.sr.android.Activity.MyTalkServiceActivity;
import train.sr.android.Activity.OffLineStudyActivity;
import train.sr.android.Activity.PersonInfoActivity;
import train.sr.android.Activity.PersonPrivateActivity;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.dialogs.ActionSheetDialog;
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ResponseLoginModel;
import train.sr.android.Model.ResponseMsgAndCommonNumModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.util.MyPhotoSelectUtils;

/**
 * 描述:我
 */

public class MyFragment extends TrainCommonFragment implements View.OnClickListener {
    public static final String TAG = "MyFragment";
    @BindView(R.id.fragment_my_certificateRelativeLayout)
    RelativeLayout mCertificateRelativeLayout;//证书
    @BindView(R.id.fragment_my_collectRelativeLayout)
    RelativeLayout mCollectRelativeLayout;//我的收藏
    @BindView(R.id.fragment_my_headRelativeLayout)
    RelativeLayout mHeadRelativeLayout;//头像
    @BindView(R.id.fragment_my_set_loginUnameTextView)
    TextView mUserNameTextView;//用户名
    @BindView(R.id.fragment_my_set_login_User_mobileTextView)
    TextView mUserMobileTextView;//用户手机号
    @BindView(R.id.fragment_my_set_login_user_all_lesson_numTextView)
    TextView mUserLessonNumTextView;//用户学习课程数
    @BindView(R.id.fragment_my_set_headImageView)
    CircleImageView mUserImgImageView;//用户头像
    @BindView(R.id.fragment_my_set_exitAppTextView)
    TextView mExitLoginTextView;//退出登录
    @BindView(R.id.fragment_my_set_enterTextView)
    TextView mMyEnterTextView;//我的企业
    @BindView(R.id.activity_person_info_personinfoRelativeLayout)
    RelativeLayout mPersonInfoRelativeLayout;
    /**
     * Despite its own id, this row opens the same certificate screen as
     * mCertificateRelativeLayout.
     */
    @BindView(R.id.fragment_my_apkConfigure_layout)
    RelativeLayout my_apkConfigure_layout;
    @BindView(R.id.fragment_my_apkUpdate_layout)
    RelativeLayout my_apkUpdate_layout;
    @BindView(R.id.fragment_my_AboutUs_layout)
    RelativeLayout my_AboutUs_layout;
    @BindView(R.id.fragment_my_classRelativeLayout)
    RelativeLayout myClassRelativeLayout;//我的班级
    @BindView(R.id.fragment_my_downloadRelativeLayout)
    RelativeLayout myDownLoadRelativeLayout;//离线下载
    @BindView(R.id.fragment_my_customer_serviceRelativeLayout)
    RelativeLayout mServiceLayout;//我的客服
    @BindView(R.id.fragment_my_evalueateRelativeLayout)
    RelativeLayout mMyEvaluateRelativeLayout;//我的评价
    @BindView(R.id.fragment_my_customer_examRelativeLayout)
    RelativeLayout mMyExamRelativeLayout;//模拟考试
    @BindView(R.id.fragment_my_msgRelativeLayout)
    RelativeLayout mMsgRelativeLayout;//我的消息
    /**
     * Shows the real-name status text set in initDate and is hidden when logged out.
     */
    @BindView(R.id.fragment_my_info_StateTextView)
    TextView mStateTextView;
    /**
     * Message and comment counts from queryMsgAndCommentNum, shown as the number followed by "条".
     */
    @BindView(R.id.fragment_my_msg_msgNumTextView)
    TextView mMsgNumTextView;
    @BindView(R.id.fragment_my_msg_evalueateNumTextView)
    TextView mEvalueateNumextView;

    /**
     * Created afresh by each initImage call and null until the first avatar or enterprise tap.
     * takePhoto, selectPhoto and onActivityResult all go through whichever instance was built
     * last.
     */
    MyPhotoSelectUtils mMyPhotoSelectUtils;
    private int REQUEST_CODE_SCAN = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the layout id is already set when the inherited
        // onCreateView runs.
        mLayoutId = R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Called after super.onCreateView returns, so the bound widgets exist when init changes
        // their visibility and listeners.
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both refresh requests read the userId from this same cached user. After logout the cache
        // holds an empty UserModel, so its empty id skips both calls.
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        if (user != null && !TextUtils.isEmpty(user.getUserId())) {
            getUserInfo();
            queryMsgAndCommentNum();
        }

    }


    /**
     * 获取消息和评论条数
     */
    private void queryMsgAndCommentNum() {
        try {
            // The HttpWhat value travels with the request, so the reply is routed to the
            // HTTP_POST_QUERYMSGANDCOMMENTNUM case of onRequestSucceed.
            CommonRequest request = new CommonRequest("http://train-service.example/trainweb-service/appUser/queryMsgAndCommentNum", HttpWhat.HTTP_POST_QUERYMSGANDCOMMENTNUM.getValue(), RequestMethod.POST);
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
            Map<String, Object> map = new HashMap<>();
            // The body is a one-key JSON object. For example, userId "u1" is sent as
            // {"userId":"u1"}.
            map.put("userId", user.getUserId());
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String json = gson.toJson(map);// 转换为json字符串
            // Any exception while building or queuing the request is swallowed, so nothing is sent
            // and the counts on screen stay as they were.
            addRequest(request, json);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every branch first calls FastClickUtil.isFastClick to drop rapid repeat taps. Rows that
        // need an account send logged-out users to login, and most also send users who are not
        // real-name verified to the authentication flow.
        switch (v.getId()) {
            // The header row only acts for logged-out users; when logged in, the tap does nothing.
            case R.id.fragment_my_headRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (!Config.isLogin) {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            case R.id.fragment_my_set_headImageView:
                if (!FastClickUtil.isFastClick()) {
                    // The action sheet only opens here. initImage builds the photo helper right
                    // away, before the user picks an item, so the helper exists when the
                    // permission callback later fires.
                    if (Config.isLogin) {
                        options(MyFragment.this);
                        initImage(getActivity(), mUserImgImageView);

                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                // falls through
            case R.id.fragment_my_set_exitAppTextView:
                if (!FastClickUtil.isFastClick()) {
                    exitApp();
                }
                break;
            case R.id.fragment_my_set_loginUnameTextView:
                if (!FastClickUtil.isFastClick()) {
                    if (!Config.isLogin) {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            // Same gate as the certificate, class, download, evaluation and collection rows: login
            // first, then real-name verification, then the screen.
            case R.id.activity_person_info_personinfoRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toPersonInfo();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;

            case R.id.fragment_my_apkConfigure_layout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toCertificate();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }

                }
                break;

            // No login is needed, and no server check is made; toApkUpdate only shows a fixed
            // prompt.
            case R.id.fragment_my_apkUpdate_layout:
                if (!FastClickUtil.isFastClick()) {
                    toApkUpdate();
                }
                break;

            case R.id.fragment_my_AboutUs_layout:
                if (!FastClickUtil.isFastClick()) {
                    toAboutUS();
                }
                break;


            case R.id.fragment_my_classRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toMyClass();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;

            case R.id.fragment_my_downloadRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toDownLoad();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            // Customer service, exam and message rows need login but not real-name verification.
            case R.id.fragment_my_customer_serviceRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        toService();
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            case R.id.fragment_my_evalueateRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toMyEvaluete();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            case R.id.fragment_my_customer_examRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        toMyExam();
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;

            case R.id.fragment_my_collectRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toCollect();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            case R.id.fragment_my_certificateRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent)
                            toCertificate();
                        else
                            Utils.gotoAuthent(getContext());
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;

            // Builds the photo helper and asks for camera and read-storage permission under code
            // 10002. When granted, PermissionGen calls selectPhoto, the same handler the album
            // option uses.
            case R.id.fragment_my_set_enterTextView:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        initImage(getActivity(), mUserImgImageView);
                        // Request code 10002 must match the @PermissionSuccess annotation on
                        // selectPhoto, or the grant never reaches it.
                        PermissionGen.with(MyFragment.this)
                                .addRequestCode(10002)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            case R.id.fragment_my_msgRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        toMyMsg();
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // HttpWhat.valueOf turns the numeric request tag back into the enum that was set when
            // the request was built. Codes not handled here go to the base class.
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_QUERYMSGANDCOMMENTNUM:
                    try {
                        ResponseMsgAndCommonNumModel responseMsgAndCommonNumModel = JSON.parseObject(result, ResponseMsgAndCommonNumModel.class);
                        // Counts update only when the response parses and reports success. For
                        // example, msgNum 3 and commentNum 0 show as "3条" and "0条".
                        if (responseMsgAndCommonNumModel != null && responseMsgAndCommonNumModel.getSuccess()) {
                            mMsgNumTextView.setText(responseMsgAndCommonNumModel.getMsgNum() + "条");
                            mEvalueateNumextView.setText(responseMsgAndCommonNumModel.getCommentNum() + "条");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HTTP_POST_GETUSERINFO:
                    try {
                        // If parsing yields null or getInfo is null, nothing is cached or redrawn.
                        // A null response throws inside this try and is only printed.
                        ResponseLoginModel responseLoginModel = JSON.parseObject(result, ResponseLoginModel.class);
                        UserModel user = responseLoginModel.getInfo();
                        if (user != null) {
                            CommonSharedPreferencesUtil.putObject(getContext(), "user", user);
                            // The lesson count is stored as a string, so a count of 12 becomes
                            // "12".
                            CommonSharedPreferencesUtil.putString(getContext(), "alllessonnum", "" + responseLoginModel.getAllLessonNum());
                            initDate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // An avatar upload reply is handled the same way as a user-info reply. The
                // returned user, including its image URL, replaces the cache and initDate reloads
                // the avatar from it.
                case HTTP_POST_UPDATEUSERHEAD:
                    try {
                        ResponseLoginModel responseLoginModel = JSON.parseObject(result, ResponseLoginModel.class);
                        UserModel user = responseLoginModel.getInfo();
                        if (user != null) {
                            CommonSharedPreferencesUtil.putObject(getContext(), "user", user);
                            CommonSharedPreferencesUtil.putString(getContext(), "alllessonnum", "" + responseLoginModel.getAllLessonNum());
                            initDate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    super.onRequestSucceed(what, result);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets visibility from Config.isLogin only; names, mobile and avatar wait for initDate after
     * the user-info reply. It then makes this fragment the click handler for every row that
     * onClick switches on.
     */
    void init(View view) {
        if (Config.isLogin) {
            mUserMobileTextView.setVisibility(View.VISIBLE);
            mMsgNumTextView.setVisibility(View.VISIBLE);
            mEvalueateNumextView.setVisibility(View.VISIBLE);
            mExitLoginTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.VISIBLE);
        } else {
            mUserNameTextView.setText("未登录");
            mStateTextView.setVisibility(View.GONE);
            mUserMobileTextView.setVisibility(View.GONE);
            mMsgNumTextView.setVisibility(View.GONE);
            mEvalueateNumextView.setVisibility(View.GONE);
            mExitLoginTextView.setVisibility(View.GONE);
        }


        mExitLoginTextView.setOnClickListener(this);
        mPersonInfoRelativeLayout.setOnClickListener(this);
        mCollectRelativeLayout.setOnClickListener(this);
        mCertificateRelativeLayout.setOnClickListener(this);
        my_apkConfigure_layout.setOnClickListener(this);
        my_apkUpdate_layout.setOnClickListener(this);
        my_AboutUs_layout.setOnClickListener(this);
        myClassRelativeLayout.setOnClickListener(this);
        myDownLoadRelativeLayout.setOnClickListener(this);
        mServiceLayout.setOnClickListener(this);
        mMyEvaluateRelativeLayout.setOnClickListener(this);
        mMyExamRelativeLayout.setOnClickListener(this);
        mMyEnterTextView.setOnClickListener(this);
        mMsgRelativeLayout.setOnClickListener(this);
        mHeadRelativeLayout.setOnClickListener(this);
        mUserNameTextView.setOnClickListener(this);
        // Registering the avatar view here is what makes the fragment_my_set_headImageView case in
        // onClick reachable.
        mUserImgImageView.setOnClickListener(this);


    }

    public void initDate() {
        // Reads the user that onRequestSucceed has just cached, so the header reflects the latest
        // server reply rather than the user captured in onResume.
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        if (Config.isLogin) {
            mUserMobileTextView.setVisibility(View.VISIBLE);
            mMsgNumTextView.setVisibility(View.VISIBLE);
            mEvalueateNumextView.setVisibility(View.VISIBLE);
            mExitLoginTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.VISIBLE);
        } else {
            mUserNameTextView.setText("未登录");
            mStateTextView.setVisibility(View.GONE);
            mUserMobileTextView.setVisibility(View.GONE);
            mMsgNumTextView.setVisibility(View.GONE);
            mEvalueateNumextView.setVisibility(View.GONE);
            mExitLoginTextView.setVisibility(View.GONE);
        }

        // Config.isAuthent becomes true only when the authentication value is exactly the string
        // "20"; any other value, including null, sets it false. Later taps in onClick read this
        // global flag.
        if ("20".equals(user.getAuthentication())) {
            Config.isAuthent = true;
        } else {
            Config.isAuthent = false;
        }
        // When the user is not verified, the name line shows the status text instead of the user
        // name.
        if (!Config.isAuthent) {
            mStateTextView.setText("未实名认证");
            mUserNameTextView.setText("未实名认证");
        } else {
            mStateTextView.setText("已实名认证");
            mUserNameTextView.setText(user.getUserName());
        }

        // Picasso resizes the image to the view's bounds with fit(). An empty URL skips loading
        // and leaves the current image in place.
        if (user != null && !TextUtils.isEmpty(user.getImgUrl()))
            try {
                Picasso.with(getContext())
                        .load(user.getImgUrl())
                        .fit()
                        .into(mUserImgImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        mUserMobileTextView.setText(user.getMobile());
    }

    /**
     * 退出登录
     */
    void exitApp() {
        // 初始化Dialog
        final PromptConfirmDialog prompt = new PromptConfirmDialog(getActivity(), "提示", "确定退出APP吗？", "取消", "退出");
        prompt.show();
        // 取消
        prompt.setCancelOnClickListener(v -> prompt.close());
        prompt.setOkOnClickListener(v -> {
            // 清除缓存
            prompt.close();
            // Logout resets the global flags, blanks the lesson count, replaces the cached user
            // with an empty UserModel and stores -1 as loginTime.
            Config.isLogin = false;
            Config.isAuthent = false;
            CommonSharedPreferencesUtil.putString(getContext(), "alllessonnum", "");
            CommonSharedPreferencesUtil.putObject(getContext(), "user", new UserModel());
            CommonSharedPreferencesUtil.putLong(getContext(), "loginTime", -1L);
            // The host is cast to MainActivity, so this fragment must be hosted there. The cached
            // instance mMyFragment is removed and toMyFragemnt is then called to show the page
            // again, this time in the logged-out state.
            MainActivity mainActivity = (MainActivity) getActivity();
            getActivity().getSupportFragmentManager().beginTransaction().remove(mainActivity.mMyFragment).commit();
            mainActivity.toMyFragemnt();
        });
    }

    /**
     * 我的资料
     */
    void toPersonInfo() {
        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
    }

    /**
     * 实名认证
     */
    void toAuthent() {
        startActivity(new Intent(getActivity(), AuthentActivity.class));
    }

    /**
     * 我的收藏
     */
    void toCollect() {
        startActivity(new Intent(getActivity(), CollectActivity.class));
    }

    /**
     * 我的证书
     */
    void toCertificate() {
        startActivity(new Intent(getActivity(), CertificateActivity.class));
    }

    /**
     * 我的私信
     */
    void toMyPrivate() {
        startActivity(new Intent(getActivity(), PersonPrivateActivity.class));
    }

    /**
     * 检查版本更新
     */
    void toApkUpdate() {
        // Always reports the newest version, using the inherited mPromptmDialog.
        Utils.showPromptDialog(mPromptmDialog, getActivity(), "您已是最新版本", "确定");
    }

    /**
     * 关于我们
     */
    void toAboutUS() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    /**
     * 离线下载
     */
    void toDownLoad() {
        startActivity(new Intent(getActivity(), OffLineStudyActivity.class));
    }

    /**
     * 我的班级
     */
    void toMyClass() {
        startActivity(new Intent(getActivity(), MyClassActivity.class));

    }

    /**
     * 我的客服
     */
    void toService() {
        startActivity(new Intent(getActivity(), MyTalkServiceActivity.class));
    }

    /**
     * 我的评价
     */
    void toMyEvaluete() {
        startActivity(new Intent(getActivity(), MyEvaluateActivity.class));
    }

    /**
     * 我的考试
     */
    void toMyExam() {
        startActivity(new Intent(getActivity(), MyExamActivity.class));
    }

    /**
     * 我的消息
     */
    void toMyMsg() {
        startActivity(new Intent(getActivity(), MsgActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the photo helper created by the last initImage
        // call, which turns camera or gallery results into the onFinish callback.
        mMyPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void updateDialog() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen matches the request code against the @PermissionSuccess methods on this
        // fragment and calls takePhoto for 10001 or selectPhoto for 10002 when the permissions are
        // granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Static and takes any fragment. The annotated handlers live on MyFragment, so the grant
     * callbacks only arrive when a MyFragment is passed in.
     */
    public static void options(final Fragment fragment) {
        ActionSheetDialog dialog = new ActionSheetDialog(fragment.getContext()).builder();
        dialog.setCancelable(true);
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BlACK,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera option asks for read storage, write storage and camera under
                        // 10001, which routes a grant to takePhoto.
                        PermissionGen.with(fragment)
                                .addRequestCode(10001)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .request();
                    }
                })
                .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.BlACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The album option asks for read and write storage under 10002,
                                // routing a grant to selectPhoto, the same target as the
                                // enterprise row.
                                PermissionGen.needPermission(fragment, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        }).show();

    }

    /**
     * Runs only after every permission requested under 10001 is granted; any exception from the
     * helper is printed and ignored.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        try {
            mMyPhotoSelectUtils.takePhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from both the album option and the enterprise row. If the helper throws, the user
     * sees an "打开相册失败" dialog whose button just closes it.
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        try {
            mMyPhotoSelectUtils.selectPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(getActivity(), "提示", "打开相册失败", "确定");
            promptConfirmSingleDialog.show();
            promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
        }
    }

    /**
     * Replaces mMyPhotoSelectUtils each time it is called. The listener holds the given ImageView,
     * so the chosen picture is shown there before it is uploaded.
     */
    private void initImage(Activity activity, final ImageView imageView) {
        mMyPhotoSelectUtils = new MyPhotoSelectUtils(activity, new MyPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                String filePath = outputFile.getAbsolutePath();
                Log.w("图片路径：", outputFile.getAbsolutePath());
                Log.w("图片URI：", outputUri.toString());
                // Decodes the file through Utils.getYaSuoBitmapFromImagePath with both size
                // arguments 0, then reads the stored rotation of the same file.
                Bitmap bm = Utils.getYaSuoBitmapFromImagePath(filePath, 0, 0);
                int degree = MyPhotoSelectUtils.readPictureDegree(filePath);
                if (bm != null) {
                    // Only a reading of exactly 90 triggers toTurn; 180 or 270 leave the bitmap as
                    // decoded. The view is updated only when decoding produced a bitmap.
                    if (degree == 90)
                        bm = MyPhotoSelectUtils.toTurn(bm);
                    imageView.setImageBitmap(bm);
                }
                // The bitmap is converted to a string and uploaded, and the reply comes back in
                // the HTTP_POST_UPDATEUSERHEAD case.
                String imageStr = Utils.imagetoString(bm);
                updateUserHead(imageStr);
            }
        }, true);
    }

    /**
     * 獲取用戶信息
     */
    private void getUserInfo() {
        try {
            // Same request shape as queryMsgAndCommentNum. The reply is routed by
            // HTTP_POST_GETUSERINFO and ends in initDate.
            CommonRequest request = new CommonRequest("https://train-service.example/trainweb-service/app/getUserInfo", HttpWhat.HTTP_POST_GETUSERINFO.getValue(), RequestMethod.POST);
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
            Map<String, Object> map = new HashMap<>();
            map.put("userId", user.getUserId());
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String json = gson.toJson(map);// 转换为json字符串
            addRequest(request, json);
        } catch (Exception e) {
        }
    }

    /**
     * 上传用户头像
     */
    private void updateUserHead(String fileContent) {
        try {
            // The body carries userId, the image string under "file" and the fixed fileType
            // ".jpg". For example: {"userId":"u1","file":"...","fileType":".jpg"}.
            CommonRequest request = new CommonRequest("https://train-service.example/trainweb-service/app/updateUserHead", HttpWhat.HTTP_POST_UPDATEUSERHEAD.getValue(), RequestMethod.POST);
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
            Map<String, Object> map = new HashMap<>();
            map.put("userId", user.getUserId());
            map.put("file", fileContent);
            map.put("fileType", ".jpg");
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String json = gson.toJson(map);// 转换为json字符串
            addRequest(request, json);
        } catch (Exception e) {
            // Failures are only printed; the avatar already set on the view stays even though the
            // upload never went out.
            e.printStackTrace();
        }
    }

}
