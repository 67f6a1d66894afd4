/*
 * Lets the user change their phone number with an SMS verification code. Input checks run in the
 * click handlers, and the requests go through `UpdatePhoneViewModel`. Results come back through
 * two observed LiveData streams. The `count_down` field is shared by the get-code click handler,
 * the handler's once-a-second ticks and the code-failure observer, which resets it. After a
 * successful update, the stored login object gets the new mobile number, an `update_user_phone`
 * event carries it to listeners, and the screen closes.
 */
package train.sr.android.mvvm.mine.page;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityUpdatePhoneBinding;
import train.sr.android.mvvm.mine.viewmodel.UpdatePhoneViewModel;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class UpdatePhoneActivity extends AbsLifecycleActivity<UpdatePhoneViewModel, ActivityUpdatePhoneBinding> {



    @Override
    protected String getTilteText() {
        return "手机号变更";
    }


    @Override
    protected void initView() {
        mBinding.tvNext.setOnClickListener(view -> {
            // The phone number is checked before the code; this path has no 11-digit length check.
            if (getText(mBinding.etPhoneNum).equals("")){
                showToast("请输入手机号");
            }else if (getText(mBinding.etCodeNum).equals("")){
                showToast("请输入验证码");
            }else {
                mModel.updateUserMobile(getText(mBinding.etPhoneNum), getText(mBinding.etCodeNum));
            }
        });
        mBinding.tvGetCode.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            // The button's own label serves as its state. Only the idle label allows a new
            // request; while counting, the label reads "N s" and the else branch reports the
            // remaining seconds.
            if (getText(mBinding.tvGetCode).equals("获取验证码")) {
                if (!getText(mBinding.etPhoneNum).equals("")) {
                    if (getText(mBinding.etPhoneNum).length() == 11) {
                        mBinding.tvGetCode.setText(count_down + " s");
                        mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.text_f9));
                        // The countdown starts before the send result is known. If sending fails,
                        // the `getCodeData` observer cancels it.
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

    }

    @Override
    protected void dataObserver() {
        mModel.updatePhoneLiveData().observe(this, res -> {
            res.handler(new BaseResChange() {
                @Override
                public void onSuccess(Object data) {
                    // The stored login object is read, given the new number and saved back under
                    // the same `login` key.
                    LoginModel loginModel= (LoginModel) SpUtil.getObj("login");
                    if (loginModel!=null){
                        loginModel.setMobile(getText(mBinding.etPhoneNum));
                    }
                    SpUtil.setObj("login",loginModel);
                    LiveEventBus.get("update_user_phone").post(getText(mBinding.etPhoneNum));
                    // The toast shows the response's `errorMsg` even on success.
                    showToast(res.errorMsg);
                    finish();
                }
            });
        });

        mModel.getCodeData().observe(this, res -> {
            res.handler(new BaseResChange(){
                @Override
                public void onSuccess(Object data) {
                    showToast("短信发送成功");
                }

                @Override
                public void onFailure(String msg, String code, String type) {
                    super.onFailure(msg, code, type);
                    // Pending ticks are dropped and the counter and label are restored, so the
                    // user can request a code again right away.
                    mHandler.removeMessages(0);
                    count_down = 60;
                    mBinding.tvGetCode.setText("获取验证码");
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.themeColor));
                }
            });
        });
    }


    /**
     * Seconds left in the countdown; 60 means idle.
     */
    int count_down = 60;
    // Ticks the verification-code countdown once per second and resets the button at the end
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Example: a click shows "60 s" and one second later this shows "59 s", continuing
                // down to "1 s". On the next tick, with the count at 1, the label resets to the
                // idle text instead of showing 0.
                if (count_down > 1) {
                    count_down -= 1;
                    mBinding.tvGetCode.setText(count_down + " s");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (count_down == 1) {
                    count_down = 60;
                    mBinding.tvGetCode.setText("获取验证码");
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.themeColor));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Queued ticks are removed so that none run against the binding after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
