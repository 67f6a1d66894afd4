/*
 * Binds ShowExamResultActivity's status, score and retake text views by view id, and releases them
 * again on unbind.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class ShowExamResultActivity_ViewBinding implements Unbinder {
  private ShowExamResultActivity target;

  @UiThread
  public ShowExamResultActivity_ViewBinding(ShowExamResultActivity target) {
    // Uses the window's decor view as the search root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowExamResultActivity_ViewBinding(ShowExamResultActivity target, View source) {
    this.target = target;

    // Each lookup is required and cast to TextView, and the quoted field name is reported if it
    // fails.
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_exam_result_status, "field 'mStatusTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_exam_result_score, "field 'mScoreTextView'", TextView.class);
    target.mRestartTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_exam_restart, "field 'mRestartTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowExamResultActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the activity stops referring to the views.
    target.mStatusTextView = null;
    target.mScoreTextView = null;
    target.mRestartTextView = null;
  }
}
