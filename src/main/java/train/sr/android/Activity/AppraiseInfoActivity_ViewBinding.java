/*
 * Binds the question list, the submit button and the suggestion text field of the evaluation
 * screen into the activity's fields, and releases them on unbind. Any id missing from the given
 * root, or bound to a view of another type, makes construction fail.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class AppraiseInfoActivity_ViewBinding implements Unbinder {
  private AppraiseInfoActivity target;

  @UiThread
  public AppraiseInfoActivity_ViewBinding(AppraiseInfoActivity target) {
    // The decor view is the root of the activity's full hierarchy, so every id in its layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseInfoActivity_ViewBinding(AppraiseInfoActivity target, View source) {
    this.target = target;

    target.mAppraiseInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_appraise_infoRecyclerView, "field 'mAppraiseInfoRecyclerView'", RecyclerView.class);
    target.mAppraiseSubmitEvaluateButton = Utils.findRequiredViewAsType(source, R.id.activity_appraise_info_submit_evaluateButton, "field 'mAppraiseSubmitEvaluateButton'", Button.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.item_evaluate_contentTextView, "field 'mContentEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws above.
    this.target = null;

    target.mAppraiseInfoRecyclerView = null;
    target.mAppraiseSubmitEvaluateButton = null;
    target.mContentEditText = null;
  }
}
