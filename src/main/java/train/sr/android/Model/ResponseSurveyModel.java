/*
 * Adds a package-private list of SurveyModel items to ResponseBase; getList returns null until
 * setList runs.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 调查列表
 */
public class ResponseSurveyModel extends ResponseBase
{
    java.util.List<SurveyModel> list;

    public List<SurveyModel> getList() {
        return list;
    }

    public void setList(List<SurveyModel> list) {
        this.list = list;
    }
}
