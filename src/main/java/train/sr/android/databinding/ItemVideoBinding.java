/*
 * Holds typed references to the views of the item_video layout: several LinearLayouts, a view with
 * the id line, a MagicProgressBar and four TextViews under a LinearLayout root. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up the nine children by id in a fixed order
 * and builds the binding only once every lookup has succeeded. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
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

import com.liulishuo.magicprogresswidget.MagicProgressBar;

import train.sr.android.R;

/**
 * 单个视频章节
 */
public final class ItemVideoBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the passed view to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPercent;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final MagicProgressBar mpbPercent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linPercent,
      @NonNull View line, @NonNull LinearLayout lnContent, @NonNull LinearLayout lnItem,
      @NonNull MagicProgressBar mpbPercent, @NonNull TextView tvPercent, @NonNull TextView tvPlay,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.linPercent = linPercent;
    this.line = line;
    this.lnContent = lnContent;
    this.lnItem = lnItem;
    this.mpbPercent = mpbPercent;
    this.tvPercent = tvPercent;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_ attributes on the root element therefore get no
   * LayoutParams, and the view is left detached.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // always false here and is done by hand below, so the returned root is the layout's own view
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a view inflated elsewhere. Each child
   * is found with findViewById, which checks the view itself as well as its descendants.
   */
  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw below. The normal path
    // leaves through the return and never reaches the throw.
    missingId: {
      missingId = "linPercent";
      LinearLayout linPercent = rootView.findViewById(R.id.lin_percent);
      if (linPercent == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lnContent";
      LinearLayout lnContent = rootView.findViewById(R.id.ln_content);
      if (lnContent == null) {
        break missingId;
      }

      missingId = "lnItem";
      LinearLayout lnItem = rootView.findViewById(R.id.ln_item);
      if (lnItem == null) {
        break missingId;
      }

      missingId = "mpbPercent";
      MagicProgressBar mpbPercent = rootView.findViewById(R.id.mpb_percent);
      if (mpbPercent == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      missingId = "tvPlay";
      TextView tvPlay = rootView.findViewById(R.id.tv_play);
      if (tvPlay == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvVideoStatus";
      TextView tvVideoStatus = rootView.findViewById(R.id.tv_video_status);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ItemVideoBinding((LinearLayout) rootView, linPercent, line, lnContent, lnItem,
          mpbPercent, tvPercent, tvPlay, tvTitle, tvVideoStatus);
    }
    // Example: if tv_play is absent, the message reads "Missing required view with ID: tvPlay". It
    // gives the field name, not the resource name tv_play, and the lookups after it are never
    // made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
