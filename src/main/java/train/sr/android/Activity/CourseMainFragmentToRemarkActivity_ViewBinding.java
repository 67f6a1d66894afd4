/*
 * Binds the two buttons of CourseMainFragmentToRemarkActivity by id and sets them back to null on
 * unbind. The required lookup throws if either button is missing from the layout. Other views of
 * that activity are found by hand in its init method.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class CourseMainFragmentToRemarkActivity_ViewBinding implements Unbinder {
  private CourseMainFragmentToRemarkActivity target;

  @UiThread
  public CourseMainFragmentToRemarkActivity_ViewBinding(CourseMainFragmentToRemarkActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMainFragmentToRemarkActivity_ViewBinding(CourseMainFragmentToRemarkActivity target, View source) {
    this.target = target;

    target.mRemarkButton = Utils.findRequiredViewAsType(source, R.id.activity_course_myRemarkButton, "field 'mRemarkButton'", Button.class);
    target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.activity_course_myUpdateButton, "field 'mUpdateButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMainFragmentToRemarkActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemarkButton = null;
    target.mUpdateButton = null;
  }
}
