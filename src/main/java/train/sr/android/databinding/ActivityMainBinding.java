/*
 * Binds the main layout: a RelativeLayout root holding a plain View, a NoScrollViewPager and a
 * SmartTabLayout. inflate builds the tree from the layout and gives the root to bind. bind
 * resolves each child by ID and returns them in one object, or throws naming the first child it
 * could not find.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import train.sr.android.R;
import train.sr.android.views.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View line;

  public final NoScrollViewPager viewpager;

  public final SmartTabLayout viewpagerTab;

  private ActivityMainBinding(RelativeLayout rootView, View line,
      NoScrollViewPager viewpager, SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.line = line;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "line";
      // line is typed as plain View, so any view class with this ID satisfies the lookup.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "viewpager";
      NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      missingId = "viewpagerTab";
      SmartTabLayout viewpagerTab = rootView.findViewById(R.id.viewpager_tab);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes bind got this layout's root. A different root
      // type throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, line, viewpager, viewpagerTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
