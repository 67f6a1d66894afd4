/*
 * Wraps an inflated topic layout, whose root is a LinearLayout, with typed references to a
 * RecyclerView and two TextViews. Both inflate overloads end in bind. bind checks the three IDs in
 * order and throws on the first one absent, so a returned binding always has all three views.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

public final class ViewTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvTopic;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicType;

  private ViewTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvTopic,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicType) {
    this.rootView = rootView;
    this.lvTopic = lvTopic;
    this.tvTopicName = tvTopicName;
    this.tvTopicType = tvTopicType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated view, not the parent, is returned and given
    // to bind. When requested, attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.view_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String missingName;
    // A missing view breaks out of the block with its name already stored. For example, a layout
    // lacking tv_topic_type produces "Missing required view with ID: tvTopicType".
    missingId: {
      missingName = "lvTopic";
      RecyclerView lvTopic = rootView.findViewById(R.id.lv_topic);
      if (lvTopic == null) {
        break missingId;
      }

      missingName = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      missingName = "tvTopicType";
      TextView tvTopicType = rootView.findViewById(R.id.tv_topic_type);
      if (tvTopicType == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout. Another root type throws ClassCastException
      // here.
      return new ViewTopicBinding((LinearLayout) rootView, lvTopic, tvTopicName, tvTopicType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
