/*
 * Serializable ResponseBase subtype carrying a list of TkpointModel items.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 技能点对象
 */
public class ResponseTkpointModel extends ResponseBase implements Serializable
{
    /**
     * Pinned serialVersionUID. ResponseKpointModel uses the same number, which causes no clash
     * because the id is checked per class.
     */
    static final long serialVersionUID = 43L;
    java.util.List<TkpointModel> list;

    public List<TkpointModel> getList() {
        return list;
    }

    public void setList(List<TkpointModel> list) {
        this.list = list;
    }
}
