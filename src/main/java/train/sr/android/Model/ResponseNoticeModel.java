/*
 * Wraps a single NoticeModel in a private info field on top of ResponseBase.
 */
package train.sr.android.Model;

public class ResponseNoticeModel extends ResponseBase
{
    private NoticeModel info;

    public NoticeModel getInfo() {
        return info;
    }

    public void setInfo(NoticeModel info) {
        this.info = info;
    }
}
