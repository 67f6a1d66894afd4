/*
 * Screen that lists the courses passed in the "entity" extra, lets the user pick some through
 * CourseSelectAdapter and submits the picks with the view model's doEntered. On a successful reply
 * it reposts the stored login object on the "login" event, shows the server message and closes.
 */
package train.sr.android.mvvm.scan.page;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.util.FastClickUtil;

import java.util.List;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityCourseSelectBinding;
import train.sr.android.mvvm.scan.model.QrClassModel;
import train.sr.android.mvvm.scan.viewmodel.CourseSelectViewModel;
import train.sr.android.mvvm.scan.widget.CourseSelectAdapter;

import util.fastSP.SpUtil;

/**
 * 课程选择界面
 */

public class CourseSelectActivity extends AbsLifecycleActivity<CourseSelectViewModel, ActivityCourseSelectBinding> {

    private CourseSelectAdapter adapter;

    @Override
    protected void initView() {
        try {
            // The cast is unchecked. An extra that is not a List throws here, and the catch below
            // only logs it, so neither the adapter nor the confirm handler is set.
            List<QrClassModel> data = (List<QrClassModel>) getIntent().getSerializableExtra("entity");
            adapter = new CourseSelectAdapter(data);
            mBinding.recyClass.setAdapter(adapter);
            mBinding.btnConfirm.setOnClickListener(v -> {
                // Quick repeated taps are ignored, so one press sends doEntered at most once.
                if (!FastClickUtil.isFastClick()) {
                    if (adapter.getSelectData().size() != 0) {
                        mModel.doEntered(adapter.getSelectData());
                    }else {
                        showToast("请先选择课程");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dataObserver() {
        // Only onSuccess is overridden; failures fall to the default handling in BaseResChange.
        mModel.getEnteredData().observe(this, res -> res.handler(new BaseResChange() {
            @Override
            public void onSuccess(Object extra) {
                LiveEventBus.get("login").post(SpUtil.getObj("login"));
                showToast(res.errorMsg);
                finish();
            }
        }));
    }

    @Override
    protected String getTilteText() {
        return "扫码入班";
    }
}
