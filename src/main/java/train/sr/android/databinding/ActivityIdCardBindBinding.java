/*
 * Gathers the five children of the ID card bind layout (an EditText, two ImageViews and two
 * TextViews) into final public fields next to the LinearLayout root. Calls flow from either
 * inflate overload into bind, or straight into bind for a tree inflated elsewhere. bind never
 * returns null, since it either builds the object or throws.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivityIdCardBindBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etName;

  public final ImageView ivIdCardCountry;

  public final ImageView ivIdCardPeople;

  public final TextView tvIdCard;

  public final TextView tvNext;

  private ActivityIdCardBindBinding(LinearLayout rootView, EditText etName,
      ImageView ivIdCardCountry, ImageView ivIdCardPeople,
      TextView tvIdCard, TextView tvNext) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivIdCardCountry = ivIdCardCountry;
    this.ivIdCardPeople = ivIdCardPeople;
    this.tvIdCard = tvIdCard;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIdCardBindBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityIdCardBindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_id_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIdCardBindBinding bind(View rootView) {
    String missingId;
    // Lookups run in field order, and the name written before each one is what the exception
    // reports. If both iv_id_card_people and tv_next were absent, only ivIdCardPeople is named,
    // because the first break ends the block.
    missingId: {
      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "ivIdCardCountry";
      ImageView ivIdCardCountry = rootView.findViewById(R.id.iv_id_card_country);
      if (ivIdCardCountry == null) {
        break missingId;
      }

      missingId = "ivIdCardPeople";
      ImageView ivIdCardPeople = rootView.findViewById(R.id.iv_id_card_people);
      if (ivIdCardPeople == null) {
        break missingId;
      }

      missingId = "tvIdCard";
      TextView tvIdCard = rootView.findViewById(R.id.tv_id_card);
      if (tvIdCard == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityIdCardBindBinding((LinearLayout) rootView, etName, ivIdCardCountry,
          ivIdCardPeople, tvIdCard, tvNext);
    }
    // Reached only by a break, so missingId always holds the field whose view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
