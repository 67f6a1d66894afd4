/*
 * Binds the activity_public_list layout: a LinearLayout root containing a SmartRefreshLayout, a
 * RecyclerView and a CommonTabLayout. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the three views by id in order. bind throws on the first absent view, so
 * a returned binding always has all three fields set.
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

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import train.sr.android.R;

public final class ActivityPublicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout publicRefresh;

  @NonNull
  public final RecyclerView recycleClass;

  @NonNull
  public final CommonTabLayout tab;

  private ActivityPublicListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout publicRefresh, @NonNull RecyclerView recycleClass,
      @NonNull CommonTabLayout tab) {
    this.rootView = rootView;
    this.publicRefresh = publicRefresh;
    this.recycleClass = recycleClass;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's root for bind. Manual attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_public_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "publicRefresh";
      SmartRefreshLayout publicRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.public_refresh);
      if (publicRefresh == null) {
        break missingId;
      }

      missingName = "recycleClass";
      RecyclerView recycleClass = (RecyclerView) rootView.findViewById(R.id.recycle_class);
      if (recycleClass == null) {
        break missingId;
      }

      missingName = "tab";
      // The id tab is also used in activity_public_course, where it is cast to SmartTabLayout.
      // Each bind searches only its own tree, so the two layouts can use different view types
      // under that id.
      CommonTabLayout tab = (CommonTabLayout) rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      return new ActivityPublicListBinding((LinearLayout) rootView, publicRefresh, recycleClass,
          tab);
    }
    // For example, a missing recycle_class gives a message ending in recycleClass, and tab is then
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
