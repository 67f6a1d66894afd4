/*
 * Binds the activity_study_time layout, resolving a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView beneath a LinearLayout root. Whether created by inflate or given an existing tree,
 * every instance passes through bind, which refuses to build the object unless all three IDs
 * resolve.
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

public final class ActivityStudyTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout lnNoList;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvComment;

  private ActivityStudyTimeBinding(LinearLayout rootView, LinearLayout lnNoList,
      SmartRefreshLayout refresh, RecyclerView rvComment) {
    this.rootView = rootView;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvComment = rvComment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStudyTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudyTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; the parent, if given, only
    // supplies layout params until addView below runs.
    View view = inflater.inflate(R.layout.activity_study_time, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityStudyTimeBinding bind(View rootView) {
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
    // The RecyclerView is found under rv_comment; bind throws with rvComment in the message if
    // that ID is absent, after ln_no_list and refresh have passed.
    RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
    if (rvComment == null) {
      String missingId = "rvComment";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound view itself to be a LinearLayout.
    return new ActivityStudyTimeBinding((LinearLayout) rootView, lnNoList, refresh, rvComment);
  }
}
