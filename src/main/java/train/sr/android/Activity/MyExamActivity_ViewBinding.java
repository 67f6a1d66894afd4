/*
 * Binds the activity's list, refresh layout and search field by resource id and clears those
 * references again on unbind. Either constructor must run before the activity's fields are used,
 * and unbind may be called only once.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class MyExamActivity_ViewBinding implements Unbinder {
  private MyExamActivity target;

  @UiThread
  public MyExamActivity_ViewBinding(MyExamActivity target) {
    // With no source view given, the views are looked up in the window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExamActivity_ViewBinding(MyExamActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_exam_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_exam_BGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.activity_my_exam_searchEditText, "field 'mSearchEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mSearchEditText = null;
  }
}
