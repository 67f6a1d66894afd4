/*
 * Binds the widgets of a Main2Fragment layout to that fragment's fields, and releases them later.
 * The constructor finds each widget by resource id inside the given root view, checks its type and
 * stores it on the target. unbind drops the target and sets each of those fields back to null.
 * Construction must come first, and unbind works only once per binding object.
 */
package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;
import train.sr.android.View.ObservableScrollView;

public class Main2Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views. It is non-null from construction until unbind, and null
     * afterwards marks this binding as spent.
     */
    private Main2Fragment target;

    /**
     * Must run on the UI thread with the fragment's inflated root. If a listed id is missing, or
     * the view found there has a different class, ButterKnife's Utils throws IllegalStateException
     * naming the field, so a layout edit that drops or retypes a widget fails here at bind time.
     */
    @UiThread
    public Main2Fragment_ViewBinding(Main2Fragment target, View source) {
        this.target = target;

        // The layout must declare the app's ObservableScrollView at this id, not a plain
        // ScrollView, or the type check rejects it.
        target.mMainFragmentObservableScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_mainObservableScrollView, "field 'mMainFragmentObservableScrollView'", ObservableScrollView.class);
        target.mMainFragmentFixRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classRelativeLayout, "field 'mMainFragmentFixRelativeLayout'", RelativeLayout.class);
        target.mMainFragmentFixTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_fixTextView, "field 'mMainFragmentFixTextView'", TextView.class);
        target.mMainTopFixedLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_fixedLinearLayout, "field 'mMainTopFixedLinearLayout'", LinearLayout.class);
        // Looked up as a plain View with no cast, so any widget class at this id is accepted.
        target.mOpenClassView = Utils.findRequiredView(source, R.id.fragment_open_classView, "field 'mOpenClassView'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mainTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mOpenClassRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_class_contentRelativeLayout, "field 'mOpenClassRelativeLayout'", RelativeLayout.class);
        target.mOpenClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classRecyclerView, "field 'mOpenClassRecyclerView'", RecyclerView.class);
        target.mInformationRecentlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_informationRecyclerView, "field 'mInformationRecentlyRecyclerView'", RecyclerView.class);
        target.mScanImageView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_scanImageView, "field 'mScanImageView'", ImageView.class);
        target.mScanTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_scanTextView, "field 'mScanTextView'", TextView.class);
        target.mTopLocatioTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_locationTextView, "field 'mTopLocatioTextView'", TextView.class);
        target.mTopLocatioImageView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_locationImageView, "field 'mTopLocatioImageView'", ImageView.class);
        target.mTrainSutdyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_train_studyRelativeLayout, "field 'mTrainSutdyRelativeLayout'", RelativeLayout.class);
        target.mSafeTrainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_safe_trainRelativeLayout, "field 'mSafeTrainRelativeLayout'", RelativeLayout.class);
        target.mInjureProductRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_injure_productRelativeLayout, "field 'mInjureProductRelativeLayout'", RelativeLayout.class);
        target.mWordHealthRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_word_healthRelativeLayout, "field 'mWordHealthRelativeLayout'", RelativeLayout.class);
    }

    /**
     * An override in a subclass must call super so these fields still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Keeps a local copy before the field is cleared, so the nulling below can still reach the
        // fragment.
        Main2Fragment target = this.target;
        // A second unbind finds the field already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the old view tree be collected while the fragment object
        // itself may live on. Fragment code must not use these fields after unbind.
        target.mMainFragmentObservableScrollView = null;
        target.mMainFragmentFixRelativeLayout = null;
        target.mMainFragmentFixTextView = null;
        target.mMainTopFixedLinearLayout = null;
        target.mOpenClassView = null;
        target.mTabLayout = null;
        target.mOpenClassRelativeLayout = null;
        target.mOpenClassRecyclerView = null;
        target.mInformationRecentlyRecyclerView = null;
        target.mScanImageView = null;
        target.mScanTextView = null;
        target.mTopLocatioTextView = null;
        target.mTopLocatioImageView = null;
        target.mTrainSutdyRelativeLayout = null;
        target.mSafeTrainRelativeLayout = null;
        target.mInjureProductRelativeLayout = null;
        target.mWordHealthRelativeLayout = null;
    }
}
