/*
 * Binds the activity_study_time_detail layout, keeping its LinearLayout root and an inner
 * LinearLayout with the content ID in final fields once bind has found both.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import train.sr.android.R;

public final class ActivityStudyTimeDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  private ActivityStudyTimeDetailBinding(LinearLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStudyTimeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudyTimeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_study_time_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityStudyTimeDetailBinding bind(View rootView) {
    // findViewById checks the root's own ID first, so if the root itself carried the content ID
    // this field would refer to the root view.
    LinearLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      String missingId = "content";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException when the root is not a LinearLayout.
    return new ActivityStudyTimeDetailBinding((LinearLayout) rootView, content);
  }
}
