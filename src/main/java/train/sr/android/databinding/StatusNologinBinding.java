/*
 * Binds status_nologin, a RelativeLayout status view with a single required btn_login TextView.
 * inflate produces the tree and hands it to bind, which checks the one id and wraps the root, or
 * throws if it is absent.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

/**
 * 未登录
 */
public final class StatusNologinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView. This class attaches no listener to it.
   */
  @NonNull
  public final TextView btnLogin;

  private StatusNologinBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusNologinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusNologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the result is always this layout's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.status_nologin, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusNologinBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // A single check. missingId is btnLogin whenever the throw below runs.
    missingId: {
      missingId = "btnLogin";
      TextView btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new StatusNologinBinding((RelativeLayout) rootView, btnLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
