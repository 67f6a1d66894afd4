/*
 * Response wrapper pairing the ResponseBase fields with a list of CommentModel entries.
 */
package train.sr.android.Model;

public class CommentRespDTO extends ResponseBase {

    private java.util.List<CommentModel> list;

    public java.util.List<CommentModel> getList() {
        return list;
    }

    public void setList(java.util.List<CommentModel> list) {
        this.list = list;
    }
}
