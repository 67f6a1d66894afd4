/*
 * Generated view binding for R.layout.activity_answer_analysis, whose one required child is the
 * RecyclerView rvAnalysis under a LinearLayout root; inflate delegates to bind, which throws if
 * that view is absent.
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

import train.sr.android.R;

/**
 * A view binding class for the layout R.layout.activity_answer_analysis.
 */
@SuppressWarnings("all")
public final class ActivityAnswerAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnalysis;

  private ActivityAnswerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnalysis) {
    this.rootView = rootView;
    this.rvAnalysis = rvAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerAnalysisBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    missingId: {
      missingId = "rvAnalysis";
      // A view at R.id.rv_analysis that is not a RecyclerView fails this cast with
      // ClassCastException.
      RecyclerView rvAnalysis = (RecyclerView) rootView.findViewById(R.id.rv_analysis);
      if (rvAnalysis == null) {
        break missingId;
      }

      return new ActivityAnswerAnalysisBinding((LinearLayout) rootView, rvAnalysis);
    }
    // Only reachable through the single break above, so missingId is always "rvAnalysis" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
