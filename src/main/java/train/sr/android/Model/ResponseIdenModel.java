/*
 * Wraps one IdentModel in a private info field on top of ResponseBase.
 */
package train.sr.android.Model;

public class ResponseIdenModel extends ResponseBase
{
    private IdentModel info;

    public void setInfo(IdentModel info) {
        this.info = info;
    }

    public IdentModel getInfo() {
        return info;
    }
}
