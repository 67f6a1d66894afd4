/*
 * Binds the activity_my_message_detail layout, whose LinearLayout root holds three TextViews:
 * content, send time and sender. inflate builds the tree and then delegates to bind, which
 * resolves all three by id and throws on the first one it cannot find. A returned binding
 * therefore always has every field non-null.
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

import train.sr.android.R;

public final class ActivityMyMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSender;

  private ActivityMyMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvSendTime, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned typed as LinearLayout; callers that need it as a View can use it directly.
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below, so that
    // bind receives this layout's root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingName = "tvSendTime";
      TextView tvSendTime = (TextView) rootView.findViewById(R.id.tv_send_time);
      if (tvSendTime == null) {
        break missingId;
      }

      missingName = "tvSender";
      TextView tvSender = (TextView) rootView.findViewById(R.id.tv_sender);
      if (tvSender == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here after all three lookups have succeeded.
      return new ActivityMyMessageDetailBinding((LinearLayout) rootView, tvContent, tvSendTime,
          tvSender);
    }
    // For example, if tv_content and tv_send_time exist but tv_sender does not, missingName was
    // last set to tvSender and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
