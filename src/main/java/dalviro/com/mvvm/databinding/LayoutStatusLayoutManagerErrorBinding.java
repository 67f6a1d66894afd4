/*
 * Binds the error-state layout, a LinearLayout root holding a clickable TextView, an ImageView and
 * a content TextView. Inflation follows a fixed path: inflate without attaching, optionally add
 * the root to the parent, then bind. bind resolves the children by id and fails with the first
 * missing one.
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

public final class LayoutStatusLayoutManagerErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView statusLayoutManagerBtStatusErrorClick;

  public final ImageView statusLayoutManagerIvStatusErrorImage;

  public final TextView statusLayoutManagerTvStatusErrorContent;

  private LayoutStatusLayoutManagerErrorBinding(LinearLayout rootView,
      TextView statusLayoutManagerBtStatusErrorClick,
      ImageView statusLayoutManagerIvStatusErrorImage,
      TextView statusLayoutManagerTvStatusErrorContent) {
    this.rootView = rootView;
    this.statusLayoutManagerBtStatusErrorClick = statusLayoutManagerBtStatusErrorClick;
    this.statusLayoutManagerIvStatusErrorImage = statusLayoutManagerIvStatusErrorImage;
    this.statusLayoutManagerTvStatusErrorContent = statusLayoutManagerTvStatusErrorContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutStatusLayoutManagerErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStatusLayoutManagerErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root gets layout params from the parent but is not attached, so the addView
    // below is the only attach and happens at most once.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStatusLayoutManagerErrorBinding bind(View rootView) {
    // Each lookup first records its field name here; on failure, break leaves the labelled block
    // and the throw after it reports that name, e.g. an absent content view gives "Missing
    // required view with ID: statusLayoutManagerTvStatusErrorContent".
    String missingId;
    missing: {
      missingId = "statusLayoutManagerBtStatusErrorClick";
      TextView statusLayoutManagerBtStatusErrorClick =
          (TextView) rootView.findViewById(R.id.status_layout_manager_bt_status_error_click);
      if (statusLayoutManagerBtStatusErrorClick == null) {
        break missing;
      }

      // The field ends in Image, unlike Img in the empty-state binding, because it mirrors the id
      // status_layout_manager_iv_status_error_image.
      missingId = "statusLayoutManagerIvStatusErrorImage";
      ImageView statusLayoutManagerIvStatusErrorImage =
          (ImageView) rootView.findViewById(R.id.status_layout_manager_iv_status_error_image);
      if (statusLayoutManagerIvStatusErrorImage == null) {
        break missing;
      }

      missingId = "statusLayoutManagerTvStatusErrorContent";
      TextView statusLayoutManagerTvStatusErrorContent =
          (TextView) rootView.findViewById(R.id.status_layout_manager_tv_status_error_content);
      if (statusLayoutManagerTvStatusErrorContent == null) {
        break missing;
      }

      // Reached only when all three children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutStatusLayoutManagerErrorBinding((LinearLayout) rootView,
          statusLayoutManagerBtStatusErrorClick, statusLayoutManagerIvStatusErrorImage,
          statusLayoutManagerTvStatusErrorContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
