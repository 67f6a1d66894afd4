/*
 * Binds the fragment_main layout: a RelativeLayout root holding nineteen child views, among them
 * an AppBarLayout, a Toolbar, a BGABanner, two MarqueeViews, a CommonTabLayout, a RecyclerView and
 * two SmartRefreshLayouts. Calls flow from either inflate overload into bind. bind looks up all
 * nineteen ids in a fixed order and passes them to the private constructor only when every one
 * resolves. An instance is a set of final references into one view tree and holds no other state.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import train.sr.android.R;

/**
 * publicRefresh and refresh are both SmartRefreshLayout fields. Each is found under its own id,
 * public_refresh or refresh, so the type alone does not tell them apart.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablAppBar;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView btnCitySelect;

  @NonNull
  public final TextView btnScanCode;

  @NonNull
  public final LinearLayout contentLin;

  @NonNull
  public final RelativeLayout contentRela;

  @NonNull
  public final ImageView informImg;

  @NonNull
  public final LinearLayout informLin;

  @NonNull
  public final ImageView ivToMessage;

  @NonNull
  public final LinearLayout messageLin;

  @NonNull
  public final MarqueeView messageMarquee;

  @NonNull
  public final MarqueeView newsMarquee;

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

  @NonNull
  public final TextView tvToNews;

  /**
   * Called only from bind, with views already checked. The twenty parameters are positional, and
   * several share the types TextView, ImageView, LinearLayout, MarqueeView or SmartRefreshLayout,
   * so their order must follow the field list exactly.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablAppBar,
      @NonNull BGABanner banner, @NonNull TextView btnCitySelect, @NonNull TextView btnScanCode,
      @NonNull LinearLayout contentLin, @NonNull RelativeLayout contentRela,
      @NonNull ImageView informImg, @NonNull LinearLayout informLin, @NonNull ImageView ivToMessage,
      @NonNull LinearLayout messageLin, @NonNull MarqueeView messageMarquee,
      @NonNull MarqueeView newsMarquee, @NonNull SmartRefreshLayout publicRefresh,
      @NonNull RecyclerView recycleClass, @NonNull SmartRefreshLayout refresh,
      @NonNull RelativeLayout rlTitle, @NonNull CommonTabLayout tab, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvToNews) {
    this.rootView = rootView;
    this.ablAppBar = ablAppBar;
    this.banner = banner;
    this.btnCitySelect = btnCitySelect;
    this.btnScanCode = btnScanCode;
    this.contentLin = contentLin;
    this.contentRela = contentRela;
    this.informImg = informImg;
    this.informLin = informLin;
    this.ivToMessage = ivToMessage;
    this.messageLin = messageLin;
    this.messageMarquee = messageMarquee;
    this.newsMarquee = newsMarquee;
    this.publicRefresh = publicRefresh;
    this.recycleClass = recycleClass;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.tab = tab;
    this.tbToolbar = tbToolbar;
    this.tvToNews = tvToNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to addView, so it happens
    // at most once, and a true attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    // Lookups run in field order. If both message_marquee and news_marquee are missing, the
    // exception names only "messageMarquee", the first one tried.
    missingId: {
      missingId = "ablAppBar";
      // Some resource ids here are camel case (ablAppBar, rlTitle, tbToolbar) while the rest use
      // underscores, but missingId always holds the field name.
      AppBarLayout ablAppBar = (AppBarLayout) rootView.findViewById(R.id.ablAppBar);
      if (ablAppBar == null) {
        break missingId;
      }

      missingId = "banner";
      BGABanner banner = (BGABanner) rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "btnCitySelect";
      TextView btnCitySelect = (TextView) rootView.findViewById(R.id.btn_city_select);
      if (btnCitySelect == null) {
        break missingId;
      }

      missingId = "btnScanCode";
      TextView btnScanCode = (TextView) rootView.findViewById(R.id.btn_scan_code);
      if (btnScanCode == null) {
        break missingId;
      }

      missingId = "contentLin";
      LinearLayout contentLin = (LinearLayout) rootView.findViewById(R.id.content_lin);
      if (contentLin == null) {
        break missingId;
      }

      missingId = "contentRela";
      RelativeLayout contentRela = (RelativeLayout) rootView.findViewById(R.id.content_rela);
      if (contentRela == null) {
        break missingId;
      }

      missingId = "informImg";
      ImageView informImg = (ImageView) rootView.findViewById(R.id.inform_img);
      if (informImg == null) {
        break missingId;
      }

      missingId = "informLin";
      LinearLayout informLin = (LinearLayout) rootView.findViewById(R.id.inform_lin);
      if (informLin == null) {
        break missingId;
      }

      missingId = "ivToMessage";
      ImageView ivToMessage = (ImageView) rootView.findViewById(R.id.iv_to_message);
      if (ivToMessage == null) {
        break missingId;
      }

      missingId = "messageLin";
      LinearLayout messageLin = (LinearLayout) rootView.findViewById(R.id.message_lin);
      if (messageLin == null) {
        break missingId;
      }

      missingId = "messageMarquee";
      MarqueeView messageMarquee = (MarqueeView) rootView.findViewById(R.id.message_marquee);
      if (messageMarquee == null) {
        break missingId;
      }

      missingId = "newsMarquee";
      MarqueeView newsMarquee = (MarqueeView) rootView.findViewById(R.id.news_marquee);
      if (newsMarquee == null) {
        break missingId;
      }

      missingId = "publicRefresh";
      // Each cast assumes the widget class declared in the layout. A mismatch throws
      // ClassCastException here, before any missing-view check can run.
      SmartRefreshLayout publicRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.public_refresh);
      if (publicRefresh == null) {
        break missingId;
      }

      missingId = "recycleClass";
      RecyclerView recycleClass = (RecyclerView) rootView.findViewById(R.id.recycle_class);
      if (recycleClass == null) {
        break missingId;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "rlTitle";
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "tab";
      CommonTabLayout tab = (CommonTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "tbToolbar";
      // This Toolbar is the support-library class, so a framework android.widget.Toolbar at this
      // id would fail the cast.
      Toolbar tbToolbar = (Toolbar) rootView.findViewById(R.id.tbToolbar);
      if (tbToolbar == null) {
        break missingId;
      }

      missingId = "tvToNews";
      TextView tvToNews = (TextView) rootView.findViewById(R.id.tv_to_news);
      if (tvToNews == null) {
        break missingId;
      }

      // All nineteen locals are non-null at this point. The root must itself be a RelativeLayout
      // for the cast to succeed.
      return new FragmentMainBinding((RelativeLayout) rootView, ablAppBar, banner, btnCitySelect,
          btnScanCode, contentLin, contentRela, informImg, informLin, ivToMessage, messageLin,
          messageMarquee, newsMarquee, publicRefresh, recycleClass, refresh, rlTitle, tab,
          tbToolbar, tvToNews);
    }
    // Reached only through a break, so missingId is always set. The message is the fixed prefix
    // followed by that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
