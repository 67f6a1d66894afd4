/*
 * Binds training class records to item_class rows. Each row shows the project name, project
 * people, knowledge-point count and start date from a ClassModel. A tap on the row's
 * RelativeLayout, rather than on the whole item view, calls the base adapter's onClickListener
 * with the position and model.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.ClassModel;
import train.sr.android.R;

public class ClassAdapter extends RecycleBaseAdapter<ClassModel, ClassAdapter.ClassViewHolder> {
    Context mContext;
    /**
     * Selected index, where -1 means none. Callers keep it through the accessors, and binding does
     * not read it.
     */
    int mSelectPosition = -1;

    public ClassAdapter(Context context) {
        mContext = context;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new ClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassViewHolder holder, final int position) {
        final ClassModel bean = getObject(position);
        // Each value goes to setText exactly as the model returns it, with no prefix or
        // formatting.
        holder.classNameTextView.setText(bean.getProjectName());
        holder.projectPeopleTextView.setText(bean.getProjectPeople());
        holder.kpointNumTextView.setText(bean.getKpointNum());
        holder.startDateTextView.setText(bean.getStartDate());
        // Only classRelytiveLayout gets the listener, so taps on parts of the item outside that
        // layout trigger nothing here. The lambda captures position and bean as they were at this
        // bind.
        holder.classRelytiveLayout.setOnClickListener(v -> onClickListener.onItemClick(position, bean));
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameTextView,projectPeopleTextView,kpointNumTextView,startDateTextView;
        public RelativeLayout classRelytiveLayout;

        /**
         * Views are looked up once per holder, and each id has to exist in item_class or its field
         * comes back null.
         */
        public ClassViewHolder(View itemView) {
            super(itemView);
            classNameTextView = (TextView) itemView.findViewById(R.id.item_class_nameTextView);
            classRelytiveLayout = (RelativeLayout) itemView.findViewById(R.id.item_classRelativeLayout);
            projectPeopleTextView = (TextView) itemView.findViewById(R.id.item_class_projectpeople);
            kpointNumTextView = (TextView) itemView.findViewById(R.id.item_class_kipointnum);
            startDateTextView = (TextView) itemView.findViewById(R.id.item_class_startDate);
        }
    }
}
