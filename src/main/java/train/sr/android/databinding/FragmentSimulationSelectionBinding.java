/*
 * Binds the fragment_simulation_selection layout, whose LinearLayout root must contain a view with
 * ID listview, and exposes that list through a final field. Both inflate overloads build the tree
 * and pass it to bind, which throws if the list is absent.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ListView;

import train.sr.android.R;

public final class FragmentSimulationSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listview;

  private FragmentSimulationSelectionBinding(LinearLayout rootView,
      ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and its XML layout params are not applied.
   */
  public static FragmentSimulationSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSimulationSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simulation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's top view must be a LinearLayout for the cast below; a missing listview instead
   * ends in the NullPointerException.
   */
  public static FragmentSimulationSelectionBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      return new FragmentSimulationSelectionBinding((LinearLayout) rootView, listview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
