/*
 * Adds a package-private list of SignModel items to ResponseBase, stored and returned without
 * copying.
 */
package train.sr.android.Model;

import java.util.List;

public class ResponseSignModel extends ResponseBase
{
    java.util.List<SignModel> list;

    public List<SignModel> getList() {
        return list;
    }

    public void setList(List<SignModel> list) {
        this.list = list;
    }
}
