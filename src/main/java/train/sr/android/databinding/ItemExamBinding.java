/*
 * Wraps one exam row, a LinearLayout with two TextViews named tvStatus and tvTitle, in an object
 * that holds both as non-null fields. Inflating a new row and binding an existing view both end in
 * bind, which checks the two IDs before it calls the private constructor.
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

/**
 * A view binding class for the layout {@code res/layout/item_exam.xml}.
 */
public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemExamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: nothing is attached, and the top view gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // tvStatus is checked before tvTitle, so a view that lacks both fails with a message ending in
    // "tvStatus".
    missingId: {
      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExamBinding((LinearLayout) rootView, tvStatus, tvTitle);
    }
    // This line is reached only through a break, at which point missingId holds the field name
    // whose view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
