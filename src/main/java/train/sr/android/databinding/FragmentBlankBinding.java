/*
 * Inflates or wraps the fragment_blank layout and keeps typed references to its LinearLayout root
 * and four child views. Both inflate overloads end in bind, and bind can also be called directly
 * on a tree that is already inflated. bind looks up every child by id and then either builds an
 * instance or throws, so no instance ever has a null field.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lnLast;

  @NonNull
  public final TextView text1;

  private FragmentBlankBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView image, @NonNull LinearLayout lnLast, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.image = image;
    this.lnLast = lnLast;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens separately below, so a true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    // A break skips the return and reaches the throw. If btn_ok resolves but image does not, the
    // message ends with "image", which is the field name, not the resource name.
    missingId: {
      missingId = "btnOk";
      TextView btnOk = (TextView) rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "lnLast";
      LinearLayout lnLast = (LinearLayout) rootView.findViewById(R.id.ln_last);
      if (lnLast == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = (TextView) rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the given root is itself a LinearLayout.
      return new FragmentBlankBinding((LinearLayout) rootView, btnOk, image, lnLast, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
