/*
 * Questionnaire list response: the ResponseBase fields plus a list of EvaluateModel items, which
 * is null until set.
 */
package train.sr.android.Model;

/**
 * 调查问卷响应
 */

public class EvaluateListResponse extends ResponseBase{
    java.util.List<EvaluateModel> list;

    public java.util.List<EvaluateModel> getList() {
        return list;
    }

    public void setList(java.util.List<EvaluateModel> list) {
        this.list = list;
    }
}
