/*
 * Binds the item_video_hasexam layout, a LinearLayout root holding a view with the id line, an
 * item LinearLayout and a RecyclerView. inflate creates the view tree and hands it to bind, which
 * resolves the three children by id in order and fails on the first one it cannot find.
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
 * 含考试的视频章节
 */
public final class ItemVideoHasexamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnItem;

  /**
   * The RecyclerView is only looked up here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyExam;

  private ItemVideoHasexamBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout lnItem, @NonNull RecyclerView recyExam) {
    this.rootView = rootView;
    this.line = line;
    this.lnItem = lnItem;
    this.recyExam = recyExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHasexamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHasexamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_video_hasexam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHasexamBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // Three lookups run in order: line, then lnItem, then recyExam. missingId names whichever one
    // broke out.
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lnItem";
      LinearLayout lnItem = rootView.findViewById(R.id.ln_item);
      if (lnItem == null) {
        break missingId;
      }

      missingId = "recyExam";
      RecyclerView recyExam = rootView.findViewById(R.id.recy_exam);
      if (recyExam == null) {
        break missingId;
      }

      return new ItemVideoHasexamBinding((LinearLayout) rootView, line, lnItem, recyExam);
    }
    // A missing recy_exam, for example, gives "Missing required view with ID: recyExam".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
