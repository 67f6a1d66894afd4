/*
 * Gives typed access to the twelve child views of a final-test list row: one RelativeLayout field
 * named button and eleven TextViews, several of which come in pairs such as endTime and
 * endTimeTitle. The row's top view is a LinearLayout, which getRoot returns. Either inflate
 * overload inflates item_final_test_list_layout and hands the result to bind, and callers that
 * already hold an inflated view can call bind directly. bind finds all twelve IDs before it
 * constructs the object, so no field of a returned instance is null.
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
 * A view binding class for the layout {@code res/layout/item_final_test_list_layout.xml}.
 */
public final class ItemFinalTestListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final TextView chance;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classNameTitle;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultType;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TextView testTimeTitle;

  /**
   * This constructor is private, and bind is its only caller, supplying views it has already
   * checked; every field is final, so the set of views stays fixed for the life of the binding.
   */
  private ItemFinalTestListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout button, @NonNull TextView chance, @NonNull TextView className,
      @NonNull TextView classNameTitle, @NonNull TextView courseName, @NonNull TextView endTime,
      @NonNull TextView endTimeTitle, @NonNull TextView result, @NonNull TextView resultTitle,
      @NonNull TextView resultType, @NonNull TextView testTime, @NonNull TextView testTimeTitle) {
    this.rootView = rootView;
    this.button = button;
    this.chance = chance;
    this.className = className;
    this.classNameTitle = classNameTitle;
    this.courseName = courseName;
    this.endTime = endTime;
    this.endTimeTitle = endTimeTitle;
    this.result = result;
    this.resultTitle = resultTitle;
    this.resultType = resultType;
    this.testTime = testTime;
    this.testTimeTitle = testTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalTestListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is detached and
    // carries no LayoutParams built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalTestListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself rather than the parent. The
    // explicit addView below then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_final_test_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalTestListLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // The twelve lookups run in field order, and the first null breaks out with missingId set to
    // that field's name. For example, a row missing R.id.result_title yields "Missing required
    // view with ID: resultTitle".
    missingId: {
      missingId = "button";
      // The result is assigned to a RelativeLayout, so a view of a different class stored under
      // R.id.button fails with ClassCastException instead of returning null.
      RelativeLayout button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "chance";
      TextView chance = rootView.findViewById(R.id.chance);
      if (chance == null) {
        break missingId;
      }

      missingId = "className";
      TextView className = rootView.findViewById(R.id.class_name);
      if (className == null) {
        break missingId;
      }

      missingId = "classNameTitle";
      TextView classNameTitle = rootView.findViewById(R.id.class_name_title);
      if (classNameTitle == null) {
        break missingId;
      }

      missingId = "courseName";
      TextView courseName = rootView.findViewById(R.id.course_name);
      if (courseName == null) {
        break missingId;
      }

      missingId = "endTime";
      TextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      missingId = "endTimeTitle";
      TextView endTimeTitle = rootView.findViewById(R.id.end_time_title);
      if (endTimeTitle == null) {
        break missingId;
      }

      missingId = "result";
      TextView result = rootView.findViewById(R.id.result);
      if (result == null) {
        break missingId;
      }

      missingId = "resultTitle";
      TextView resultTitle = rootView.findViewById(R.id.result_title);
      if (resultTitle == null) {
        break missingId;
      }

      missingId = "resultType";
      TextView resultType = rootView.findViewById(R.id.result_type);
      if (resultType == null) {
        break missingId;
      }

      missingId = "testTime";
      TextView testTime = rootView.findViewById(R.id.test_time);
      if (testTime == null) {
        break missingId;
      }

      missingId = "testTimeTitle";
      TextView testTimeTitle = rootView.findViewById(R.id.test_time_title);
      if (testTimeTitle == null) {
        break missingId;
      }

      // All twelve children were found; the cast of rootView to LinearLayout is the last check and
      // throws ClassCastException if the bound view is of another type.
      return new ItemFinalTestListLayoutBinding((LinearLayout) rootView, button, chance, className,
          classNameTitle, courseName, endTime, endTimeTitle, result, resultTitle, resultType,
          testTime, testTimeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
