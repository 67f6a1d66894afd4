/*
 * Binds the item_apply row layout: a LinearLayout root holding a GlideImageView and a title
 * TextView, both found by bind and stored in final fields. The inflate overloads build the tree,
 * optionally attach it, and finish through bind.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

public final class ItemApplyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GlideImageView ivBg;

  public final TextView tvTitle;

  private ItemApplyBinding(LinearLayout rootView, GlideImageView ivBg,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemApplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to inflate only for the root's layout params; when attachToParent is true it
   * must be non-null, because addView is then called on it.
   */
  public static ItemApplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivBg is checked before tvTitle, so if both views are absent the exception names ivBg.
   */
  public static ItemApplyBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivBg";
      GlideImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemApplyBinding((LinearLayout) rootView, ivBg, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
