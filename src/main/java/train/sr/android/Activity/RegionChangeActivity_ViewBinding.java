/*
 * Binds RegionChangeActivity's current-location text and city RecyclerView to their layout views
 * by id, and clears both fields on unbind.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class RegionChangeActivity_ViewBinding implements Unbinder {
  private RegionChangeActivity target;

  @UiThread
  public RegionChangeActivity_ViewBinding(RegionChangeActivity target) {
    // Uses the window's decor view as the root, so the whole activity view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionChangeActivity_ViewBinding(RegionChangeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong type raises an error that names the
    // quoted field.
    target.mNowLocationValueTextView = Utils.findRequiredViewAsType(source, R.id.activity_region_change_now_value_locationTextView, "field 'mNowLocationValueTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_region_changeRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionChangeActivity target = this.target;
    // A second unbind throws, since the first call cleared target before nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNowLocationValueTextView = null;
    target.mRecyclerView = null;
  }
}
