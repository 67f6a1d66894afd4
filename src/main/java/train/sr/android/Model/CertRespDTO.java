/*
 * Response wrapper that adds a list of CertModel entries to the fields of ResponseBase.
 */
package train.sr.android.Model;

public class CertRespDTO extends ResponseBase {

    private java.util.List<CertModel> list;

    public java.util.List<CertModel> getList() {
        return list;
    }

    public void setList(java.util.List<CertModel> list) {
        this.list = list;
    }
}
