/*
 * Binds the activity_simulation layout, resolving a search EditText, a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView beneath a LinearLayout root. The inflate overloads defer
 * to bind, which looks each child up by ID in that order, throws NullPointerException naming the
 * first missing one, and otherwise builds an object whose fields are all final.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class ActivitySimulationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etQuery;

  public final LinearLayout lnNoList;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvSimulation;

  private ActivitySimulationBinding(LinearLayout rootView, EditText etQuery, LinearLayout lnNoList,
      SmartRefreshLayout refresh, RecyclerView rvSimulation) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvSimulation = rvSimulation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySimulationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySimulationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets the root keep its declared layout params while
    // bind still receives the layout's own root.
    View view = inflater.inflate(R.layout.activity_simulation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivitySimulationBinding bind(View rootView) {
    // findViewById searches only this tree and returns the first view carrying et_query, so other
    // layouts reusing that ID do not affect the result.
    EditText etQuery = rootView.findViewById(R.id.et_query);
    if (etQuery == null) {
      String missingId = "etQuery";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout lnNoList = rootView.findViewById(R.id.ln_no_list);
    if (lnNoList == null) {
      String missingId = "lnNoList";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
    if (refresh == null) {
      String missingId = "refresh";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView rvSimulation = rootView.findViewById(R.id.rv_simulation);
    if (rvSimulation == null) {
      String missingId = "rvSimulation";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting to LinearLayout fixes the root type; a layout whose root element is anything else
    // fails here with ClassCastException.
    return new ActivitySimulationBinding((LinearLayout) rootView, etQuery, lnNoList, refresh,
        rvSimulation);
  }
}
