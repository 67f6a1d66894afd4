/*
 * Connects the fragment's five view fields to the views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType. It throws if the id is
 * absent or the view has another type, and the quoted field name appears in the error message.
 */
package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_courseRecyclerView, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courseBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mNullRelativeLayout = Utils.findRequiredViewAsType(source, R.id.null_viewRelativeLayout, "field 'mNullRelativeLayout'", RelativeLayout.class);
    target.mLessonTextView = Utils.findRequiredViewAsType(source, R.id.fragment_course_lessonNum, "field 'mLessonTextView'", TextView.class);
    target.mStudyLessonNumTextView = Utils.findRequiredViewAsType(source, R.id.fragment_course_studyLessonNum, "field 'mStudyLessonNumTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the binding is
    // released.
    target.mCourseRecyclerView = null;
    target.mBGARefreshLayout = null;
    target.mNullRelativeLayout = null;
    target.mLessonTextView = null;
    target.mStudyLessonNumTextView = null;
  }
}
