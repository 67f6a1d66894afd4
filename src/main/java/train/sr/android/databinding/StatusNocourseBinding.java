/*
 * Binds status_nocourse, a RelativeLayout status view with one required child, btn_incourse,
 * declared as a LinearLayout. inflate builds the tree and passes it to bind, which verifies that
 * id and wraps the root. bind can also be called on a view inflated elsewhere.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import train.sr.android.R;

/**
 * 没课程
 */
public final class StatusNocourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so a different view type under btn_incourse makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnIncourse;

  private StatusNocourseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnIncourse) {
    this.rootView = rootView;
    this.btnIncourse = btnIncourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusNocourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusNocourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the RelativeLayout root reaches bind rather than the parent.
    View root = inflater.inflate(R.layout.status_nocourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusNocourseBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // Only one lookup runs. A null result breaks out before the constructor is reached.
    missingId: {
      missingId = "btnIncourse";
      LinearLayout btnIncourse = rootView.findViewById(R.id.btn_incourse);
      if (btnIncourse == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root element to be that type.
      return new StatusNocourseBinding((RelativeLayout) rootView, btnIncourse);
    }
    // The only possible message is "Missing required view with ID: btnIncourse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
