/*
 * Wraps the item_questionnaire layout: a LinearLayout root with a CheckBox and five TextViews. The
 * inflate overloads build a new view tree each time and pass its root to bind. bind can also be
 * applied to a view inflated elsewhere. bind looks up the six required children one after another
 * and fails fast on the first missing one, so each field of a returned binding is non-null.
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

public final class ItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemQuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemCheck,
      @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the layout root. Attaching
    // happens afterwards only when requested, and then a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // The local id is assigned on every path that breaks out, which satisfies definite assignment
    // for the throw below. For example, if only tv_type is missing, the first five lookups succeed
    // and the message ends with "tvType".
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

      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = "tvType";
        break missingId;
      }

      // Reached only after all six lookups return views. The root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new ItemQuestionnaireBinding((LinearLayout) rootView, itemCheck, tvContent, tvStatus,
          tvTime, tvTitle, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
