/*
 * Adds a package-private list of WorkTypeModel items to ResponseBase, null until setList assigns
 * it.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 职业选择集合
 */
public class ResponseWorkTypeModel extends ResponseBase
{
    java.util.List<WorkTypeModel> list;

    public List<WorkTypeModel> getList() {
        return list;
    }

    public void setList(List<WorkTypeModel> list) {
        this.list = list;
    }
}
