/*
 * Binds the activity_student_information layout: a LinearLayout root and nine TextViews, each
 * looked up once and kept in a final field so callers can set text without further searches. Both
 * inflate overloads lead to bind, which resolves the nine IDs in alphabetical field order, throws
 * NullPointerException naming the first one absent, and only then calls the private constructor.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityStudentInformationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvClass;

  public final TextView tvFinishTime;

  public final TextView tvIdCard;

  public final TextView tvMechanism;

  public final TextView tvName;

  public final TextView tvNext;

  public final TextView tvNum;

  public final TextView tvPlatform;

  public final TextView tvTime;

  /**
   * The constructor stores views that bind has already checked and adds no checks of its own; it
   * is private, so bind is the only way to obtain an instance.
   */
  private ActivityStudentInformationBinding(LinearLayout rootView, TextView tvClass,
      TextView tvFinishTime, TextView tvIdCard, TextView tvMechanism, TextView tvName,
      TextView tvNext, TextView tvNum, TextView tvPlatform, TextView tvTime) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvFinishTime = tvFinishTime;
    this.tvIdCard = tvIdCard;
    this.tvMechanism = tvMechanism;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPlatform = tvPlatform;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStudentInformationBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityStudentInformationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflater returns this layout's
    // LinearLayout root and the manual addView below does the attaching.
    View view = inflater.inflate(R.layout.activity_student_information, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Each ID is tested before the next is looked up; for instance, a tree lacking both tv_id_card
   * and tv_time throws with a message ending in tvIdCard, and tv_time is never searched.
   */
  public static ActivityStudentInformationBinding bind(View rootView) {
    TextView tvClass = rootView.findViewById(R.id.tv_class);
    if (tvClass == null) {
      String missingId = "tvClass";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvFinishTime = rootView.findViewById(R.id.tv_finish_time);
    if (tvFinishTime == null) {
      String missingId = "tvFinishTime";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvIdCard = rootView.findViewById(R.id.tv_id_card);
    if (tvIdCard == null) {
      String missingId = "tvIdCard";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvMechanism = rootView.findViewById(R.id.tv_mechanism);
    if (tvMechanism == null) {
      String missingId = "tvMechanism";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      String missingId = "tvName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvNext = rootView.findViewById(R.id.tv_next);
    if (tvNext == null) {
      String missingId = "tvNext";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tv_num is also used by the score query layout; since findViewById searches only the tree
    // under rootView, each binding finds its own view.
    TextView tvNum = rootView.findViewById(R.id.tv_num);
    if (tvNum == null) {
      String missingId = "tvNum";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvPlatform = rootView.findViewById(R.id.tv_platform);
    if (tvPlatform == null) {
      String missingId = "tvPlatform";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      String missingId = "tvTime";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityStudentInformationBinding((LinearLayout) rootView, tvClass, tvFinishTime,
        tvIdCard, tvMechanism, tvName, tvNext, tvNum, tvPlatform, tvTime);
  }
}
