/*
 * Connects a MyFragment instance to the views of an inflated layout. The constructor looks up
 * twenty-two views by resource id and stores each one, cast to its widget type, into a field of
 * the fragment. unbind later clears those same fields and drops the link to the fragment. The two
 * must be called in that order, and unbind may run only once per binding, because the stored
 * target is the only state and the first call clears it.
 */
package train.sr.android.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import train.sr.android.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It is non-null from construction until unbind and
   * null afterwards, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Must run on the UI thread after the fragment's layout exists under source. Every lookup is
   * required, so an id missing from that layout, or a view of another type, stops binding with an
   * exception whose message uses the quoted field description.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The header image is bound as the circular image view from the imported library, so the
    // layout element with this id has to be of that type.
    target.mUserImgImageView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_headImageView, "field 'mUserImgImageView'", CircleImageView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_loginUnameTextView, "field 'mUserNameTextView'", TextView.class);
    target.mUserMobileTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_login_User_mobileTextView, "field 'mUserMobileTextView'", TextView.class);
    target.mUserLessonNumTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_login_user_all_lesson_numTextView, "field 'mUserLessonNumTextView'", TextView.class);
    target.mExitLoginTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_exitAppTextView, "field 'mExitLoginTextView'", TextView.class);
    // This id carries an activity_person_info prefix, unlike its neighbours, but it must still be
    // present in the layout under source for the required lookup to succeed.
    target.mPersonInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_person_info_personinfoRelativeLayout, "field 'mPersonInfoRelativeLayout'", RelativeLayout.class);
    target.mCollectRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_collectRelativeLayout, "field 'mCollectRelativeLayout'", RelativeLayout.class);
    target.mCertificateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_certificateRelativeLayout, "field 'mCertificateRelativeLayout'", RelativeLayout.class);
    target.my_apkConfigure_layout = Utils.findRequiredViewAsType(source, R.id.fragment_my_apkConfigure_layout, "field 'my_apkConfigure_layout'", RelativeLayout.class);
    target.my_apkUpdate_layout = Utils.findRequiredViewAsType(source, R.id.fragment_my_apkUpdate_layout, "field 'my_apkUpdate_layout'", RelativeLayout.class);
    target.my_AboutUs_layout = Utils.findRequiredViewAsType(source, R.id.fragment_my_AboutUs_layout, "field 'my_AboutUs_layout'", RelativeLayout.class);
    target.myClassRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_classRelativeLayout, "field 'myClassRelativeLayout'", RelativeLayout.class);
    target.myDownLoadRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_downloadRelativeLayout, "field 'myDownLoadRelativeLayout'", RelativeLayout.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_customer_serviceRelativeLayout, "field 'mServiceLayout'", RelativeLayout.class);
    target.mMyEvaluateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_evalueateRelativeLayout, "field 'mMyEvaluateRelativeLayout'", RelativeLayout.class);
    target.mMyExamRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_customer_examRelativeLayout, "field 'mMyExamRelativeLayout'", RelativeLayout.class);
    target.mMyEnterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_set_enterTextView, "field 'mMyEnterTextView'", TextView.class);
    target.mMsgNumTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_msg_msgNumTextView, "field 'mMsgNumTextView'", TextView.class);
    target.mEvalueateNumextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_msg_evalueateNumTextView, "field 'mEvalueateNumextView'", TextView.class);
    target.mMsgRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_msgRelativeLayout, "field 'mMsgRelativeLayout'", RelativeLayout.class);
    target.mHeadRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_headRelativeLayout, "field 'mHeadRelativeLayout'", RelativeLayout.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.fragment_my_info_StateTextView, "field 'mStateTextView'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as the annotation requires, so that the
   * fragment's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the field be cleared before the views are released. A
    // second call finds null here and throws instead of touching the fragment again.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the views of a destroyed layout are
    // not kept reachable through the fragment. A field added to the constructor needs a matching
    // line in this list.
    target.mUserImgImageView = null;
    target.mUserNameTextView = null;
    target.mUserMobileTextView = null;
    target.mUserLessonNumTextView = null;
    target.mExitLoginTextView = null;
    target.mPersonInfoRelativeLayout = null;
    target.mCollectRelativeLayout = null;
    target.mCertificateRelativeLayout = null;
    target.my_apkConfigure_layout = null;
    target.my_apkUpdate_layout = null;
    target.my_AboutUs_layout = null;
    target.myClassRelativeLayout = null;
    target.myDownLoadRelativeLayout = null;
    target.mServiceLayout = null;
    target.mMyEvaluateRelativeLayout = null;
    target.mMyExamRelativeLayout = null;
    target.mMyEnterTextView = null;
    target.mMsgNumTextView = null;
    target.mEvalueateNumextView = null;
    target.mMsgRelativeLayout = null;
    target.mHeadRelativeLayout = null;
    target.mStateTextView = null;
  }
}
