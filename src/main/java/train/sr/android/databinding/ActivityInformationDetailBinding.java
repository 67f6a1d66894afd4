/*
 * Binds the information detail layout, keeping its LinearLayout root with an HtmlTextView and a
 * TextView found by ID. inflate builds the tree and passes its root to bind. bind checks each
 * child in turn and builds the object only when both are present.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import train.sr.android.R;

public final class ActivityInformationDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HtmlTextView tvContent;

  public final TextView tvTitle;

  private ActivityInformationDetailBinding(LinearLayout rootView,
      HtmlTextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInformationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInformationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInformationDetailBinding bind(View rootView) {
    String missingId;
    // tv_content must resolve to an HtmlTextView and tv_title to a TextView, or the assignment
    // fails with ClassCastException. If tv_content is absent, the exception names tvContent and
    // tv_title is never looked up.
    missingId: {
      missingId = "tvContent";
      HtmlTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast holds only when the bound tree's root is a LinearLayout.
      return new ActivityInformationDetailBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
