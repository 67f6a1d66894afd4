/*
 * Binds toast_dialog_view, a LinearLayout whose one required child is the tv_content TextView.
 * inflate creates the view and passes it to bind, which checks that id and wraps the root, or
 * throws naming tvContent.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ToastDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. This class sets no text on it.
   */
  @NonNull
  public final TextView tvContent;

  private ToastDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind receives the LinearLayout root and not a parent.
    View root = inflater.inflate(R.layout.toast_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // A single lookup. The throw below is reached only when tv_content is missing.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ToastDialogViewBinding((LinearLayout) rootView, tvContent);
    }
    // The message is always "Missing required view with ID: tvContent" when reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
