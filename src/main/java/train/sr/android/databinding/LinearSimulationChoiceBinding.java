/*
 * Binds linear_simulation_choice, a RelativeLayout holding three TextViews, a TabLayout, a
 * ViewPager and a LinearLayout. The layout is inflated through inflate or passed in already
 * inflated, and bind resolves the six children by id in order before building the binding. The
 * first missing id aborts with its field name. This class does not connect the TabLayout to the
 * ViewPager or set any adapter.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

/**
 * 模拟考试题目选择
 */
public final class LinearSimulationChoiceBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the prompt dialog bindings, and
   * bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cloiceButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TabLayout tabChoice;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  private LinearSimulationChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cloiceButton, @NonNull TextView closeButton,
      @NonNull LinearLayout contentView, @NonNull TabLayout tabChoice, @NonNull TextView title,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cloiceButton = cloiceButton;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.tabChoice = tabChoice;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearSimulationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearSimulationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own RelativeLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.linear_simulation_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearSimulationChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // Six lookups run in declaration order, and each one overwrites missingId before it runs.
    missingId: {
      missingId = "cloiceButton";
      TextView cloiceButton = rootView.findViewById(R.id.cloice_button);
      if (cloiceButton == null) {
        break missingId;
      }

      missingId = "closeButton";
      TextView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "contentView";
      // This id is written contentView in camel case, unlike the snake_case ids around it, and the
      // field takes the same name. Renaming the id in the layout changes both.
      LinearLayout contentView = rootView.findViewById(R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      missingId = "tabChoice";
      TabLayout tabChoice = rootView.findViewById(R.id.tab_choice);
      if (tabChoice == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast fails with
      // ClassCastException if the passed view is not a RelativeLayout.
      return new LinearSimulationChoiceBinding((RelativeLayout) rootView, cloiceButton, closeButton,
          contentView, tabChoice, title, viewpager);
    }
    // Example: with no tab_choice view, the lookups for title and viewpager are skipped and the
    // message ends in tabChoice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
