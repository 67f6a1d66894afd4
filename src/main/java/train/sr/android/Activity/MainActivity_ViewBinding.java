/*
 * Binds MainActivity's thirteen @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's whole window decor view, and the two-argument
 * one searches any given root, so either must run after the layout has been set. Each lookup uses
 * findRequiredViewAsType, which fails if the id is missing or the view has another type and names
 * the field in its message. unbind nulls the same thirteen fields and may be called only once.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import train.sr.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks this binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so every bound id may be anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_mainFrameLayout, "field 'mMainFrameLayout'", FrameLayout.class);
    target.mMainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_mainRelativeLayout, "field 'mMainRelativeLayout'", RelativeLayout.class);
    target.mCourseRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_courseRelativeLayout, "field 'mCourseRelativeLayout'", RelativeLayout.class);
    target.mAppRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_appRelativeLayout, "field 'mAppRelativeLayout'", RelativeLayout.class);
    target.mMyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_myRelativeLayout, "field 'mMyRelativeLayout'", RelativeLayout.class);
    target.mMyImageView = Utils.findRequiredViewAsType(source, R.id.activity_main_myImageView, "field 'mMyImageView'", ImageView.class);
    target.mCourseImageView = Utils.findRequiredViewAsType(source, R.id.activity_main_courseImageView, "field 'mCourseImageView'", ImageView.class);
    target.mMainImageView = Utils.findRequiredViewAsType(source, R.id.activity_main_mainImageView, "field 'mMainImageView'", ImageView.class);
    target.mMainTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_mainTextView, "field 'mMainTextView'", TextView.class);
    target.mCourseTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_courseTextView, "field 'mCourseTextView'", TextView.class);
    target.mMyTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_myTextView, "field 'mMyTextView'", TextView.class);
    target.mAppTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_appTextView, "field 'mAppTextView'", TextView.class);
    target.mAppImageView = Utils.findRequiredViewAsType(source, R.id.activity_main_appImageView, "field 'mAppImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity once unbind returns.
    this.target = null;

    target.mMainFrameLayout = null;
    target.mMainRelativeLayout = null;
    target.mCourseRelativeLayout = null;
    target.mAppRelativeLayout = null;
    target.mMyRelativeLayout = null;
    target.mMyImageView = null;
    target.mCourseImageView = null;
    target.mMainImageView = null;
    target.mMainTextView = null;
    target.mCourseTextView = null;
    target.mMyTextView = null;
    target.mAppTextView = null;
    target.mAppImageView = null;
  }
}
