/*
 * Links MyClassActivity's list and empty-state view to its fields by resource id, and clears them
 * again. The one-argument constructor searches the activity's decor view, while the other searches
 * a given view. unbind nulls both fields and its own target, so it works once and throws
 * IllegalStateException after that.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    target.mMyClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_classRecyclerView, "field 'mMyClassRecyclerView'", RecyclerView.class);
    target.noDataRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'noDataRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyClassRecyclerView = null;
    target.noDataRelativeLayout = null;
  }
}
