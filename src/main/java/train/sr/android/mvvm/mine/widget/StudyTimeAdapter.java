/*
 * Binds each study record to a row: a logo loaded with full disk caching, plus the class name and
 * certificate number, each after a fixed label. Any exception while binding is printed and
 * swallowed, so the row keeps its earlier content.
 */
package train.sr.android.mvvm.mine.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemStudyTimeBinding;
import train.sr.android.mvvm.mine.model.StudyTimeModel;

public class StudyTimeAdapter extends BaseAdapter<StudyTimeModel, ItemStudyTimeBinding> {
    public StudyTimeAdapter(List<StudyTimeModel> data) {
        super(data);
    }

    @Override
    public void dataBind(StudyTimeModel itemData, ItemStudyTimeBinding itemBinding, BaseViewHolder<StudyTimeModel, ItemStudyTimeBinding> holder) {
        try {
            // The disk cache strategy is set on the binding's image view first, and then its own
            // load method is called with the logo and a loading image resource.
            itemBinding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL).load(itemData.getLogo(), R.mipmap.image_loading, 3);
            // String concatenation turns a null name or number into the text "null" after the
            // label instead of failing.
            itemBinding.tvClass.setText("班级："+itemData.getProjectName());
            itemBinding.tvNum.setText("证书编号："+itemData.getCertNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
