/*
 * Binds the item_choice_analysis layout, which nests a RecyclerView beside three text views under
 * a LinearLayout root. bind resolves the four children in a fixed order and either returns a
 * binding with all of them set or throws naming the first one it could not find. Both inflate
 * overloads end in bind, so these checks hold however the binding is made.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ItemChoiceAnalysisBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A list nested inside this item; no adapter or layout manager is set here, so the caller must
   * supply them before it shows anything.
   */
  public final RecyclerView rvTopic;

  public final TextView tvAnswer;

  public final TextView tvAnswerContent;

  public final TextView tvTopicName;

  private ItemChoiceAnalysisBinding(LinearLayout rootView, RecyclerView rvTopic,
      TextView tvAnswer, TextView tvAnswerContent, TextView tvTopicName) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvTopicName = tvTopicName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChoiceAnalysisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by inflate only for layout params; attaching is done here when attachToParent
   * is true, which needs a non-null parent.
   */
  public static ItemChoiceAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root containing rv_topic and tv_answer but no tv_answer_content stops at the third
   * lookup with missingId "tvAnswerContent", and tv_topic_name is never searched for.
   */
  public static ItemChoiceAnalysisBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "rvTopic";
      RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
      if (rvTopic == null) {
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

      missingId = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemChoiceAnalysisBinding((LinearLayout) rootView, rvTopic, tvAnswer,
          tvAnswerContent, tvTopicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
