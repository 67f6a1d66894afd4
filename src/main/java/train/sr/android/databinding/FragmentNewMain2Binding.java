/*
 * Binds the views of the fragment_new_main2 layout to eighteen typed, final fields whose root is a
 * RelativeLayout. The two inflate overloads inflate the layout and pass its root to bind, and
 * callers with an existing root call bind directly. bind looks up each child by resource id in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws a
 * NullPointerException that names the first missing field. The fields mix platform widgets,
 * support-library widgets such as AppBarLayout, Toolbar and RecyclerView, and library widgets such
 * as BannerViewPager, MarqueeView, SmartRefreshLayout and CommonTabLayout.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.lorvinix.widget.gallery.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import train.sr.android.R;

/**
 * The binding keeps only view references that the constructor sets once, and it adds no behavior
 * to the views.
 */
public final class FragmentNewMain2Binding implements ViewBinding {
  /**
   * The cast in bind fixes this as a RelativeLayout, so a layout whose root is another class fails
   * when it is bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablAppBar;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView btnAdvertising;

  @NonNull
  public final TextView btnCitySelect;

  @NonNull
  public final ImageView btnExam;

  @NonNull
  public final ImageView btnMyStudy;

  @NonNull
  public final ImageView btnScanCode;

  @NonNull
  public final LinearLayout contentLin;

  /**
   * contentRela is a RelativeLayout of its own, found by R.id.content_rela, and is a different
   * view from the root even though it has the same type.
   */
  @NonNull
  public final RelativeLayout contentRela;

  @NonNull
  public final ImageView informImg;

  @NonNull
  public final LinearLayout informLin;

  @NonNull
  public final MarqueeView newsMarquee;

  /**
   * publicRefresh and refresh are both SmartRefreshLayout but come from different ids; code that
   * drives a refresh must pick the intended one, because the types alone do not tell them apart.
   */
  @NonNull
  public final SmartRefreshLayout publicRefresh;

  @NonNull
  public final RecyclerView recycleClass;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Private, so every instance comes from bind with non-null views. Several parameters share a
   * type, such as two SmartRefreshLayouts, three ImageViews and two TextViews, so the call in bind
   * must keep this exact order.
   */
  private FragmentNewMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablAppBar, @NonNull BannerViewPager banner,
      @NonNull TextView btnAdvertising, @NonNull TextView btnCitySelect, @NonNull ImageView btnExam,
      @NonNull ImageView btnMyStudy, @NonNull ImageView btnScanCode,
      @NonNull LinearLayout contentLin, @NonNull RelativeLayout contentRela,
      @NonNull ImageView informImg, @NonNull LinearLayout informLin,
      @NonNull MarqueeView newsMarquee, @NonNull SmartRefreshLayout publicRefresh,
      @NonNull RecyclerView recycleClass, @NonNull SmartRefreshLayout refresh,
      @NonNull RelativeLayout rlTitle, @NonNull CommonTabLayout tab, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.ablAppBar = ablAppBar;
    this.banner = banner;
    this.btnAdvertising = btnAdvertising;
    this.btnCitySelect = btnCitySelect;
    this.btnExam = btnExam;
    this.btnMyStudy = btnMyStudy;
    this.btnScanCode = btnScanCode;
    this.contentLin = contentLin;
    this.contentRela = contentRela;
    this.informImg = informImg;
    this.informLin = informLin;
    this.newsMarquee = newsMarquee;
    this.publicRefresh = publicRefresh;
    this.recycleClass = recycleClass;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.tab = tab;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given LayoutParams from a container.
   */
  @NonNull
  public static FragmentNewMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentNewMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root; the parent is passed
    // only so that matching LayoutParams can be created.
    View root = inflater.inflate(R.layout.fragment_new_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception comes after any addView has already attached the root.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMain2Binding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    int id;
    // Set only right before each break, which makes it definitely assigned at the throw.
    String missingId;
    missingId: {
      // Resource ids here are mixed: some are camelCase, such as ablAppBar, rlTitle and tbToolbar,
      // while others are snake_case. The lookups use them exactly as they are declared in R.id.
      id = R.id.ablAppBar;
      AppBarLayout ablAppBar = rootView.findViewById(id);
      if (ablAppBar == null) {
        missingId = "ablAppBar";
        break missingId;
      }

      // For example, if R.id.banner is missing, only ablAppBar has been found, missingId becomes
      // "banner", and the remaining sixteen lookups are skipped.
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.btn_advertising;
      TextView btnAdvertising = rootView.findViewById(id);
      if (btnAdvertising == null) {
        missingId = "btnAdvertising";
        break missingId;
      }

      id = R.id.btn_city_select;
      TextView btnCitySelect = rootView.findViewById(id);
      if (btnCitySelect == null) {
        missingId = "btnCitySelect";
        break missingId;
      }

      id = R.id.btn_exam;
      ImageView btnExam = rootView.findViewById(id);
      if (btnExam == null) {
        missingId = "btnExam";
        break missingId;
      }

      id = R.id.btn_my_study;
      ImageView btnMyStudy = rootView.findViewById(id);
      if (btnMyStudy == null) {
        missingId = "btnMyStudy";
        break missingId;
      }

      id = R.id.btn_scan_code;
      ImageView btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        missingId = "btnScanCode";
        break missingId;
      }

      id = R.id.content_lin;
      LinearLayout contentLin = rootView.findViewById(id);
      if (contentLin == null) {
        missingId = "contentLin";
        break missingId;
      }

      id = R.id.content_rela;
      RelativeLayout contentRela = rootView.findViewById(id);
      if (contentRela == null) {
        missingId = "contentRela";
        break missingId;
      }

      id = R.id.inform_img;
      ImageView informImg = rootView.findViewById(id);
      if (informImg == null) {
        missingId = "informImg";
        break missingId;
      }

      id = R.id.inform_lin;
      LinearLayout informLin = rootView.findViewById(id);
      if (informLin == null) {
        missingId = "informLin";
        break missingId;
      }

      id = R.id.news_marquee;
      MarqueeView newsMarquee = rootView.findViewById(id);
      if (newsMarquee == null) {
        missingId = "newsMarquee";
        break missingId;
      }

      id = R.id.public_refresh;
      SmartRefreshLayout publicRefresh = rootView.findViewById(id);
      if (publicRefresh == null) {
        missingId = "publicRefresh";
        break missingId;
      }

      // Each lookup searches the whole subtree under rootView, so views nested inside the refresh
      // containers are still found.
      id = R.id.recycle_class;
      RecyclerView recycleClass = rootView.findViewById(id);
      if (recycleClass == null) {
        missingId = "recycleClass";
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

      id = R.id.tab;
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        missingId = "tab";
        break missingId;
      }

      // This is the last lookup; passing it means every one of the eighteen views is present and
      // non-null.
      id = R.id.tbToolbar;
      Toolbar tbToolbar = rootView.findViewById(id);
      if (tbToolbar == null) {
        missingId = "tbToolbar";
        break missingId;
      }

      // The root is cast to RelativeLayout only after all the child lookups have succeeded.
      return new FragmentNewMain2Binding((RelativeLayout) rootView, ablAppBar, banner,
          btnAdvertising, btnCitySelect, btnExam, btnMyStudy, btnScanCode, contentLin, contentRela,
          informImg, informLin, newsMarquee, publicRefresh, recycleClass, refresh, rlTitle, tab,
          tbToolbar);
    }
    // Reports the field name, such as "tbToolbar", rather than the resource id, so a maintainer
    // has to map it back to the layout's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
