/*
 * Binds the item_simulation_query_list_title_layout layout, a LinearLayout root with one required
 * TextView. Both inflate overloads inflate the layout and end in bind, which throws if that
 * TextView cannot be found.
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

public final class ItemSimulationQueryListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemSimulationQueryListTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimulationQueryListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimulationQueryListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root. The root is attached only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_simulation_query_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimulationQueryListTitleLayoutBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block. A null lookup throws at once with the
    // message ending in "titleText".
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleText"));
    }


    // The cast assumes a LinearLayout root and throws a ClassCastException for any other type.
    return new ItemSimulationQueryListTitleLayoutBinding((LinearLayout) rootView, titleText);
  }
}
