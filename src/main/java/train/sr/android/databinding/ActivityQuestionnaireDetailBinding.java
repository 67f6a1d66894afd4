/*
 * Binds the activity_questionnaire_detail layout: a LinearLayout root with two TextView buttons,
 * btnLast and btnNext, and two LinearLayouts, lnNext and lnTopic. inflate inflates the layout and
 * passes its root to bind. bind resolves the four views by id in order and throws on the first
 * missing one, so a returned binding has no null fields.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityQuestionnaireDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLast;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout lnNext;

  @NonNull
  public final LinearLayout lnTopic;

  private ActivityQuestionnaireDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLast, @NonNull TextView btnNext, @NonNull LinearLayout lnNext,
      @NonNull LinearLayout lnTopic) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.lnNext = lnNext;
    this.lnTopic = lnTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the layout's root element are not applied, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind needs. Attaching happens
    // below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_questionnaire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "btnLast";
      TextView btnLast = (TextView) rootView.findViewById(R.id.btn_last);
      if (btnLast == null) {
        break missingId;
      }

      missingName = "btnNext";
      TextView btnNext = (TextView) rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingName = "lnNext";
      // ln_next is also looked up in the message and questionnaire list layouts; here it is
      // resolved only within this layout's tree.
      LinearLayout lnNext = (LinearLayout) rootView.findViewById(R.id.ln_next);
      if (lnNext == null) {
        break missingId;
      }

      missingName = "lnTopic";
      LinearLayout lnTopic = (LinearLayout) rootView.findViewById(R.id.ln_topic);
      if (lnTopic == null) {
        break missingId;
      }

      // All four views have passed their null checks by this point. The unchecked root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityQuestionnaireDetailBinding((LinearLayout) rootView, btnLast, btnNext,
          lnNext, lnTopic);
    }
    // For example, if btn_last and btn_next exist but ln_next does not, the message ends in
    // lnNext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
