/*
 * Binds the activity_score_query layout, whose LinearLayout root contains a SmartRefreshLayout, a
 * RecyclerView, a separate LinearLayout and three TextViews. Inflation and binding share one path:
 * the inflate overloads produce the tree, bind resolves all six children by ID and throws on the
 * first one absent, and the private constructor stores them in final fields that stay fixed for
 * the object's life.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class ActivityScoreQueryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout lnNoList;

  /**
   * SmartRefreshLayout comes from the SmartRefresh library, so the layout must declare that class
   * or a subclass under the refresh ID for the typed assignment in bind to hold.
   */
  public final SmartRefreshLayout refresh;

  public final RecyclerView rvQuery;

  public final TextView tvNum;

  public final TextView tvPass;

  public final TextView tyNoPass;

  private ActivityScoreQueryBinding(LinearLayout rootView, LinearLayout lnNoList,
      SmartRefreshLayout refresh, RecyclerView rvQuery, TextView tvNum, TextView tvPass,
      TextView tyNoPass) {
    this.rootView = rootView;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvQuery = rvQuery;
    this.tvNum = tvNum;
    this.tvPass = tvPass;
    this.tyNoPass = tyNoPass;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityScoreQueryBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityScoreQueryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_score_query, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Each lookup is checked before the next, so a tree missing both tv_pass and ty_no_pass reports
   * only tvPass.
   */
  public static ActivityScoreQueryBinding bind(View rootView) {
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
    RecyclerView rvQuery = rootView.findViewById(R.id.rv_query);
    if (rvQuery == null) {
      String missingId = "rvQuery";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvNum = rootView.findViewById(R.id.tv_num);
    if (tvNum == null) {
      String missingId = "tvNum";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvPass = rootView.findViewById(R.id.tv_pass);
    if (tvPass == null) {
      String missingId = "tvPass";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The ID is ty_no_pass, not tv_no_pass; the constant must match the layout's ID exactly or
    // this lookup returns null and bind throws.
    TextView tyNoPass = rootView.findViewById(R.id.ty_no_pass);
    if (tyNoPass == null) {
      String missingId = "tyNoPass";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityScoreQueryBinding((LinearLayout) rootView, lnNoList, refresh, rvQuery, tvNum,
        tvPass, tyNoPass);
  }
}
