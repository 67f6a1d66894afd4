/*
 * Fills an AdapterView with one text row per item, for lists of AreaIndustryTreeModel or
 * AreaOccupationTreeModel. Each bind reads the item's choice flag to show or hide the choice
 * marker and to pick the title colour, then sets its label. Row views are reused through a holder
 * kept in the view's tag. Items of any other type get a row whose text and marker are left as
 * inflated or as recycled.
 */
package train.sr.android.mvvm.topic.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import train.sr.android.R;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;

public class SimulationSelectionAdapter<T> extends BaseAdapter {

    /**
     * Built once in the constructor from the given context and reused for every row.
     */
    private LayoutInflater mInflater;
    //上下文
    private Context mContext;
    //数据集合
    private List<T> models;

    public SimulationSelectionAdapter(Context mContext, List<T> models) {
        this.mContext = mContext;
        this.models = models;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are only as stable as the list order.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();

        // A holder is filled and stored in the tag only when a new row is inflated. Recycled rows
        // already carry theirs, and the line after the block reads the tag in both cases.
        if (convertView == null) {
            // Inflates with a null parent, so layout params on the row's root element are not
            // applied from a parent.
            convertView = mInflater.inflate(R.layout.adapter_simulation_selection, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.choice_image = (TextView) convertView.findViewById(R.id.choice_image);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();

        T item = models.get(i);
        // Both branches set the marker visibility, the colour and the text every time, so a
        // recycled row cannot keep the chosen look of an earlier item.
        if (item instanceof AreaIndustryTreeModel) {
            AreaIndustryTreeModel areaIndustryTreeModel = (AreaIndustryTreeModel) item;
            if (areaIndustryTreeModel.isChoiceFlag()) {
                viewHolder.choice_image.setVisibility(View.VISIBLE);
                viewHolder.title.setTextColor(this.mContext.getResources().getColor(R.color.text_2C56F6));
            } else {
                viewHolder.choice_image.setVisibility(View.GONE);
                viewHolder.title.setTextColor(this.mContext.getResources().getColor(R.color.alivc_common_font_black));
            }
            viewHolder.title.setText(areaIndustryTreeModel.getLabel());
        } else if (item instanceof AreaOccupationTreeModel) {
            AreaOccupationTreeModel areaOccupationTreeModel = (AreaOccupationTreeModel) item;
            if (areaOccupationTreeModel.isChoiceFlag()) {
                viewHolder.choice_image.setVisibility(View.VISIBLE);
                viewHolder.title.setTextColor(this.mContext.getResources().getColor(R.color.text_2C56F6));
            } else {
                viewHolder.choice_image.setVisibility(View.GONE);
                viewHolder.title.setTextColor(this.mContext.getResources().getColor(R.color.alivc_common_font_black));
            }
            viewHolder.title.setText(areaOccupationTreeModel.getLabel());
        }
        return convertView;
    }

    /**
     * Caches the two looked-up views so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView title;
        private TextView choice_image;
    }
}
