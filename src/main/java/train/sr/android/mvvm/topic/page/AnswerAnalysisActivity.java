/*
 * Shows the answer analysis of one submitted paper as a list that mixes item layouts. The paper's
 * id comes in as the "paperUserId" intent extra. initView registers three item binders for
 * TopicDetailModel, with a linker that picks one by question type. dataObserver then fetches the
 * analysis for that id through the view model. On success the view model stores the result, its
 * topics are appended to items, and only then is the adapter attached to rvAnalysis, so the list
 * stays empty until data arrives.
 */
package train.sr.android.mvvm.topic.page;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityAnswerAnalysisBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;
import train.sr.android.mvvm.topic.viewmodel.AnswerAnalysisViewModel;
import train.sr.android.mvvm.topic.widget.ChoiceAnalysisBinder;
import train.sr.android.mvvm.topic.widget.CompletionAnalysisBinder;
import train.sr.android.mvvm.topic.widget.JudgeAnalysisBinder;

public class AnswerAnalysisActivity extends AbsLifecycleActivity<AnswerAnalysisViewModel, ActivityAnswerAnalysisBinding> {
    private String paperUserId = "";
    MultiTypeAdapter multiTypeAdapter;
    Items items;

    @Override
    protected String getTilteText() {
        return "答案解析";
    }

    @Override
    protected void initView() {
        // Read once here and used later by dataObserver for the request; a missing extra gives
        // null.
        paperUserId = getIntent().getStringExtra("paperUserId");
        multiTypeAdapter = new MultiTypeAdapter();
        items = new Items();
        multiTypeAdapter.register(TopicDetailModel.class)
                .to(new ChoiceAnalysisBinder(),
                        new CompletionAnalysisBinder(),
                        new JudgeAnalysisBinder()).withClassLinker((position, topicDetailModel) -> {
            // Question type strings "0" to "3" become indices 0 to 3. Any other string leaves -1
            // and falls to the default branch below, which returns null instead of a binder class.
            int index = -1;
            switch (topicDetailModel.getQuestionType()) {
                case "0":
                    index = 0;
                    break;
                case "1":
                    index = 1;
                    break;
                case "2":
                    index = 2;
                    break;
                case "3":
                    index = 3;
                    break;
            }
            switch (index) {
                // Types "0" and "1" share the choice binder, "2" goes to the judge binder and "3"
                // to the completion binder.
                case 0:
                case 1:
                    return ChoiceAnalysisBinder.class;
                case 2:
                    return JudgeAnalysisBinder.class;
                case 3:
                    return CompletionAnalysisBinder.class;
                default:
                    return null;
            }
        });
    }

    @Override
    protected void dataObserver() {
        mModel.getAnalysis(paperUserId).observe(this, res -> {
            res.handler(new BaseResChange<TopicListModel>() {
                @Override
                public void onSuccess(TopicListModel data) {
                    if (data != null) {
                        // The result is stored in the view model first so that getAllTopic can
                        // return its topics, which are then appended to items.
                        mModel.setAllTopic(data);
                        items.addAll(mModel.getAllTopic());
                        multiTypeAdapter.setItems(items);
                        mBinding.rvAnalysis.setAdapter(multiTypeAdapter);
                    }
                }
            });
        });
    }
}
