/*
 * Wraps the activity_sla layout, whose LinearLayout root must contain a WebView with the web_view
 * ID; inflate builds the tree, and bind checks for that one child and stores it with the root in
 * final fields.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.LinearLayout;

import train.sr.android.R;

public final class ActivitySlaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  private ActivitySlaBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySlaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySlaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root.
    View view = inflater.inflate(R.layout.activity_sla, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivitySlaBinding bind(View rootView) {
    // If no view with web_view exists, bind throws NullPointerException naming webView rather than
    // returning a binding with a null field.
    WebView webView = rootView.findViewById(R.id.web_view);
    if (webView == null) {
      String missingId = "webView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivitySlaBinding((LinearLayout) rootView, webView);
  }
}
