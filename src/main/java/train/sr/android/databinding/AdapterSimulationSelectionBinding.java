/*
 * Holds the two TextView children of the adapter_simulation_selection layout under a
 * RelativeLayout root. inflate creates the tree and bind resolves choice_image and title, in that
 * order. The result is one object per inflated tree.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class AdapterSimulationSelectionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView choiceImage;

    public final TextView title;

    private AdapterSimulationSelectionBinding(RelativeLayout rootView, TextView choiceImage,
            TextView title) {
        this.rootView = rootView;
        this.choiceImage = choiceImage;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AdapterSimulationSelectionBinding inflate(LayoutInflater inflater) {
        // Without a parent, layout params from the XML root are not applied, so a caller that
        // places this view in a list normally uses the three-argument overload instead.
        return inflate(inflater, null, false);
    }

    public static AdapterSimulationSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below and only when asked.
        View root = inflater.inflate(R.layout.adapter_simulation_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterSimulationSelectionBinding bind(View rootView) {
        String missingId;
        // choiceImage is declared as a TextView, so the view at choice_image must be a TextView or
        // its subclass. Otherwise the assignment throws a ClassCastException.
        missingId: {
            missingId = "choiceImage";
            TextView choiceImage = rootView.findViewById(R.id.choice_image);
            if (choiceImage == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            return new AdapterSimulationSelectionBinding((RelativeLayout) rootView, choiceImage,
                    title);
        }
        // If choice_image is absent the message ends in choiceImage, and title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
