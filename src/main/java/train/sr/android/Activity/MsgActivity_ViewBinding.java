/*
 * Binds MsgActivity's three @BindView fields (the message RecyclerView, the BGARefreshLayout and
 * the no-data RelativeLayout) by required lookups in the window decor view or a given root. unbind
 * nulls them again and throws if it is called a second time.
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

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_msg_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_msg_BGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mNodateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNodateRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mNodateRelativeLayout = null;
  }
}
