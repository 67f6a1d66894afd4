/*
 * Wraps the item_simulation_query_list_content_layout layout: a LinearLayout root holding a
 * RelativeLayout, a TextView and a FrameLayout. inflate creates the view tree and delegates to
 * bind, and bind may also be called on an existing view. bind resolves the three required children
 * in order and throws a NullPointerException naming the first absent one.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

public final class ItemSimulationQueryListContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLinear;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout rightImage;

  private ItemSimulationQueryListContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLinear, @NonNull TextView contentText,
      @NonNull FrameLayout rightImage) {
    this.rootView = rootView;
    this.contentLinear = contentLinear;
    this.contentText = contentText;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimulationQueryListContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimulationQueryListContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is what bind receives. It is added to parent
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_simulation_query_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimulationQueryListContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // A missing child ends the block with its field name. If content_text is absent, the error
    // names "contentText" and right_image is never looked up. A view found under right_image that
    // is not a FrameLayout throws a ClassCastException on assignment, not this
    // NullPointerException.
    missingId: {
      RelativeLayout contentLinear = rootView.findViewById(R.id.content_linear);
      if (contentLinear == null) {
        id = "contentLinear";
        break missingId;
      }

      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        id = "contentText";
        break missingId;
      }

      FrameLayout rightImage = rootView.findViewById(R.id.right_image);
      if (rightImage == null) {
        id = "rightImage";
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ItemSimulationQueryListContentLayoutBinding((LinearLayout) rootView, contentLinear,
          contentText, rightImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
