/*
 * Holds the fragment_apply layout's SmartRefreshLayout, RecyclerView and banner TextView in a
 * holder with a LinearLayout root. The refresh container comes from the SmartRefreshLayout library
 * and the list from the android.support.v7 RecyclerView. inflate creates the tree and bind
 * resolves and checks the three views in order.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class FragmentApplyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refresh;

    public final RecyclerView rvApply;

    public final TextView tvBanner;

    private FragmentApplyBinding(LinearLayout rootView,
            SmartRefreshLayout refresh,
            RecyclerView rvApply,
            TextView tvBanner) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvApply = rvApply;
        this.tvBanner = tvBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentApplyBinding inflate(LayoutInflater inflater) {
        // Without a parent or attaching, the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching waits for the check below.
        View root = inflater.inflate(R.layout.fragment_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentApplyBinding bind(View rootView) {
        String missingId;
        // refresh is looked up first. If the id refresh is missing, neither rv_apply nor tv_banner
        // is searched, and the exception names refresh.
        missingId: {
            missingId = "refresh";
            SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
            if (refresh == null) {
                break missingId;
            }

            missingId = "rvApply";
            RecyclerView rvApply = rootView.findViewById(R.id.rv_apply);
            if (rvApply == null) {
                break missingId;
            }

            missingId = "tvBanner";
            TextView tvBanner = rootView.findViewById(R.id.tv_banner);
            if (tvBanner == null) {
                break missingId;
            }

            // The holder is built only after all three lookups succeed, and the cast requires
            // rootView to be a LinearLayout.
            return new FragmentApplyBinding((LinearLayout) rootView, refresh, rvApply, tvBanner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
