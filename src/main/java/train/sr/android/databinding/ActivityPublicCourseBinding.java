/*
 * Binds the activity_public_course layout: a LinearLayout root with a container called lin, an
 * AliyunVodPlayerView, a SurfaceView, a SmartTabLayout and a ViewPager. inflate inflates and
 * delegates to bind. bind finds all five views by id in order and throws on the first one that is
 * missing, so a returned binding has no null fields. The root is cast to LinearLayout, so the
 * layout's root element must be one.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.android.R;

public final class ActivityPublicCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final AliyunVodPlayerView player;

  @NonNull
  public final SurfaceView surfSilentce;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final ViewPager vpCourse;

  private ActivityPublicCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull AliyunVodPlayerView player, @NonNull SurfaceView surfSilentce,
      @NonNull SmartTabLayout tab, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.lin = lin;
    this.player = player;
    this.surfSilentce = surfSilentce;
    this.tab = tab;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root. attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "lin";
      LinearLayout lin = (LinearLayout) rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingName = "player";
      // A view with id player but of a different type makes this cast throw ClassCastException,
      // which bypasses the missing-view exception below.
      AliyunVodPlayerView player = (AliyunVodPlayerView) rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      missingName = "surfSilentce";
      SurfaceView surfSilentce = (SurfaceView) rootView.findViewById(R.id.surf_silentce);
      if (surfSilentce == null) {
        break missingId;
      }

      missingName = "tab";
      SmartTabLayout tab = (SmartTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingName = "vpCourse";
      ViewPager vpCourse = (ViewPager) rootView.findViewById(R.id.vp_course);
      if (vpCourse == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type surfaces
      // as ClassCastException here.
      return new ActivityPublicCourseBinding((LinearLayout) rootView, lin, player, surfSilentce,
          tab, vpCourse);
    }
    // For example, if lin and player exist but surf_silentce does not, the message ends in
    // surfSilentce, and tab and vp_course are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
