/*
 * Binds PersonInfoChgPwdActivity's change-password button and back icon by view id, and clears
 * both fields again on unbind.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class PersonInfoChgPwdActivity_ViewBinding implements Unbinder {
  private PersonInfoChgPwdActivity target;

  @UiThread
  public PersonInfoChgPwdActivity_ViewBinding(PersonInfoChgPwdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoChgPwdActivity_ViewBinding(PersonInfoChgPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it; the quoted field name appears in
    // the error raised when the view is missing.
    target.person_chgPwdButton = Utils.findRequiredViewAsType(source, R.id.activity_person_chgPwdButton, "field 'person_chgPwdButton'", Button.class);
    target.person_chgpwd_back = Utils.findRequiredViewAsType(source, R.id.fragment_person_chgpwd_back, "field 'person_chgpwd_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoChgPwdActivity target = this.target;
    // Unbinding is one-shot: a second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person_chgPwdButton = null;
    target.person_chgpwd_back = null;
  }
}
