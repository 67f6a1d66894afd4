/*
 * Binds the identity-authentication screen's views into the activity's fields, and clears them
 * again on unbind. One constructor looks the views up under the activity window's decor view, and
 * the other under any root view it is given. unbind can run only once per binding.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class AuthentActivity_ViewBinding implements Unbinder {
  private AuthentActivity target;

  @UiThread
  public AuthentActivity_ViewBinding(AuthentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthentActivity_ViewBinding(AuthentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so a layout
    // change shows up here and not later as a null field.
    target.mIdcardFrontImageView = Utils.findRequiredViewAsType(source, R.id.activity_authent_idcardFront, "field 'mIdcardFrontImageView'", ImageView.class);
    target.mIdcardBackImageView = Utils.findRequiredViewAsType(source, R.id.activity_authent_idcardBack, "field 'mIdcardBackImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_authent_nameTextView, "field 'mNameTextView'", EditText.class);
    target.mIdcardTextView = Utils.findRequiredViewAsType(source, R.id.activity_authent_idcardTextView, "field 'mIdcardTextView'", TextView.class);
    target.mAuthentTextView = Utils.findRequiredViewAsType(source, R.id.activity_authent_buttonTextView, "field 'mAuthentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthentActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdcardFrontImageView = null;
    target.mIdcardBackImageView = null;
    target.mNameTextView = null;
    target.mIdcardTextView = null;
    target.mAuthentTextView = null;
  }
}
