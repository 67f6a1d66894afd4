/*
 * Binds status_on_failure, a RelativeLayout status view holding a LinearLayout under btn_refresh
 * and a RelativeLayout under rela_refresh. Both inflate overloads route through bind, which looks
 * up the two ids in order. bind builds the binding only when both are found.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import train.sr.android.R;

/**
 * 请求数据错误
 */
public final class StatusOnFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, not a button class. Another view type under btn_refresh makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnRefresh;

  /**
   * Kept as a separate field from rootView. bind finds it by id, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relaRefresh;

  private StatusOnFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRefresh, @NonNull RelativeLayout relaRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.relaRefresh = relaRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusOnFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusOnFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is left to the flag check that follows.
    View root = inflater.inflate(R.layout.status_on_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusOnFailureBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // btnRefresh is checked before relaRefresh. If both are missing, the message names btnRefresh.
    missingId: {
      missingId = "btnRefresh";
      LinearLayout btnRefresh = rootView.findViewById(R.id.btn_refresh);
      if (btnRefresh == null) {
        break missingId;
      }

      missingId = "relaRefresh";
      RelativeLayout relaRefresh = rootView.findViewById(R.id.rela_refresh);
      if (relaRefresh == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast requires a RelativeLayout.
      return new StatusOnFailureBinding((RelativeLayout) rootView, btnRefresh, relaRefresh);
    }
    // Example: a layout without rela_refresh fails with "Missing required view with ID:
    // relaRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
