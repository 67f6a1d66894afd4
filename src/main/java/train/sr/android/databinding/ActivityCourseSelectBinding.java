/*
 * Generated view binding for R.layout.activity_course_select, giving typed access to the TextView
 * btnConfirm and the RecyclerView recyClass under a LinearLayout root. Both inflate overloads end
 * in bind, which throws rather than return a partial binding.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

/**
 * A view binding class for the layout R.layout.activity_course_select.
 */
@SuppressWarnings("all")
public final class ActivityCourseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyClass;

  private ActivityCourseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView recyClass) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyClass = recyClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does that only for attachToParent true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSelectBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      // Checked first, so if both views are absent the message names btnConfirm.
      TextView btnConfirm = (TextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "recyClass";
      RecyclerView recyClass = (RecyclerView) rootView.findViewById(R.id.recy_class);
      if (recyClass == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityCourseSelectBinding((LinearLayout) rootView, btnConfirm, recyClass);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
