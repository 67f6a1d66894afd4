/*
 * Shows a RecyclerView list of simulation query rows in two layouts: title rows, and content rows
 * that the user can toggle as selected. getItemViewType maps each model to a layout,
 * onCreateViewHolder inflates the matching view binding through vbProvider, and onBindViewHolder
 * tells the two apart with an instanceof check on the binding held by SectionHolder. Content rows
 * share the model objects with the caller, because clicking a row writes its selected flag
 * straight into the model before calling the caller's listener. The margins and styling depend on
 * the model's view type, its group index parity and its selected and right-image flags.
 */
package train.sr.android.mvvm.topic.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import java.lang.reflect.Method;
import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemSimulationQueryListContentLayoutBinding;
import train.sr.android.databinding.ItemSimulationQueryListTitleLayoutBinding;
import train.sr.android.mvvm.topic.model.SimulationQueryModel;

public class SimulationQueryAdapter extends RecyclerView.Adapter<SimulationQueryAdapter.SectionHolder> {

    /**
     * Used only to read dimensions, drawables and colours when binding rows.
     */
    private Context context;
    /**
     * The caller's list is kept by reference, so the click handler's setSelectFlag calls change
     * the caller's models and later binds see those changes.
     */
    private List<SimulationQueryModel> simulationQueryModels;
    /**
     * May be null, and every call through it is checked first.
     */
    private SimulationQueryAdapterItemOnClickListener simulationQueryAdapterItemOnClickListener;

