/*
 * Plain mutable holder for one survey: surveyId, surveyNo, surveyNum, a name, type and state
 * strings, surveyUser, and creator and updater ids with their times. Every accessor reads or
 * writes a single private field with no checks. Unlike SignModel, it does not implement
 * Serializable.
 */
package train.sr.android.Model;

public class SurveyModel
{
    private Integer surveyId;
    private String surveyNo;
    /**
     * surveyNum and surveyUser are boxed Integers and may be null. Unboxing either before it is
     * set throws NullPointerException.
     */
    private Integer surveyNum;
    private String surveyName;
    private String surveyType;
    private Integer surveyUser;
    private String surveyState;
    private Integer createId;
    /**
     * Creation and update times are kept as Strings, not Date, so no parsing or time-zone handling
     * happens here. Comparing them as text only gives the right order if their format sorts
     * lexically.
     */
    private String createTime;
    private Integer updateId;
    private String updateTime;

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public void setSurveyNo(String surveyNo) {
        this.surveyNo = surveyNo;
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public void setSurveyNum(Integer surveyNum) {
        this.surveyNum = surveyNum;
    }

    public Integer getSurveyNum() {
        return surveyNum;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyUser(Integer surveyUser) {
        this.surveyUser = surveyUser;
    }

    public Integer getSurveyUser() {
        return surveyUser;
    }

    public void setSurveyState(String surveyState) {
        this.surveyState = surveyState;
    }

    public String getSurveyState() {
        return surveyState;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public Integer getUpdateId() {
        return updateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
