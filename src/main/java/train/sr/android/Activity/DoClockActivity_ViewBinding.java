/*
 * Binds the recycler view, the clock layout and the time label of DoClockActivity. The
 * constructors find each required id in the given view (the decor view by default), check its type
 * and store it in the activity field. unbind clears them again.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class DoClockActivity_ViewBinding implements Unbinder {
  private DoClockActivity target;

  @UiThread
  public DoClockActivity_ViewBinding(DoClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoClockActivity_ViewBinding(DoClockActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_do_clock_clockRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClockRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_do_clock_clockRelativeLayout, "field 'mClockRelativeLayout'", RelativeLayout.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_clock_timeTextView, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoClockActivity target = this.target;
    // unbind may run only once: the second call throws. Because the time label is null afterwards,
    // the activity's handler checks it before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mClockRelativeLayout = null;
    target.mTimeTextView = null;
  }
}
