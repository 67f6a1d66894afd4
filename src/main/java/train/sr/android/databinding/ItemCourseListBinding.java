/*
 * Gives typed access to the nine child views of one course-list row whose top view is a
 * LinearLayout. Callers either inflate item_course_list through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up
 * every child by resource ID and calls the private constructor only after all of them are found,
 * so a returned instance holds no null view. The children are exposed as public final fields, and
 * the top view is returned by getRoot.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

/**
 * A view binding class for the layout {@code res/layout/item_course_list.xml}.
 */
public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final GlideImageView imgLogo;

  @NonNull
  public final RelativeLayout relaVideoBg;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so bind is the only way in, and bind passes only views it has
   * already null-checked; none of the fields is reassigned afterwards.
   */
  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull GlideImageView imgLogo, @NonNull RelativeLayout relaVideoBg,
      @NonNull TextView startTitle, @NonNull TextView tvClass, @NonNull TextView tvCourseType,
      @NonNull TextView tvLeftTime, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imgLogo = imgLogo;
    this.relaVideoBg = relaVideoBg;
    this.startTitle = startTitle;
    this.tvClass = tvClass;
    this.tvCourseType = tvCourseType;
    this.tvLeftTime = tvLeftTime;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout attributes on the row's top view
    // have no parent from which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it supplies LayoutParams while the
    // attaching, if any, is done just below; when attachToParent is true, parent must not be null,
    // or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up, reported if its view is missing.
    String missingId;
    // Each lookup sets missingId first, so a break on the first null result leaves the exception
    // naming that view's field, for example "imgLogo" for R.id.img_logo. When several views are
    // absent, this order decides which name is reported.
    missingId: {
      missingId = "bottom";
      RelativeLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "imgLogo";
      GlideImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "relaVideoBg";
      RelativeLayout relaVideoBg = rootView.findViewById(R.id.rela_video_bg);
      if (relaVideoBg == null) {
        break missingId;
      }

      missingId = "startTitle";
      TextView startTitle = rootView.findViewById(R.id.start_title);
      if (startTitle == null) {
        break missingId;
      }

      missingId = "tvClass";
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        break missingId;
      }

      missingId = "tvCourseType";
      TextView tvCourseType = rootView.findViewById(R.id.tv_course_type);
      if (tvCourseType == null) {
        break missingId;
      }

      missingId = "tvLeftTime";
      TextView tvLeftTime = rootView.findViewById(R.id.tv_left_time);
      if (tvLeftTime == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout; any other view type fails
      // here with ClassCastException, even if every child was found.
      return new ItemCourseListBinding((LinearLayout) rootView, bottom, imgLogo, relaVideoBg,
          startTitle, tvClass, tvCourseType, tvLeftTime, tvPercent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
