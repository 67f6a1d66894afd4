/*
 * Holds typed references to the views of the activity_my_message layout, so callers skip repeated
 * lookups. A caller either passes an existing view tree to bind, or calls an inflate overload,
 * which builds the tree and then hands it to bind. bind resolves six child views by id and throws
 * if any is absent, so a returned binding always has every field set. The tree's root must be a
 * LinearLayout, because bind casts it to one. All fields are final and are set only through the
 * private constructor.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import train.sr.android.R;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckAll;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout lnNext;

  @NonNull
  public final LinearLayout lnNoList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeRecyclerView srvMessage;

  private ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckAll,
      @NonNull TextView btnDelete, @NonNull LinearLayout lnNext, @NonNull LinearLayout lnNoList,
      @NonNull SmartRefreshLayout refresh, @NonNull SwipeRecyclerView srvMessage) {
    this.rootView = rootView;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.lnNext = lnNext;
    this.lnNoList = lnNoList;
    this.refresh = refresh;
    this.srvMessage = srvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so params set
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens separately, so bind gets the
    // layout's own root and not the parent the inflater would return otherwise. A non-null parent
    // still supplies layout params. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "btnCheckAll";
      TextView btnCheckAll = (TextView) rootView.findViewById(R.id.btn_check_all);
      if (btnCheckAll == null) {
        break missingId;
      }

      missingName = "btnDelete";
      TextView btnDelete = (TextView) rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingName = "lnNext";
      LinearLayout lnNext = (LinearLayout) rootView.findViewById(R.id.ln_next);
      if (lnNext == null) {
        break missingId;
      }

      missingName = "lnNoList";
      LinearLayout lnNoList = (LinearLayout) rootView.findViewById(R.id.ln_no_list);
      if (lnNoList == null) {
        break missingId;
      }

      missingName = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingName = "srvMessage";
      SwipeRecyclerView srvMessage = (SwipeRecyclerView) rootView.findViewById(R.id.srv_message);
      if (srvMessage == null) {
        break missingId;
      }

      return new ActivityMyMessageBinding((LinearLayout) rootView, btnCheckAll, btnDelete, lnNext,
          lnNoList, refresh, srvMessage);
    }
    // Reached only through a break, and no lookups after the failing one are attempted. For
    // example, with btn_check_all present and btn_delete absent, the message ends in btnDelete,
    // which is the field name and not the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
