/*
 * Binds the banner_view_layout resource: a RelativeLayout root holding a LinearLayout indicator, a
 * ViewPager and a nested RelativeLayout with id rootView. Callers inflate a new view or pass an
 * existing one to bind. bind resolves the three children in order and fails fast with the name of
 * the first one that is missing.
 */
package dalviro.com.mvvm.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dalviro.com.mvvm.R;

public final class BannerViewLayoutBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field, which is the child found by id.
   */
  private final RelativeLayout rootView_;

  public final LinearLayout lineIndicator;

  public final RelativeLayout rootView;

  public final ViewPager viewPager;

  private BannerViewLayoutBinding(RelativeLayout rootView_, LinearLayout lineIndicator,
      RelativeLayout rootView, ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.lineIndicator = lineIndicator;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static BannerViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerViewLayoutBinding bind(View rootView) {
    String missingId;
    missing: {
      missingId = "lineIndicator";
      LinearLayout lineIndicator = (LinearLayout) rootView.findViewById(R.id.lineIndicator);
      if (lineIndicator == null) {
        break missing;
      }

      missingId = "rootView";
      // findViewById also tests the view it is called on, so if the outer root carries this id,
      // rootView_ and rootView reference the same object.
      RelativeLayout innerRootView = (RelativeLayout) rootView.findViewById(R.id.rootView);
      if (innerRootView == null) {
        break missing;
      }

      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missing;
      }

      return new BannerViewLayoutBinding((RelativeLayout) rootView, lineIndicator,
          innerRootView, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
