/*
 * Binds the item_public_class layout, a LinearLayout root holding an image view, a RelativeLayout
 * and a title TextView. Callers get an instance from inflate, which inflates the layout and then
 * delegates to bind, or from bind directly on an existing view. bind resolves the three required
 * children in order and throws on the first one it cannot find.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

public final class ItemPublicClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final RelativeLayout relaVideoBg;

  @NonNull
  public final TextView tvTitle;

  private ItemPublicClassBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView imgLogo,
      @NonNull RelativeLayout relaVideoBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.relaVideoBg = relaVideoBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind. A non-null parent is used only for
    // layout params until the optional addView. Passing attachToParent true with a null parent
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_public_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicClassBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // When img_logo and rela_video_bg exist but tv_title does not, id becomes "tvTitle" and
    // control jumps past the return to the NullPointerException.
    missingId: {
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        id = "imgLogo";
        break missingId;
      }

      RelativeLayout relaVideoBg = rootView.findViewById(R.id.rela_video_bg);
      if (relaVideoBg == null) {
        id = "relaVideoBg";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast requires the root to
      // be a LinearLayout.
      return new ItemPublicClassBinding((LinearLayout) rootView, imgLogo, relaVideoBg, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
