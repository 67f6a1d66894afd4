/*
 * Binds the item_topic_view layout: a LinearLayout root containing a nested LinearLayout and two
 * TextViews. Callers get an instance through inflate, which inflates a fresh view tree and calls
 * bind, or through bind on a view that already exists. bind resolves the three required children
 * in a fixed order and throws a NullPointerException naming the first one that is absent.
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

public final class ItemTopicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnItemTopic;

  @NonNull
  public final TextView tvItemTopicAnswer;

  @NonNull
  public final TextView tvItemTopicStatus;

  private ItemTopicViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnItemTopic,
      @NonNull TextView tvItemTopicAnswer, @NonNull TextView tvItemTopicStatus) {
    this.rootView = rootView;
    this.lnItemTopic = lnItemTopic;
    this.tvItemTopicAnswer = tvItemTopicAnswer;
    this.tvItemTopicStatus = tvItemTopicStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. The optional
    // addView runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // Each null lookup sets id and breaks past the constructor. If ln_item_topic and
    // tv_item_topic_answer resolve but tv_item_topic_status does not, the exception text ends in
    // "tvItemTopicStatus".
    missingId: {
      LinearLayout lnItemTopic = rootView.findViewById(R.id.ln_item_topic);
      if (lnItemTopic == null) {
        id = "lnItemTopic";
        break missingId;
      }

      TextView tvItemTopicAnswer = rootView.findViewById(R.id.tv_item_topic_answer);
      if (tvItemTopicAnswer == null) {
        id = "tvItemTopicAnswer";
        break missingId;
      }

      TextView tvItemTopicStatus = rootView.findViewById(R.id.tv_item_topic_status);
      if (tvItemTopicStatus == null) {
        id = "tvItemTopicStatus";
        break missingId;
      }

      // Reached only when all three lookups return views. The root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new ItemTopicViewBinding((LinearLayout) rootView, lnItemTopic, tvItemTopicAnswer,
          tvItemTopicStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
