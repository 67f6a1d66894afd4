/*
 * Binds the activity_simulation_query layout, whose RelativeLayout root holds a support-library
 * TabLayout, a RecyclerView, two TextViews, a LinearLayout and two plain Views. All construction
 * goes through bind: the inflate overloads create the tree and delegate, bind finds the seven
 * children by ID in declaration order and throws on the first that is absent, and the private
 * constructor stores them in final fields.
 */
package train.sr.android.databinding;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class ActivitySimulationQueryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying bottom_line_view satisfies the lookup; only its
   * presence is checked.
   */
  public final View bottomLineView;

  public final LinearLayout bottomLinear;

  public final View lineView;

  public final TextView resetButton;

  public final RecyclerView rvCondition;

  public final TextView simulationButton;

  /**
   * Comes from the support design library; the element under top_choice must be that class or a
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  public final TabLayout topChoice;

  private ActivitySimulationQueryBinding(RelativeLayout rootView, View bottomLineView,
      LinearLayout bottomLinear, View lineView, TextView resetButton, RecyclerView rvCondition,
      TextView simulationButton, TabLayout topChoice) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomLinear = bottomLinear;
    this.lineView = lineView;
    this.resetButton = resetButton;
    this.rvCondition = rvCondition;
    this.simulationButton = simulationButton;
    this.topChoice = topChoice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySimulationQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySimulationQueryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the layout's RelativeLayout root, not the parent, is what bind
    // receives.
    View view = inflater.inflate(R.layout.activity_simulation_query, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null since addView
      // is called on it.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * With several views missing only the first in this order is reported; for example, lacking
   * line_view and top_choice, the message ends in lineView.
   */
  public static ActivitySimulationQueryBinding bind(View rootView) {
    View bottomLineView = rootView.findViewById(R.id.bottom_line_view);
    if (bottomLineView == null) {
      String missingId = "bottomLineView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout bottomLinear = rootView.findViewById(R.id.bottom_linear);
    if (bottomLinear == null) {
      String missingId = "bottomLinear";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View lineView = rootView.findViewById(R.id.line_view);
    if (lineView == null) {
      String missingId = "lineView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView resetButton = rootView.findViewById(R.id.reset_button);
    if (resetButton == null) {
      String missingId = "resetButton";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView rvCondition = rootView.findViewById(R.id.rv_condition);
    if (rvCondition == null) {
      String missingId = "rvCondition";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView simulationButton = rootView.findViewById(R.id.simulation_button);
    if (simulationButton == null) {
      String missingId = "simulationButton";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TabLayout topChoice = rootView.findViewById(R.id.top_choice);
    if (topChoice == null) {
      String missingId = "topChoice";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast is to RelativeLayout, matching the narrowed return type of getRoot.
    return new ActivitySimulationQueryBinding((RelativeLayout) rootView, bottomLineView,
        bottomLinear, lineView, resetButton, rvCondition, simulationButton, topChoice);
  }
}
