/*
 * Links MyEvaluateActivity's list, refresh layout and empty-state view to its fields by resource
 * id, and clears them again. The one-argument constructor searches the activity's decor view,
 * while the other searches a given view passed in. unbind nulls all three fields and its own
 * target, so it may run only once; after that it throws IllegalStateException.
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

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target, View source) {
    this.target = target;

    target.mMyevalueteRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_evaluateRecyclerView, "field 'mMyevalueteRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courseBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mNodateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNodateRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyevalueteRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mNodateRelativeLayout = null;
  }
}
