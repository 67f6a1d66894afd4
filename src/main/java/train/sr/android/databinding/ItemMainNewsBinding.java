/*
 * Wraps a news row, a LinearLayout with two TextViews, in an object whose fields are never null;
 * the field imgType is a TextView. Both inflate overloads end in bind, which checks the two IDs
 * before it constructs the object.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_main_news.xml}.
 */
public final class ItemMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgType;

  @NonNull
  public final TextView tvContent;

  private ItemMainNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView imgType,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the three-argument form is needed to get LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNewsBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "imgType";
      // Because the result is assigned to a TextView, a view of an unrelated class stored under
      // R.id.img_type fails with ClassCastException rather than returning null.
      TextView imgType = rootView.findViewById(R.id.img_type);
      if (imgType == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Both children were found; the cast to LinearLayout is the final requirement on rootView.
      return new ItemMainNewsBinding((LinearLayout) rootView, imgType, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
