/*
 * Attaches ShowNoticeDetailActivity's four TextView fields to the views with matching ids, and
 * detaches them again. The one-argument constructor searches the activity's window decor view.
 * unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class ShowNoticeDetailActivity_ViewBinding implements Unbinder {
  private ShowNoticeDetailActivity target;

  @UiThread
  public ShowNoticeDetailActivity_ViewBinding(ShowNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowNoticeDetailActivity_ViewBinding(ShowNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not a
    // TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_notice_detail_titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mIntroduceTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_notice_detail_introduceTextView, "field 'mIntroduceTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_notice_detail_contenTextView, "field 'mContentTextView'", TextView.class);
    target.mCreateDateTextView = Utils.findRequiredViewAsType(source, R.id.activity_show_notice_detail_createDateTextView, "field 'mCreateDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mIntroduceTextView = null;
    target.mContentTextView = null;
    target.mCreateDateTextView = null;
  }
}
