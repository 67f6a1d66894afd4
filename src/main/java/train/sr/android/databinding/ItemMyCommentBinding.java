/*
 * Holds typed references to the child views of the item_my_comment layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and then pass it to bind, and bind can
 * also be called on a view that is already inflated. bind finds each required view once, in a
 * fixed order, so a binding that it returns has no null fields.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;
import train.sr.android.widget.SimpleRatingBar;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SimpleRatingBar srComment;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvTime;

  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull SimpleRatingBar srComment, @NonNull TextView tvClass, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.srComment = srComment;
    this.tvClass = tvClass;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the return value is the layout root itself,
    // and it is then added by hand. A non-null parent still supplies layout params. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // A lookup that finds nothing records its field name and breaks out of this block, skipping
    // the constructor. For example, a missing tv_class ends the block with id "tvClass", and the
    // throw below reports "Missing required view with ID: tvClass".
    missingId: {
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = "line";
        break missingId;
      }

      SimpleRatingBar srComment = rootView.findViewById(R.id.sr_comment);
      if (srComment == null) {
        id = "srComment";
        break missingId;
      }

      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        id = "tvClass";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = "tvTime";
        break missingId;
      }

      return new ItemMyCommentBinding((LinearLayout) rootView, line, srComment, tvClass, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
