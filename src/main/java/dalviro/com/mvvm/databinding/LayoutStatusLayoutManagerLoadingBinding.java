/*
 * Binds the loading-state layout: a RelativeLayout root holding a LoadingView and a TextView for
 * the loading message. bind resolves the LoadingView first, then the text. It returns a binding
 * only when both exist and otherwise throws with the missing field's name.
 */
package dalviro.com.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.widget.loadingview.LoadingView;

import dalviro.com.mvvm.R;

public final class LayoutStatusLayoutManagerLoadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Named after the id level_view that bind looks up, though its type is LoadingView.
   */
  public final LoadingView levelView;

  public final TextView statusLayoutManagerTvStatusLoadingContent;

  private LayoutStatusLayoutManagerLoadingBinding(RelativeLayout rootView,
      LoadingView levelView,
      TextView statusLayoutManagerTvStatusLoadingContent) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.statusLayoutManagerTvStatusLoadingContent = statusLayoutManagerTvStatusLoadingContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutStatusLayoutManagerLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStatusLayoutManagerLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without attaching; the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStatusLayoutManagerLoadingBinding bind(View rootView) {
    String missingId;
    missing: {
      missingId = "levelView";
      LoadingView levelView = (LoadingView) rootView.findViewById(R.id.level_view);
      if (levelView == null) {
        break missing;
      }

      missingId = "statusLayoutManagerTvStatusLoadingContent";
      TextView statusLayoutManagerTvStatusLoadingContent =
          (TextView) rootView.findViewById(R.id.status_layout_manager_tv_status_loading_content);
      if (statusLayoutManagerTvStatusLoadingContent == null) {
        break missing;
      }

      return new LayoutStatusLayoutManagerLoadingBinding((RelativeLayout) rootView, levelView,
          statusLayoutManagerTvStatusLoadingContent);
    }
    // Only reached through break missing, so missingId always holds the name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
