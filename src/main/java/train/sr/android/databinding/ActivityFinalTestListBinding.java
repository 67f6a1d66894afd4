/*
 * Holds typed references to the three children of the final test list layout: a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView, kept beside the LinearLayout root. inflate creates the
 * tree without letting the inflater attach it, and adds it to the parent only if asked. It then
 * hands the root to bind, which resolves each child by ID in field order.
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

public final class ActivityFinalTestListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout lnNoList;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvFinalteat;

  private ActivityFinalTestListBinding(LinearLayout rootView,
      LinearLayout lnNoList, SmartRefreshLayout refresh,
      RecyclerView rvFinalteat) {
    this.rootView = rootView;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvFinalteat = rvFinalteat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFinalTestListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFinalTestListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, which keeps
    // the later cast in bind valid.
    View root = inflater.inflate(R.layout.activity_final_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFinalTestListBinding bind(View rootView) {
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

      missingId = "rvFinalteat";
      RecyclerView rvFinalteat = rootView.findViewById(R.id.rv_finalteat);
      if (rvFinalteat == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a LinearLayout. A tree with another root type
      // ends in ClassCastException rather than the NullPointerException below.
      return new ActivityFinalTestListBinding((LinearLayout) rootView, lnNoList, refresh,
          rvFinalteat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
