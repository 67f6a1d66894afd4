/*
 * Adds a package-private list of IndustryComboBoxModel items to ResponseBase, null until setList
 * assigns it.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 行业选择集合
 */
public class ResponseIndustryComboBoxModel extends ResponseBase
{
    java.util.List<IndustryComboBoxModel> list;

    public List<IndustryComboBoxModel> getList() {
        return list;
    }

    public void setList(List<IndustryComboBoxModel> list) {
        this.list = list;
    }
}
