/*
 * Binds the information list layout: its LinearLayout root, the LinearLayout lnNoList, a
 * SmartRefreshLayout and a RecyclerView. inflate turns the layout into a view tree and passes the
 * root to bind. bind looks up the three children and returns one object that keeps the same
 * references for its lifetime.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class ActivityInformationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout lnNoList;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvInformation;

  private ActivityInformationBinding(LinearLayout rootView,
      LinearLayout lnNoList, SmartRefreshLayout refresh,
      RecyclerView rvInformation) {
    this.rootView = rootView;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvInformation = rvInformation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    // addView runs only after inflation, so a parent passed with attachToParent false still lends
    // layout params but never receives the view. A null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout. findViewById searches rootView
   * and its descendants.
   */
  public static ActivityInformationBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "lnNoList";
      LinearLayout lnNoList = rootView.findViewById(R.id.ln_no_list);
      if (lnNoList == null) {
        break missingId;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "rvInformation";
      RecyclerView rvInformation = rootView.findViewById(R.id.rv_information);
      if (rvInformation == null) {
        break missingId;
      }

      return new ActivityInformationBinding((LinearLayout) rootView, lnNoList, refresh,
          rvInformation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
