/*
 * Binds the activity's six annotated view fields and later clears them. The constructor looks up
 * each view by id in the given source view, which defaults to the window's decor view. A required
 * lookup fails when the view is missing or has the wrong type. unbind nulls the same fields and
 * refuses a second call.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class DoSignFinalActivity_ViewBinding implements Unbinder {
  private DoSignFinalActivity target;

  @UiThread
  public DoSignFinalActivity_ViewBinding(DoSignFinalActivity target) {
    // Uses the whole window as the search root, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoSignFinalActivity_ViewBinding(DoSignFinalActivity target, View source) {
    this.target = target;

    target.mIndustryTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_final_industryTextView, "field 'mIndustryTextView'", TextView.class);
    target.mWorkTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_final_workTypeTextView, "field 'mWorkTypeTextView'", TextView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_final_nameEditText, "field 'mNameEditText'", EditText.class);
    target.mIdCardEditText = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_final_idcardEditText, "field 'mIdCardEditText'", TextView.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_final_phoneEditText, "field 'mPhoneEditText'", EditText.class);
    target.mDoSignTextView = Utils.findRequiredViewAsType(source, R.id.activity_sign_info_final_signButton, "field 'mDoSignTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoSignFinalActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndustryTextView = null;
    target.mWorkTypeTextView = null;
    target.mNameEditText = null;
    target.mIdCardEditText = null;
    target.mPhoneEditText = null;
    target.mDoSignTextView = null;
  }
}
