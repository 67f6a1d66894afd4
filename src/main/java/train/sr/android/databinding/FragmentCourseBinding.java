/*
 * Binds the fragment_course layout, whose root is a RelativeLayout, to typed fields for thirteen
 * child views, among them two RecyclerViews and a SmartRefreshLayout. The inflate overloads build
 * the view tree and hand it to bind. bind resolves every id before it calls the private
 * constructor, so either all fields are set or no instance exists. Fields are final and assigned
 * once; the instance holds no other state.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

/**
 * Each public field is the view that bind found under the matching id. rootView is private and is
 * reached only through getRoot.
 */
public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCourseSelect;

  @NonNull
  public final RelativeLayout btnScanCode;

  @NonNull
  public final RelativeLayout courseContent;

  @NonNull
  public final TextView down;

  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout linLater;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView recyCourseList;

  @NonNull
  public final RecyclerView recyLateStudy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCourseComplete;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTotal;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private FragmentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCourseSelect, @NonNull RelativeLayout btnScanCode,
      @NonNull RelativeLayout courseContent, @NonNull TextView down, @NonNull TextView finish,
      @NonNull LinearLayout linLater, @NonNull TextView line,
      @NonNull RecyclerView recyCourseList, @NonNull RecyclerView recyLateStudy,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvCourseComplete,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTotal) {
    this.rootView = rootView;
    this.btnCourseSelect = btnCourseSelect;
    this.btnScanCode = btnScanCode;
    this.courseContent = courseContent;
    this.down = down;
    this.finish = finish;
    this.linLater = linLater;
    this.line = line;
    this.recyCourseList = recyCourseList;
    this.recyLateStudy = recyLateStudy;
    this.refresh = refresh;
    this.tvCourseComplete = tvCourseComplete;
    this.tvCourseName = tvCourseName;
    this.tvCourseTotal = tvCourseTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The returned root gets no layout parameters from a
    // parent, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so the addView below is the only attach
    // point and runs at most once. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    // Lookups run in field order and stop at the first null. When several ids are missing, only
    // the earliest is named in the exception; for example, "btnCourseSelect" is reported ahead of
    // "refresh".
    missingId: {
      missingId = "btnCourseSelect";
      RelativeLayout btnCourseSelect = (RelativeLayout) rootView.findViewById(R.id.btn_course_select);
      if (btnCourseSelect == null) {
        break missingId;
      }

      missingId = "btnScanCode";
      RelativeLayout btnScanCode = (RelativeLayout) rootView.findViewById(R.id.btn_scan_code);
      if (btnScanCode == null) {
        break missingId;
      }

      missingId = "courseContent";
      RelativeLayout courseContent = (RelativeLayout) rootView.findViewById(R.id.course_content);
      if (courseContent == null) {
        break missingId;
      }

      missingId = "down";
      TextView down = (TextView) rootView.findViewById(R.id.down);
      if (down == null) {
        break missingId;
      }

      missingId = "finish";
      TextView finish = (TextView) rootView.findViewById(R.id.finish);
      if (finish == null) {
        break missingId;
      }

      missingId = "linLater";
      LinearLayout linLater = (LinearLayout) rootView.findViewById(R.id.lin_later);
      if (linLater == null) {
        break missingId;
      }

      missingId = "line";
      TextView line = (TextView) rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "recyCourseList";
      RecyclerView recyCourseList = (RecyclerView) rootView.findViewById(R.id.recy_course_list);
      if (recyCourseList == null) {
        break missingId;
      }

      missingId = "recyLateStudy";
      RecyclerView recyLateStudy = (RecyclerView) rootView.findViewById(R.id.recy_late_study);
      if (recyLateStudy == null) {
        break missingId;
      }

      missingId = "refresh";
      // Each cast assumes the layout declares this exact widget type at the id. A different type
      // fails here with ClassCastException, not with the missing-view exception below.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "tvCourseComplete";
      TextView tvCourseComplete = (TextView) rootView.findViewById(R.id.tv_course_complete);
      if (tvCourseComplete == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvCourseTotal";
      TextView tvCourseTotal = (TextView) rootView.findViewById(R.id.tv_course_total);
      if (tvCourseTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the return type of getRoot. Calling bind on
      // any other kind of root view throws ClassCastException.
      return new FragmentCourseBinding((RelativeLayout) rootView, btnCourseSelect, btnScanCode,
          courseContent, down, finish, linLater, line, recyCourseList, recyLateStudy, refresh,
          tvCourseComplete, tvCourseName, tvCourseTotal);
    }
    // Reached only after a break, so missingId always holds the name set just before the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
