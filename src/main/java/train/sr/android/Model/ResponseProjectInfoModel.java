/*
 * Wraps one ProjectInfoModel in a package-private info field on top of ResponseBase.
 */
package train.sr.android.Model;

public class ResponseProjectInfoModel extends ResponseBase
{
    ProjectInfoModel info;

    public ProjectInfoModel getInfo()
    {
        return info;
    }

    public void setInfo(ProjectInfoModel info) {
        this.info = info;
    }
}
