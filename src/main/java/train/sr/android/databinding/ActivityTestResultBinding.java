/*
 * Gives typed access to the views of the activity_test_result layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * returns a holder with one final field per view, or throws if a child is absent. Callers keep the
 * holder and reach the widgets through its public fields and the root through getRoot.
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

public final class ActivityTestResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout btnAgain;

    public final LinearLayout btnAnalysis;

    public final ImageView ivResult;

    public final TextView tvPoint;

    public final TextView tvResult;

    private ActivityTestResultBinding(LinearLayout rootView,
            LinearLayout btnAgain,
            LinearLayout btnAnalysis,
            ImageView ivResult,
            TextView tvPoint,
            TextView tvResult) {
        this.rootView = rootView;
        this.btnAgain = btnAgain;
        this.btnAnalysis = btnAnalysis;
        this.ivResult = ivResult;
        this.tvPoint = tvPoint;
        this.tvResult = tvResult;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTestResultBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityTestResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only so the inflater can build layout params for the root. Attaching
        // is always false here and is done by hand below, so passing attachToParent true with a
        // null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestResultBinding bind(View rootView) {
        String missingId;
        // Each lookup first stores its field name in missingId, so a null result breaks out of the
        // labelled block and the throw names the first absent view. For example, a tree without a
        // btn_analysis child passes btnAgain, stops at the second lookup, and throws "Missing
        // required view with ID: btnAnalysis".
        missingId: {
            missingId = "btnAgain";
            LinearLayout btnAgain = rootView.findViewById(R.id.btn_again);
            if (btnAgain == null) {
                break missingId;
            }

            missingId = "btnAnalysis";
            LinearLayout btnAnalysis = rootView.findViewById(R.id.btn_analysis);
            if (btnAnalysis == null) {
                break missingId;
            }

            missingId = "ivResult";
            ImageView ivResult = rootView.findViewById(R.id.iv_result);
            if (ivResult == null) {
                break missingId;
            }

            missingId = "tvPoint";
            TextView tvPoint = rootView.findViewById(R.id.tv_point);
            if (tvPoint == null) {
                break missingId;
            }

            missingId = "tvResult";
            TextView tvResult = rootView.findViewById(R.id.tv_result);
            if (tvResult == null) {
                break missingId;
            }

            return new ActivityTestResultBinding((LinearLayout) rootView, btnAgain, btnAnalysis,
                    ivResult, tvPoint, tvResult);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
