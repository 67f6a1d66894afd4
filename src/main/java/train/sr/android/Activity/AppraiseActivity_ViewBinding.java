/*
 * Binds three views of the appraise list screen into fields of the activity and clears them again
 * on unbind. The constructor must run after the activity's layout is set, because each lookup
 * searches the given root view and fails when an id is absent or belongs to a view of another
 * type.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_activity_evaluateRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_evaluateBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mNodateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNodateRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes any later unbind call hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mNodateRelativeLayout = null;
  }
}
