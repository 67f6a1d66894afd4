/*
 * Generated view binding for R.layout.activity_course, exposing six views under a LinearLayout
 * root: an AliyunVodPlayerView, a SurfaceView, a SmartTabLayout, a ViewPager, a TextView and a
 * nested LinearLayout. inflate passes the new tree to bind, which returns a binding only when each
 * of those views is found.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.android.R;

/**
 * A view binding class for the layout R.layout.activity_course.
 */
@SuppressWarnings("all")
public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  /**
   * The class comes from the train.sr.aliplayer package; bind's cast needs that type, or a
   * subclass, at R.id.player.
   */
  @NonNull
  public final AliyunVodPlayerView player;

  @NonNull
  public final SurfaceView surfSilentce;

  /**
   * The type comes from the smarttablayout library; bind only finds it and does not link it to
   * vpCourse.
   */
  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final TextView tvFaceFail;

  @NonNull
  public final ViewPager vpCourse;

  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull AliyunVodPlayerView player, @NonNull SurfaceView surfSilentce,
      @NonNull SmartTabLayout tab, @NonNull TextView tvFaceFail, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.lin = lin;
    this.player = player;
    this.surfSilentce = surfSilentce;
    this.tab = tab;
    this.tvFaceFail = tvFaceFail;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    // The order is lin, player, surfSilentce, tab, tvFaceFail, vpCourse; for example, with both
    // R.id.tab and R.id.vp_course absent, the exception names only tab.
    missingId: {
      missingId = "lin";
      // If the root itself carries R.id.lin, this lookup returns the root, since findViewById
      // checks the view it is called on first.
      LinearLayout lin = (LinearLayout) rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "player";
      AliyunVodPlayerView player = (AliyunVodPlayerView) rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      missingId = "surfSilentce";
      SurfaceView surfSilentce = (SurfaceView) rootView.findViewById(R.id.surf_silentce);
      if (surfSilentce == null) {
        break missingId;
      }

      missingId = "tab";
      SmartTabLayout tab = (SmartTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "tvFaceFail";
      TextView tvFaceFail = (TextView) rootView.findViewById(R.id.tv_face_fail);
      if (tvFaceFail == null) {
        break missingId;
      }

      missingId = "vpCourse";
      ViewPager vpCourse = (ViewPager) rootView.findViewById(R.id.vp_course);
      if (vpCourse == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null views.
      return new ActivityCourseBinding((LinearLayout) rootView, lin, player, surfSilentce, tab,
          tvFaceFail, vpCourse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
