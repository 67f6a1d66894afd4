/*
 * Binds an information row whose top view is a RelativeLayout and exposes an image view and two
 * TextViews as final fields. inflate reads item_information and passes the view to bind, which
 * checks the three IDs in turn and throws on the first missing one, so a returned binding always
 * holds all three views.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_information.xml}.
 */
public final class ItemInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView imgLogo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, narrower than the View declared by ViewBinding, so
    // callers get layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the LayoutParams without attaching
    // the row; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "imgLogo";
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; passing one of its inner children
      // instead fails here with ClassCastException.
      return new ItemInformationBinding((RelativeLayout) rootView, imgLogo, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
