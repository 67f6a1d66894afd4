/*
 * Binds the activity_person_information layout, a LinearLayout root holding thirteen named views:
 * one TextView acting as a button, four EditTexts, three RelativeLayout rows and five display
 * TextViews. Callers reach it either through inflate, which inflates and then delegates, or
 * through bind on a tree they already hold. bind looks up each view by id in a fixed order and
 * throws on the first absent one. As a result, a returned binding always has every public field
 * non-null. The fields are final, so a binding stays tied to the one tree it was built from.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityPersonInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKeep;

  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlToChangePhone;

  @NonNull
  public final RelativeLayout rlUserType;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserType;

  /**
   * Parameter order must match the argument order used in bind. Many parameters share a type, so
   * swapped arguments would still compile but would wire the wrong views.
   */
  private ActivityPersonInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKeep, @NonNull EditText etDepartment, @NonNull EditText etName,
      @NonNull EditText etProfession, @NonNull EditText etSubject,
      @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlToChangePhone,
      @NonNull RelativeLayout rlUserType, @NonNull TextView tvCompany,
      @NonNull TextView tvEducation, @NonNull TextView tvIdCard, @NonNull TextView tvPhone,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.etDepartment = etDepartment;
    this.etName = etName;
    this.etProfession = etProfession;
    this.etSubject = etSubject;
    this.rlEducation = rlEducation;
    this.rlToChangePhone = rlToChangePhone;
    this.rlUserType = rlUserType;
    this.tvCompany = tvCompany;
    this.tvEducation = tvEducation;
    this.tvIdCard = tvIdCard;
    this.tvPhone = tvPhone;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps root as the inflated layout's own root,
    // which bind requires. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_person_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "btnKeep";
      TextView btnKeep = (TextView) rootView.findViewById(R.id.btn_keep);
      if (btnKeep == null) {
        break missingId;
      }

      missingName = "etDepartment";
      EditText etDepartment = (EditText) rootView.findViewById(R.id.et_department);
      if (etDepartment == null) {
        break missingId;
      }

      missingName = "etName";
      EditText etName = (EditText) rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingName = "etProfession";
      EditText etProfession = (EditText) rootView.findViewById(R.id.et_profession);
      if (etProfession == null) {
        break missingId;
      }

      missingName = "etSubject";
      EditText etSubject = (EditText) rootView.findViewById(R.id.et_subject);
      if (etSubject == null) {
        break missingId;
      }

      missingName = "rlEducation";
      RelativeLayout rlEducation = (RelativeLayout) rootView.findViewById(R.id.rl_education);
      if (rlEducation == null) {
        break missingId;
      }

      missingName = "rlToChangePhone";
      // The id rl_to_change_phone maps to the field rlToChangePhone. The exception message uses
      // this field-style name, not the id.
      RelativeLayout rlToChangePhone = (RelativeLayout) rootView.findViewById(R.id.rl_to_change_phone);
      if (rlToChangePhone == null) {
        break missingId;
      }

      missingName = "rlUserType";
      RelativeLayout rlUserType = (RelativeLayout) rootView.findViewById(R.id.rl_user_type);
      if (rlUserType == null) {
        break missingId;
      }

      missingName = "tvCompany";
      TextView tvCompany = (TextView) rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      missingName = "tvEducation";
      TextView tvEducation = (TextView) rootView.findViewById(R.id.tv_education);
      if (tvEducation == null) {
        break missingId;
      }

      missingName = "tvIdCard";
      TextView tvIdCard = (TextView) rootView.findViewById(R.id.tv_id_card);
      if (tvIdCard == null) {
        break missingId;
      }

      missingName = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingName = "tvUserType";
      TextView tvUserType = (TextView) rootView.findViewById(R.id.tv_user_type);
      if (tvUserType == null) {
        break missingId;
      }

      // Every lookup above has passed its null check by this point. Arguments follow the
      // constructor's parameter order: tvCompany, tvEducation, tvIdCard, tvPhone and tvUserType
      // are all TextViews, so their positions matter. The root cast needs the tree's root to be a
      // LinearLayout.
      return new ActivityPersonInformationBinding((LinearLayout) rootView, btnKeep, etDepartment,
          etName, etProfession, etSubject, rlEducation, rlToChangePhone, rlUserType, tvCompany,
          tvEducation, tvIdCard, tvPhone, tvUserType);
    }
    // For example, if all views through tvCompany are found but tv_education is absent, the
    // message ends in tvEducation, and tv_id_card, tv_phone and tv_user_type are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
