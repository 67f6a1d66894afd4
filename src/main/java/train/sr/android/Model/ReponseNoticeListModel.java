/*
 * Adds a list of NoticeModel items to what ResponseBase carries; the list is null until setList
 * stores one.
 */
package train.sr.android.Model;

import java.util.List;

public class ReponseNoticeListModel extends ResponseBase
{
    java.util.List<NoticeModel> list;

    public List<NoticeModel> getList() {
        return list;
    }

    public void setList(List<NoticeModel> list) {
        this.list = list;
    }
}
