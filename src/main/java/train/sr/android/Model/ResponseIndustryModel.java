/*
 * Adds a package-private list of IndustryModel items to ResponseBase; the setter stores the
 * caller's list without copying.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 调查、评价行业集合
 */
public class ResponseIndustryModel extends ResponseBase
{
    java.util.List<IndustryModel> list;

    public List<IndustryModel> getList() {
        return list;
    }

    public void setList(List<IndustryModel> list) {
        this.list = list;
    }
}
