/*
 * Wraps the activity_topic layout in an object that holds one final field for each of its seven
 * required views. Both inflate overloads end in bind, which a caller can also use directly on a
 * view tree that already exists. The holder shares no state with other instances, and its fields
 * never change after construction.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityTopicBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnLast;

    public final TextView btnNext;

    public final LinearLayout lnAnswer;

    public final LinearLayout lnNext;

    public final LinearLayout lnTopic;

    public final TextView tvAnswer;

    public final TextView tvAnswerContent;

    private ActivityTopicBinding(LinearLayout rootView,
            TextView btnLast,
            TextView btnNext,
            LinearLayout lnAnswer,
            LinearLayout lnNext,
            LinearLayout lnTopic,
            TextView tvAnswer,
            TextView tvAnswerContent) {
        this.rootView = rootView;
        this.btnLast = btnLast;
        this.btnNext = btnNext;
        this.lnAnswer = lnAnswer;
        this.lnNext = lnNext;
        this.lnTopic = lnTopic;
        this.tvAnswer = tvAnswer;
        this.tvAnswerContent = tvAnswerContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates without a parent and never attaches, so the caller must add getRoot()
     * to a container itself.
     */
    public static ActivityTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred so that bind runs on the inflated root. When attaching,
        // LayoutInflater.inflate returns the parent, not the new root.
        View root = inflater.inflate(R.layout.activity_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTopicBinding bind(View rootView) {
        String missingId;
        // Lookups run in field order and stop at the first null. Later views are not searched, so
        // only one missing name is reported per call even if several are absent.
        missingId: {
            missingId = "btnLast";
            TextView btnLast = rootView.findViewById(R.id.btn_last);
            if (btnLast == null) {
                break missingId;
            }

            missingId = "btnNext";
            TextView btnNext = rootView.findViewById(R.id.btn_next);
            if (btnNext == null) {
                break missingId;
            }

            missingId = "lnAnswer";
            LinearLayout lnAnswer = rootView.findViewById(R.id.ln_answer);
            if (lnAnswer == null) {
                break missingId;
            }

            missingId = "lnNext";
            LinearLayout lnNext = rootView.findViewById(R.id.ln_next);
            if (lnNext == null) {
                break missingId;
            }

            missingId = "lnTopic";
            LinearLayout lnTopic = rootView.findViewById(R.id.ln_topic);
            if (lnTopic == null) {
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

            // The cast assumes the view passed in is a LinearLayout. If bind gets any other view
            // type that still holds all seven ids, it fails here with a ClassCastException instead
            // of the missing-view exception.
            return new ActivityTopicBinding((LinearLayout) rootView, btnLast, btnNext, lnAnswer,
                    lnNext, lnTopic, tvAnswer, tvAnswerContent);
        }
        // The message carries the field name, such as lnNext, not the resource name ln_next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
