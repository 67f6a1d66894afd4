/*
 * Binds the item_course_comment layout: a RelativeLayout root holding a GlideImageView, a plain
 * View and three TextViews, each stored in a final field. The inflate overloads build the tree,
 * attach it to parent only on request, and pass it to bind, which finds the five children in order
 * and throws at the first absent one.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final GlideImageView ivUserHead;

  /**
   * Typed only as View, so any widget class at this ID satisfies the lookup, and no subclass
   * methods are reachable through this field.
   */
  public final View line;

  public final TextView tvComment;

  public final TextView tvName;

  public final TextView tvTime;

  private ItemCourseCommentBinding(RelativeLayout rootView,
      GlideImageView ivUserHead, View line, TextView tvComment,
      TextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.line = line;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached.
   */
  public static ItemCourseCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to inflate; when attachToParent is true the root is added to it,
   * so it must then be non-null.
   */
  public static ItemCourseCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from ivUserHead to tvTime; if tv_comment and tv_time are both absent, only
   * "tvComment" is reported, because the break comes before tv_time is searched.
   */
  public static ItemCourseCommentBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivUserHead";
      GlideImageView ivUserHead = rootView.findViewById(R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemCourseCommentBinding((RelativeLayout) rootView, ivUserHead, line, tvComment,
          tvName, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
