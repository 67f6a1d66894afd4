/*
 * Binds the two buttons of CourseMyRemarkActivity. The constructors find each required id in the
 * given view (the window's decor view by default), check its type and assign the activity field.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class CourseMyRemarkActivity_ViewBinding implements Unbinder {
  private CourseMyRemarkActivity target;

  @UiThread
  public CourseMyRemarkActivity_ViewBinding(CourseMyRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMyRemarkActivity_ViewBinding(CourseMyRemarkActivity target, View source) {
    this.target = target;

    target.mRemarkButton = Utils.findRequiredViewAsType(source, R.id.activity_course_myRemarkButton, "field 'mRemarkButton'", Button.class);
    target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.activity_course_myUpdateButton, "field 'mUpdateButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMyRemarkActivity target = this.target;
    // unbind works only once: a second call throws. After it, both button fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemarkButton = null;
    target.mUpdateButton = null;
  }
}
