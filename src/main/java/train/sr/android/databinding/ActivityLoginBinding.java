/*
 * Collects the nine children of the login layout (two EditTexts, three ImageViews, a LinearLayout
 * and three TextViews) along with the RelativeLayout root. inflate creates the tree and passes its
 * root to bind. bind searches for each child by ID, stops at the first one that is absent, and
 * builds the object only when all nine are found. Holding the references in final fields lets a
 * caller reach every control without repeated searches.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etCodeNum;

  public final EditText etPhoneNum;

  public final ImageView imgClear;

  public final ImageView ivBack;

  public final LinearLayout loginLn;

  public final ImageView loginLogo;

  public final TextView tvAgreement;

  public final TextView tvGetCode;

  public final TextView tvLogin;

  private ActivityLoginBinding(RelativeLayout rootView, EditText etCodeNum,
      EditText etPhoneNum, ImageView imgClear, ImageView ivBack,
      LinearLayout loginLn, ImageView loginLogo, TextView tvAgreement,
      TextView tvGetCode, TextView tvLogin) {
    this.rootView = rootView;
    this.etCodeNum = etCodeNum;
    this.etPhoneNum = etPhoneNum;
    this.imgClear = imgClear;
    this.ivBack = ivBack;
    this.loginLn = loginLn;
    this.loginLogo = loginLogo;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. When
    // attachToParent is set, the root is added by the addView below, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, with missingId naming
    // it. For example, if every ID through iv_back resolves but login_ln does not, the message is
    // Missing required view with ID: loginLn.
    missingId: {
      missingId = "etCodeNum";
      EditText etCodeNum = rootView.findViewById(R.id.et_code_num);
      if (etCodeNum == null) {
        break missingId;
      }

      missingId = "etPhoneNum";
      EditText etPhoneNum = rootView.findViewById(R.id.et_phone_num);
      if (etPhoneNum == null) {
        break missingId;
      }

      missingId = "imgClear";
      ImageView imgClear = rootView.findViewById(R.id.img_clear);
      if (imgClear == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "loginLn";
      LinearLayout loginLn = rootView.findViewById(R.id.login_ln);
      if (loginLn == null) {
        break missingId;
      }

      missingId = "loginLogo";
      ImageView loginLogo = rootView.findViewById(R.id.login_logo);
      if (loginLogo == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding a view means changing the
      // field, the parameter, the lookup and this call together.
      return new ActivityLoginBinding((RelativeLayout) rootView, etCodeNum, etPhoneNum, imgClear,
          ivBack, loginLn, loginLogo, tvAgreement, tvGetCode, tvLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
