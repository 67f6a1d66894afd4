/*
 * Gives typed access to the item_study_time layout, a RelativeLayout root with an image view and
 * two TextViews. inflate creates a new view tree on each call and hands it to bind. bind can also
 * wrap an existing view. bind looks the children up in order and fails on the first missing one,
 * so a returned binding never holds a null field.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

public final class ItemStudyTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvNum;

  private ItemStudyTimeBinding(@NonNull RelativeLayout rootView, @NonNull GlideImageView imgLogo,
      @NonNull TextView tvClass, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvClass = tvClass;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root. A parent passed
    // with attachToParent true must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_study_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTimeBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // A failed lookup records the field name and jumps to the throw. For example, if img_logo
    // exists but tv_class does not, the message ends in "tvClass" and tv_num is never looked up.
    missingId: {
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        id = "imgLogo";
        break missingId;
      }

      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        id = "tvClass";
        break missingId;
      }

      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        id = "tvNum";
        break missingId;
      }

      // Reached only after all three views are found. The root is cast unchecked to
      // RelativeLayout.
      return new ItemStudyTimeBinding((RelativeLayout) rootView, imgLogo, tvClass, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
