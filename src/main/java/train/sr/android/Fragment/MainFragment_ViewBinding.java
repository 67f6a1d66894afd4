package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

/**
 * Ties the MainFragment layout's widgets to the fragment, including refresh containers from the
 * BGARefreshLayout library and a DrawerLayout. The constructor locates every id in the root view,
 * type-checks the widget and stores it on the target. unbind reverses this by nulling those fields
 * after giving up its target. Only the sequence bind then one unbind is supported.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. It also acts as the flag that rejects a
   * repeated unbind.
   */
  private MainFragment target;

  /**
   * UI-thread only. Each lookup throws IllegalStateException with the field name if the id is
   * absent from this root or the widget class differs, so a mismatch shows up at bind time.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mRecentlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_recentlyRecyclerView, "field 'mRecentlyRecyclerView'", RecyclerView.class);
    target.mOpenClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classRecyclerView, "field 'mOpenClassRecyclerView'", RecyclerView.class);
    target.mInformationRecentlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_informationRecyclerView, "field 'mInformationRecentlyRecyclerView'", RecyclerView.class);
    // The layout must declare BGARefreshLayout itself at these two ids for the class check to
    // pass.
    target.mInformationBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_informationBGARefreshLayout, "field 'mInformationBGARefreshLayout'", BGARefreshLayout.class);
    target.mOpenClassBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_classBGARefreshLayout, "field 'mOpenClassBGARefreshLayout'", BGARefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mainTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mOpenClassRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_open_class_contentRelativeLayout, "field 'mOpenClassRelativeLayout'", RelativeLayout.class);
    target.mScanImageView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_scanImageView, "field 'mScanImageView'", ImageView.class);
    target.mTrainSutdyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_train_studyRelativeLayout, "field 'mTrainSutdyRelativeLayout'", RelativeLayout.class);
    target.mSafeTrainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_safe_trainRelativeLayout, "field 'mSafeTrainRelativeLayout'", RelativeLayout.class);
    target.mInjureProductRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_injure_productRelativeLayout, "field 'mInjureProductRelativeLayout'", RelativeLayout.class);
    target.mWordHealthRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_word_healthRelativeLayout, "field 'mWordHealthRelativeLayout'", RelativeLayout.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_locationTextView, "field 'mLocationTextView'", TextView.class);
    // The drawer root is found inside the same source view, so the DrawerLayout must sit within
    // the inflated fragment view and not in the hosting activity.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mainDrawerLayout, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mLocationTopTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_location_topTextView, "field 'mLocationTopTextView'", TextView.class);
    target.mLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_locationRecyclerView, "field 'mLocationRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the target to a local so the fields can still be cleared after the member is set to
    // null.
    MainFragment target = this.target;
    // Repeated calls are errors: the second one sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the view hierarchy to the garbage collector. Fragment code touching these
    // fields after unbind will find null.
    target.mRecentlyRecyclerView = null;
    target.mOpenClassRecyclerView = null;
    target.mInformationRecentlyRecyclerView = null;
    target.mInformationBGARefreshLayout = null;
    target.mOpenClassBGARefreshLayout = null;
    target.mTabLayout = null;
    target.mOpenClassRelativeLayout = null;
    target.mScanImageView = null;
    target.mTrainSutdyRelativeLayout = null;
    target.mSafeTrainRelativeLayout = null;
    target.mInjureProductRelativeLayout = null;
    target.mWordHealthRelativeLayout = null;
    target.mLocationTextView = null;
    target.mMainDrawerLayout = null;
    target.mLocationTopTextView = null;
    target.mLocationRecyclerView = null;
  }
}
