/*
 * Maps the agreement_dialog layout, with its RelativeLayout root, onto a holder with six public
 * final view fields. Both inflate overloads funnel into bind. bind checks the views in the fixed
 * order of the fields and reports the first one it cannot find. Callers typically inflate once and
 * then read buttonOk, buttonCancel and the text views from the holder.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class AgreementDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView buttonCancel;

    public final RelativeLayout buttonLn;

    public final TextView buttonOk;

    public final TextView textContent;

    public final TextView textSub;

    public final LinearLayout textTitle;

    private AgreementDialogBinding(RelativeLayout rootView,
            TextView buttonCancel,
            RelativeLayout buttonLn,
            TextView buttonOk,
            TextView textContent,
            TextView textSub,
            LinearLayout textTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonLn = buttonLn;
        this.buttonOk = buttonOk;
        this.textContent = textContent;
        this.textSub = textSub;
        this.textTitle = textTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater) {
        // This overload has no parent and no attaching, so it suits content that is handed to a
        // container later.
        return inflate(inflater, null, false);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs for its lookups and for the cast to RelativeLayout.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AgreementDialogBinding bind(View rootView) {
        String missingId;
        // The labelled block lets every failed lookup share one throw. The missingId assignment
        // before each lookup is what the throw reports, so each assignment must stay ahead of its
        // findViewById.
        missingId: {
            missingId = "buttonCancel";
            TextView buttonCancel = rootView.findViewById(R.id.button_cancel);
            if (buttonCancel == null) {
                break missingId;
            }

            missingId = "buttonLn";
            // The field types must match the real view classes. buttonLn must be a RelativeLayout
            // and textTitle a LinearLayout, or the assignment throws a ClassCastException instead
            // of reporting a missing view.
            RelativeLayout buttonLn = rootView.findViewById(R.id.button_ln);
            if (buttonLn == null) {
                break missingId;
            }

            missingId = "buttonOk";
            TextView buttonOk = rootView.findViewById(R.id.button_ok);
            if (buttonOk == null) {
                break missingId;
            }

            missingId = "textContent";
            TextView textContent = rootView.findViewById(R.id.text_content);
            if (textContent == null) {
                break missingId;
            }

            missingId = "textSub";
            TextView textSub = rootView.findViewById(R.id.text_sub);
            if (textSub == null) {
                break missingId;
            }

            missingId = "textTitle";
            LinearLayout textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break missingId;
            }

            // Each view found is passed on as is; nothing is copied, so the holder and the tree
            // share the same widget instances.
            return new AgreementDialogBinding((RelativeLayout) rootView, buttonCancel, buttonLn,
                    buttonOk, textContent, textSub, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
