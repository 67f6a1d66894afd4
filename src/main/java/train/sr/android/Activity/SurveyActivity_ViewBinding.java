/*
 * Binds SurveyActivity's RecyclerView and BGARefreshLayout fields to the views with their ids,
 * using the window decor view when no source view is given. unbind nulls both fields and throws
 * IllegalStateException if called again.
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

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_activity_surveyRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_surveyBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
  }
}
