/*
 * Confirmation screen shown after a successful sign-up; it only supplies its layout and adds no
 * behavior to TrainCommonActivity.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.R;

public class DoSignFinishActivity extends TrainCommonActivity {

    @Override
    public int initView(@Nullable Bundle state) {
        return R.layout.activity_do_sign_finish;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
}
