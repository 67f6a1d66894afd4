/*
 * Fills each final-exam row and decides what the row shows from the entity's isTime code (10, 20
 * or 30), the course completion state, the attempt limit and whether a paper user id exists: a
 * remaining-attempts line, a score with a pass or fail label, and the start button. A button click
 * checks the same codes again. It then shows a toast, or decides whether face verification must
 * come first and hands off to toTopic. toTopic packs the entity into a TopicParamModel and opens
 * either FaceActivity or TopicActivity with it.
 */
package train.sr.android.mvvm.topic.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.databinding.ItemFinalTestListLayoutBinding;
import train.sr.android.mvvm.login.page.FaceActivity;
import train.sr.android.mvvm.topic.model.FinalTestModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.page.TopicActivity;

public class FinalTestListAdapter extends BaseAdapter<FinalTestModel, ItemFinalTestListLayoutBinding> {

    /**
     * Activity that every row uses for colour lookups, toasts, building Intents and startActivity;
     * it is held for the adapter's lifetime.
     */
    private Activity mContent;

    public FinalTestListAdapter(Activity mContent, List<FinalTestModel> data) {
        super(data);
        this.mContent = mContent;
    }


    @Override
    public void dataBind(final FinalTestModel entity, ItemFinalTestListLayoutBinding binding, BaseViewHolder<FinalTestModel, ItemFinalTestListLayoutBinding> holder) {
        try {
            binding.courseName.setText(entity.getCourseName());
            binding.className.setText(entity.getProjectName());
            // Only "/" is replaced in the end date, with no trimming. A null end date throws here,
            // before any view is shown or hidden, and the catch block then blanks the row.
            binding.endTime.setText(entity.getEndDate().replace("/", "-"));
            // Each time loses its last three characters. "/" becomes "-" one for one, so the
            // original length still fits. A value ending in ":ss" shows as hours and minutes only.
            // An exception anywhere in this method skips all later bindings for the row; the row's
            // times and optional views are then cleared and its click listener removed.
            binding.testTime.setText(entity.getPaperStartTime().replace("/", "-").substring(0, entity.getPaperStartTime().length() - 3) + "至" + entity.getPaperEndTime().replace("/", "-").substring(0, entity.getPaperEndTime().length() - 3));
            // Every optional view is hidden first because recycled rows keep the previous row's
            // visibility. Each branch below only turns on what it needs. An isTime value other
            // than 10, 20 or 30 leaves all of them hidden.
            binding.chance.setVisibility(View.GONE);
            binding.resultTitle.setVisibility(View.GONE);
            binding.result.setVisibility(View.GONE);
            binding.resultType.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);


            // isTime 10 shows only the button, and clicking it just shows the "not started" toast.
            if (entity.getIsTime() == 10) {
                binding.button.setVisibility(View.VISIBLE);
            } else if (entity.getIsTime() == 20) {
                // The completion state is compared by calling equals on it, so a null state throws
                // and the row falls into the catch block. Any state other than "30" shows only the
                // button (else branch), and its click shows the "course not finished" toast.
                if (entity.getCourseCompleteState().equals("30")) {
                    // With a limit, the remaining count is max minus used. For example, max 3 and
                    // used 1 leave 2, shown as "考试剩余2次机会", and the button appears unless a passed
                    // paper exists. At 0 or below, the button never shows: a pass shows the score,
                    // and a fail shows "0 chances" with the failing score.
                    if (entity.isParaExamNumLimit()) {
                        if (entity.getParaExamMaxNum() - entity.getPaperNum() > 0) {
                            // A null or empty paper user id counts as no attempt yet, so only the
                            // remaining count and the button show, with no score.
                            if (entity.getPaperUserId() == null || "".equals(entity.getPaperUserId())) {
                                binding.chance.setVisibility(View.VISIBLE);
                                binding.chance.setText("考试剩余" + String.valueOf(entity.getParaExamMaxNum() - entity.getPaperNum()) + "次机会");

                                binding.button.setVisibility(View.VISIBLE);
                            } else {
                                // A passed paper shows the score with "合格" in the pass colour and
                                // never gets the button. A failed one shows the score in the fail
                                // colour plus the remaining count and the button.
                                if (entity.isPaperState()) {
                                    binding.resultTitle.setVisibility(View.VISIBLE);
                                    binding.result.setVisibility(View.VISIBLE);
                                    binding.resultType.setVisibility(View.VISIBLE);
                                    binding.result.setText(entity.getPaperScore() + "分");
                                    binding.resultType.setText("合格");
                                    binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_hg));
                                } else {

                                    binding.chance.setVisibility(View.VISIBLE);
                                    binding.chance.setText("考试剩余" + String.valueOf(entity.getParaExamMaxNum() - entity.getPaperNum()) + "次机会");

                                    binding.resultTitle.setVisibility(View.VISIBLE);
                                    binding.result.setVisibility(View.VISIBLE);
                                    binding.resultType.setVisibility(View.VISIBLE);
                                    binding.result.setText(entity.getPaperScore() + "分");
                                    binding.resultType.setText("不合格");
                                    binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_bhg));

                                    binding.button.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            if (entity.isPaperState()) {
                                binding.resultTitle.setVisibility(View.VISIBLE);
                                binding.result.setVisibility(View.VISIBLE);
                                binding.resultType.setVisibility(View.VISIBLE);
                                binding.result.setText(entity.getPaperScore() + "分");
                                binding.resultType.setText("合格");
                                binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_hg));
                            } else {

                                binding.chance.setVisibility(View.VISIBLE);
                                binding.chance.setText("考试剩余0次机会");

                                binding.resultTitle.setVisibility(View.VISIBLE);
                                binding.result.setVisibility(View.VISIBLE);
                                binding.resultType.setVisibility(View.VISIBLE);
                                binding.result.setText(entity.getPaperScore() + "分");
                                binding.resultType.setText("不合格");
                                binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_bhg));
                            }
                        }
                    } else {
                        // Without a limit no remaining-count line is ever shown. The button
                        // appears for a first attempt or after a failed paper, but not after a
                        // pass.
                        if (entity.getPaperUserId() == null || "".equals(entity.getPaperUserId())) {
                            binding.button.setVisibility(View.VISIBLE);
                        } else {
                            if (entity.isPaperState()) {
                                binding.resultTitle.setVisibility(View.VISIBLE);
                                binding.result.setVisibility(View.VISIBLE);
                                binding.resultType.setVisibility(View.VISIBLE);
                                binding.result.setText(entity.getPaperScore() + "分");
                                binding.resultType.setText("合格");
                                binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_hg));
                            } else {
                                binding.resultTitle.setVisibility(View.VISIBLE);
                                binding.result.setVisibility(View.VISIBLE);
                                binding.resultType.setVisibility(View.VISIBLE);
                                binding.result.setText(entity.getPaperScore() + "分");
                                binding.resultType.setText("不合格");
                                binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_bhg));

                                binding.button.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    binding.button.setVisibility(View.VISIBLE);
                }
            } else if (entity.getIsTime() == 30) {
                // isTime 30 never shows the button. With no paper user id it shows "未参加";
                // otherwise it shows the score and a pass or fail label.
                if (entity.getPaperUserId() == null || "".equals(entity.getPaperUserId())) {
                    binding.resultTitle.setVisibility(View.VISIBLE);
                    binding.result.setVisibility(View.VISIBLE);
                    binding.result.setText("未参加");
                } else {

                    binding.resultTitle.setVisibility(View.VISIBLE);
                    binding.result.setVisibility(View.VISIBLE);
                    binding.resultType.setVisibility(View.VISIBLE);
                    binding.result.setText(entity.getPaperScore() + "分");
                    if (entity.isPaperState()) {
                        binding.resultType.setText("合格");
                        binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_hg));
                    } else {
                        binding.resultType.setText("不合格");
                        binding.resultType.setTextColor(mContent.getResources().getColor(R.color.final_item_result_bhg));
                    }

                }
            }

            // The listener is set on every bind, even when the button is hidden, so it replaces
            // whatever a recycled row had. It captures this entity, so a click acts on this row's
            // model.
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.getIsTime() == 10) {
                        Toast.makeText(mContent, "还未开始考试", Toast.LENGTH_SHORT).show();
                    } else if (entity.getIsTime() == 20 && !entity.getCourseCompleteState().equals("30")) {
                        Toast.makeText(mContent, "课程未学完", Toast.LENGTH_SHORT).show();
                    } else {
                        // A first attempt (no paper user id) needs face verification when
                        // paraIsAfter is true. A retake needs it when paraIsAfterEvery is true.
                        boolean isShowFaceVenfly = false;
                        if (entity.getPaperUserId() == null || "".equals(entity.getPaperUserId())) {
                            if (entity.isParaIsAfter()) {
                                isShowFaceVenfly = true;
                            }
                        } else {
                            if (entity.isParaIsAfterEvery()) {
                                isShowFaceVenfly = true;
                            }
                        }
                        toTopic(isShowFaceVenfly, entity);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The catch block blanks both time fields, hides all optional views and removes the
            // click listener, so a row that failed to bind cannot start an exam.
            binding.endTime.setText("");
            binding.testTime.setText("");
            binding.chance.setVisibility(View.GONE);
            binding.resultTitle.setVisibility(View.GONE);
            binding.result.setVisibility(View.GONE);
            binding.resultType.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
            binding.button.setOnClickListener(null);
        }
    }

    /**
     * 考试
     */
    public void toTopic(boolean isShowFaceVenfly, FinalTestModel entity) {
        try {
            // The static flag is set to true before the model is built, and it stays set even if
            // an exception stops the launch.
            PlayParameter.COURSE_JUMPING = true;
            TopicParamModel model = new TopicParamModel();
            // The project course id goes in twice: as a String in coursed and as-is in
            // projectCourseId. The paper type is always "40".
            model.setCoursed(String.valueOf(entity.getProjectCourseId()));
            model.setCurrentExamNum(entity.getPaperNum());
            model.setLimitExamNum(entity.getParaExamMaxNum());
            model.setAnalysis(entity.isParaIsExamAnalysis());
            model.setPaperType("40");
            model.setPaperId(String.valueOf(entity.getPaperId()));
            model.setProjectCourseId(entity.getProjectCourseId());
            model.setProjectId(String.valueOf(entity.getProjectId()));
            // The face route passes the model under "tp" plus type 3. The direct route passes only
            // "tp". Any exception here is only printed, so no screen opens.
            if (isShowFaceVenfly) {
                Intent intent = new Intent(mContent, FaceActivity.class);
                intent.putExtra("tp", model);
                intent.putExtra("type", 3);
                mContent.startActivity(intent);
            } else {
                Intent intent = new Intent(mContent, TopicActivity.class);
                intent.putExtra("tp", model);
                mContent.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
