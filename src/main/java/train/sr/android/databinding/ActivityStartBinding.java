/*
 * Binds the activity_start layout, resolving two ImageViews and a MagicProgressBar under a
 * RelativeLayout root. inflate creates the tree and calls bind, which checks each child in turn
 * and constructs the immutable binding only when all three are present.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.liulishuo.magicprogresswidget.MagicProgressBar;

import train.sr.android.R;

public final class ActivityStartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bottomImg;

  /**
   * MagicProgressBar comes from the magicprogresswidget library; the view under mpb_percent must
   * be that class or a subclass for the typed assignment to hold.
   */
  public final MagicProgressBar mpbPercent;

  public final ImageView topImg;

  private ActivityStartBinding(RelativeLayout rootView, ImageView bottomImg,
      MagicProgressBar mpbPercent, ImageView topImg) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.mpbPercent = mpbPercent;
    this.topImg = topImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the returned root is the layout's own RelativeLayout; attaching,
    // if requested, is done by addView with a parent that must be non-null.
    View view = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityStartBinding bind(View rootView) {
    // bottom_img is checked first, so its absence is reported even if later views are also
    // missing.
    ImageView bottomImg = rootView.findViewById(R.id.bottom_img);
    if (bottomImg == null) {
      String missingId = "bottomImg";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MagicProgressBar mpbPercent = rootView.findViewById(R.id.mpb_percent);
    if (mpbPercent == null) {
      String missingId = "mpbPercent";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView topImg = rootView.findViewById(R.id.top_img);
    if (topImg == null) {
      String missingId = "topImg";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityStartBinding((RelativeLayout) rootView, bottomImg, mpbPercent, topImg);
  }
}
