/*
 * Binds the four views of the mobile-change screen to UpdateMobileActivity fields, and clears them
 * on unbind. Each lookup is required, so a missing or mistyped view throws during construction.
 * unbind nulls the same four fields, can run only once, and throws if called again.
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

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target, View source) {
    this.target = target;

    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.activity_update_mobile, "field 'mMobileEditText'", EditText.class);
    target.mGetCodeTextView = Utils.findRequiredViewAsType(source, R.id.activity_update_getCode, "field 'mGetCodeTextView'", TextView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.activity_update_mobileCode, "field 'mCodeEditText'", EditText.class);
    target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.activity_update_mobileSure, "field 'mSureTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled. Any newly bound view has to be added in
    // both places.
    target.mMobileEditText = null;
    target.mGetCodeTextView = null;
    target.mCodeEditText = null;
    target.mSureTextView = null;
  }
}
