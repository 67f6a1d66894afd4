/*
 * Shows one level of a cascading tree selection as a single-choice list. The list comes from the
 * fragment arguments under the key "models" plus the level, so setCallBack must set the level
 * before onCreateView runs. A tap clears every choice flag in the list, marks the tapped item, and
 * records its index and id. It then reports the item and its children through the callback so the
 * caller can fill the next level. choiceCancel and UpdateModels clear the current mark and reset
 * choiceIndex, and each change ends with the adapter redrawing the list.
 */
package train.sr.android.mvvm.topic.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.widget.SimulationSelectionAdapter;
import train.sr.android.mvvm.topic.widget.SimulationSelectionLinear;

public class SimulationSelectionFragment<T> extends Fragment implements AdapterView.OnItemClickListener {
    private List<T> models;
    private SimulationSelectionAdapter simulationSelectionAdapter;
    private ListView listview;
    private int choiceLevel;
    private SimulationSelectionLinear.SimulationSelectionLinearChoiceCallBack simulationSelectionLinearChoiceCallBack;
    /**
     * Index of the marked item in models, or -1 when nothing is marked; choiceCancel and
     * UpdateModels test it before touching the list.
     */
    public int choiceIndex = -1;
    public String choiceId;

    public SimulationSelectionFragment() {
    }

    public void setCallBack(SimulationSelectionLinear.SimulationSelectionLinearChoiceCallBack simulationSelectionLinearChoiceCallBack, int level) {
        this.simulationSelectionLinearChoiceCallBack = simulationSelectionLinearChoiceCallBack;
        choiceLevel = level;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simulation_selection, container, false);
        listview = view.findViewById(R.id.listview);
        // For level 2 the key is "models2"; if setCallBack was not called first, choiceLevel is
        // still 0 and the key read is "models0".
        models = (List<T>) getArguments().getSerializable("models" + choiceLevel);
        simulationSelectionAdapter = new SimulationSelectionAdapter(getActivity(), models);
        listview.setAdapter(simulationSelectionAdapter);
        listview.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        int childState;
        if (models.get(i) instanceof AreaIndustryTreeModel) {
            AreaIndustryTreeModel temp = (AreaIndustryTreeModel) models.get(i);
            // Clearing every flag before setting the tapped one keeps at most one item marked in
            // the list.
            for (AreaIndustryTreeModel m : (List<AreaIndustryTreeModel>) models) {
                m.setChoiceFlag(false);
            }
            temp.setChoiceFlag(true);
            choiceIndex = i;
            choiceId = temp.getId();
            // childState tells the callback whether the item can be drilled into: 2 when it has at
            // least one child, 1 when the children are null or empty, so a leaf with an empty list
            // also reports 1.
            if (temp.getChildren() != null && temp.getChildren().size() > 0) {
                childState = 2;
            } else {
                childState = 1;
            }

            simulationSelectionLinearChoiceCallBack.itemCheck(choiceLevel, choiceIndex, choiceId, temp.getLabel(), models.get(i), childState, temp.getChildren());
        } else if (models.get(i) instanceof AreaOccupationTreeModel) {
            AreaOccupationTreeModel temp = (AreaOccupationTreeModel) models.get(i);
            for (AreaOccupationTreeModel m : (List<AreaOccupationTreeModel>) models) {
                m.setChoiceFlag(false);
            }
            temp.setChoiceFlag(true);
            choiceIndex = i;
            choiceId = temp.getId();
            if (temp.getChildren() != null && temp.getChildren().size() > 0) {
                childState = 2;
            } else {
                childState = 1;
            }
            simulationSelectionLinearChoiceCallBack.itemCheck(choiceLevel, choiceIndex, choiceId, temp.getLabel(), models.get(i), childState, temp.getChildren());
        }
        // Runs for every tap, even when the item is neither model type and no callback is made, so
        // the redrawn list matches the current flags.
        simulationSelectionAdapter.notifyDataSetChanged();

    }

    /**
     * Unmarks only the recorded item instead of scanning the list, which is enough because
     * onItemClick leaves at most one flag set.
     */
    public void choiceCancel() {
        if (choiceIndex != -1) {
            if (models.get(choiceIndex) instanceof AreaIndustryTreeModel) {
                ((AreaIndustryTreeModel) models.get(choiceIndex)).setChoiceFlag(false);
            } else if (models.get(choiceIndex) instanceof AreaOccupationTreeModel) {
                ((AreaOccupationTreeModel) models.get(choiceIndex)).setChoiceFlag(false);
            }
            choiceIndex = -1;
            simulationSelectionAdapter.notifyDataSetChanged();
        }

    }

    public void UpdateModels(List<T> models) {
        // The old mark is cleared before the list is swapped, because choiceIndex still points
        // into the old list.
        if (choiceIndex != -1) {
            if (this.models.get(choiceIndex) instanceof AreaIndustryTreeModel) {
                ((AreaIndustryTreeModel) this.models.get(choiceIndex)).setChoiceFlag(false);
            } else if (this.models.get(choiceIndex) instanceof AreaOccupationTreeModel) {
                ((AreaOccupationTreeModel) this.models.get(choiceIndex)).setChoiceFlag(false);
            }
        }
        // A null list becomes an empty one. choiceIndex is reset in both cases so later lookups do
        // not index into the new list.
        if (models != null) {
            this.choiceIndex = -1;
            this.models = models;
        } else {
            this.choiceIndex = -1;

            this.models = new ArrayList<>();
        }
        // A new adapter is built so that it is constructed with the new list object rather than
        // the previous one.
        simulationSelectionAdapter = new SimulationSelectionAdapter(getActivity(), this.models);
        listview.setAdapter(simulationSelectionAdapter);
        simulationSelectionAdapter.notifyDataSetChanged();
    }

    private void allUpdateUnChoice() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
