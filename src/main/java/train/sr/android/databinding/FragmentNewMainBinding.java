/*
 * Binds the views of the fragment_new_main layout to nineteen typed, final fields under a
 * RelativeLayout root. Either inflate overload inflates the layout and hands its root to bind,
 * which looks up each child by resource id in a fixed order. The private constructor runs only if
 * every lookup succeeds; the first missing view ends binding with a NullPointerException that
 * names its field. Several ids, such as banner, btn_city_select, btn_exam, refresh and rlTitle,
 * are also used by the fragment_new_main2 binding. Resource ids are shared across layouts, and
 * each binding resolves them only inside its own root.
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

import com.lorvinix.widget.gallery.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import train.sr.android.R;

/**
 * The binding stores only view references, set once by the constructor, and exposes the root
 * through getRoot.
 */
public final class FragmentNewMainBinding implements ViewBinding {
  /**
   * The root's RelativeLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView btnCitySelect;

  @NonNull
  public final TextView btnCustomer;

  @NonNull
  public final ImageView btnExam;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnLookAll;

  @NonNull
  public final ImageView btnMyStudy;

  @NonNull
  public final TextView btnPerferredCourse;

  @NonNull
  public final ImageView btnScanCode;

  @NonNull
  public final TextView btnStudyTime;

  @NonNull
  public final TextView btnTeamwork;

  /**
   * Found by R.id.content from this app's R class; it is a child RelativeLayout, separate from the
   * root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout publishLin;

  @NonNull
  public final MarqueeView publishMarquee;

  /**
   * recyClass and recyNews are two separate RecyclerViews with distinct ids; because they share a
   * type, only their position in the constructor call ties each one to the right field.
   */
  @NonNull
  public final RecyclerView recyClass;

  @NonNull
  public final RecyclerView recyNews;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout topRela;

  /**
   * Private and reached only from bind, so no argument is ever null. Seven TextViews, three
   * ImageViews, three RelativeLayouts and two RecyclerViews share types, so the argument order in
   * bind must match this parameter list.
   */
  private FragmentNewMainBinding(@NonNull RelativeLayout rootView, @NonNull BannerViewPager banner,
      @NonNull TextView btnCitySelect, @NonNull TextView btnCustomer, @NonNull ImageView btnExam,
      @NonNull TextView btnInfo, @NonNull TextView btnLookAll, @NonNull ImageView btnMyStudy,
      @NonNull TextView btnPerferredCourse, @NonNull ImageView btnScanCode,
      @NonNull TextView btnStudyTime, @NonNull TextView btnTeamwork,
      @NonNull RelativeLayout content, @NonNull LinearLayout publishLin,
      @NonNull MarqueeView publishMarquee, @NonNull RecyclerView recyClass,
      @NonNull RecyclerView recyNews, @NonNull SmartRefreshLayout refresh,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout topRela) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCitySelect = btnCitySelect;
    this.btnCustomer = btnCustomer;
    this.btnExam = btnExam;
    this.btnInfo = btnInfo;
    this.btnLookAll = btnLookAll;
    this.btnMyStudy = btnMyStudy;
    this.btnPerferredCourse = btnPerferredCourse;
    this.btnScanCode = btnScanCode;
    this.btnStudyTime = btnStudyTime;
    this.btnTeamwork = btnTeamwork;
    this.content = content;
    this.publishLin = publishLin;
    this.publishMarquee = publishMarquee;
    this.recyClass = recyClass;
    this.recyNews = recyNews;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.topRela = topRela;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root stays detached and gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so root is the layout itself and not the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is reported only after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMainBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    int id;
    // Assigned just before every break, which is why the compiler accepts its use in the final
    // throw.
    String missingId;
    // Each failed lookup breaks out of this block to reach the throw, and the success path returns
    // from inside it.
    missingId: {
      // For example, if R.id.btn_customer is absent, banner and btnCitySelect are bound,
      // btnCustomer is null, and the message ends in "btnCustomer".
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.btn_city_select;
      TextView btnCitySelect = rootView.findViewById(id);
      if (btnCitySelect == null) {
        missingId = "btnCitySelect";
        break missingId;
      }

      id = R.id.btn_customer;
      TextView btnCustomer = rootView.findViewById(id);
      if (btnCustomer == null) {
        missingId = "btnCustomer";
        break missingId;
      }

      id = R.id.btn_exam;
      ImageView btnExam = rootView.findViewById(id);
      if (btnExam == null) {
        missingId = "btnExam";
        break missingId;
      }

      id = R.id.btn_info;
      TextView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        missingId = "btnInfo";
        break missingId;
      }

      id = R.id.btn_look_all;
      TextView btnLookAll = rootView.findViewById(id);
      if (btnLookAll == null) {
        missingId = "btnLookAll";
        break missingId;
      }

      id = R.id.btn_my_study;
      ImageView btnMyStudy = rootView.findViewById(id);
      if (btnMyStudy == null) {
        missingId = "btnMyStudy";
        break missingId;
      }

      // The id and the field keep the spelling "perferred" exactly as it is declared, so
      // references to either must use that spelling.
      id = R.id.btn_perferred_course;
      TextView btnPerferredCourse = rootView.findViewById(id);
      if (btnPerferredCourse == null) {
        missingId = "btnPerferredCourse";
        break missingId;
      }

      id = R.id.btn_scan_code;
      ImageView btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        missingId = "btnScanCode";
        break missingId;
      }

      id = R.id.btn_study_time;
      TextView btnStudyTime = rootView.findViewById(id);
      if (btnStudyTime == null) {
        missingId = "btnStudyTime";
        break missingId;
      }

      id = R.id.btn_teamwork;
      TextView btnTeamwork = rootView.findViewById(id);
      if (btnTeamwork == null) {
        missingId = "btnTeamwork";
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.publish_lin;
      LinearLayout publishLin = rootView.findViewById(id);
      if (publishLin == null) {
        missingId = "publishLin";
        break missingId;
      }

      id = R.id.publish_marquee;
      MarqueeView publishMarquee = rootView.findViewById(id);
      if (publishMarquee == null) {
        missingId = "publishMarquee";
        break missingId;
      }

      id = R.id.recy_class;
      RecyclerView recyClass = rootView.findViewById(id);
      if (recyClass == null) {
        missingId = "recyClass";
        break missingId;
      }

      id = R.id.recy_news;
      RecyclerView recyNews = rootView.findViewById(id);
      if (recyNews == null) {
        missingId = "recyNews";
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        missingId = "refresh";
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        missingId = "rlTitle";
        break missingId;
      }

      // This is the last lookup; reaching the return means all nineteen views were found.
      id = R.id.top_rela;
      RelativeLayout topRela = rootView.findViewById(id);
      if (topRela == null) {
        missingId = "topRela";
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all the child lookups have succeeded.
      return new FragmentNewMainBinding((RelativeLayout) rootView, banner, btnCitySelect,
          btnCustomer, btnExam, btnInfo, btnLookAll, btnMyStudy, btnPerferredCourse, btnScanCode,
          btnStudyTime, btnTeamwork, content, publishLin, publishMarquee, recyClass, recyNews,
          refresh, rlTitle, topRela);
    }
    // The message carries the field name, for example "topRela", rather than the resource name
    // top_rela.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
