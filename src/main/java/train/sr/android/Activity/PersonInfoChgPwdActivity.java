/*
 * Lets the stored user change their password. The button handler reads three text fields, checks
 * that none is empty and that the two new entries match, then disables the button and posts the
 * user id and the passwords as JSON. The reply comes back to onRequestSucceed under the same
 * request code. On success a confirmation dialog appears, and its OK button finishes every
 * activity CommonAppManager tracks and opens the login screen. A server refusal or any exception
 * re-enables the button and shows a prompt instead. The back icon just finishes the screen.
 */
package train.sr.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonAppManager;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.UserAllInfoDTO;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

/**
 * 修改密码
 */
public class PersonInfoChgPwdActivity extends TrainCommonActivity implements View.OnClickListener {

    /**
     * Bound by view id through PersonInfoChgPwdActivity_ViewBinding; init dereferences both
     * fields, so they must already be bound when init runs.
     */
    @BindView(R.id.activity_person_chgPwdButton)
    Button         person_chgPwdButton;
    @BindView(R.id.fragment_person_chgpwd_back)
    ImageView      person_chgpwd_back;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding it.
        if (supportActionBar != null) supportActionBar.hide();
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * Routes both clickable views to onClick, which tells them apart by view id.
     */
    void init() {
        person_chgPwdButton.setOnClickListener(this);
        person_chgpwd_back.setOnClickListener(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_chgpwd;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Handles only the password-change reply; every other request code falls through to the base
     * class. Parsing and the getters run inside the try, so a malformed body lands in the catch
     * and is treated like a failed change.
     */
    @Override
    protected void onRequestSucceed(int what, String result) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_PRIVATE_GETUSERPASSWD:
                try {
                    UserAllInfoDTO userAllInfoDTO = JSON.parseObject(result, UserAllInfoDTO.class);
                    Log.w("zzzzz", "onRequestSucceed: ---" + result);

                    if (userAllInfoDTO.getSuccess()) {
                        final PromptConfirmSingleDialog mPromptColloctDialog = new PromptConfirmSingleDialog(this, "提示", "修改完成", "确定");
                        mPromptColloctDialog.show();
                        Context mContext = this;
                        // OK closes the dialog, then finishes every activity CommonAppManager
                        // tracks and starts the login screen from this activity's context.
                        mPromptColloctDialog.setOkOnClickListener(view -> {
                            mPromptColloctDialog.close();
                            //关闭所有activity
                            CommonAppManager.getAppManager().finishAllActivity();
                            // 回到登录界面
                            mContext.startActivity(new Intent(mContext.getApplicationContext(), Login2Activity.class));

                        });


                    } else {
                        // The button was disabled before sending; re-enabling it here lets the
                        // user retry after reading the server's msg. The success path leaves it
                        // disabled.
                        person_chgPwdButton.setEnabled(true);

                        Utils.showPromptDialog(mPromptmDialog, this, userAllInfoDTO.getMsg(), "确定");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    person_chgPwdButton.setEnabled(true);
                    Utils.showPromptDialog(mPromptmDialog, this, "修改失败，请稍后重试", "确定");
                }
                break;
            default:
                super.onRequestSucceed(what, result);
        }
    }

    // 普通用户修改密码
    void toChangMyPasswd(View view) {

        // Values are trimmed, so input made only of spaces counts as empty and surrounding spaces
        // never reach the server.
        String afferOldPassWord = ((EditText) findViewById(R.id.fragment_person_chgPwd001EditText)).getText().toString().trim();
        String afferNewPassWord = ((EditText) findViewById(R.id.fragment_person_chgPwd002EditText)).getText().toString().trim();
        String afferSecNowPassWord  = ((EditText) findViewById(R.id.fragment_person_chgPwd003EditText)).getText().toString().trim();
        // Checks run in the order old, new, repeat, match, and the first failure shows its prompt
        // and returns before the button is disabled or any request is built. Example: old "a", new
        // "b", repeat "c" passes all three empty checks and stops at the mismatch.
        if (TextUtils.isEmpty(afferOldPassWord)) {
            Utils.showPromptDialog(mPromptmDialog, this, "原密码不能为空！","确定");
            return;
        } else if (TextUtils.isEmpty(afferNewPassWord)) {
            Utils.showPromptDialog(mPromptmDialog, this, "新密码不能为空！","确定");
            return;
        } else if (TextUtils.isEmpty(afferSecNowPassWord)) {
            Utils.showPromptDialog(mPromptmDialog, this, "重复密码不能为空！","确定");
            return;
        } else if (!afferNewPassWord.equals(afferSecNowPassWord)) {
            Utils.showPromptDialog(mPromptmDialog, this, "两次输入的密码不一致！","确定");
            return;
        }
        // Stays disabled until a failure path in onRequestSucceed re-enables it, so a second tap
        // cannot send another request in the meantime.
        person_chgPwdButton.setEnabled(false);
        CommonRequest mRequest = new CommonRequest("http://train-platform.example/trainweb-service/app/changePassword", HttpWhat.HTTP_POST_PRIVATE_GETUSERPASSWD.getValue(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        // The user id comes from the UserModel stored under the key user; both new-password
        // entries are sent even though they were just checked to be equal.
        params.put("userId", ((UserModel) CommonSharedPreferencesUtil.getObject(this, "user")).getUserId());
        params.put("oldPassword", afferOldPassWord);
        params.put("newPassword", afferNewPassWord);
        params.put("newPassword2", afferSecNowPassWord);

        // The body is the map serialized as formatted JSON; the request code set above is the
        // value onRequestSucceed switches on.
        addRequest(mRequest, JSON.toJSONString(params, true));
    }

    /**
     * Finishing returns to whichever screen opened this one.
     */
    void toPersonInfo() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two wired in init are ignored.
        switch (v.getId()) {
            case R.id.fragment_person_chgpwd_back:
                toPersonInfo();
                break;
            case R.id.activity_person_chgPwdButton:
                toChangMyPasswd(v);
                break;
            default:
                break;
        }

    }

}
