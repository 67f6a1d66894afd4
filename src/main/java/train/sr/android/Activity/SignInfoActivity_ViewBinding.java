/*
 * Binds SignInfoActivity's remark and button TextViews by id, searching the window decor view when
 * no view is given. unbind clears both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class SignInfoActivity_ViewBinding implements Unbinder {
  private SignInfoActivity target;

  @UiThread
  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoActivity_ViewBinding(SignInfoActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is absent or the view is not a TextView.
    target.mSignRemark = Utils.findRequiredViewAsType(source, R.id.activity_sign_info_signRemark, "field 'mSignRemark'", TextView.class);
    target.mSignButton = Utils.findRequiredViewAsType(source, R.id.activity_sign_info_signButton, "field 'mSignButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignRemark = null;
    target.mSignButton = null;
  }
}
