/*
 * Lets a logged-in user change their mobile number in two network steps. The get-code control
 * checks the number's format and posts it to request an SMS captcha. The confirm control checks
 * the number and that the captcha is not empty, then posts the user id, number and captcha. Both
 * requests go through the inherited addRequest, and replies reach onRequestSucceed keyed by a
 * HttpWhat value. That method shows a prompt and, on a successful update, saves the returned user
 * under the "user" key before closing the screen.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.ResponseLoginModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

public class UpdateMobileActivity extends TrainCommonActivity implements View.OnClickListener {

    /**
     * These fields are filled by the generated binding class, so they are null until binding has
     * run.
     */
    @BindView(R.id.activity_update_mobile)
    EditText mMobileEditText;
    @BindView(R.id.activity_update_getCode)
    TextView mGetCodeTextView;
    @BindView(R.id.activity_update_mobileCode)
    EditText mCodeEditText;
    @BindView(R.id.activity_update_mobileSure)
    TextView mSureTextView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update_mobile;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Listeners are attached after super.initData, by which point the bound fields are
        // expected to be set.
        init();
    }

    private void init() {
        mGetCodeTextView.setOnClickListener(this);
        mSureTextView.setOnClickListener(this);
    }

    private void updateUserMobile() {
        // Any exception while building the body, for example from reading the stored "user"
        // object, is printed and no request is queued. In that case the user sees no reply at all.
        try {
            Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // The HttpWhat value tags the request, so onRequestSucceed routes its reply to the
            // update branch.
            CommonRequest request = new CommonRequest("https://train.example/trainweb-service/app/updateUserMobile", HttpWhat.HTTP_POST_UPDATEUSERMPBILE.getValue(), RequestMethod.POST);
            Map<String,Object> map=new HashMap<>();
            map.put("userId",((UserModel) CommonSharedPreferencesUtil.getObject(this,"user")).getUserId());
            map.put("mobile",mMobileEditText.getText().toString().trim());
            map.put("captcha",mCodeEditText.getText().toString().trim());
            addRequest(request,gson.toJson(map));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the server to send a captcha to the given number. The caller has already trimmed and
     * validated that number.
     */
    private void toReqShotCode(String mobile) {

        CommonRequest commonRequest = new CommonRequest("https://train.example/trainweb-service/app/sendCaptcha", HttpWhat.HTTP_POST_GET_SHOTCODE.getValue(), RequestMethod.POST);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String jsonStr = gson.toJson(map);
        addRequest(commonRequest, jsonStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_update_getCode:
                // The same trimmed text is both validated and sent, so surrounding spaces never
                // reach the server.
                if (Utils.isPhoneNumber(mMobileEditText.getText().toString().trim())) {
                    // Clearing the captcha field drops any code from an earlier request before a
                    // new one is sent.
                    mCodeEditText.setText("");
                    toReqShotCode(mMobileEditText.getText().toString().trim());
                } else {
                    final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", "手机号码不正确", "确定");
                    promptConfirmSingleDialog.show();
                    // OK only closes the dialog. The lambda captures the final local so the dialog
                    // can close itself.
                    promptConfirmSingleDialog.setOkOnClickListener(view -> promptConfirmSingleDialog.close());
                }
                break;
            case R.id.activity_update_mobileSure:
                // Two checks run before anything is sent: the number's format first, then a
                // non-empty captcha. The update request goes out only when both pass.
                if (Utils.isPhoneNumber(mMobileEditText.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mCodeEditText.getText().toString().trim())){
                        updateUserMobile();
                    }else{
                        final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", "验证码不能为空", "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(view -> promptConfirmSingleDialog.close());
                    }
                } else {
                    final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", "请填写正确的手机号", "确定");
                    promptConfirmSingleDialog.show();
                    promptConfirmSingleDialog.setOkOnClickListener(view -> promptConfirmSingleDialog.close());
                }
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // HttpWhat.valueOf maps the int tag back to the enum, so each case matches the value given
        // when the request was built.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GET_SHOTCODE:
                // Captcha replies are parsed with fastjson into the base response. On failure, the
                // server's message is shown as it is.
                ResponseBase responseBase = JSON.parseObject(result, ResponseBase.class);
                if (responseBase.getSuccess()) {
                    Utils.showPromptDialog(mPromptmDialog, this, "短信发送成功，请注意查看！", "知道了");
                } else {
                    Utils.showPromptDialog(mPromptmDialog, this, responseBase.getMsg(), "知道了");
                }
                break;
            case HTTP_POST_UPDATEUSERMPBILE:
                // Any parse or access error in the update reply is caught and shown as a generic
                // server-data error.
                try{
                    ResponseLoginModel responseLoginModel=gson.fromJson(result,ResponseLoginModel.class);
                    if (responseLoginModel.getSuccess()){
                        UserModel userModel=responseLoginModel.getInfo();
                        // A success reply without user info shows nothing and leaves the screen
                        // open.
                        if (userModel!=null){
                            // This replaces the cached object, so later reads of the "user" key
                            // get the user the server returned.
                            CommonSharedPreferencesUtil.putObject(this,"user",userModel);
                            final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", "修改成功！", "确定");
                            promptConfirmSingleDialog.show();
                            promptConfirmSingleDialog.setOkOnClickListener(view -> {
                                promptConfirmSingleDialog.close();
                                // The screen finishes only after the user confirms the success
                                // dialog.
                                finish();
                            });
                        }
                    }else{
                        // On a rejected update the captcha is cleared, so the user must enter it
                        // again.
                        mCodeEditText.setText("");
                        final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", responseLoginModel.getMsg(), "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(view -> promptConfirmSingleDialog.close());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Utils.showPromptDialog(mPromptmDialog, this, "服务器返回数据异常，请稍后重试", "知道了");
                }
                break;
            default:
                // Replies with any other tag fall through to the inherited handler.
                super.onRequestSucceed(what, result);
                break;
        }
    }
}
