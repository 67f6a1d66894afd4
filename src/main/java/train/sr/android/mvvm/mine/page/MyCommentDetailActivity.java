/*
 * Shows one of the user's comments, taken from the "entity" intent extra, with its three star
 * ratings and its text in editable fields, and sends the edited values back on confirm. On success
 * it posts "refresh_comment_list" so the comment list reloads from page one, then closes.
 */
package train.sr.android.mvvm.mine.page;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityMyCommmentDetailBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.course.model.CourseCommentModel;

public class MyCommentDetailActivity extends AbsActivity<ActivityMyCommmentDetailBinding> {

    private CourseCommentModel entity;


    @Override
    protected void initView() {
        // initView relies on the caller having put a CourseCommentModel under "entity". Every
        // field below is read from it.
        entity = (CourseCommentModel) getIntent().getSerializableExtra("entity");

        // longValue drops any fraction of the stored score, so the bars start at whole-star
        // values.
        mBinding.srCommentScore.setRating(entity.getCommentScore().longValue());
        mBinding.srCommentCompany.setRating(entity.getCommentCompany().longValue());
        mBinding.srCommentTeacher.setRating(entity.getCommentTeacher().longValue());
        mBinding.etCommentContent.setText(entity.getCommentContent());

        mBinding.btnConfirm.setOnClickListener(v -> updateComment());
    }


    /**
     * 修改评价
     */
    private void updateComment() {
        try {
            // Ratings are truncated to int and sent as strings, so a bar showing 3.5 stars sends
            // "3".
            String courseRate = String.valueOf((int) mBinding.srCommentScore.getRating());
            String compRate = String.valueOf((int) mBinding.srCommentCompany.getRating());
            String teaRate = String.valueOf((int) mBinding.srCommentTeacher.getRating());

            Map<String, Object> params = new HashMap<>();
            // commentId picks the stored comment to change, and the other four keys carry its new
            // values.
            params.put("commentId", entity.getCommentId());
            params.put("commentContent", getText(mBinding.etCommentContent));
            params.put("commentScore", courseRate);
            params.put("commentCompany", compRate);
            params.put("commentTeacher", teaRate);

            SingleHttp.http(((ApiService) SingleHttp.getApiService()).updateComment(new RequestModel(params)),
                    loadingDialog,
                    new HttpCallback<Object>() {
                        @Override
                        public void onSuccess(Object model) {
                            showToast("评价成功，感谢您！");
                            // No payload is sent, because observers only need the signal to
                            // reload.
                            LiveEventBus.get("refresh_comment_list").post(null);
                            finish();
                        }

                        @Override
                        public void onFail(String msg, String detail) {
                            showToast(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTilteText() {
        return "评价详情";
    }
}
