/*
 * Binds the item_simulation layout, whose root is a RelativeLayout holding an ImageView and four
 * TextViews. The inflate overloads produce a new view tree each time and finish by calling bind.
 * bind can also wrap a view inflated elsewhere. bind finds each required child in order and throws
 * on the first one that is missing, which guarantees that every public field of a returned binding
 * is set.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

public final class ItemSimulationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTitle;

  private ItemSimulationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rightImage,
      @NonNull TextView tvCount, @NonNull TextView tvFraction, @NonNull TextView tvPeople,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.tvCount = tvCount;
    this.tvFraction = tvFraction;
    this.tvPeople = tvPeople;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned root, not the parent, reaches bind.
    // The later addView runs only for attachToParent true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimulationBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // Any lookup returning null sets id and breaks past the return. For example, a missing
    // tv_people yields "Missing required view with ID: tvPeople" after the first three lookups
    // have succeeded.
    missingId: {
      ImageView rightImage = rootView.findViewById(R.id.right_image);
      if (rightImage == null) {
        id = "rightImage";
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = "tvCount";
        break missingId;
      }

      TextView tvFraction = rootView.findViewById(R.id.tv_fraction);
      if (tvFraction == null) {
        id = "tvFraction";
        break missingId;
      }

      TextView tvPeople = rootView.findViewById(R.id.tv_people);
      if (tvPeople == null) {
        id = "tvPeople";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so any other root type throws a
      // ClassCastException here.
      return new ItemSimulationBinding((RelativeLayout) rootView, rightImage, tvCount, tvFraction,
          tvPeople, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
