/*
 * Binds the item_choice_analysis_detail layout: four children, an ImageView, a RelativeLayout and
 * two TextViews, under a LinearLayout root, each held in a final public field. bind finds them in
 * order and throws at the first one missing, so a returned binding has every field set. The
 * inflate overloads only build the tree and delegate to bind.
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

import train.sr.android.R;

public final class ItemChoiceAnalysisDetailBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivAnswerType;

  /**
   * A RelativeLayout found by its own ID, separate from the root field, which bind casts to
   * LinearLayout.
   */
  public final RelativeLayout rlItemTopic;

  public final TextView tvItemTopicAnswer;

  public final TextView tvItemTopicStatus;

  private ItemChoiceAnalysisDetailBinding(LinearLayout rootView,
      ImageView ivAnswerType, RelativeLayout rlItemTopic,
      TextView tvItemTopicAnswer, TextView tvItemTopicStatus) {
    this.rootView = rootView;
    this.ivAnswerType = ivAnswerType;
    this.rlItemTopic = rlItemTopic;
    this.tvItemTopicAnswer = tvItemTopicAnswer;
    this.tvItemTopicStatus = tvItemTopicStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChoiceAnalysisDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate for layout params only; when attachToParent is true the root is
   * added to it, so it must then be non-null.
   */
  public static ItemChoiceAnalysisDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The exception reports the field name, so a missing rl_item_topic appears as "rlItemTopic" in
   * the message. Lookups run in the order of the fields, and none after the first failure are
   * attempted.
   */
  public static ItemChoiceAnalysisDetailBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivAnswerType";
      ImageView ivAnswerType = rootView.findViewById(R.id.iv_answer_type);
      if (ivAnswerType == null) {
        break missingId;
      }

      missingId = "rlItemTopic";
      RelativeLayout rlItemTopic = rootView.findViewById(R.id.rl_item_topic);
      if (rlItemTopic == null) {
        break missingId;
      }

      missingId = "tvItemTopicAnswer";
      TextView tvItemTopicAnswer = rootView.findViewById(R.id.tv_item_topic_answer);
      if (tvItemTopicAnswer == null) {
        break missingId;
      }

      missingId = "tvItemTopicStatus";
      TextView tvItemTopicStatus = rootView.findViewById(R.id.tv_item_topic_status);
      if (tvItemTopicStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemChoiceAnalysisDetailBinding((LinearLayout) rootView, ivAnswerType, rlItemTopic,
          tvItemTopicAnswer, tvItemTopicStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
