/*
 * Binds the empty-state layout: a LinearLayout root holding a clickable TextView, an ImageView and
 * a content TextView. Both inflate overloads funnel into bind. bind finds each child by id in
 * declaration order and builds the binding only when all three exist.
 */
package dalviro.com.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalviro.com.mvvm.R;

public final class LayoutStatusLayoutManagerEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass in the layout satisfies the cast in bind.
   */
  public final TextView statusLayoutManagerBtStatusEmptyClick;

  public final ImageView statusLayoutManagerIvStatusEmptyImg;

  public final TextView statusLayoutManagerTvStatusEmptyContent;

  private LayoutStatusLayoutManagerEmptyBinding(LinearLayout rootView,
      TextView statusLayoutManagerBtStatusEmptyClick,
      ImageView statusLayoutManagerIvStatusEmptyImg,
      TextView statusLayoutManagerTvStatusEmptyContent) {
    this.rootView = rootView;
    this.statusLayoutManagerBtStatusEmptyClick = statusLayoutManagerBtStatusEmptyClick;
    this.statusLayoutManagerIvStatusEmptyImg = statusLayoutManagerIvStatusEmptyImg;
    this.statusLayoutManagerTvStatusEmptyContent = statusLayoutManagerTvStatusEmptyContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutStatusLayoutManagerEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStatusLayoutManagerEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by hand
    // below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStatusLayoutManagerEmptyBinding bind(View rootView) {
    // missingId is overwritten before each lookup, so when a lookup fails and breaks out of the
    // labelled block it still names that child; for example, an absent image gives a message
    // ending in statusLayoutManagerIvStatusEmptyImg.
    String missingId;
    missing: {
      missingId = "statusLayoutManagerBtStatusEmptyClick";
      TextView statusLayoutManagerBtStatusEmptyClick =
          (TextView) rootView.findViewById(R.id.status_layout_manager_bt_status_empty_click);
      if (statusLayoutManagerBtStatusEmptyClick == null) {
        break missing;
      }

      missingId = "statusLayoutManagerIvStatusEmptyImg";
      ImageView statusLayoutManagerIvStatusEmptyImg =
          (ImageView) rootView.findViewById(R.id.status_layout_manager_iv_status_empty_img);
      if (statusLayoutManagerIvStatusEmptyImg == null) {
        break missing;
      }

      missingId = "statusLayoutManagerTvStatusEmptyContent";
      TextView statusLayoutManagerTvStatusEmptyContent =
          (TextView) rootView.findViewById(R.id.status_layout_manager_tv_status_empty_content);
      if (statusLayoutManagerTvStatusEmptyContent == null) {
        break missing;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new LayoutStatusLayoutManagerEmptyBinding((LinearLayout) rootView,
          statusLayoutManagerBtStatusEmptyClick, statusLayoutManagerIvStatusEmptyImg,
          statusLayoutManagerTvStatusEmptyContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
