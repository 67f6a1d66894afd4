/*
 * Binds the alivc_long_video_activity_cache_video layout to a holder for its list, its bottom edit
 * bar, its empty-list layout and its title view. inflate creates the tree, and bind resolves six
 * required children before building the holder. The RecyclerView type comes from the
 * android.support.v7 library, so this binding depends on that support library and not on AndroidX.
 */
package train.sr.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class AlivcLongVideoActivityCacheVideoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared as the support-library RecyclerView, so the view with id
     * alivc_cache_video_recyclerView must be an instance of that class.
     */
    public final RecyclerView alivcCacheVideoRecyclerView;

    public final LinearLayout alivcFlEditBottom;

    /**
     * Typed as plain View, so any view class at alivc_title passes the lookup. A caller needs a
     * cast to use a more specific API on it.
     */
    public final View alivcTitle;

    public final TextView alivcTvAllSelected;

    public final TextView alivcTvDelete;

    public final LinearLayout lnNoList;

    private AlivcLongVideoActivityCacheVideoBinding(RelativeLayout rootView,
            RecyclerView alivcCacheVideoRecyclerView,
            LinearLayout alivcFlEditBottom,
            View alivcTitle,
            TextView alivcTvAllSelected,
            TextView alivcTvDelete,
            LinearLayout lnNoList) {
        this.rootView = rootView;
        this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
        this.alivcFlEditBottom = alivcFlEditBottom;
        this.alivcTitle = alivcTitle;
        this.alivcTvAllSelected = alivcTvAllSelected;
        this.alivcTvDelete = alivcTvDelete;
        this.lnNoList = lnNoList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AlivcLongVideoActivityCacheVideoBinding inflate(LayoutInflater inflater) {
        // Neither a parent nor attaching is used, so the root gets no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static AlivcLongVideoActivityCacheVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent.
        // attachToParent only decides whether addView runs afterwards.
        View root = inflater.inflate(R.layout.alivc_long_video_activity_cache_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlivcLongVideoActivityCacheVideoBinding bind(View rootView) {
        String missingId;
        // Six lookups run in a fixed order. The first null sets the reported name and skips the
        // rest. For example, if only ln_no_list is missing, five views are found and the exception
        // names lnNoList.
        missingId: {
            missingId = "alivcCacheVideoRecyclerView";
            RecyclerView alivcCacheVideoRecyclerView = rootView.findViewById(R.id.alivc_cache_video_recyclerView);
            if (alivcCacheVideoRecyclerView == null) {
                break missingId;
            }

            missingId = "alivcFlEditBottom";
            LinearLayout alivcFlEditBottom = rootView.findViewById(R.id.alivc_fl_edit_bottom);
            if (alivcFlEditBottom == null) {
                break missingId;
            }

            missingId = "alivcTitle";
            View alivcTitle = rootView.findViewById(R.id.alivc_title);
            if (alivcTitle == null) {
                break missingId;
            }

            missingId = "alivcTvAllSelected";
            TextView alivcTvAllSelected = rootView.findViewById(R.id.alivc_tv_all_selected);
            if (alivcTvAllSelected == null) {
                break missingId;
            }

            missingId = "alivcTvDelete";
            TextView alivcTvDelete = rootView.findViewById(R.id.alivc_tv_delete);
            if (alivcTvDelete == null) {
                break missingId;
            }

            missingId = "lnNoList";
            LinearLayout lnNoList = rootView.findViewById(R.id.ln_no_list);
            if (lnNoList == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout here, or the cast throws a ClassCastException
            // after all six lookups have succeeded.
            return new AlivcLongVideoActivityCacheVideoBinding((RelativeLayout) rootView,
                    alivcCacheVideoRecyclerView, alivcFlEditBottom, alivcTitle, alivcTvAllSelected,
                    alivcTvDelete, lnNoList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
