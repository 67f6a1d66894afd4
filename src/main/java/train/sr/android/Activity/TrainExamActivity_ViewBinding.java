/*
 * Binds the exam screen's views to fields of a TrainExamActivity and later clears them. The
 * constructor looks up each view id under a source view and stores it, cast to its widget type, in
 * the matching activity field. unbind nulls the same fields and detaches the target, so it can run
 * only once. The fields cover four answer panels (single choice, fill-in, true/false and
 * multi-select) with their titles and inputs, plus previous/next controls and an answer and
 * analysis area. Binding must happen after the activity's layout is set, and unbinding before
 * those views are discarded.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class TrainExamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TrainExamActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content is
   * reachable. The window's content must already be set when this runs.
   */
  @UiThread
  public TrainExamActivity_ViewBinding(TrainExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit root lets the same lookups run against any view tree, not only the activity
   * window.
   */
  @UiThread
  public TrainExamActivity_ViewBinding(TrainExamActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another widget type, throws at once with
    // the field name in the message, instead of leaving the field null.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_type, "field 'mTypeTextView'", TextView.class);
    target.mChoiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_choiceLinearLayout, "field 'mChoiceLinearLayout'", LinearLayout.class);
    target.mChoiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_choiceTitle, "field 'mChoiceTitleTextView'", TextView.class);
    // The four single-choice buttons are bound both one by one and through their group, so code
    // can read the group's checked id or set each button's label.
    target.mChoiceRadioGroup = Utils.findRequiredViewAsType(source, R.id.choice_radioGroup, "field 'mChoiceRadioGroup'", RadioGroup.class);
    target.mChoiceRadioA = Utils.findRequiredViewAsType(source, R.id.radioA, "field 'mChoiceRadioA'", RadioButton.class);
    target.mChoiceRadioB = Utils.findRequiredViewAsType(source, R.id.radioB, "field 'mChoiceRadioB'", RadioButton.class);
    target.mChoiceRadioC = Utils.findRequiredViewAsType(source, R.id.radioC, "field 'mChoiceRadioC'", RadioButton.class);
    target.mChoiceRadioD = Utils.findRequiredViewAsType(source, R.id.radioD, "field 'mChoiceRadioD'", RadioButton.class);
    target.mCompletionLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_completionLinearLayout, "field 'mCompletionLinearLayout'", LinearLayout.class);
    target.mCompletionTitle = Utils.findRequiredViewAsType(source, R.id.activity_examination_completionTitle, "field 'mCompletionTitle'", TextView.class);
    target.mCompletionEditText = Utils.findRequiredViewAsType(source, R.id.activity_examination_completionEditText, "field 'mCompletionEditText'", EditText.class);
    target.mJudgeLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_judgeLinearLayout, "field 'mJudgeLinearLayout'", LinearLayout.class);
    target.mJudgeTitle = Utils.findRequiredViewAsType(source, R.id.activity_examination_judgeTitle, "field 'mJudgeTitle'", TextView.class);
    target.mJudgeRadioGroup = Utils.findRequiredViewAsType(source, R.id.judge_radioGroup, "field 'mJudgeRadioGroup'", RadioGroup.class);
    // The true/false buttons sit in their own group, apart from the single-choice group, so
    // checking one never clears a selection in the other.
    target.mChoiceRadioTrue = Utils.findRequiredViewAsType(source, R.id.radioTrue, "field 'mChoiceRadioTrue'", RadioButton.class);
    target.mChoiceRadioFalse = Utils.findRequiredViewAsType(source, R.id.radioFalse, "field 'mChoiceRadioFalse'", RadioButton.class);
    target.mMultiSelectLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_multiSelectLinearLayout, "field 'mMultiSelectLinearLayout'", LinearLayout.class);
    target.mMultiSelectTitle = Utils.findRequiredViewAsType(source, R.id.activity_examination_multiSelectTitle, "field 'mMultiSelectTitle'", TextView.class);
    // Six checkboxes, A to F, serve the multi-select panel. Unlike radio buttons they are
    // independent, so several can be checked at once.
    target.mCheckBoxA = Utils.findRequiredViewAsType(source, R.id.checkboxA, "field 'mCheckBoxA'", CheckBox.class);
    target.mCheckBoxB = Utils.findRequiredViewAsType(source, R.id.checkboxB, "field 'mCheckBoxB'", CheckBox.class);
    target.mCheckBoxC = Utils.findRequiredViewAsType(source, R.id.checkboxC, "field 'mCheckBoxC'", CheckBox.class);
    target.mCheckBoxD = Utils.findRequiredViewAsType(source, R.id.checkboxD, "field 'mCheckBoxD'", CheckBox.class);
    target.mCheckBoxE = Utils.findRequiredViewAsType(source, R.id.checkboxE, "field 'mCheckBoxE'", CheckBox.class);
    target.mCheckBoxF = Utils.findRequiredViewAsType(source, R.id.checkboxF, "field 'mCheckBoxF'", CheckBox.class);
    // From here on the views are shared by all question types: the navigation controls and the
    // answer and analysis panel.
    target.mCheckTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_checkTextView, "field 'mCheckTextView'", TextView.class);
    target.mPrevious = Utils.findRequiredViewAsType(source, R.id.activity_examination_previous, "field 'mPrevious'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.activity_examination_next, "field 'mNext'", TextView.class);
    target.mCheckLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_checkLinearLayout, "field 'mCheckLinearLayout'", LinearLayout.class);
    target.mQuestionAnswerTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_sureAnswer, "field 'mQuestionAnswerTextView'", TextView.class);
    target.mQuestionAnalysisTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_questionAnalysis, "field 'mQuestionAnalysisTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before nulling the field lets the rest of the method still
    // reach the activity.
    TrainExamActivity target = this.target;
    // A second call finds the target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references, so the activity does not keep views alive
    // after they are torn down. This list must match the constructor's list one for one.
    target.mTypeTextView = null;
    target.mChoiceLinearLayout = null;
    target.mChoiceTitleTextView = null;
    target.mChoiceRadioGroup = null;
    target.mChoiceRadioA = null;
    target.mChoiceRadioB = null;
    target.mChoiceRadioC = null;
    target.mChoiceRadioD = null;
    target.mCompletionLinearLayout = null;
    target.mCompletionTitle = null;
    target.mCompletionEditText = null;
    target.mJudgeLinearLayout = null;
    target.mJudgeTitle = null;
    target.mJudgeRadioGroup = null;
    target.mChoiceRadioTrue = null;
    target.mChoiceRadioFalse = null;
    target.mMultiSelectLinearLayout = null;
    target.mMultiSelectTitle = null;
    target.mCheckBoxA = null;
    target.mCheckBoxB = null;
    target.mCheckBoxC = null;
    target.mCheckBoxD = null;
    target.mCheckBoxE = null;
    target.mCheckBoxF = null;
    target.mCheckTextView = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mCheckLinearLayout = null;
    target.mQuestionAnswerTextView = null;
    target.mQuestionAnalysisTextView = null;
  }
}
