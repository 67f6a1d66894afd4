/*
 * Binds the activity_questionnaire layout, whose LinearLayout root holds two TextView buttons, a
 * LinearLayout, a SmartRefreshLayout and a SwipeRecyclerView. It uses the same ids and field names
 * as the message-list binding, minus ln_no_list. inflate inflates the layout and delegates to
 * bind, which resolves the five views by id in order and throws on the first one that is absent. A
 * returned binding therefore always has all five fields non-null.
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

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckAll;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout lnNext;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeRecyclerView srvMessage;

  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheckAll, @NonNull TextView btnDelete, @NonNull LinearLayout lnNext,
      @NonNull SmartRefreshLayout refresh, @NonNull SwipeRecyclerView srvMessage) {
    this.rootView = rootView;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.lnNext = lnNext;
    this.refresh = refresh;
    this.srvMessage = srvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root and not parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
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

      missingName = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingName = "srvMessage";
      // srv_message must be a SwipeRecyclerView or a subclass; a different type throws
      // ClassCastException here instead of the missing-view exception.
      SwipeRecyclerView srvMessage = (SwipeRecyclerView) rootView.findViewById(R.id.srv_message);
      if (srvMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityQuestionnaireBinding((LinearLayout) rootView, btnCheckAll, btnDelete,
          lnNext, refresh, srvMessage);
    }
    // For example, if ln_next is absent, missingName was last set to lnNext, and refresh and
    // srv_message are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
