/*
 * Binds the banner_img_layout resource, whose root is a RelativeLayout holding one ImageView. Both
 * inflate overloads end in bind, which looks the image up by id and throws if it is absent.
 */
package dalviro.com.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dalviro.com.mvvm.R;

public final class BannerImgLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView img;

  private BannerImgLayoutBinding(RelativeLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BannerImgLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerImgLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. The
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerImgLayoutBinding bind(View rootView) {
    String missingId;
    missing: {
      missingId = "img";
      ImageView img = (ImageView) rootView.findViewById(R.id.img);
      if (img == null) {
        break missing;
      }

      return new BannerImgLayoutBinding((RelativeLayout) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
