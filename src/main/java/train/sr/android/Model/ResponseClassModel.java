/*
 * Serializable ResponseBase subtype holding a list of ClassModel items. Serializing it fails
 * unless the stored list and its items are serializable.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.List;

public class ResponseClassModel extends ResponseBase implements Serializable
{
    java.util.List<ClassModel> list;

    public List<ClassModel> getList() {
        return list;
    }

    public void setList(List<ClassModel> list) {
        this.list = list;
    }
}
