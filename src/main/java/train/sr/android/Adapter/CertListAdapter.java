/*
 * Lists certificate entries, one row per CertModel from the base adapter. Each row shows the
 * course name, the project name, the total lesson count and an evaluation label chosen from the
 * model's isComment flag. The adapter also holds an update flag, a selected position and two
 * callbacks, which callers set through the accessors. Binding reads none of them.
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

import de.hdodenhof.circleimageview.CircleImageView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.CertModel;
import train.sr.android.R;

public class CertListAdapter extends RecycleBaseAdapter<CertModel, CertListAdapter.CertViewHolder> {
    Context mContext;
    int mSelectPosition = -1;

    /**
     * Callback for an update action on a row, stored with setmUpdateListener.
     */
    Update mUpdateListener;

    Add mAddListener;

    /**
     * Receives a row position and the certificate model bound at that position.
     */
    public interface Update {
        void update(int position, CertModel info);
    }

    public interface Add {
        void add(int position, CertModel info);
    }

    /**
     * The two-argument constructor or setUpdate sets this flag, and the one-argument constructor
     * leaves it false.
     */
    boolean isUpdate;



    public CertListAdapter(Context context, boolean isUpdate) {
        mContext = context;
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }


    public Update getmUpdateListener() {
        return mUpdateListener;
    }

    public void setmUpdateListener(Update mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    public Add getmAddListener() {
        return mAddListener;
    }

    public void setmAddListener(Add mAddListener) {
        this.mAddListener = mAddListener;
    }

    public CertListAdapter(Context context) {
        mContext = context;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public CertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certficate, parent, false);
        return new CertViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CertViewHolder holder, final int position) {
        final CertModel cm = getObject(position);

        holder.noTextView.setText(cm.getCourseName());
        holder.stateTextView.setText(cm.getProjectName());
        // The prefix "总课时：" ("total lessons:") is joined to the count, so 12 lessons gives
        // "总课时：12".
        holder.lessonNumTextView.setText("总课时："+cm.getLessonNum());
        // "0" shows "未评价" (not evaluated) and "1" shows "已评价" (evaluated). Any other value leaves
        // the label with whatever text the view already held.
        if(cm.getIsComment().equals("0")){
            holder.isCommentTextView.setText("未评价");
        }else if(cm.getIsComment().equals("1")){
            holder.isCommentTextView.setText("已评价");
        }
    }

    public void setUpdateHidde() {
    }

    public class CertViewHolder extends RecyclerView.ViewHolder {


        public TextView noTextView,stateTextView,lessonNumTextView,mUpdateTextView,nameTextView,startStudyButton;
        public RelativeLayout commentRelativeLayout;
        public TextView isCommentTextView;
        public CircleImageView imgImageView;

        /**
         * The constructor assigns only the four views found here, and the other declared view
         * fields stay null.
         */
        public CertViewHolder(View itemView) {
            super(itemView);
            noTextView = (TextView) itemView.findViewById(R.id.item_cert_noTextView);
            stateTextView = (TextView) itemView.findViewById(R.id.item_cert_stateTextView);
            lessonNumTextView = (TextView) itemView.findViewById(R.id.item_cert_lesson_numTextView);
            isCommentTextView = (TextView) itemView.findViewById(R.id.item_cert_is_commentTextView);
        }
    }
}
