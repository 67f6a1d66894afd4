/*
 * Fills Login2Activity's five view fields from the layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one takes any root view.
 * Butterknife's findRequiredViewAsType fails when an id is absent or of the wrong type, so every
 * bound view must exist in the layout.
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

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target, View source) {
    this.target = target;

    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_mobile, "field 'mMobileEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_code, "field 'mCodeEditText'", EditText.class);
    target.mCodeTextView = Utils.findRequiredViewAsType(source, R.id.activity_login_codeButton, "field 'mCodeTextView'", TextView.class);
    target.mTreatyTextView = Utils.findRequiredViewAsType(source, R.id.activity_login_treatyTextView, "field 'mTreatyTextView'", TextView.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.activity_login_loginButton, "field 'mLoginButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is null only after an earlier unbind, so a second call throws instead of running
    // twice.
    Login2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;
    target.mTreatyTextView = null;
    target.mLoginButton = null;
  }
}
