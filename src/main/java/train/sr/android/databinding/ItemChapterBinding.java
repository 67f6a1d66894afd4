/*
 * Binds the item_chapter layout by locating three children under a LinearLayout root and keeping
 * them in final fields. Creation passes through bind, which checks the children in the order
 * imgArror, lnItem, tvChapter and throws at the first absent one, so a constructed binding has no
 * null fields.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ItemChapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with ID img_arror in the layout must be a TextView or a
   * subclass of it.
   */
  public final TextView imgArror;

  public final LinearLayout lnItem;

  public final TextView tvChapter;

  private ItemChapterBinding(LinearLayout rootView, TextView imgArror,
      LinearLayout lnItem, TextView tvChapter) {
    this.rootView = rootView;
    this.imgArror = imgArror;
    this.lnItem = lnItem;
    this.tvChapter = tvChapter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached and the caller attaches it.
   */
  public static ItemChapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to inflate; it must be non-null when attachToParent is
   * true, since addView is called on it.
   */
  public static ItemChapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChapterBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "imgArror";
      TextView imgArror = rootView.findViewById(R.id.img_arror);
      if (imgArror == null) {
        break missingId;
      }

      missingId = "lnItem";
      LinearLayout lnItem = rootView.findViewById(R.id.ln_item);
      if (lnItem == null) {
        break missingId;
      }

      missingId = "tvChapter";
      TextView tvChapter = rootView.findViewById(R.id.tv_chapter);
      if (tvChapter == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemChapterBinding((LinearLayout) rootView, imgArror, lnItem, tvChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
