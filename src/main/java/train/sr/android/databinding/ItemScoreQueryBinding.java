/*
 * Provides typed access to the five TextViews of the item_score_query layout under a LinearLayout
 * root. Instances come from inflate, which inflates a fresh view tree and then calls bind, or from
 * bind on a view that already exists. bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so no field of a returned binding is
 * null.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import train.sr.android.R;

public final class ItemScoreQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemScoreQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFull,
      @NonNull TextView tvPaperName, @NonNull TextView tvScore, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFull = tvFull;
    this.tvPaperName = tvPaperName;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so inflate returns the layout root and bind gets
    // the right view. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_score_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreQueryBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that is missing
    String id;
    // A failed lookup stores its field name and breaks out, so the constructor is never called
    // with a null. If tv_full and tv_paper_name resolve but tv_score does not, the exception text
    // ends in "tvScore" and the last two lookups are skipped.
    missingId: {
      TextView tvFull = rootView.findViewById(R.id.tv_full);
      if (tvFull == null) {
        id = "tvFull";
        break missingId;
      }

      TextView tvPaperName = rootView.findViewById(R.id.tv_paper_name);
      if (tvPaperName == null) {
        id = "tvPaperName";
        break missingId;
      }

      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        id = "tvScore";
        break missingId;
      }

      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = "tvStatus";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = "tvTime";
        break missingId;
      }

      // Reached only when all five views were found. The root is cast unchecked and must be a
      // LinearLayout.
      return new ItemScoreQueryBinding((LinearLayout) rootView, tvFull, tvPaperName, tvScore,
          tvStatus, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
