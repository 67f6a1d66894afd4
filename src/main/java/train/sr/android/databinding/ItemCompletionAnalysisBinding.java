/*
 * Binds the item_completion_analysis layout, holding one ImageView and four TextViews found under
 * a LinearLayout root. Several IDs here, such as tv_answer and tv_topic_name, also appear in the
 * choice-analysis item layouts, but each lookup searches only within this root, so the views found
 * belong to this item alone. Construction goes through bind, which checks all five children before
 * building the binding.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ItemCompletionAnalysisBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAnswerType;

  public final TextView tvAnswer;

  public final TextView tvAnswerContent;

  public final TextView tvItemTopicAnswer;

  public final TextView tvTopicName;

  private ItemCompletionAnalysisBinding(LinearLayout rootView,
      ImageView ivAnswerType, TextView tvAnswer, TextView tvAnswerContent,
      TextView tvItemTopicAnswer, TextView tvTopicName) {
    this.rootView = rootView;
    this.ivAnswerType = ivAnswerType;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvItemTopicAnswer = tvItemTopicAnswer;
    this.tvTopicName = tvTopicName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached for the caller to place.
   */
  public static ItemCompletionAnalysisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets inflate build layout params for the root; with attachToParent true it must be
   * non-null, because addView is called on it.
   */
  public static ItemCompletionAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_completion_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For instance, with every child present except tv_item_topic_answer, the first three lookups
   * succeed, missingId is "tvItemTopicAnswer" at the break, and tv_topic_name is left unchecked.
   */
  public static ItemCompletionAnalysisBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivAnswerType";
      ImageView ivAnswerType = rootView.findViewById(R.id.iv_answer_type);
      if (ivAnswerType == null) {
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

      missingId = "tvItemTopicAnswer";
      TextView tvItemTopicAnswer = rootView.findViewById(R.id.tv_item_topic_answer);
      if (tvItemTopicAnswer == null) {
        break missingId;
      }

      missingId = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemCompletionAnalysisBinding((LinearLayout) rootView, ivAnswerType, tvAnswer,
          tvAnswerContent, tvItemTopicAnswer, tvTopicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
