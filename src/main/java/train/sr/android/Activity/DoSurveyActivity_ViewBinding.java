/*
 * Connects each annotated view field of DoSurveyActivity to the view with the matching id under a
 * root view, and clears those fields again on unbind. The constructors must run before the
 * activity touches any of its views, and unbind may be called only once per binding.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class DoSurveyActivity_ViewBinding implements Unbinder {
  private DoSurveyActivity target;

  @UiThread
  public DoSurveyActivity_ViewBinding(DoSurveyActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed once the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoSurveyActivity_ViewBinding(DoSurveyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout change that drops one of these ids fails here rather
    // than later.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_type, "field 'mTypeTextView'", TextView.class);
    target.mChoiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_choiceLinearLayout, "field 'mChoiceLinearLayout'", LinearLayout.class);
    target.mChoiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_choiceTitle, "field 'mChoiceTitleTextView'", TextView.class);
    target.mChoiceRadioGroup = Utils.findRequiredViewAsType(source, R.id.choice_radioGroup, "field 'mChoiceRadioGroup'", RadioGroup.class);
    target.mChoiceRadioA = Utils.findRequiredViewAsType(source, R.id.radioA, "field 'mChoiceRadioA'", RadioButton.class);
    target.mChoiceRadioB = Utils.findRequiredViewAsType(source, R.id.radioB, "field 'mChoiceRadioB'", RadioButton.class);
    target.mChoiceRadioC = Utils.findRequiredViewAsType(source, R.id.radioC, "field 'mChoiceRadioC'", RadioButton.class);
    target.mChoiceRadioD = Utils.findRequiredViewAsType(source, R.id.radioD, "field 'mChoiceRadioD'", RadioButton.class);
    target.mAskLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_askLinearLayout, "field 'mAskLinearLayout'", LinearLayout.class);
    target.mAskTitle = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_askTitle, "field 'mAskTitle'", TextView.class);
    target.mAskEditText = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_askEditText, "field 'mAskEditText'", EditText.class);
    target.mPrevious = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_previous, "field 'mPrevious'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.activity_do_survey_next, "field 'mNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoSurveyActivity target = this.target;
    // A second call finds target null and throws, so the bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // DoSurveyActivity would hit null.
    target.mTypeTextView = null;
    target.mChoiceLinearLayout = null;
    target.mChoiceTitleTextView = null;
    target.mChoiceRadioGroup = null;
    target.mChoiceRadioA = null;
    target.mChoiceRadioB = null;
    target.mChoiceRadioC = null;
    target.mChoiceRadioD = null;
    target.mAskLinearLayout = null;
    target.mAskTitle = null;
    target.mAskEditText = null;
    target.mPrevious = null;
    target.mNext = null;
  }
}
