/*
 * Binds the comment detail layout: a LinearLayout root with a TextView, an EditText and three
 * SimpleRatingBar views. Either inflate overload builds the tree and passes its root to bind. bind
 * finds the five children by ID, stopping at the first absent one, and wraps root and children in
 * one object whose fields never change.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;
import train.sr.android.widget.SimpleRatingBar;

public final class ActivityMyCommmentDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnConfirm;

  public final EditText etCommentContent;

  public final SimpleRatingBar srCommentCompany;

  public final SimpleRatingBar srCommentScore;

  public final SimpleRatingBar srCommentTeacher;

  private ActivityMyCommmentDetailBinding(LinearLayout rootView,
      TextView btnConfirm, EditText etCommentContent,
      SimpleRatingBar srCommentCompany, SimpleRatingBar srCommentScore,
      SimpleRatingBar srCommentTeacher) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCommentContent = etCommentContent;
    this.srCommentCompany = srCommentCompany;
    this.srCommentScore = srCommentScore;
    this.srCommentTeacher = srCommentTeacher;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyCommmentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyCommmentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root, which bind casts. The parent passed here only
    // sets layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_my_commment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyCommmentDetailBinding bind(View rootView) {
    String missingId;
    // Each name is stored before its lookup, so the block needs no separate flag. For example, if
    // btn_confirm and et_comment_content resolve but sr_comment_company does not, the break leaves
    // srCommentCompany and the throw reports it.
    missingId: {
      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etCommentContent";
      EditText etCommentContent = rootView.findViewById(R.id.et_comment_content);
      if (etCommentContent == null) {
        break missingId;
      }

      missingId = "srCommentCompany";
      SimpleRatingBar srCommentCompany = rootView.findViewById(R.id.sr_comment_company);
      if (srCommentCompany == null) {
        break missingId;
      }

      missingId = "srCommentScore";
      SimpleRatingBar srCommentScore = rootView.findViewById(R.id.sr_comment_score);
      if (srCommentScore == null) {
        break missingId;
      }

      missingId = "srCommentTeacher";
      SimpleRatingBar srCommentTeacher = rootView.findViewById(R.id.sr_comment_teacher);
      if (srCommentTeacher == null) {
        break missingId;
      }

      // The three SimpleRatingBar references go in company, score, teacher order, matching the
      // constructor's parameters. Swapping two would bind one bar to another's field without any
      // error.
      return new ActivityMyCommmentDetailBinding((LinearLayout) rootView, btnConfirm,
          etCommentContent, srCommentCompany, srCommentScore, srCommentTeacher);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
