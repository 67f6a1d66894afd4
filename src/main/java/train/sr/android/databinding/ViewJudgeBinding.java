/*
 * Wraps an inflated judge layout, whose root is a LinearLayout, with typed references to two
 * LinearLayouts and three TextViews found by ID. Both inflate overloads end in bind, and bind can
 * also be called on an existing view. bind looks up each child in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first view it could not
 * find.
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

public final class ViewJudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnFou;

  @NonNull
  public final LinearLayout lnShi;

  @NonNull
  public final TextView tvFouStatus;

  @NonNull
  public final TextView tvShiStatus;

  @NonNull
  public final TextView tvTopicName;

  private ViewJudgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnFou,
      @NonNull LinearLayout lnShi, @NonNull TextView tvFouStatus, @NonNull TextView tvShiStatus,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.lnFou = lnFou;
    this.lnShi = lnShi;
    this.tvFouStatus = tvFouStatus;
    this.tvShiStatus = tvShiStatus;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately with addView,
    // because inflating with attach set to true would return the parent, and bind would then
    // search from the wrong root.
    View root = inflater.inflate(R.layout.view_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJudgeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String missingName;
    // Each failed lookup breaks out of this block and skips the constructor, so missingName holds
    // the view that was not found. For example, if ln_fou exists but ln_shi does not, the
    // exception names "lnShi". Only the first missing view in this order is ever reported.
    missingId: {
      missingName = "lnFou";
      LinearLayout lnFou = rootView.findViewById(R.id.ln_fou);
      if (lnFou == null) {
        break missingId;
      }

      missingName = "lnShi";
      LinearLayout lnShi = rootView.findViewById(R.id.ln_shi);
      if (lnShi == null) {
        break missingId;
      }

      missingName = "tvFouStatus";
      TextView tvFouStatus = rootView.findViewById(R.id.tv_fou_status);
      if (tvFouStatus == null) {
        break missingId;
      }

      missingName = "tvShiStatus";
      TextView tvShiStatus = rootView.findViewById(R.id.tv_shi_status);
      if (tvShiStatus == null) {
        break missingId;
      }

      missingName = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ViewJudgeBinding((LinearLayout) rootView, lnFou, lnShi, tvFouStatus, tvShiStatus,
          tvTopicName);
    }
    // Reached only through a break above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
