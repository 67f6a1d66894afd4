/*
 * Generated view binding for R.layout.acitivyt_about_us. It inflates a view tree or takes an
 * existing one, looks up eighteen child views by ID and exposes them as final fields next to the
 * root. Both inflate overloads end in bind, which either returns a fully populated instance or
 * throws, so a constructed binding never holds a null view.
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

import com.liulishuo.magicprogresswidget.MagicProgressBar;

import train.sr.android.R;

/**
 * A view binding class for the layout R.layout.acitivyt_about_us.
 */
@SuppressWarnings("all")
public final class AcitivytAboutUsBinding implements ViewBinding {
  /**
   * The view bind receives, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView commentRight;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ImageView messageRight;

  /**
   * The type comes from the magicprogresswidget library, so the view at R.id.mpb_percent must be
   * that class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final MagicProgressBar mpbPercent;

  @NonNull
  public final RelativeLayout noticeRela;

  @NonNull
  public final RelativeLayout relaAgree;

  @NonNull
  public final RelativeLayout relaPhone;

  @NonNull
  public final RelativeLayout relaPrivate;

  @NonNull
  public final RelativeLayout relaUpdata;

  @NonNull
  public final RelativeLayout rlMyQuestion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateNotice;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout updataLin;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null.
   */
  private AcitivytAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView commentRight, @NonNull ImageView loginLogo,
      @NonNull ImageView messageRight, @NonNull MagicProgressBar mpbPercent,
      @NonNull RelativeLayout noticeRela, @NonNull RelativeLayout relaAgree,
      @NonNull RelativeLayout relaPhone, @NonNull RelativeLayout relaPrivate,
      @NonNull RelativeLayout relaUpdata, @NonNull RelativeLayout rlMyQuestion,
      @NonNull TextView tvContent, @NonNull TextView tvPercent, @NonNull TextView tvPhone,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateNotice, @NonNull TextView tvVersion,
      @NonNull LinearLayout updataLin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.commentRight = commentRight;
    this.loginLogo = loginLogo;
    this.messageRight = messageRight;
    this.mpbPercent = mpbPercent;
    this.noticeRela = noticeRela;
    this.relaAgree = relaAgree;
    this.relaPhone = relaPhone;
    this.relaPrivate = relaPrivate;
    this.relaUpdata = relaUpdata;
    this.rlMyQuestion = rlMyQuestion;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvUpdate = tvUpdate;
    this.tvUpdateNotice = tvUpdateNotice;
    this.tvVersion = tvVersion;
    this.updataLin = updataLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's getRoot to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AcitivytAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivytAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; attaching
    // happens by hand just below, and a given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.acitivyt_about_us, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivytAboutUsBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    // A labeled block: each failed lookup breaks out to the throw after it and skips the remaining
    // lookups and the constructor.
    missingId: {
      // Views are checked in field order, so the first missing one decides the message; for
      // example, with R.id.login_logo absent, lookups stop at the third step and the message ends
      // in loginLogo.
      missingId = "btnCancel";
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException,
      // not the NullPointerException below.
      TextView btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "commentRight";
      ImageView commentRight = (ImageView) rootView.findViewById(R.id.comment_right);
      if (commentRight == null) {
        break missingId;
      }

      missingId = "loginLogo";
      ImageView loginLogo = (ImageView) rootView.findViewById(R.id.login_logo);
      if (loginLogo == null) {
        break missingId;
      }

      missingId = "messageRight";
      ImageView messageRight = (ImageView) rootView.findViewById(R.id.message_right);
      if (messageRight == null) {
        break missingId;
      }

      missingId = "mpbPercent";
      MagicProgressBar mpbPercent = (MagicProgressBar) rootView.findViewById(R.id.mpb_percent);
      if (mpbPercent == null) {
        break missingId;
      }

      missingId = "noticeRela";
      RelativeLayout noticeRela = (RelativeLayout) rootView.findViewById(R.id.notice_rela);
      if (noticeRela == null) {
        break missingId;
      }

      missingId = "relaAgree";
      RelativeLayout relaAgree = (RelativeLayout) rootView.findViewById(R.id.rela_agree);
      if (relaAgree == null) {
        break missingId;
      }

      missingId = "relaPhone";
      RelativeLayout relaPhone = (RelativeLayout) rootView.findViewById(R.id.rela_phone);
      if (relaPhone == null) {
        break missingId;
      }

      missingId = "relaPrivate";
      RelativeLayout relaPrivate = (RelativeLayout) rootView.findViewById(R.id.rela_private);
      if (relaPrivate == null) {
        break missingId;
      }

      missingId = "relaUpdata";
      RelativeLayout relaUpdata = (RelativeLayout) rootView.findViewById(R.id.rela_updata);
      if (relaUpdata == null) {
        break missingId;
      }

      missingId = "rlMyQuestion";
      RelativeLayout rlMyQuestion = (RelativeLayout) rootView.findViewById(R.id.rl_my_question);
      if (rlMyQuestion == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = (TextView) rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvUpdate";
      TextView tvUpdate = (TextView) rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      missingId = "tvUpdateNotice";
      TextView tvUpdateNotice = (TextView) rootView.findViewById(R.id.tv_update_notice);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = (TextView) rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      missingId = "updataLin";
      LinearLayout updataLin = (LinearLayout) rootView.findViewById(R.id.updata_lin);
      if (updataLin == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new AcitivytAboutUsBinding((LinearLayout) rootView, btnCancel, commentRight, loginLogo,
          messageRight, mpbPercent, noticeRela, relaAgree, relaPhone, relaPrivate, relaUpdata,
          rlMyQuestion, tvContent, tvPercent, tvPhone, tvUpdate, tvUpdateNotice, tvVersion,
          updataLin);
    }
    // The message carries the Java field name, not the resource name, for example tvUpdateNotice
    // rather than tv_update_notice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
