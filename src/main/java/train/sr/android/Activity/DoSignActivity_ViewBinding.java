/*
 * Binds DoSignActivity's five view fields to the views with their ids, and clears them again on
 * unbind. The activity must call unbind exactly once when it no longer needs the views.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class DoSignActivity_ViewBinding implements Unbinder {
  private DoSignActivity target;

  @UiThread
  public DoSignActivity_ViewBinding(DoSignActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoSignActivity_ViewBinding(DoSignActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error raised if it is missing.
    target.mIndustryTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_industryTextView, "field 'mIndustryTextView'", TextView.class);
    target.mWorkTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_workTypeTextView, "field 'mWorkTypeTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_do_sign_BGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mNodateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNodateRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once: the target is dropped first, so a second call throws instead of
    // clearing again, and each bound field is set to null.
    DoSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndustryTextView = null;
    target.mWorkTypeTextView = null;
    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mNodateRelativeLayout = null;
  }
}
