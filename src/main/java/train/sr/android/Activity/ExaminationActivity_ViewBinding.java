/*
 * Binds the examination screen's views to fields of an ExaminationActivity and later clears them
 * again. The constructor looks up each view by resource id under a root view, which by default is
 * the activity window's decor view. Each lookup is required, so a missing id stops binding with an
 * exception. The views form blocks for single-choice, fill-in, true/false and multi-select
 * questions, plus previous/next navigation and an answer-check area. unbind sets the same fields
 * to null and detaches the binder, so it can succeed only once.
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

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it being null afterwards to reject a
   * second call.
   */
  private ExaminationActivity target;

  /**
   * Searches the whole window, so the activity's layout must already be in the window, or the
   * required lookups below fail.
   */
  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, as long as every id below is somewhere inside it.
   */
  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    // The quoted text names the field, so a failed lookup says which field it was binding.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_type, "field 'mTypeTextView'", TextView.class);
    target.mChoiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_choiceLinearLayout, "field 'mChoiceLinearLayout'", LinearLayout.class);
    target.mChoiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_examination_choiceTitle, "field 'mChoiceTitleTextView'", TextView.class);
    // The single-choice block is a radio group plus four option buttons, A to D.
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
    // The true/false buttons are stored in mChoiceRadioTrue and mChoiceRadioFalse even though they
    // sit with the judge group and title.
    target.mJudgeRadioGroup = Utils.findRequiredViewAsType(source, R.id.judge_radioGroup, "field 'mJudgeRadioGroup'", RadioGroup.class);
    target.mChoiceRadioTrue = Utils.findRequiredViewAsType(source, R.id.radioTrue, "field 'mChoiceRadioTrue'", RadioButton.class);
    target.mChoiceRadioFalse = Utils.findRequiredViewAsType(source, R.id.radioFalse, "field 'mChoiceRadioFalse'", RadioButton.class);
    target.mMultiSelectLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_examination_multiSelectLinearLayout, "field 'mMultiSelectLinearLayout'", LinearLayout.class);
    target.mMultiSelectTitle = Utils.findRequiredViewAsType(source, R.id.activity_examination_multiSelectTitle, "field 'mMultiSelectTitle'", TextView.class);
    // The multi-select block has six checkboxes, A to F, one more than the four radio options
    // above.
    target.mCheckBoxA = Utils.findRequiredViewAsType(source, R.id.checkboxA, "field 'mCheckBoxA'", CheckBox.class);
    target.mCheckBoxB = Utils.findRequiredViewAsType(source, R.id.checkboxB, "field 'mCheckBoxB'", CheckBox.class);
    target.mCheckBoxC = Utils.findRequiredViewAsType(source, R.id.checkboxC, "field 'mCheckBoxC'", CheckBox.class);
    target.mCheckBoxD = Utils.findRequiredViewAsType(source, R.id.checkboxD, "field 'mCheckBoxD'", CheckBox.class);
    target.mCheckBoxE = Utils.findRequiredViewAsType(source, R.id.checkboxE, "field 'mCheckBoxE'", CheckBox.class);
    target.mCheckBoxF = Utils.findRequiredViewAsType(source, R.id.checkboxF, "field 'mCheckBoxF'", CheckBox.class);
    // From here on the views are not tied to a question type: the check trigger, previous/next
    // controls and the area showing the correct answer and its analysis.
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
    // Copies the target to a local and clears the field before touching views, so even if a later
    // step throws, the binder is already detached.
    ExaminationActivity target = this.target;
    // A second unbind lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that runs after unbind
    // must not use them.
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
