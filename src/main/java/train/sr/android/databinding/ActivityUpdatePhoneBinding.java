/*
 * Binds the activity_update_phone layout, whose root is a LinearLayout holding two EditText fields
 * and two TextView controls, to a holder object. inflate creates the views and delegates to bind.
 * bind either returns the holder with all four fields set or throws on the first view it cannot
 * find.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etCodeNum;

    public final EditText etPhoneNum;

    public final TextView tvGetCode;

    public final TextView tvNext;

    private ActivityUpdatePhoneBinding(LinearLayout rootView,
            EditText etCodeNum,
            EditText etPhoneNum,
            TextView tvGetCode,
            TextView tvNext) {
        this.rootView = rootView;
        this.etCodeNum = etCodeNum;
        this.etPhoneNum = etPhoneNum;
        this.tvGetCode = tvGetCode;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A holder is returned only when et_code_num, et_phone_num, tv_get_code and tv_next are all
     * found. findViewById also searches all descendants of rootView, so these views may sit at any
     * depth.
     */
    public static ActivityUpdatePhoneBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "etCodeNum";
            EditText etCodeNum = rootView.findViewById(R.id.et_code_num);
            if (etCodeNum == null) {
                break missingId;
            }

            missingId = "etPhoneNum";
            EditText etPhoneNum = rootView.findViewById(R.id.et_phone_num);
            if (etPhoneNum == null) {
                break missingId;
            }

            missingId = "tvGetCode";
            TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
            if (tvGetCode == null) {
                break missingId;
            }

            missingId = "tvNext";
            TextView tvNext = rootView.findViewById(R.id.tv_next);
            if (tvNext == null) {
                break missingId;
            }

            return new ActivityUpdatePhoneBinding((LinearLayout) rootView, etCodeNum, etPhoneNum,
                    tvGetCode, tvNext);
        }
        // Reached only through a break, so missingId always holds the name of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
