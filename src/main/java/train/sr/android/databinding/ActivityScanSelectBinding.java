/*
 * Binds the activity_scan_select layout: a LinearLayout root holding a query EditText and a
 * RecyclerView, both resolved once and kept in final fields. Callers inflate through either
 * overload or bind an existing tree; all paths end in bind, which validates both children before
 * constructing the object.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import train.sr.android.R;

public final class ActivityScanSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etQuery;

  public final RecyclerView rvSelect;

  private ActivityScanSelectBinding(LinearLayout rootView, EditText etQuery,
      RecyclerView rvSelect) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.rvSelect = rvSelect;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityScanSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; any attaching happens through
    // addView just below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_scan_select, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityScanSelectBinding bind(View rootView) {
    EditText etQuery = rootView.findViewById(R.id.et_query);
    if (etQuery == null) {
      String missingId = "etQuery";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView rvSelect = rootView.findViewById(R.id.rv_select);
    if (rvSelect == null) {
      String missingId = "rvSelect";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the bound root is not a LinearLayout.
    return new ActivityScanSelectBinding((LinearLayout) rootView, etQuery, rvSelect);
  }
}
