/*
 * Binds PersonInfoActivity's six annotated view fields to views by id, and clears them on unbind.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // When no root view is given, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // Every view is required. A missing id or a wrong type makes findRequiredViewAsType throw,
    // naming the quoted field.
    target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.activity_person_infoUserName, "field 'mUsernameTextView'", TextView.class);
    target.mMobelRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_person_infoMobelRelativeLayout, "field 'mMobelRelativeLayout'", RelativeLayout.class);
    target.mMobelTextView = Utils.findRequiredViewAsType(source, R.id.activity_person_infoMobel, "field 'mMobelTextView'", TextView.class);
    target.mCardIdTextView = Utils.findRequiredViewAsType(source, R.id.activity_person_infoCardId, "field 'mCardIdTextView'", TextView.class);
    target.mAuthRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_person_infoAuthRelativeLayout, "field 'mAuthRelativeLayout'", RelativeLayout.class);
    target.mInfoAuthTextView = Utils.findRequiredViewAsType(source, R.id.activity_person_infoAuthTextView, "field 'mInfoAuthTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameTextView = null;
    target.mMobelRelativeLayout = null;
    target.mMobelTextView = null;
    target.mCardIdTextView = null;
    target.mAuthRelativeLayout = null;
    target.mInfoAuthTextView = null;
  }
}
