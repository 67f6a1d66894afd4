/*
 * Wraps one SignInfoModel in a package-private info field on top of ResponseBase.
 */
package train.sr.android.Model;

public class ResponseSignInfoModel  extends ResponseBase
{
    SignInfoModel info;
    public SignInfoModel getInfo() {
        return info;
    }

    public void setInfo(SignInfoModel info) {
        this.info = info;
    }
}
