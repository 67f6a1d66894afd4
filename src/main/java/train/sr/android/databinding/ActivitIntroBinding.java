/*
 * Generated view binding for R.layout.activit_intro, which holds a ViewPager and the project's
 * CircleIndicator under a RelativeLayout root. Both inflate overloads end in bind, which returns a
 * binding only when both views are found and throws otherwise.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import train.sr.android.R;
import train.sr.android.views.CircleIndicator;

/**
 * A view binding class for the layout R.layout.activit_intro.
 */
@SuppressWarnings("all")
public final class ActivitIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager viewpager;

  private ActivitIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitIntroBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    missingId: {
      // circleIndicator is checked before viewpager, so when both are missing the error names
      // circleIndicator.
      missingId = "circleIndicator";
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(R.id.circle_indicator);
      if (circleIndicator == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivitIntroBinding((RelativeLayout) rootView, circleIndicator, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
