package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.util.CECUtils;

/**
 * 我的客服: 通过 CECUtils 连接客服并打开客服会话; 会话页盖住本页时本页关闭, 返回即回到"我的".
 */
public class MyTalkServiceActivity extends TrainCommonActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new CECUtils(this).toService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
