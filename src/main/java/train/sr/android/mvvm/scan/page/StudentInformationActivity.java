/*
 * Shows one student's record, passed in as the serializable extra "entity", by copying its fields
 * into text views once in initView. If the extra is absent, every view is left as laid out.
 */
package train.sr.android.mvvm.scan.page;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityStudentInformationBinding;
import train.sr.android.mvvm.scan.model.QrStudentModel;

public class StudentInformationActivity extends AbsActivity<ActivityStudentInformationBinding> {
    QrStudentModel data;
    @Override
    protected void initView() {
        try {
            data = (QrStudentModel) getIntent().getSerializableExtra("entity");
            if (data!=null){
                mBinding.tvName.setText(data.getUserName());
                mBinding.tvIdCard.setText(data.getIdCard());
                mBinding.tvMechanism.setText(data.getCompName());
                mBinding.tvClass.setText(data.getProjectName());
                // Start and end dates are joined with "至" into one range line.
                mBinding.tvTime.setText(data.getStartDate()+"至"+data.getEndDate());
                // The study lesson number is written to tvFinishTime.
                mBinding.tvFinishTime.setText(data.getStudyLessonNum());
                mBinding.tvPlatform.setText(data.getPlatform());
                mBinding.tvNum.setText(data.getCertNo());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected String getTilteText() {
        return "学员信息";
    }
}
