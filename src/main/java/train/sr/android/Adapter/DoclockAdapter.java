/*
 * Shows ClockModel names as a single-choice list where tapping a row selects it. The choice lives
 * in mSelectPosition and mSelectModel. Each bind checks the radio button only on the row whose
 * position equals mSelectPosition. A row tap updates both fields and calls notifyDataSetChanged,
 * so every visible row is rebound and the earlier choice is cleared. Callers read the chosen clock
 * through the getters.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.ClockModel;
import train.sr.android.R;

public class DoclockAdapter extends RecycleBaseAdapter<ClockModel,DoclockAdapter.ClassViewHolder> {

    Context mContext;

    /**
     * Position of the chosen row; -1 means nothing is selected, so no radio button is checked
     * until a row is tapped or the setter is called.
     */
    int mSelectPosition = -1;

    /**
     * Model of the last tapped row, set together with mSelectPosition by the click listener; null
     * until the first tap.
     */
    ClockModel mSelectModel;


    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public ClockModel getmSelectModel() {
        return mSelectModel;
    }

    public void setmSelectModel(ClockModel mSelectModel) {
        this.mSelectModel = mSelectModel;
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView clockNameTextView;
        public RadioButton mRadioButton;


        public ClassViewHolder(View itemView) {
            super(itemView);
            clockNameTextView = itemView.findViewById(R.id.item_clock_clockNameTextView);
            mRadioButton = itemView.findViewById(R.id.item_clock_clockRadioButton);
        }

    }

    public DoclockAdapter (Context context){
        mContext = context;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock, parent, false);
        ClassViewHolder holder = new ClassViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, final int position) {
        final ClockModel object = getObject(position);
        // The radio button is disabled so it cannot toggle by itself; selection changes only
        // through the row click listener below.
        holder.mRadioButton.setEnabled(false);
        holder.clockNameTextView.setText(object.getClockName());
        // Both branches are needed because holders are recycled: a holder last shown checked must
        // be unchecked when bound to any other position.
        if (mSelectPosition==position){
            holder.mRadioButton.setChecked(true);
        }else {
            holder.mRadioButton.setChecked(false);
        }
        // Captures this bind's position and model. Checking the button here gives immediate
        // feedback; notifyDataSetChanged then rebinds all rows so only the new position stays
        // checked.
        holder.itemView.setOnClickListener(view -> {
            mSelectPosition=position;
            mSelectModel = object;
            holder.mRadioButton.setChecked(true);
            notifyDataSetChanged();
        });
    }
}
