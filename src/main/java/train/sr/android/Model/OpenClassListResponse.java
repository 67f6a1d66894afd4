/*
 * Open class list response: the ResponseBase fields plus a list of OpenClasstModel items, which is
 * null until set.
 */
package train.sr.android.Model;

/**
 * 开放公开课
 */

public class OpenClassListResponse extends ResponseBase {
    java.util.List<OpenClasstModel> list;

    public java.util.List<OpenClasstModel> getList() {
        return list;
    }

    public void setList(java.util.List<OpenClasstModel> list) {
        this.list = list;
    }
}
