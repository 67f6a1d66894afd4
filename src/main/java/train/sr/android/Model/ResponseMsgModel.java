/*
 * Keeps a private list of MsgModel items beside ResponseBase's members, null until setList assigns
 * it.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 系统消息
 */
public class ResponseMsgModel  extends ResponseBase
{
    private java.util.List<MsgModel> list;

    public List<MsgModel> getList() {
        return list;
    }

    public void setList(List<MsgModel> list) {
        this.list = list;
    }
}
