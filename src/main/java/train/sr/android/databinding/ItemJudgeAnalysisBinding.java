/*
 * Holds typed references to the nine child views of a judge-analysis row whose top view is a
 * LinearLayout: two ImageViews, two RelativeLayouts and five TextViews. Views come either from
 * inflating item_judge_analysis through inflate, which ends in bind, or from calling bind on an
 * already inflated view. bind finds every ID before the private constructor runs, so all fields
 * are non-null, and getRoot returns the LinearLayout it was given.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_judge_analysis.xml}.
 */
public final class ItemJudgeAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFouType;

  @NonNull
  public final ImageView ivShiType;

  @NonNull
  public final RelativeLayout lnFou;

  @NonNull
  public final RelativeLayout lnShi;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvFouStatus;

  @NonNull
  public final TextView tvShiStatus;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Only bind calls this, after every lookup has succeeded; the ten final fields are set once here
   * and never change.
   */
  private ItemJudgeAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFouType, @NonNull ImageView ivShiType, @NonNull RelativeLayout lnFou,
      @NonNull RelativeLayout lnShi, @NonNull TextView tvAnswer, @NonNull TextView tvAnswerContent,
      @NonNull TextView tvFouStatus, @NonNull TextView tvShiStatus,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivFouType = ivFouType;
    this.ivShiType = ivShiType;
    this.lnFou = lnFou;
    this.lnShi = lnShi;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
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
  public static ItemJudgeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned row has no parent and no
    // LayoutParams built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the row is attached by addView below when that is
    // requested, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_judge_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgeAnalysisBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // The lookups run from ivFouType to tvTopicName. If R.id.ln_shi and R.id.tv_answer are both
    // absent, the break at lnShi comes first, and the message reports "lnShi".
    missingId: {
      missingId = "ivFouType";
      ImageView ivFouType = rootView.findViewById(R.id.iv_fou_type);
      if (ivFouType == null) {
        break missingId;
      }

      missingId = "ivShiType";
      ImageView ivShiType = rootView.findViewById(R.id.iv_shi_type);
      if (ivShiType == null) {
        break missingId;
      }

      missingId = "lnFou";
      RelativeLayout lnFou = rootView.findViewById(R.id.ln_fou);
      if (lnFou == null) {
        break missingId;
      }

      missingId = "lnShi";
      RelativeLayout lnShi = rootView.findViewById(R.id.ln_shi);
      if (lnShi == null) {
        break missingId;
      }

      missingId = "tvAnswer";
      TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      missingId = "tvAnswerContent";
      TextView tvAnswerContent = rootView.findViewById(R.id.tv_answer_content);
      if (tvAnswerContent == null) {
        break missingId;
      }

      missingId = "tvFouStatus";
      TextView tvFouStatus = rootView.findViewById(R.id.tv_fou_status);
      if (tvFouStatus == null) {
        break missingId;
      }

      missingId = "tvShiStatus";
      TextView tvShiStatus = rootView.findViewById(R.id.tv_shi_status);
      if (tvShiStatus == null) {
        break missingId;
      }

      missingId = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type,
      // even after all nine children were found.
      return new ItemJudgeAnalysisBinding((LinearLayout) rootView, ivFouType, ivShiType, lnFou,
          lnShi, tvAnswer, tvAnswerContent, tvFouStatus, tvShiStatus, tvTopicName);
    }
    // The message carries the field name, not the resource name, for example "tvAnswerContent" for
    // R.id.tv_answer_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
