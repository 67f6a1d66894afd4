/*
 * Binds one layout container of a MainCourseFragment to its field, and clears it again on unbind.
 * A second unbind throws.
 */
package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class MainCourseFragment_ViewBinding implements Unbinder {
    private MainCourseFragment target;

    @UiThread
    public MainCourseFragment_ViewBinding(MainCourseFragment target, View source) {
        this.target = target;

        // ButterKnife's Utils throws IllegalStateException if this id is missing or is not a
        // LinearLayout.
        target.mcourseLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_course_main_layout, "field 'mcourseLinearLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mcourseLinearLayout = null;
    }
}
