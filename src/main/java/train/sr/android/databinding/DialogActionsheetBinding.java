/*
 * Binds the dialog_actionsheet layout, a LinearLayout root with a title TextView, a ScrollView, a
 * content LinearLayout and a cancel TextView, to a holder object. The content LinearLayout is
 * exposed as a field, so code using the holder can add child views to it. inflate delegates to
 * bind, which requires all four ids and throws on the first missing one.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import train.sr.android.R;

public final class DialogActionsheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dialogActionsheetCancelTextView;

    /**
     * As a public final reference to a live view, this lets the holder's users change its children
     * without going back through bind.
     */
    public final LinearLayout dialogActionsheetContentLinearLayout;

    public final ScrollView dialogActionsheetScrollView;

    public final TextView dialogActionsheetTitleTextView;

    private DialogActionsheetBinding(LinearLayout rootView,
            TextView dialogActionsheetCancelTextView,
            LinearLayout dialogActionsheetContentLinearLayout,
            ScrollView dialogActionsheetScrollView,
            TextView dialogActionsheetTitleTextView) {
        this.rootView = rootView;
        this.dialogActionsheetCancelTextView = dialogActionsheetCancelTextView;
        this.dialogActionsheetContentLinearLayout = dialogActionsheetContentLinearLayout;
        this.dialogActionsheetScrollView = dialogActionsheetScrollView;
        this.dialogActionsheetTitleTextView = dialogActionsheetTitleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogActionsheetBinding inflate(LayoutInflater inflater) {
        // Calls the full overload with a null parent and attaching off, so nothing is added to any
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogActionsheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root from the parent's
        // layout params without yet adding it.
        View root = inflater.inflate(R.layout.dialog_actionsheet, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogActionsheetBinding bind(View rootView) {
        String missingId;
        // Lookups follow field order: cancel, content, scroll, then title. missingId is set before
        // each one, so the exception names exactly the view whose lookup returned null.
        missingId: {
            missingId = "dialogActionsheetCancelTextView";
            TextView dialogActionsheetCancelTextView = rootView.findViewById(R.id.dialog_actionsheet_cancelTextView);
            if (dialogActionsheetCancelTextView == null) {
                break missingId;
            }

            missingId = "dialogActionsheetContentLinearLayout";
            LinearLayout dialogActionsheetContentLinearLayout = rootView.findViewById(R.id.dialog_actionsheet_contentLinearLayout);
            if (dialogActionsheetContentLinearLayout == null) {
                break missingId;
            }

            missingId = "dialogActionsheetScrollView";
            // The resource id uses the mixed-case name dialog_actionsheet_ScrollView, and the R.id
            // name must match it exactly.
            ScrollView dialogActionsheetScrollView = rootView.findViewById(R.id.dialog_actionsheet_ScrollView);
            if (dialogActionsheetScrollView == null) {
                break missingId;
            }

            missingId = "dialogActionsheetTitleTextView";
            TextView dialogActionsheetTitleTextView = rootView.findViewById(R.id.dialog_actionsheet_titleTextView);
            if (dialogActionsheetTitleTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind only works on a view of that type.
            return new DialogActionsheetBinding((LinearLayout) rootView,
                    dialogActionsheetCancelTextView, dialogActionsheetContentLinearLayout,
                    dialogActionsheetScrollView, dialogActionsheetTitleTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
