/*
 * Binds InformationlistActivity's RecyclerView and refresh layout by resource id and sets both
 * fields to null on unbind. Both lookups are required, and a second unbind throws.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class InformationlistActivity_ViewBinding implements Unbinder {
  private InformationlistActivity target;

  @UiThread
  public InformationlistActivity_ViewBinding(InformationlistActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationlistActivity_ViewBinding(InformationlistActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_informationRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_informationBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationlistActivity target = this.target;
    // target is null only after an earlier unbind, so this check makes unbinding possible exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
  }
}
