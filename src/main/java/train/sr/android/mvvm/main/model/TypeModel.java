/*
 * One dictionary entry, a code and its display value plus an int counter, that serves both as a
 * tab entry and as a picker option. Tab title and picker text are the same dictValue, so one list
 * can feed both widgets.
 */
package train.sr.android.mvvm.main.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

/**
 * 字典项：首页分类标签、学历、人员类型。count 为本地记录的点击次数
 */
public class TypeModel implements Serializable, CustomTabEntity, IPickerViewData {
    private String dictCode;
    private String dictValue;
    private int count;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getTabTitle() {
        return dictValue;
    }

    /**
     * Zero is the "no resource" id in Android, so tabs built from these entries carry no icon in
     * either state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    @Override
    public String getPickerViewText() {
        return dictValue;
    }
}