    public SimulationQueryAdapter(Context context, List<SimulationQueryModel> simulationQueryModels, SimulationQueryAdapterItemOnClickListener simulationQueryAdapterItemOnClickListener) {
        this.context = context;
        this.simulationQueryModels = simulationQueryModels;
        this.simulationQueryAdapterItemOnClickListener = simulationQueryAdapterItemOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only view type 1 becomes a title row, and every other value becomes type 2. For example,
        // a model with view type 3 gets the content layout and is then styled by the bottom branch
        // in onBindViewHolder.
        if (simulationQueryModels.get(position).getViewType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        ViewBinding viewBinding;
        if (type == 1) {
            // Each type gets its own binding class, and onBindViewHolder later relies on that
            // class to choose how to bind.
            viewBinding = vbProvider(ItemSimulationQueryListTitleLayoutBinding.class, viewGroup.getContext(), viewGroup);
        } else {
            viewBinding = vbProvider(ItemSimulationQueryListContentLayoutBinding.class, viewGroup.getContext(), viewGroup);
        }
        return new SectionHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder sectionHolder, int groupPosition) {
        // The position comes from the same list that getItemViewType read, so the binding class
        // matches the model's view type.
        final SimulationQueryModel simulationQueryModel = simulationQueryModels.get(groupPosition);
        ViewBinding viewBinding = sectionHolder.getViewBinding();
        if (viewBinding instanceof ItemSimulationQueryListTitleLayoutBinding) {
            ItemSimulationQueryListTitleLayoutBinding itemSimulationQueryListTitleLayoutBinding = (ItemSimulationQueryListTitleLayoutBinding) viewBinding;
            itemSimulationQueryListTitleLayoutBinding.titleText.setText(simulationQueryModel.getTitleName());
        } else {
            final ItemSimulationQueryListContentLayoutBinding itemSimulationQueryListContentLayoutBinding = (ItemSimulationQueryListContentLayoutBinding) viewBinding;
            itemSimulationQueryListContentLayoutBinding.contentText.setText(simulationQueryModel.getTitleName());
            // -1 is MATCH_PARENT for the width. A fresh params object is built on every bind, so
            // margins left over from a recycled row never carry into this one.
            LinearLayout.LayoutParams contentLinearLayoutParams = new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.height_37dp));
            contentLinearLayoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_5dp);
            contentLinearLayoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_5dp);
            if (simulationQueryModel.getViewType() == 3) {//底部
                // Bottom rows get the wide margin on both sides, never show the right image and
                // always use the dialog background whatever their selected flag is.
                contentLinearLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_16_5dp);
                contentLinearLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_16_5dp);
                itemSimulationQueryListContentLayoutBinding.contentLinear.setLayoutParams(contentLinearLayoutParams);
                itemSimulationQueryListContentLayoutBinding.rightImage.setVisibility(View.GONE);
                itemSimulationQueryListContentLayoutBinding.contentLinear.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_dialog_select_back));
                itemSimulationQueryListContentLayoutBinding.contentText.setTextColor(context.getResources().getColor(R.color.text_666666));
                itemSimulationQueryListContentLayoutBinding.contentText.getPaint().setFakeBoldText(false);
            } else {
                // Odd group indexes put the wide margin on the right and even ones put it on the
                // left, so paired rows sit in two columns. For example, index 3 gives 3 % 2 = 1,
                // which takes the right-wide branch, and a negative odd index such as -3 gives -1
                // and takes the same branch.
                if (simulationQueryModel.getGroupIndex() % 2 != 0) {
                    contentLinearLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_16_5dp);
                    contentLinearLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_5dp);
                } else {
                    contentLinearLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_16_5dp);
                    contentLinearLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.height_5dp);
                }
                itemSimulationQueryListContentLayoutBinding.contentLinear.setLayoutParams(contentLinearLayoutParams);
                // Visibility is set in both cases because recycled views keep whatever state the
                // previous row left.
                if (!simulationQueryModel.isRightShow()) {
                    itemSimulationQueryListContentLayoutBinding.rightImage.setVisibility(View.GONE);
                } else {
                    itemSimulationQueryListContentLayoutBinding.rightImage.setVisibility(View.VISIBLE);
                }
                // The styling here must match the click handler below, which applies the same
                // drawables, colours and bold setting when it toggles the row.
                if (simulationQueryModel.isSelectFlag()) {
                    itemSimulationQueryListContentLayoutBinding.contentLinear.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_title_select_back));
                    itemSimulationQueryListContentLayoutBinding.rightImage.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_right_select_back));
                    itemSimulationQueryListContentLayoutBinding.contentText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    itemSimulationQueryListContentLayoutBinding.contentText.getPaint().setFakeBoldText(true);
                } else {
                    itemSimulationQueryListContentLayoutBinding.contentLinear.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_title_default_back));
                    itemSimulationQueryListContentLayoutBinding.rightImage.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_right_default_back));
                    itemSimulationQueryListContentLayoutBinding.contentText.setTextColor(context.getResources().getColor(R.color.text_333));
                    itemSimulationQueryListContentLayoutBinding.contentText.getPaint().setFakeBoldText(false);
                }
            }
            // The handler captures this bind's model and binding, and it is replaced on each
            // rebind, so a recycled view always acts on its current model.
            itemSimulationQueryListContentLayoutBinding.contentLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a selected row clears the flag and restores the default look
                    // without calling dialogChoice.
                    if (simulationQueryModel.isSelectFlag()) {
                        simulationQueryModel.setSelectFlag(false);
                        itemSimulationQueryListContentLayoutBinding.contentLinear.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_title_default_back));
                        itemSimulationQueryListContentLayoutBinding.rightImage.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_right_default_back));
                        itemSimulationQueryListContentLayoutBinding.contentText.setTextColor(context.getResources().getColor(R.color.text_333));
                        itemSimulationQueryListContentLayoutBinding.contentText.getPaint().setFakeBoldText(false);
                    } else {
                        // dialogChoice fires only when an unselected row that shows the right
                        // image is selected, and it runs before the flag is set.
                        if (simulationQueryModel.isRightShow()) {
                            if (simulationQueryAdapterItemOnClickListener != null) {
                                simulationQueryAdapterItemOnClickListener.dialogChoice(simulationQueryModel);
                            }
                        }
                        simulationQueryModel.setSelectFlag(true);
                        itemSimulationQueryListContentLayoutBinding.contentLinear.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_title_select_back));
                        itemSimulationQueryListContentLayoutBinding.rightImage.setBackground(context.getResources().getDrawable(R.drawable.item_simulation_query_right_select_back));
                        itemSimulationQueryListContentLayoutBinding.contentText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        itemSimulationQueryListContentLayoutBinding.contentText.getPaint().setFakeBoldText(true);
                    }
                    // itemClick runs on every click, after the flag has been toggled, so the
                    // listener sees the new selection state.
                    if (simulationQueryAdapterItemOnClickListener != null) {
                        simulationQueryAdapterItemOnClickListener.itemClick(simulationQueryModel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return simulationQueryModels == null ? 0 : simulationQueryModels.size();
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). attachToRoot
     * is false because RecyclerView attaches item views itself. Any exception is rethrown.
     */
    private <VB extends ViewBinding> VB vbProvider(Class clazz, Context context, ViewGroup parent) {
        ViewBinding vb;
        try {
            Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            vb = (VB) method.invoke(null, LayoutInflater.from(context), parent, false);
            return (VB) vb;
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate view binding " + clazz, e);
        }
    }

    /**
     * Holds the inflated binding, whose root becomes the item view. onBindViewHolder casts the
     * binding back to its concrete class.
     */
    class SectionHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {
        private ViewBinding viewBinding;

        public SectionHolder(@NonNull ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ViewBinding getViewBinding() {
            return viewBinding;
        }
    }

    /**
     * Implemented by the caller to react to content-row clicks from onBindViewHolder.
     */
    public interface SimulationQueryAdapterItemOnClickListener {
        /**
         * Called only when selecting a row whose right image is shown, and always before
         * itemClick.
         */
        void dialogChoice(SimulationQueryModel simulationQueryModel);

        void itemClick(SimulationQueryModel simulationQueryModel);
    }
}
