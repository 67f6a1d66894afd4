/*
 * Runs a login screen offering two ways in: a mobile number plus an SMS code, or a face check.
 * initData reads the device UUID, wires up the toolbar and click handlers, and starts a background
 * thread that fetches a liveness license for that UUID. The toolbar's face-login entry asks for
 * storage and camera permissions. Their success callback opens the liveness activity, and its best
 * frame is posted with the mobile number. Every server reply returns through onRequestSucceed,
 * keyed by the HttpWhat id given to each request. A successful login saves the user to shared
 * preferences, sets the Config flags and closes the screen.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Dialog.TreatyDialog;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.ResponseLoginModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

public class Login2Activity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_login_mobile)
    EditText mMobileEditText;
    @BindView(R.id.activity_login_code)
    EditText mCodeEditText;
    @BindView(R.id.activity_login_codeButton)
    TextView mCodeTextView;
    @BindView(R.id.activity_login_treatyTextView)
    TextView mTreatyTextView;
    @BindView(R.id.activity_login_loginButton)
    TextView mLoginButton;

    /**
     * Holds the bitmap decoded from the liveness result's "image_best" bytes; onDestroy hands it
     * to Utils.deleteBitmap.
     */
    Bitmap mBestBitmap;
    /**
     * mUuid is the device UUID string from ConUtil, passed to the license request; mDelta is
     * copied from the liveness result extras.
     */
    String mDelta,mUuid;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mUuid has to be set before rkWarranty starts its thread, because netWorkWarrantyRun
        // reads it there.
        mUuid=ConUtil.getUUIDString(Login2Activity.this);
        initEditToolbar();
        // init() sets a listener on mEditTextView, which initEditToolbar assigns, so the toolbar
        // must be set up first.
        init();
        rkWarranty();
    }

    /**
     * Moves netWorkWarrantyRun onto a new thread so the license fetch does not hold up the UI
     * thread.
     */
    void rkWarranty(){
        new Thread(() -> {

                netWorkWarrantyRun();

        }).start();
    }

    /**
     * Registers the liveness license manager with the license Manager, requests a license for
     * mUuid, then posts message 1 to mHandler when checkCachedLicense returns a positive value, or
     * 2 otherwise.
     */
    void netWorkWarrantyRun(){
        Manager manager = new Manager(this);
        LivenessLicenseManager licenseManager = new LivenessLicenseManager(this);
        manager.registerLicenseManager(licenseManager);
        manager.takeLicenseFromNetwork(mUuid);
        if (licenseManager.checkCachedLicense() > 0) {
            mHandler.sendEmptyMessage(1);
        }else{
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it binds to
     * that thread's looper and messages from the license thread are handled there.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    break;
                case 2:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the liveness bitmap (null if no face check ran) to Utils.deleteBitmap when the
        // screen is destroyed.
        Utils.deleteBitmap(mBestBitmap);
    }

    /**
     * @param v 控件
     *          第一个参数表示点击的View；通过view.getId()获取当前id来区分不同按钮的事件处理。
     *          通过设置监听回调机制实现响应View的点击事件。
     */
    @Override
    public void onClick(View v) {
        // One listener serves the code button, the login button, the agreement text and the
        // toolbar face-login entry, dispatched on view id.
        switch (v.getId()) {
            case R.id.activity_login_codeButton:
                // 获取验证码
                if(Utils.isPhoneNumber(mMobileEditText.getText().toString().trim())){
                    // Clears any earlier code so that only the newly requested one is entered.
                    mCodeEditText.setText("");
                    toReqShotCode(mMobileEditText.getText().toString().trim());
                }
                break;
            case R.id.activity_login_loginButton:
                // Only the code is checked here; the mobile field is sent as it stands.
                if(TextUtils.isEmpty(mCodeEditText.getText().toString().trim())){
                    PromptConfirmSingleDialog prcsDialog = new PromptConfirmSingleDialog(Login2Activity.this, "提示",
                            "验证码不能为空", "确定");
                    prcsDialog.show();
                    // 确定
                    prcsDialog.setOkOnClickListener(v12 -> prcsDialog.close());
                }else{
                    toLogin();
                }
                break;
            case R.id.activity_login_treatyTextView:
                // Shows the agreement text from R.string.conceal; OK only closes the dialog.
                TreatyDialog DlpDialog=new TreatyDialog(Login2Activity.this,"用户服务协议",getResources().getString(R.string.conceal));
                DlpDialog.show();
                //确定
                DlpDialog.setOkOnClickListener(v1 -> DlpDialog.close());
                break;
            case R.id.toolbar_common_editTextView:
                // The PermissionGen result arrives through onRequestPermissionsResult, and on
                // success runs the method annotated with PERMISSION_CAMERA, which is
                // toLivenessPage().
                PermissionGen.with(Login2Activity.this).addRequestCode(PermissionWhat.PERMISSION_CAMERA)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();
                break;
        }
    }

    /**
     * Posts {"mobile": mobile} tagged HTTP_POST_GET_SHOTCODE, so the reply lands in that branch of
     * onRequestSucceed.
     */
    private void toReqShotCode(String mobile) {
        CommonRequest<String> request=new CommonRequest<>("https://api.training.example/trainweb-service/app/sendCaptcha",HttpWhat.HTTP_POST_GET_SHOTCODE.getValue(), RequestMethod.POST);
        Map<String, Object> postDate = new HashMap<>();
        postDate.put("mobile", mobile);
        // The map holds only strings, so the date format has no effect; mobile "123" serializes to
        // {"mobile":"123"}.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = gson.toJson(postDate);
        addRequest(request,json);
    }

    @PermissionSuccess(requestCode = 10000)
    public void location() {

    }

    /**
     * Runs after all three permissions are granted and passes this activity to the Context
     * overload; any exception it throws is dropped.
     */
    @PermissionSuccess(requestCode = PermissionWhat.PERMISSION_CAMERA)
    void toLivenessPage(){
        try{
            toLivenessPage(Login2Activity.this);
        }catch(Exception e){
        }
    }

    /**
     * Sends the trimmed mobile and captcha tagged HTTP_POST_LOGIN; the reply is handled in that
     * branch of onRequestSucceed.
     */
    void toLogin() {
        CommonRequest<String> request=new CommonRequest<>("https://api.training.example/trainweb-service/app/appLogin",HttpWhat.HTTP_POST_LOGIN.getValue(), RequestMethod.POST);
        Map<String, Object> postDate = new HashMap<>();
        postDate.put("mobile", mMobileEditText.getText().toString().trim());
        postDate.put("captcha", mCodeEditText.getText().toString().trim());
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = gson.toJson(postDate);
        addRequest(request,json);
    }

    /**
     * HttpWhat.valueOf maps the integer id back to the enum that the request was created with.
     */
    @Override
    protected void onRequestSucceed(int what, String result ) {
        switch (HttpWhat.valueOf(what)) {
            // On success, saves the lesson count, the user object, the login time and the last
            // mobile to shared preferences, then sets the Config flags and finishes; a failure
            // shows the server message, and parse errors are only printed.
            case HTTP_POST_LOGIN:
                try {
                    ResponseLoginModel resultModel= JSON.parseObject(result, ResponseLoginModel.class);
                    if(resultModel.getSuccess()) {
                        // Appending "" stores the lesson count as a string, e.g. 12 becomes "12".
                        CommonSharedPreferencesUtil.putString(Login2Activity.this,"alllessonnum",resultModel.getAllLessonNum()+"");

                        CommonSharedPreferencesUtil.putObject(Login2Activity.this,"user", resultModel.getInfo());
                        CommonSharedPreferencesUtil.putLong(Login2Activity.this,"loginTime",System.currentTimeMillis());
                        CommonSharedPreferencesUtil.putString(Login2Activity.this,"LastMobile",resultModel.getInfo().getMobile());
                        // Authentication "10" sets isAuthent to false; any other value, including
                        // null since the literal is the receiver, sets it to true.
                        if("10".equals(resultModel.getInfo().getAuthentication())){
                            Config.isAuthent=false;
                        }else{
                            Config.isAuthent=true;
                        }
                        Config.isLogin=true;
                        finish();
                    }else{
                        Utils.showPromptDialog(mPromptmDialog,Login2Activity.this,resultModel.getMsg(),"知道了");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // HTTP_POST_DATE is the id reqFaceLogin uses, so a face login that succeeds saves the
            // same data as the code login.
            case HTTP_POST_DATE:
                try {
                    ResponseLoginModel resultModel= JSON.parseObject(result, ResponseLoginModel.class);
                    if(resultModel.getSuccess()) {
                        CommonSharedPreferencesUtil.putString(Login2Activity.this,"alllessonnum",resultModel.getAllLessonNum()+"");
                        CommonSharedPreferencesUtil.putObject(Login2Activity.this,"user", resultModel.getInfo());
                        CommonSharedPreferencesUtil.putLong(Login2Activity.this,"loginTime",System.currentTimeMillis());
                        CommonSharedPreferencesUtil.putString(Login2Activity.this,"LastMobile",resultModel.getInfo().getMobile());
                        if("10".equals(resultModel.getInfo().getAuthentication())){
                            Config.isAuthent=false;
                        }else{
                            Config.isAuthent=true;
                        }
                        Config.isLogin=true;
                        finish();
                    }else{
                        Utils.showPromptDialog(mPromptmDialog,Login2Activity.this,resultModel.getMsg(),"知道了");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_FACELOGIN:
                ResponseLoginModel resultModel= JSON.parseObject(result, ResponseLoginModel.class);
                break;
            // Tells the user whether the SMS was sent, showing the server's message on failure.
            case HTTP_POST_GET_SHOTCODE:
                ResponseBase responseBase= JSON.parseObject(result, ResponseBase.class);
                if(responseBase.getSuccess()) {
                    Utils.showPromptDialog(mPromptmDialog,Login2Activity.this,"短信发送成功，请注意查看！","知道了");
                }else{
                    Utils.showPromptDialog(mPromptmDialog,Login2Activity.this,responseBase.getMsg(),"知道了");
                }
                break;
            // Ids not handled here go to the base class.
            default:
                super.onRequestSucceed(what,result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(Login2Activity.this, requestCode, permissions, grantResults);
    }

    /**
     * 到这里进入的是权限获取成功的回调！
     */
    @PermissionSuccess(requestCode = 10001)
    void toOff(){
        toOffLineStudy();
    }

    /**
     * Looks up the toolbar's title, back and edit views (fields from the base class), labels the
     * edit view as the face-login entry and routes both back controls to onBackPressed; without
     * the toolbar all of this is skipped.
     */
    public void initEditToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_editToolbar);
        if (toolbar != null) {
            mTitleView = toolbar.findViewById(R.id.toolbar_common_edit_titleTextView);
            mBackLinearLayout = toolbar.findViewById(R.id.toolbar_common_edit_backLinearLayout);
            mTitleBackButton = toolbar.findViewById(R.id.toolbar_common_edit_titleBackButton);
            mEditTextView = toolbar.findViewById(R.id.toolbar_common_editTextView);

            if (mTitleView != null)
                mTitleView.setText(getTitle());
            mEditTextView.setText("人脸登录");

            // Installs the toolbar as the action bar only when there is none yet, hiding its own
            // title because mTitleView shows it.
            if(getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
                mActionBar = getSupportActionBar();
                mActionBar.setDisplayShowTitleEnabled(false);
            }
            else {
                mActionBar = getSupportActionBar();
            }

            mBackLinearLayout.setOnClickListener(view -> onBackPressed());
            mTitleBackButton.setOnClickListener(view -> onBackPressed());
            // Puts the window in soft-input resize mode so the fields can stay in view above the
            // keyboard.
            ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        }
    }

    void toOffLineStudy() {
        startActivity(new Intent(Login2Activity.this, OffLineStudyActivity.class));
    }

    /**
     * Fills the mobile field from "LastMobile", which a successful login writes, and attaches this
     * activity as the click listener.
     */
    void init(){
        String lastMobile=CommonSharedPreferencesUtil.getString(this,"LastMobile");
        if(!TextUtils.isEmpty(lastMobile)){
            mMobileEditText.setText(lastMobile);
        }
        // Html.fromHtml makes the agreement title inside the notice render in bold.
        mTreatyTextView.setText(Html.fromHtml("温馨提示：未注册本平台账户的手机号，登录时将自动注册且代表您已同意<b><tt>《用户服务协议》</tt></b>"));
        mCodeTextView.setOnClickListener(this);
        mTreatyTextView.setOnClickListener(this);
        mEditTextView.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
    }

    /**
     * Opens LivenessActivity with request code Config.PAGE_INTO_LIVENESS, which onActivityResult
     * matches; the Intent is built from mContext but started by this activity.
     */
    public void toLivenessPage(Context mContext){
        Intent intent = new Intent(mContext,LivenessActivity.class);
        intent.putExtra("moveInterval", "");
        intent.putExtra("action", "1");
        intent.putExtra("cameraType", 1);
        startActivityForResult(intent,Config.PAGE_INTO_LIVENESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
            if (requestCode == Config.PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {

                String myresult = i.getExtras().getString("result");

                try {
                    JSONObject jObject = new JSONObject(myresult);
                    String success = jObject.getString("result");

                    if (success.equals(getResources().getString(R.string.verify_success))) {

                        mDelta = i.getExtras().getString("delta");
                        Map resultImages = (Map) i
                                .getExtras()
                                .getSerializable("images");
                        if (resultImages.containsKey("image_best")) {
                            byte[] image_best = (byte[]) resultImages.get("image_best");
                            // A missing or empty best image sends no request.
                            if (image_best != null && image_best.length > 0) {
                                mBestBitmap = BitmapFactory.decodeByteArray(image_best, 0, image_best.length);
                                reqFaceLogin(Utils.imagetoString(mBestBitmap));
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                return;
            }
            return;
    }

    /**
     * Posts the trimmed mobile and the encoded photo tagged HTTP_POST_DATE, so the reply goes
     * through the same success path as the SMS login.
     */
    void reqFaceLogin(String photo) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        CommonRequest<String> request=new CommonRequest<>("https://api.training.example/trainweb-service/app/faceLogin", HttpWhat.HTTP_POST_DATE.getValue(), RequestMethod.POST);
        Map<String, Object> postDate = new HashMap<>();
        postDate.put("mobile", mMobileEditText.getText().toString().trim());
        postDate.put("photo", photo);
        String json = gson.toJson(postDate);

        addRequest(request,json);
    }
}
