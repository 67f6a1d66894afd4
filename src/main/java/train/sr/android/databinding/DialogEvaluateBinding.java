/*
 * Ties the dialog_evaluate layout to a holder with a confirm button, a comment EditText and three
 * SimpleRatingBar widgets from this app's widget package. inflate builds the tree and hands the
 * root to bind. bind returns the holder only when all five views are present.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;
import train.sr.android.widget.SimpleRatingBar;

public final class DialogEvaluateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnConfirm;

    public final EditText etCommentContent;

    /**
     * The three rating fields use the app's own SimpleRatingBar class, so the layout must declare
     * these ids with that class or a subclass of it.
     */
    public final SimpleRatingBar srCommentCompany;

    public final SimpleRatingBar srCommentScore;

    public final SimpleRatingBar srCommentTeacher;

    private DialogEvaluateBinding(LinearLayout rootView,
            TextView btnConfirm,
            EditText etCommentContent,
            SimpleRatingBar srCommentCompany,
            SimpleRatingBar srCommentScore,
            SimpleRatingBar srCommentTeacher) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etCommentContent = etCommentContent;
        this.srCommentCompany = srCommentCompany;
        this.srCommentScore = srCommentScore;
        this.srCommentTeacher = srCommentTeacher;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEvaluateBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, which leaves the root without container layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    public static DialogEvaluateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater. This keeps the returned view as the dialog
        // root that bind expects.
        View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEvaluateBinding bind(View rootView) {
        String missingId;
        // bind stops at the first missing view. A tree with every view except sr_comment_teacher
        // gets through four lookups and then throws with the name srCommentTeacher.
        missingId: {
            missingId = "btnConfirm";
            TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
            if (btnConfirm == null) {
                break missingId;
            }

            missingId = "etCommentContent";
            EditText etCommentContent = rootView.findViewById(R.id.et_comment_content);
            if (etCommentContent == null) {
                break missingId;
            }

            missingId = "srCommentCompany";
            // A view found at this id that is not a SimpleRatingBar causes a ClassCastException on
            // assignment, not the missing-view exception.
            SimpleRatingBar srCommentCompany = rootView.findViewById(R.id.sr_comment_company);
            if (srCommentCompany == null) {
                break missingId;
            }

            missingId = "srCommentScore";
            SimpleRatingBar srCommentScore = rootView.findViewById(R.id.sr_comment_score);
            if (srCommentScore == null) {
                break missingId;
            }

            missingId = "srCommentTeacher";
            SimpleRatingBar srCommentTeacher = rootView.findViewById(R.id.sr_comment_teacher);
            if (srCommentTeacher == null) {
                break missingId;
            }

            return new DialogEvaluateBinding((LinearLayout) rootView, btnConfirm, etCommentContent,
                    srCommentCompany, srCommentScore, srCommentTeacher);
        }
        // NullPointerException is used as the failure type, so callers that want to recover from a
        // mismatched layout must catch that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
