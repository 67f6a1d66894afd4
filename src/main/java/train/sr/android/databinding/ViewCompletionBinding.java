/*
 * Binds view_completion, a LinearLayout holding an EditText for an answer and a TextView for a
 * topic name. inflate builds the tree and routes it through bind, which resolves etTopicAnswer and
 * then tvTopicName. bind throws on the first one that is missing.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ViewCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so its contents are editable input. This class reads nothing from it.
   */
  @NonNull
  public final EditText etTopicAnswer;

  @NonNull
  public final TextView tvTopicName;

  private ViewCompletionBinding(@NonNull LinearLayout rootView, @NonNull EditText etTopicAnswer,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.etTopicAnswer = etTopicAnswer;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.view_completion, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompletionBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // etTopicAnswer is checked first, so if both ids are missing the message names etTopicAnswer.
    missingId: {
      missingId = "etTopicAnswer";
      EditText etTopicAnswer = rootView.findViewById(R.id.et_topic_answer);
      if (etTopicAnswer == null) {
        break missingId;
      }

      missingId = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout for the cast.
      return new ViewCompletionBinding((LinearLayout) rootView, etTopicAnswer, tvTopicName);
    }
    // A missing tv_topic_name gives "Missing required view with ID: tvTopicName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
