/*
 * Links the three text views of MsgInfoActivity to its fields by resource id, and clears them
 * again. The one-argument constructor searches the activity's decor view, while the other searches
 * a given view. unbind nulls the fields and its own target, so a second call throws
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

public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target, View source) {
    this.target = target;

    target.mCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_msg_info_companyNameTextView, "field 'mCompanyNameTextView'", TextView.class);
    target.mCreatTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_msg_info_creatTimeTextView, "field 'mCreatTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.activity_msg_info_contentTextView, "field 'mContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyNameTextView = null;
    target.mCreatTimeTextView = null;
    target.mContentTextView = null;
  }
}
