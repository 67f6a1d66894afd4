/*
 * Gives typed, once-resolved access to the views of the activity_scan__input layout. Both inflate
 * overloads build the view tree and hand it to bind, which finds each required child by ID, stops
 * with an exception at the first absent one, and passes them all to the private constructor. Every
 * field is final and set only there, and getRoot returns the top LinearLayout for use as a content
 * view.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityScanInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnNext;

  public final RelativeLayout rlSelectCompany;

  public final RelativeLayout rlSelectWork;

  public final TextView tvCompany;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvWork;

  private ActivityScanInputBinding(LinearLayout rootView, TextView btnNext,
      RelativeLayout rlSelectCompany, RelativeLayout rlSelectWork, TextView tvCompany,
      TextView tvLeft, TextView tvRight, TextView tvWork) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rlSelectCompany = rlSelectCompany;
    this.rlSelectWork = rlSelectWork;
    this.tvCompany = tvCompany;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvWork = tvWork;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityScanInputBinding inflate(LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityScanInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says: the parent still lets the inflater
    // build layout params for the root, while attaching here would make inflate return the parent
    // instead of the layout root that bind expects.
    View view = inflater.inflate(R.layout.activity_scan__input, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as it is dereferenced here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in field order, so only the first absent view is named; for example, a tree with
   * btn_next and both rows but no tv_company throws with a message ending in tvCompany.
   */
  public static ActivityScanInputBinding bind(View rootView) {
    TextView btnNext = rootView.findViewById(R.id.btn_next);
    if (btnNext == null) {
      String missingId = "btnNext";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout rlSelectCompany = rootView.findViewById(R.id.rl_select_company);
    if (rlSelectCompany == null) {
      String missingId = "rlSelectCompany";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout rlSelectWork = rootView.findViewById(R.id.rl_select_work);
    if (rlSelectWork == null) {
      String missingId = "rlSelectWork";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvCompany = rootView.findViewById(R.id.tv_company);
    if (tvCompany == null) {
      String missingId = "tvCompany";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvLeft = rootView.findViewById(R.id.tv_left);
    if (tvLeft == null) {
      String missingId = "tvLeft";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvRight = rootView.findViewById(R.id.tv_right);
    if (tvRight == null) {
      String missingId = "tvRight";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvWork = rootView.findViewById(R.id.tv_work);
    if (tvWork == null) {
      String missingId = "tvWork";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityScanInputBinding((LinearLayout) rootView, btnNext, rlSelectCompany,
        rlSelectWork, tvCompany, tvLeft, tvRight, tvWork);
  }
}
