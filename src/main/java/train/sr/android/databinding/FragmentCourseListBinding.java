/*
 * Binds the fragment_course_list layout to fourteen typed child views under a RelativeLayout root,
 * among them a RecyclerView, several LinearLayouts, many TextViews and an ImageView. The static
 * inflate overloads produce the tree and hand it to bind. bind looks up each id in a fixed order
 * and either builds a fully populated instance or throws, naming the first view it could not find.
 * Fields are final and set once by the private constructor.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomLinear;

  @NonNull
  public final TextView centralLine;

  @NonNull
  public final TextView examDescribe;

  /**
   * Typed as plain View, so any widget class at exam_line is accepted; bind applies no cast for
   * it.
   */
  @NonNull
  public final View examLine;

  @NonNull
  public final LinearLayout examLinear;

  @NonNull
  public final TextView examStatus;

  @NonNull
  public final ImageView examStatusImage;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView topLine;

  @NonNull
  public final LinearLayout topLinear;

  @NonNull
  public final TextView tvEvlua;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvPercent;

  /**
   * Arguments are positional and many share the type TextView, so a swapped argument would still
   * compile but would bind a field to the wrong view. Argument order must follow the order bind
   * uses.
   */
  private FragmentCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttomLinear, @NonNull TextView centralLine,
      @NonNull TextView examDescribe, @NonNull View examLine, @NonNull LinearLayout examLinear,
      @NonNull TextView examStatus, @NonNull ImageView examStatusImage,
      @NonNull TextView examTitle, @NonNull RecyclerView recy, @NonNull TextView topLine,
      @NonNull LinearLayout topLinear, @NonNull TextView tvEvlua, @NonNull TextView tvExam,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.buttomLinear = buttomLinear;
    this.centralLine = centralLine;
    this.examDescribe = examDescribe;
    this.examLine = examLine;
    this.examLinear = examLinear;
    this.examStatus = examStatus;
    this.examStatusImage = examStatusImage;
    this.examTitle = examTitle;
    this.recy = recy;
    this.topLine = topLine;
    this.topLinear = topLinear;
    this.tvEvlua = tvEvlua;
    this.tvExam = tvExam;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to any container; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    // The names recorded are field names. A missing exam_status_image therefore produces "Missing
    // required view with ID: examStatusImage", not the resource name.
    missingId: {
      missingId = "buttomLinear";
      LinearLayout buttomLinear = (LinearLayout) rootView.findViewById(R.id.buttom_linear);
      if (buttomLinear == null) {
        break missingId;
      }

      missingId = "centralLine";
      TextView centralLine = (TextView) rootView.findViewById(R.id.central_line);
      if (centralLine == null) {
        break missingId;
      }

      missingId = "examDescribe";
      TextView examDescribe = (TextView) rootView.findViewById(R.id.exam_describe);
      if (examDescribe == null) {
        break missingId;
      }

      missingId = "examLine";
      // Unlike the other lookups, the result stays a View, and only its presence is checked.
      View examLine = rootView.findViewById(R.id.exam_line);
      if (examLine == null) {
        break missingId;
      }

      missingId = "examLinear";
      LinearLayout examLinear = (LinearLayout) rootView.findViewById(R.id.exam_linear);
      if (examLinear == null) {
        break missingId;
      }

      missingId = "examStatus";
      TextView examStatus = (TextView) rootView.findViewById(R.id.exam_status);
      if (examStatus == null) {
        break missingId;
      }

      missingId = "examStatusImage";
      ImageView examStatusImage = (ImageView) rootView.findViewById(R.id.exam_status_image);
      if (examStatusImage == null) {
        break missingId;
      }

      missingId = "examTitle";
      TextView examTitle = (TextView) rootView.findViewById(R.id.exam_title);
      if (examTitle == null) {
        break missingId;
      }

      missingId = "recy";
      RecyclerView recy = (RecyclerView) rootView.findViewById(R.id.recy);
      if (recy == null) {
        break missingId;
      }

      missingId = "topLine";
      TextView topLine = (TextView) rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      missingId = "topLinear";
      LinearLayout topLinear = (LinearLayout) rootView.findViewById(R.id.top_linear);
      if (topLinear == null) {
        break missingId;
      }

      missingId = "tvEvlua";
      TextView tvEvlua = (TextView) rootView.findViewById(R.id.tv_evlua);
      if (tvEvlua == null) {
        break missingId;
      }

      missingId = "tvExam";
      TextView tvExam = (TextView) rootView.findViewById(R.id.tv_exam);
      if (tvExam == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = (TextView) rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      // Each local here is non-null, because every lookup above breaks out on null before this
      // point. The root cast needs a RelativeLayout.
      return new FragmentCourseListBinding((RelativeLayout) rootView, buttomLinear, centralLine,
          examDescribe, examLine, examLinear, examStatus, examStatusImage, examTitle, recy, topLine,
          topLinear, tvEvlua, tvExam, tvPercent);
    }
    // The first missing id stops the lookups, so ids later in the order are never checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
