/*
 * Binds the views of the fragment_mine layout to typed, final fields so that callers can reach
 * each child without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up all twenty-five child views by resource id in a fixed order. It
 * calls the private constructor only when every lookup succeeds; the first missing view aborts
 * with a NullPointerException that names its field. The root is cast to LinearLayout and is
 * returned by getRoot.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;

import train.sr.android.R;

/**
 * Holds no state beyond the view references, which are set once in the constructor and never
 * change, so one instance stays valid for as long as its root view hierarchy is kept.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot. Its LinearLayout type comes
   * from the cast in bind, so a root of any other class fails there with a ClassCastException
   * before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null by construction, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView aboutRight;

  @NonNull
  public final TextView btnLoginOrLogout;

  @NonNull
  public final ImageView commentRight;

  /**
   * findViewById is generic, so the result is cast to GlideImageView on assignment in bind; a view
   * with this id but of another class throws ClassCastException there rather than a missing-view
   * error.
   */
  @NonNull
  public final GlideImageView ivUserHead;

  /**
   * lnLogin and lnUnLogin are separate containers, and both are required; nothing in this class
   * changes their visibility, so which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout lnLogin;

  @NonNull
  public final LinearLayout lnUnLogin;

  @NonNull
  public final ImageView messageRight;

  @NonNull
  public final ImageView personRight;

  @NonNull
  public final TextView redRound;

  @NonNull
  public final TextView redVersion;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlMyComment;

  @NonNull
  public final RelativeLayout rlMyDownLoad;

  @NonNull
  public final RelativeLayout rlMyMessage;

  @NonNull
  public final RelativeLayout rlMyQuestion;

  @NonNull
  public final RelativeLayout rlNoRead;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlStudyTime;

  @NonNull
  public final RelativeLayout rlToService;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvNoRead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which supplies non-null arguments. Many parameters
   * share a type, such as ten RelativeLayouts and eight TextViews, so a swapped argument in the
   * call from bind would still compile but would wire the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutRight,
      @NonNull TextView btnLoginOrLogout, @NonNull ImageView commentRight,
      @NonNull GlideImageView ivUserHead, @NonNull LinearLayout lnLogin,
      @NonNull LinearLayout lnUnLogin, @NonNull ImageView messageRight,
      @NonNull ImageView personRight, @NonNull TextView redRound, @NonNull TextView redVersion,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlMyComment,
      @NonNull RelativeLayout rlMyDownLoad, @NonNull RelativeLayout rlMyMessage,
      @NonNull RelativeLayout rlMyQuestion, @NonNull RelativeLayout rlNoRead,
      @NonNull RelativeLayout rlPerson, @NonNull RelativeLayout rlStudyTime,
      @NonNull RelativeLayout rlToService, @NonNull TextView tvAuthentication,
      @NonNull TextView tvCommentCount, @NonNull TextView tvNoRead, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutRight = aboutRight;
    this.btnLoginOrLogout = btnLoginOrLogout;
    this.commentRight = commentRight;
    this.ivUserHead = ivUserHead;
    this.lnLogin = lnLogin;
    this.lnUnLogin = lnUnLogin;
    this.messageRight = messageRight;
    this.personRight = personRight;
    this.redRound = redRound;
    this.redVersion = redVersion;
    this.rlAbout = rlAbout;
    this.rlMyComment = rlMyComment;
    this.rlMyDownLoad = rlMyDownLoad;
    this.rlMyMessage = rlMyMessage;
    this.rlMyQuestion = rlMyQuestion;
    this.rlNoRead = rlNoRead;
    this.rlPerson = rlPerson;
    this.rlStudyTime = rlStudyTime;
    this.rlToService = rlToService;
    this.tvAuthentication = tvAuthentication;
    this.tvCommentCount = tvCommentCount;
    this.tvNoRead = tvNoRead;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same root view that bind received, which is the view inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without LayoutParams from any container and is not
   * attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so LayoutInflater returns the
    // layout's own root rather than the parent. Passing the parent still lets the inflater build
    // LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaching here by hand keeps root pointing at the inflated view, which bind needs as its
      // starting point.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    int id;
    // Assigned only on the failure paths, each time just before a break, so it is definitely
    // assigned whenever the final throw runs.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw; the success path
    // leaves the method through the return at its end, so control never falls out of the block
    // normally.
    missingId: {
      // id records the resource being looked up, but the exception message uses only missingId.
      id = R.id.about_right;
      // For example, if R.id.comment_right is absent, aboutRight and btnLoginOrLogout are found,
      // commentRight is null, missingId becomes "commentRight", and no later view is looked up.
      ImageView aboutRight = rootView.findViewById(id);
      if (aboutRight == null) {
        missingId = "aboutRight";
        break missingId;
      }

      id = R.id.btn_login_or_logout;
      TextView btnLoginOrLogout = rootView.findViewById(id);
      if (btnLoginOrLogout == null) {
        missingId = "btnLoginOrLogout";
        break missingId;
      }

      id = R.id.comment_right;
      ImageView commentRight = rootView.findViewById(id);
      if (commentRight == null) {
        missingId = "commentRight";
        break missingId;
      }

      // The lookup searches rootView and its descendants, so these views can sit at any depth of
      // the layout.
      id = R.id.iv_user_head;
      GlideImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        missingId = "ivUserHead";
        break missingId;
      }

      id = R.id.ln_login;
      LinearLayout lnLogin = rootView.findViewById(id);
      if (lnLogin == null) {
        missingId = "lnLogin";
        break missingId;
      }

      id = R.id.ln_un_login;
      LinearLayout lnUnLogin = rootView.findViewById(id);
      if (lnUnLogin == null) {
        missingId = "lnUnLogin";
        break missingId;
      }

      id = R.id.message_right;
      ImageView messageRight = rootView.findViewById(id);
      if (messageRight == null) {
        missingId = "messageRight";
        break missingId;
      }

      id = R.id.person_right;
      ImageView personRight = rootView.findViewById(id);
      if (personRight == null) {
        missingId = "personRight";
        break missingId;
      }

      id = R.id.red_round;
      TextView redRound = rootView.findViewById(id);
      if (redRound == null) {
        missingId = "redRound";
        break missingId;
      }

      id = R.id.red_version;
      TextView redVersion = rootView.findViewById(id);
      if (redVersion == null) {
        missingId = "redVersion";
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        missingId = "rlAbout";
        break missingId;
      }

      id = R.id.rl_my_comment;
      RelativeLayout rlMyComment = rootView.findViewById(id);
      if (rlMyComment == null) {
        missingId = "rlMyComment";
        break missingId;
      }

      id = R.id.rl_my_down_load;
      RelativeLayout rlMyDownLoad = rootView.findViewById(id);
      if (rlMyDownLoad == null) {
        missingId = "rlMyDownLoad";
        break missingId;
      }

      id = R.id.rl_my_message;
      RelativeLayout rlMyMessage = rootView.findViewById(id);
      if (rlMyMessage == null) {
        missingId = "rlMyMessage";
        break missingId;
      }

      id = R.id.rl_my_question;
      RelativeLayout rlMyQuestion = rootView.findViewById(id);
      if (rlMyQuestion == null) {
        missingId = "rlMyQuestion";
        break missingId;
      }

      id = R.id.rl_no_read;
      RelativeLayout rlNoRead = rootView.findViewById(id);
      if (rlNoRead == null) {
        missingId = "rlNoRead";
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = rootView.findViewById(id);
      if (rlPerson == null) {
        missingId = "rlPerson";
        break missingId;
      }

      id = R.id.rl_study_time;
      RelativeLayout rlStudyTime = rootView.findViewById(id);
      if (rlStudyTime == null) {
        missingId = "rlStudyTime";
        break missingId;
      }

      id = R.id.rl_to_service;
      RelativeLayout rlToService = rootView.findViewById(id);
      if (rlToService == null) {
        missingId = "rlToService";
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        missingId = "tvAuthentication";
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        missingId = "tvCommentCount";
        break missingId;
      }

      id = R.id.tv_no_read;
      TextView tvNoRead = rootView.findViewById(id);
      if (tvNoRead == null) {
        missingId = "tvNoRead";
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        missingId = "tvUserPhone";
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-five views were found.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }

      // The root is cast only here, after all the child lookups have passed, so a wrong root type
      // shows up as a ClassCastException rather than as a missing view.
      return new FragmentMineBinding((LinearLayout) rootView, aboutRight, btnLoginOrLogout,
          commentRight, ivUserHead, lnLogin, lnUnLogin, messageRight, personRight, redRound,
          redVersion, rlAbout, rlMyComment, rlMyDownLoad, rlMyMessage, rlMyQuestion, rlNoRead,
          rlPerson, rlStudyTime, rlToService, tvAuthentication, tvCommentCount, tvNoRead, tvUserName,
          tvUserPhone, tvVersion);
    }
    // A NullPointerException is used to report the missing view, and the message carries the field
    // name rather than the resource name, for example "tvVersion" rather than tv_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
