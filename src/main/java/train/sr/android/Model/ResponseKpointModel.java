/*
 * Serializable ResponseBase subtype carrying a list of KpointModel items.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 知识点对象
 */
public class ResponseKpointModel extends ResponseBase implements Serializable
{
    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible class edits.
     * Change it only when those old forms must be rejected.
     */
    static final long serialVersionUID = 43L;
    java.util.List<KpointModel> list;

    public List<KpointModel> getList() {
        return list;
    }

    public void setList(List<KpointModel> list) {
        this.list = list;
    }
}
