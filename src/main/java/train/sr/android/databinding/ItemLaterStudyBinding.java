/*
 * Binds a later-study row, a LinearLayout that holds an image view, a RelativeLayout and two
 * TextViews, to final fields. Both inflate overloads inflate item_later_study and pass it to bind,
 * which checks the four IDs in order and throws on the first absent one, so every returned binding
 * holds all four views.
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

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_later_study.xml}.
 */
public final class ItemLaterStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final RelativeLayout relaVideoBg;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private ItemLaterStudyBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView imgLogo, @NonNull RelativeLayout relaVideoBg,
      @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.relaVideoBg = relaVideoBg;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaterStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attachToParent false, so nothing is attached and the
    // parent argument is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaterStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself; attaching, if requested, is
    // done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_later_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaterStudyBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // A row that has R.id.img_logo but not R.id.rela_video_bg breaks at the second check, giving
    // "Missing required view with ID: relaVideoBg".
    missingId: {
      missingId = "imgLogo";
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "relaVideoBg";
      RelativeLayout relaVideoBg = rootView.findViewById(R.id.rela_video_bg);
      if (relaVideoBg == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; rootView must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemLaterStudyBinding((LinearLayout) rootView, imgLogo, relaVideoBg, tvPercent,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
