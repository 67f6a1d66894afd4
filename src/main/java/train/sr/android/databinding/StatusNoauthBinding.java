/*
 * Binds status_noauth, a RelativeLayout status view whose one required child is the btn_auth
 * TextView. Both inflate overloads end in bind, which checks that single id before wrapping the
 * root.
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
 * 没认证
 */
public final class StatusNoauthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView. This class sets no click listener on it.
   */
  @NonNull
  public final TextView btnAuth;

  private StatusNoauthBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAuth) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusNoauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusNoauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root parent-derived LayoutParams.
    // Attachment, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.status_noauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusNoauthBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // With one lookup, the labeled block has a single break, so missingId can only be btnAuth when
    // the throw is reached.
    missingId: {
      missingId = "btnAuth";
      TextView btnAuth = rootView.findViewById(R.id.btn_auth);
      if (btnAuth == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout.
      return new StatusNoauthBinding((RelativeLayout) rootView, btnAuth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
