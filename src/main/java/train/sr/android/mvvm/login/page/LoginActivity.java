/*
 * Signs a user in with a phone number and an SMS code, running a 60-second resend countdown on a
 * Handler between code requests. The view model's code and login LiveData feed dataObserver: a
 * failed code request stops the countdown, and a successful login stores the user under the
 * "login" key, remembers the phone number, broadcasts the user on the "login" LiveEventBus channel
 * and closes the screen. The countdown label also acts as state, since a new code can be requested
 * only while it reads the initial prompt text. Pressing back instead clears the stored login,
 * broadcasts null and opens MainActivity.
 */
package train.sr.android.mvvm.login.page;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Console;
import com.lorvinix.base.activity.BaseActivity;
import com.lorvinix.util.StatusBarUtils;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityLoginBinding;
import train.sr.android.mvvm.login.viewmodel.LoginViewModel;
import train.sr.android.mvvm.main.page.MainActivity;
import train.sr.android.util.SBSUtil;

import util.fastSP.LoginModel;
import util.fastSP.OuterLoginModel;
import util.fastSP.SpUtil;

public class LoginActivity extends AbsLifecycleActivity<LoginViewModel, ActivityLoginBinding> {


    /**
     * Seconds left before another code may be requested; it counts from 60 down to 1 and is reset
     * to 60 when the countdown ends or the code request fails.
     */
    int count_down = 60;

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtils.transparentStatusBar(getWindow());
            BarUtils.setStatusBarLightMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean userDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        try {
            mBinding.ivBack.setOnClickListener(v -> {
                finish();
            });

            // The login button background switches between the two drawables depending only on
            // whether the code field is empty; the phone field is not consulted.
            mBinding.etCodeNum.addTextChangedListener(new BaseActivity.editTextChange() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (getText(mBinding.etCodeNum).equals("")) {
                        mBinding.tvLogin.setBackground(getResources().getDrawable(R.mipmap.login_btn));
                    } else {
                        mBinding.tvLogin.setBackground(getResources().getDrawable(R.drawable.btn_ripple));
                    }
                }
            });

            mBinding.tvGetCode.setOnClickListener(v -> {
                KeyboardUtils.hideSoftInput(this);
                // The button's own text is the lock: while it shows a countdown such as "45 s",
                // the else branch tells the user to wait count_down seconds.
                if (getText(mBinding.tvGetCode).equals("获取验证码")) {
                    if (!getText(mBinding.etPhoneNum).equals("")) {
                        // Only the length is checked, so any 11-character input is accepted as a
                        // phone number.
                        if (getText(mBinding.etPhoneNum).length() == 11) {
                            mBinding.tvGetCode.setText(count_down + " s");
                            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.text_f9));
                            // The label already shows "60 s" and the first tick is scheduled
                            // before the request is sent; each tick then lowers the count by one.
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                            mModel.getCode(getText(mBinding.etPhoneNum));
                        } else {
                            showToast("请输入正确的手机号码");
                        }
                    } else {
                        showToast("请输入手机号码");
                    }
                } else {
                    showToast("请" + count_down + "秒后再试");
                }

            });

            mBinding.tvLogin.setOnClickListener(v -> {
                if (getText(mBinding.etPhoneNum).equals("")) {
                    showToast("请输入手机号码");
                } else if (getText(mBinding.etCodeNum).equals("")) {
                    showToast("请输入验证码");
                } else {
                    mModel.login(getText(mBinding.etPhoneNum), getText(mBinding.etCodeNum), true);
                }
            });

            SBSUtil.setAgreementTv(mBinding.tvAgreement, "《用户服务协议》", "《隐私政策》", "未注册本平台账户的手机号，登录时将自动注册且代表您已同意",
                    "", "https://app.example/banner/service.html", "https://app.example/banner/privacy.html");

            mBinding.imgClear.setOnClickListener(v -> {
                mBinding.etPhoneNum.setText("");
            });

            mBinding.etPhoneNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button shows only while the phone field has text.
                    if (mBinding.etPhoneNum.getText().length() == 0) {
                        mBinding.imgClear.setVisibility(View.GONE);
                    } else {
                        mBinding.imgClear.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The saved number is filled in after the watcher is attached, so the clear button
            // becomes visible for a restored number.
            String last_phone = SpUtil.getString("last_phone");
            if (last_phone != null) {
                mBinding.etPhoneNum.setText(last_phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, this Handler runs on the main
     * looper, so handleMessage can update the views directly.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 0) {
                    // Trace: from 60, successive ticks show 59, 58 and so on down to 1; the tick
                    // that finds 1 resets the count to 60 and restores the prompt about 60 seconds
                    // after the tap, and schedules nothing further.
                    if (count_down > 1) {
                        count_down = count_down - 1;
                        mBinding.tvGetCode.setText(count_down + " s");
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    } else if (count_down == 1) {
                        count_down = 60;
                        mBinding.tvGetCode.setText("获取验证码");
                        mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.themeColor));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void dataObserver() {
        mModel.getCodeData().observe(this, res -> res.handler(new BaseResChange() {
            @Override
            public void onSuccess(Object stringBaseModel) {
                showToast("短信发送成功");
            }

            @Override
            public void onFailure(String code, String msg, String error) {
                super.onFailure(code, msg, error);
                // On failure the pending tick is removed and the label restored at once, so the
                // user can request a new code without waiting.
                mHandler.removeMessages(0);
                count_down = 60;
                mBinding.tvGetCode.setText("获取验证码");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.themeColor));
            }
        }));

        mModel.getLoginData().observe(this, res -> res.handler(new BaseResChange<OuterLoginModel>() {
            @Override
            public void onSuccess(OuterLoginModel loginModel) {
                try {
                    if (loginModel != null) {

                        // The token arrives beside the principal, so it is copied onto the
                        // principal before that object alone is stored and broadcast.
                        loginModel.getPrincipal().setToken(loginModel.getToken());
                        LoginModel model = loginModel.getPrincipal();
                        SpUtil.setObj("login", model);//保存登录信息到SP
                        SpUtil.setString("last_phone", getText(mBinding.etPhoneNum));//保存登录手机号

                        // Observers of the "login" channel receive the stored user; onBackPressed
                        // posts null on the same channel to signal that no one is signed in.
                        LiveEventBus.get("login").post(model);//发送当前用户登录信息
                        Log.e("ZTC", Console.getInfo());
                        finish();
                    } else {
                        showToast("登录信息返回错误，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // Back does not simply return: the stored login is replaced with an empty string,
        // subscribers are told there is no user, and MainActivity is started before this screen
        // closes.
        SpUtil.setObj("login", "");//清除SP中的登录信息
        LiveEventBus.get("login").post(null);//通知未登录
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message first stops a scheduled countdown tick from running
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
