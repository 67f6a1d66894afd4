/*
 * Wraps the view tree of the fragment_noscroll_main layout in one object whose final public fields
 * point at nineteen child views, so callers can use them without their own lookups. Either inflate
 * overload creates the tree and hands it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up every child in a fixed order and throws at the first one that is
 * absent, so a returned binding never holds a null field. The layout's top view must be a
 * RelativeLayout, because bind casts the root to that type before storing it.
 */
package train.sr.android.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public final class FragmentNoscrollMainBinding implements ViewBinding {
  /**
   * Root of the whole tree; it is kept private and reached only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final BannerViewPager banner;

  public final TextView btnAdvertising;

  public final TextView btnCitySelect;

  public final ImageView btnExam;

  public final ImageView btnMyStudy;

  public final ImageView btnScanCode;

  public final LinearLayout contentLin;

  public final RelativeLayout contentRela;

  public final ImageView informImg;

  public final LinearLayout informLin;

  public final MarqueeView newsMarquee;

  public final RecyclerView recycleClass;

  public final SmartRefreshLayout refresh;

  public final RelativeLayout rlTitle;

  public final NestedScrollView scroll;

  public final LinearLayout showLin;

  /**
   * tab and tabTop share a type but are found by separate IDs, tab and tab_top, so each field
   * refers to its own tab layout instance.
   */
  public final CommonTabLayout tab;

  public final CommonTabLayout tabTop;

  public final RelativeLayout topRela;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the parameter order matches the argument order of the call in bind.
   */
  private FragmentNoscrollMainBinding(RelativeLayout rootView, BannerViewPager banner,
      TextView btnAdvertising, TextView btnCitySelect, ImageView btnExam,
      ImageView btnMyStudy, ImageView btnScanCode, LinearLayout contentLin,
      RelativeLayout contentRela, ImageView informImg, LinearLayout informLin,
      MarqueeView newsMarquee, RecyclerView recycleClass,
      SmartRefreshLayout refresh, RelativeLayout rlTitle, NestedScrollView scroll,
      LinearLayout showLin, CommonTabLayout tab, CommonTabLayout tabTop,
      RelativeLayout topRela) {
    this.rootView = rootView;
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
    this.recycleClass = recycleClass;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.scroll = scroll;
    this.showLin = showLin;
    this.tab = tab;
    this.tabTop = tabTop;
    this.topRela = topRela;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not applied and the root is
   * left detached; the caller must add it to a hierarchy itself.
   */
  public static FragmentNoscrollMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root's layout params are built for it; attaching
   * happens here instead, and only when attachToParent is true, which then needs a non-null parent
   * because addView is called on it.
   */
  public static FragmentNoscrollMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_noscroll_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. Children are found with findViewById on
   * rootView, so they may sit at any depth under it.
   */
  public static FragmentNoscrollMainBinding bind(View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // The labeled block turns each failed lookup into a jump straight to the throw below; only a
    // full pass reaches the return. For example, if banner is found but btn_advertising is not,
    // missingId still holds "btnAdvertising" at the break, and the message reads "Missing required
    // view with ID: btnAdvertising", naming the field rather than the resource ID.
    missingId: {
      missingId = "banner";
      BannerViewPager banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "btnAdvertising";
      TextView btnAdvertising = rootView.findViewById(R.id.btn_advertising);
      if (btnAdvertising == null) {
        break missingId;
      }

      missingId = "btnCitySelect";
      TextView btnCitySelect = rootView.findViewById(R.id.btn_city_select);
      if (btnCitySelect == null) {
        break missingId;
      }

      missingId = "btnExam";
      ImageView btnExam = rootView.findViewById(R.id.btn_exam);
      if (btnExam == null) {
        break missingId;
      }

      missingId = "btnMyStudy";
      ImageView btnMyStudy = rootView.findViewById(R.id.btn_my_study);
      if (btnMyStudy == null) {
        break missingId;
      }

      missingId = "btnScanCode";
      ImageView btnScanCode = rootView.findViewById(R.id.btn_scan_code);
      if (btnScanCode == null) {
        break missingId;
      }

      missingId = "contentLin";
      LinearLayout contentLin = rootView.findViewById(R.id.content_lin);
      if (contentLin == null) {
        break missingId;
      }

      missingId = "contentRela";
      RelativeLayout contentRela = rootView.findViewById(R.id.content_rela);
      if (contentRela == null) {
        break missingId;
      }

      missingId = "informImg";
      ImageView informImg = rootView.findViewById(R.id.inform_img);
      if (informImg == null) {
        break missingId;
      }

      missingId = "informLin";
      LinearLayout informLin = rootView.findViewById(R.id.inform_lin);
      if (informLin == null) {
        break missingId;
      }

      missingId = "newsMarquee";
      MarqueeView newsMarquee = rootView.findViewById(R.id.news_marquee);
      if (newsMarquee == null) {
        break missingId;
      }

      missingId = "recycleClass";
      RecyclerView recycleClass = rootView.findViewById(R.id.recycle_class);
      if (recycleClass == null) {
        break missingId;
      }

      missingId = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      // This resource ID is written in camel case, unlike the others here, so the resource name
      // and the reported field name are the same.
      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "scroll";
      NestedScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      missingId = "showLin";
      LinearLayout showLin = rootView.findViewById(R.id.show_lin);
      if (showLin == null) {
        break missingId;
      }

      missingId = "tab";
      CommonTabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "tabTop";
      CommonTabLayout tabTop = rootView.findViewById(R.id.tab_top);
      if (tabTop == null) {
        break missingId;
      }

      missingId = "topRela";
      RelativeLayout topRela = rootView.findViewById(R.id.top_rela);
      if (topRela == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout, even
      // after every child was found.
      return new FragmentNoscrollMainBinding((RelativeLayout) rootView, banner, btnAdvertising,
          btnCitySelect, btnExam, btnMyStudy, btnScanCode, contentLin, contentRela, informImg,
          informLin, newsMarquee, recycleClass, refresh, rlTitle, scroll, showLin, tab, tabTop,
          topRela);
    }
    // Only the first missing view is named; views later in the order above are never looked up.
    // Throwing instead of returning null means callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
