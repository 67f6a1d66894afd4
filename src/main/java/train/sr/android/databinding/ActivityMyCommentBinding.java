/*
 * Binds the my comment layout: its LinearLayout root plus a LinearLayout, a SmartRefreshLayout and
 * a RecyclerView looked up by ID. inflate turns the layout into a tree and passes the root to
 * bind. bind returns a new object on each call, so two binds of one tree refer to the same view
 * objects.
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

public final class ActivityMyCommentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout lnNoList;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvComment;

  private ActivityMyCommentBinding(LinearLayout rootView, LinearLayout lnNoList,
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

  public static ActivityMyCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    // Attaching happens only after inflation finishes, and only when asked. parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyCommentBinding bind(View rootView) {
    String missingId;
    // The order of the three lookups decides the reported name. With ln_no_list present and
    // refresh absent, the exception names refresh even if rv_comment is also absent.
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

      missingId = "rvComment";
      RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      return new ActivityMyCommentBinding((LinearLayout) rootView, lnNoList, refresh, rvComment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
