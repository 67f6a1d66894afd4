/*
 * Gives typed access to the six child views of the item_my_message layout: a CheckBox and five
 * TextViews under a LinearLayout root. The inflate overloads create a new view tree on every call
 * and hand it to bind, which can also wrap a view that is already inflated. bind checks the
 * children in declaration order and stops at the first one that is absent, so a binding it returns
 * always has every field set.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemCheck,
      @NonNull TextView tvContent, @NonNull TextView tvRead, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.tvContent = tvContent;
    this.tvRead = tvRead;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached. The caller
    // must add it somewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the inflater returns the root view
    // and not the parent. With attachToParent true it is then added explicitly, and a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // Each break skips the return statement and lands on the throw, carrying the name of the
    // missing field. If item_check is present but tv_read is not, the error text ends in "tvRead",
    // and tv_status and later views are never looked up.
    missingId: {
      CheckBox itemCheck = rootView.findViewById(R.id.item_check);
      if (itemCheck == null) {
        id = "itemCheck";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = "tvContent";
        break missingId;
      }

      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        id = "tvRead";
        break missingId;
      }

      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = "tvStatus";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = "tvTime";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout causes a
      // ClassCastException here.
      return new ItemMyMessageBinding((LinearLayout) rootView, itemCheck, tvContent, tvRead,
          tvStatus, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
