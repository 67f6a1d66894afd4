/*
 * Binds OpenClassMoreActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class OpenClassMoreActivity_ViewBinding implements Unbinder {
  private OpenClassMoreActivity target;

  @UiThread
  public OpenClassMoreActivity_ViewBinding(OpenClassMoreActivity target) {
    // When no root view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenClassMoreActivity_ViewBinding(OpenClassMoreActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, makes
    // findRequiredViewAsType throw, with the quoted field name in its message.
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_openClass_more_BGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_openClass_more_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNodateRelativeLayout'", RelativeLayout.class);
    target.mtitleBarTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mtitleBarTextView'", TextView.class);
    target.mBannerImageView = Utils.findRequiredViewAsType(source, R.id.activity_openClass_more_banner, "field 'mBannerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassMoreActivity target = this.target;
    // unbind works only once. The target reference is dropped first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBGARefreshLayout = null;
    target.mRecyclerView = null;
    target.mNodateRelativeLayout = null;
    target.mtitleBarTextView = null;
    target.mBannerImageView = null;
  }
}
