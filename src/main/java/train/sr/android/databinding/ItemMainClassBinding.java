/*
 * Gives typed access to a row inflated from item_main_class, whose top view is a RelativeLayout
 * holding an image view and two TextViews. The inflate overloads create the row and pass it to
 * bind, which finds imgLogo, tvAuth and tvTitle by ID and constructs the binding only when all
 * three exist. A returned binding therefore never holds a null field, and getRoot returns the same
 * view that bind received.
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
 * A view binding class for the layout {@code res/layout/item_main_class.xml}.
 */
public final class ItemMainClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvTitle;

  private ItemMainClassBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView imgLogo, @NonNull TextView tvAuth,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvAuth = tvAuth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given at construction, which is the same view that bind received
    // and cast.
    return rootView;
  }

  @NonNull
  public static ItemMainClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the row rather than the parent, and bind needs
    // the row as its argument. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_main_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainClassBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // Checks imgLogo, tvAuth and tvTitle in that order, so a row missing only tv_auth yields a
    // message ending in "tvAuth".
    missingId: {
      missingId = "imgLogo";
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "tvAuth";
      TextView tvAuth = rootView.findViewById(R.id.tv_auth);
      if (tvAuth == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainClassBinding((RelativeLayout) rootView, imgLogo, tvAuth, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
