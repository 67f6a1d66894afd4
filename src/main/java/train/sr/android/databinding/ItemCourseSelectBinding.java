/*
 * Binds one course-selection row, a LinearLayout that holds a RelativeLayout and two TextViews, to
 * typed fields. Both inflate overloads lead into bind, which finds the three children by ID and
 * builds the object only when all are present, so its fields are never null.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_course_select.xml}.
 */
public final class ItemCourseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final TextView tvItemCourse;

  @NonNull
  public final TextView tvItemCourseStatus;

  private ItemCourseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCourse, @NonNull TextView tvItemCourse,
      @NonNull TextView tvItemCourseStatus) {
    this.rootView = rootView;
    this.rlCourse = rlCourse;
    this.tvItemCourse = tvItemCourse;
    this.tvItemCourseStatus = tvItemCourseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams; attaching happens separately below, and
    // a null parent with attachToParent true ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSelectBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // The lookups run rlCourse, tvItemCourse, tvItemCourseStatus in that order, so a row that
    // lacks both text views reports "tvItemCourse", the first one that fails.
    missingId: {
      missingId = "rlCourse";
      RelativeLayout rlCourse = rootView.findViewById(R.id.rl_course);
      if (rlCourse == null) {
        break missingId;
      }

      missingId = "tvItemCourse";
      TextView tvItemCourse = rootView.findViewById(R.id.tv_item_course);
      if (tvItemCourse == null) {
        break missingId;
      }

      missingId = "tvItemCourseStatus";
      TextView tvItemCourseStatus = rootView.findViewById(R.id.tv_item_course_status);
      if (tvItemCourseStatus == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed; rootView must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemCourseSelectBinding((LinearLayout) rootView, rlCourse, tvItemCourse,
          tvItemCourseStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
