/*
 * Connects the views of a Main3Fragment layout to the fragment's fields, then disconnects them on
 * teardown. The constructor resolves each resource id against the supplied root view, verifies the
 * widget class and assigns it to the target. unbind clears its own target reference first, then
 * nulls those same fields. A binding serves one bind and one unbind, in that order.
 */
package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;
import train.sr.android.View.ObservableScrollView;
import train.sr.android.View.ScrollTextView;

public class Main3Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means unbind has already run.
     */
    private Main3Fragment target;

    /**
     * Call on the UI thread after inflation. Any absent id or mismatched widget class makes
     * ButterKnife's Utils throw IllegalStateException mentioning the field name, so the layout and
     * these fields must change together.
     */
    @UiThread
    public Main3Fragment_ViewBinding(Main3Fragment target, View source) {
        this.target = target;

        target.mMainFragmentObservableScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_mainObservableScrollView, "field 'mMainFragmentObservableScrollView'", ObservableScrollView.class);
        target.mMainFragmentFixRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classRelativeLayout, "field 'mMainFragmentFixRelativeLayout'", RelativeLayout.class);
        target.mMainFragmentFixTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_fixTextView, "field 'mMainFragmentFixTextView'", TextView.class);
        // Fetched as a bare View without a cast, so the layout may put any widget kind under this
        // id.
        target.mOpenClassView = Utils.findRequiredView(source, R.id.fragment_open_classView, "field 'mOpenClassView'");
        target.mOpenClassRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_class_contentRelativeLayout, "field 'mOpenClassRelativeLayout'", RelativeLayout.class);
        target.mOpenClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classRecyclerView, "field 'mOpenClassRecyclerView'", RecyclerView.class);
        target.mTopClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_classRecyclerView, "field 'mTopClassRecyclerView'", RecyclerView.class);
        target.mScanImageView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_scanImageView, "field 'mScanImageView'", ImageView.class);
        target.mScanTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_scanTextView, "field 'mScanTextView'", TextView.class);
        target.mTopLocatioTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_locationTextView, "field 'mTopLocatioTextView'", TextView.class);
        target.mTopLocatioImageView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_locationImageView, "field 'mTopLocatioImageView'", ImageView.class);
        // Expects the app's own ScrollTextView class at this id. A plain TextView there would fail
        // the type check.
        target.mScrollTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_ScrollTextView, "field 'mScrollTextView'", ScrollTextView.class);
        target.infoMoreTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main3_information_moreTextView, "field 'infoMoreTextView'", TextView.class);
        target.mDosignRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_class_dosign, "field 'mDosignRelativeLayout'", RelativeLayout.class);
        target.mStudyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_class_mystudy, "field 'mStudyRelativeLayout'", RelativeLayout.class);
        target.mTopMenuRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_menuRelativeLayout, "field 'mTopMenuRelativeLayout'", RelativeLayout.class);
        target.mFineClassMoreRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_classRelativeLayout, "field 'mFineClassMoreRelativeLayout'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this need to call super, or these references stay held.
     */
    @CallSuper
    @Override
    public void unbind() {
        Main3Fragment target = this.target;
        // Guards against repeated teardown: the first call leaves the field null, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so even a partial run leaves the binding marked as
        // used.
        this.target = null;

        // Dropping each view reference stops the fragment from keeping a destroyed view hierarchy
        // alive. After this, these fields are null until a new binding is made.
        target.mMainFragmentObservableScrollView = null;
        target.mMainFragmentFixRelativeLayout = null;
        target.mMainFragmentFixTextView = null;
        target.mOpenClassView = null;
        target.mOpenClassRelativeLayout = null;
        target.mOpenClassRecyclerView = null;
        target.mTopClassRecyclerView = null;
        target.mScanImageView = null;
        target.mScanTextView = null;
        target.mTopLocatioTextView = null;
        target.mTopLocatioImageView = null;
        target.mScrollTextView = null;
        target.infoMoreTextView = null;
        target.mDosignRelativeLayout = null;
        target.mStudyRelativeLayout = null;
        target.mTopMenuRelativeLayout = null;
        target.mFineClassMoreRelativeLayout = null;
    }
}
