/*
 * Adds a package-private list of AppraiseModel items to ResponseBase; getList returns null until
 * setList stores one.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 评价列表
 */
public class ResponseAppraiseModel extends ResponseBase
{
    java.util.List<AppraiseModel> list;

    public List<AppraiseModel> getList() {
        return list;
    }

    public void setList(List<AppraiseModel> list) {
        this.list = list;
    }
}
