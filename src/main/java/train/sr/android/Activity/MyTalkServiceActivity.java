/*
 * Copies the stored UserModel into a LoginModel and passes it to CECUtils to open customer
 * service. The page then closes itself once it is no longer visible.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Model.UserModel;
import train.sr.android.util.CECUtils;
import util.fastSP.LoginModel;

/**
 * 我的客服: 以旧版页面登录的用户("user")通过 CECUtils 连接客服并打开客服会话; 会话页盖住本页时本页关闭,
 * 返回即回到"我的".
 */
public class MyTalkServiceActivity extends TrainCommonActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
        LoginModel user = new LoginModel();
        // Integer.parseInt throws NumberFormatException if the stored userId is not a decimal
        // integer.
        user.setUserId(Integer.parseInt(userModel.getUserId()));
        user.setMobile(userModel.getMobile());
        user.setIdcard(userModel.getIdcard());
        // CECUtils takes a LoginModel, so the id, mobile and idcard are copied over field by
        // field.
        new CECUtils(this, user).toService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
