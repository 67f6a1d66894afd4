/*
 * Shows the activity_person_private layout and nothing more; init and onClick have empty bodies,
 * so no view is wired and clicks do nothing.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.R;

public class PersonPrivateActivity extends TrainCommonActivity implements View.OnClickListener {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    void init() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_private;
    }

    @Override
    public void onClick(View v) {
    }

}
