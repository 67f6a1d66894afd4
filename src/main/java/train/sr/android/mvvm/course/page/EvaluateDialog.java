/*
 * Collects three star ratings and a comment for one course item and submits them through the view
 * model. initView reads the course item and course detail from the arguments, observes the comment
 * result and wires the confirm button. addComment builds the request strings from the two models
 * and the rating bars. On success it posts two bus events so other screens refresh, then
 * dismisses; onDismiss forwards the event to any listener the caller set. Both argument models
 * must be set before confirm is pressed, because addComment reads from them; if an exception is
 * thrown, it is caught and printed and no request is sent.
 */
package train.sr.android.mvvm.course.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.util.FastClickUtil;

import train.sr.android.base.AbsDialogFragment;
import train.sr.android.databinding.DialogEvaluateBinding;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.mvvm.course.viewmodel.AddCommentViewModel;

/**
 * 课程评价对话框: 课程、机构、讲师三项评分和评价内容. 参数 "entity"(VideoInfoModel) 和
 * "class"(ClassDetailModel) 给出所评的课件和课程. 评价成功后关闭.
 */
public class EvaluateDialog extends AbsDialogFragment<AddCommentViewModel, DialogEvaluateBinding> {

    /**
     * Course item being rated; its kpoint id goes into the request.
     */
    private VideoInfoModel entity;

    /**
     * Course detail supplying the project id and project course id of the request.
     */
    private ClassDetailModel classDetailModel;

    /**
     * Optional; when null, dismissal calls nothing beyond the dialog's own handling.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * 对话框关闭时回调
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    protected void initView(Bundle bundle) {
        try {
            if (bundle != null) {
                // Without arguments both fields stay null, and addComment then sends nothing.
                entity = (VideoInfoModel) bundle.getSerializable("entity");
                classDetailModel = (ClassDetailModel) bundle.getSerializable("class");
            }

            // Only success is overridden here, so a failed submission goes to BaseResChange's own
            // onFailure and the dialog stays open for another try.
            mModel.getCommentLiveData().observe(this, res -> res.handler(new BaseResChange<Object>() {
                @Override
                public void onSuccess(Object data) {
                    showToast("评价成功，感谢您！");
                    // MineFragment recounts the comments; the course page reloads its detail, so
                    // the course counts as evaluated.
                    LiveEventBus.get("comment").post(null);
                    LiveEventBus.get("refresh_course_detail").post(null);
                    // Dismissal runs onDismiss below, which passes the event on to the caller's
                    // listener.
                    dismiss();
                }
            }));

            mBinding.btnConfirm.setOnClickListener(v -> {
                // A tap that FastClickUtil reports as fast is ignored, so a quick double tap does
                // not submit the same comment twice.
                if (!FastClickUtil.isFastClick()) {
                    addComment();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交评价
     */
    private void addComment() {
        try {
            // Ratings are floats and the cast truncates them, so 3.5 stars is sent as "3".
            String courseRate = String.valueOf((int) mBinding.srCommentScore.getRating());
            String compRate = String.valueOf((int) mBinding.srCommentCompany.getRating());
            String teaRate = String.valueOf((int) mBinding.srCommentTeacher.getRating());
            // Computed once because the same string fills both the first and the fourth argument.
            String projectId = String.valueOf(classDetailModel.getProjectId());
            // The repository sends its fourth argument under the "projectId" key, so the project
            // id goes there as well.
            mModel.addComment(projectId,
                    String.valueOf(classDetailModel.getProjectCourseId()),
                    String.valueOf(entity.getKpointId()),
                    projectId,
                    mBinding.etCommentContent.getText().toString().trim(),
                    courseRate,
                    compRate,
                    teaRate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setDialogParam() {
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Full screen width and a height fitted to the content; if the dialog has no
                // window, nothing is changed.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, then the caller's listener gets the same dialog.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
