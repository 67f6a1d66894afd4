/*
 * Same shape as ResponseProjectInfoModel: one ProjectInfoModel in info, null until setInfo runs.
 */
package train.sr.android.Model;

/**
 * 项目
 */
public class ResponseProjectModel extends ResponseBase
{
    ProjectInfoModel info;

    public ProjectInfoModel getInfo() {
        return info;
    }

    public void setInfo(ProjectInfoModel info) {
        this.info = info;
    }
}
