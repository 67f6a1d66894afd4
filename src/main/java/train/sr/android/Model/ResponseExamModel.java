/*
 * Holds a private list of ExamModel items beside ResponseBase's members. The getter returns the
 * stored list itself, not a copy.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 课程考试
 */
public class ResponseExamModel extends ResponseBase
{
    private java.util.List<ExamModel> list;

    public List<ExamModel> getList() {
        return list;
    }

    public void setList(List<ExamModel> list) {
        this.list = list;
    }
}
