/*
 * Wraps the fragment_course_comment layout: a RelativeLayout root holding a TextView, a
 * LinearLayout, a SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree and
 * pass it to bind. bind checks all four ids in turn and builds the instance only when each one
 * resolves.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class FragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout lnNoList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvComment;

  private FragmentCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout lnNoList,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new tree comes back unattached, and the
    // caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the inflater from attaching, so the addView
    // below is the only attach point and runs once.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    // If rv_comment is absent while the other three ids resolve, control breaks out with missingId
    // set to "rvComment", and the exception names that view.
    missingId: {
      missingId = "btnConfirm";
      TextView btnConfirm = (TextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "lnNoList";
      LinearLayout lnNoList = (LinearLayout) rootView.findViewById(R.id.ln_no_list);
      if (lnNoList == null) {
        break missingId;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "rvComment";
      RecyclerView rvComment = (RecyclerView) rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the bound view itself to be one, not merely to contain
      // one.
      return new FragmentCourseCommentBinding((RelativeLayout) rootView, btnConfirm, lnNoList,
          refresh, rvComment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
