/*
 * Holds a flat set of settings values as a mutable bean. Ids and counts are int, on/off options
 * are boolean, and times and hint text are String, each behind a plain getter and setter pair. The
 * class implements Serializable, so an instance can be written whole through Java object
 * serialization, and every field is a primitive or a String, which that mechanism handles
 * directly. Nothing is computed, converted or checked, so whatever one caller sets is exactly what
 * the next caller reads back.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0, every boolean
 * at false and every String at null until a setter runs.
 */
public class KpointDetailModel implements Serializable {

    /**
     * Ids here are primitive int, so an id that was never set reads as 0, and callers cannot tell
     * an unset id from a real id of 0.
     */
    private int areaId;
    private int createId;
    /**
     * Time values are kept as raw String with no parsing or format check; any format rule belongs
     * to the code that sets and reads them.
     */
    private String createTime;
    private boolean defaultState;
    private int industryId;
    private int occupationId;
    /**
     * Unlike the String getters in VideoListModel, getParaExamHint and the other String getters
     * here return null when nothing was set, so callers must null-check before using the text.
     */
    private String paraExamHint;
    /**
     * paraExamMaxNum and paraExamNumLimit are stored independently; nothing ties the count to the
     * flag, so a count may be set while the flag is false, and the reverse.
     */
    private int paraExamMaxNum;
    private boolean paraExamNumLimit;
    private int paraId;
    private boolean paraIsAfter;
    private boolean paraIsAfterEvery;
    private boolean paraIsAnalysis;
    private boolean paraIsEvaluate;
    private boolean paraIsExamAnalysis;
    private boolean paraIsLogin;
    private boolean paraIsLoginEvery;
    private boolean paraIsLoginTips;
    private boolean paraIsMiddle;
    private boolean paraIsMiddleEvery;
    private boolean paraIsPaper;
    private boolean paraIsRandom;
    private boolean paraIsSnapshots;
    private boolean paraOrderStudy;
    /**
     * paraRandomNum and paraRandomTimeMin have no bounds; their setters accept zero and negative
     * values without complaint.
     */
    private int paraRandomNum;
    private int paraRandomTimeMin;
    private String paraTime;
    private String paraTimeLimit;
    private int postId;
    /**
     * timeLimit is an int while paraTimeLimit is a String; they are separate fields with no
     * conversion or consistency check between them.
     */
    private int timeLimit;
    private int trainLevelId;
    private int trainTypeId;
    private int updateId;
    private String updateTime;

    public int getAreaId() {
        return areaId;
    }

    /**
     * Setter parameters are final, which only stops the parameter being reassigned inside the
     * method; it places no limit on the value stored.
     */
    public void setAreaId(final int areaId) {
        this.areaId = areaId;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(final int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    /**
     * Boolean getters use the is prefix the JavaBeans convention expects, so the accessor name
     * follows from the field name, and renaming either can change the property name that
     * bean-based tools derive.
     */
    public boolean isDefaultState() {
        return defaultState;
    }

    public void setDefaultState(final boolean defaultState) {
        this.defaultState = defaultState;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(final int industryId) {
        this.industryId = industryId;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(final int occupationId) {
        this.occupationId = occupationId;
    }

    public String getParaExamHint() {
        return paraExamHint;
    }

    public void setParaExamHint(final String paraExamHint) {
        this.paraExamHint = paraExamHint;
    }

    public int getParaExamMaxNum() {
        return paraExamMaxNum;
    }

    public void setParaExamMaxNum(final int paraExamMaxNum) {
        this.paraExamMaxNum = paraExamMaxNum;
    }

    public boolean isParaExamNumLimit() {
        return paraExamNumLimit;
    }

    public void setParaExamNumLimit(final boolean paraExamNumLimit) {
        this.paraExamNumLimit = paraExamNumLimit;
    }

    public int getParaId() {
        return paraId;
    }

    public void setParaId(final int paraId) {
        this.paraId = paraId;
    }

    /**
     * Example of the naming rule: the field paraIsAfter gets the getter isParaIsAfter, so the is
     * prefix appears twice in the method name.
     */
    public boolean isParaIsAfter() {
        return paraIsAfter;
    }

    public void setParaIsAfter(final boolean paraIsAfter) {
        this.paraIsAfter = paraIsAfter;
    }

    public boolean isParaIsAfterEvery() {
        return paraIsAfterEvery;
    }

    public void setParaIsAfterEvery(final boolean paraIsAfterEvery) {
        this.paraIsAfterEvery = paraIsAfterEvery;
    }

    public boolean isParaIsAnalysis() {
        return paraIsAnalysis;
    }

    public void setParaIsAnalysis(final boolean paraIsAnalysis) {
        this.paraIsAnalysis = paraIsAnalysis;
    }

    public boolean isParaIsEvaluate() {
        return paraIsEvaluate;
    }

    public void setParaIsEvaluate(final boolean paraIsEvaluate) {
        this.paraIsEvaluate = paraIsEvaluate;
    }

    public boolean isParaIsExamAnalysis() {
        return paraIsExamAnalysis;
    }

    public void setParaIsExamAnalysis(final boolean paraIsExamAnalysis) {
        this.paraIsExamAnalysis = paraIsExamAnalysis;
    }

    public boolean isParaIsLogin() {
        return paraIsLogin;
    }

    public void setParaIsLogin(final boolean paraIsLogin) {
        this.paraIsLogin = paraIsLogin;
    }

    public boolean isParaIsLoginEvery() {
        return paraIsLoginEvery;
    }

    public void setParaIsLoginEvery(final boolean paraIsLoginEvery) {
        this.paraIsLoginEvery = paraIsLoginEvery;
    }

    public boolean isParaIsLoginTips() {
        return paraIsLoginTips;
    }

    public void setParaIsLoginTips(final boolean paraIsLoginTips) {
        this.paraIsLoginTips = paraIsLoginTips;
    }

    public boolean isParaIsMiddle() {
        return paraIsMiddle;
    }

    public void setParaIsMiddle(final boolean paraIsMiddle) {
        this.paraIsMiddle = paraIsMiddle;
    }

    public boolean isParaIsMiddleEvery() {
        return paraIsMiddleEvery;
    }

    public void setParaIsMiddleEvery(final boolean paraIsMiddleEvery) {
        this.paraIsMiddleEvery = paraIsMiddleEvery;
    }

    public boolean isParaIsPaper() {
        return paraIsPaper;
    }

    public void setParaIsPaper(final boolean paraIsPaper) {
        this.paraIsPaper = paraIsPaper;
    }

    public boolean isParaIsRandom() {
        return paraIsRandom;
    }

    public void setParaIsRandom(final boolean paraIsRandom) {
        this.paraIsRandom = paraIsRandom;
    }

    public boolean isParaIsSnapshots() {
        return paraIsSnapshots;
    }

    public void setParaIsSnapshots(final boolean paraIsSnapshots) {
        this.paraIsSnapshots = paraIsSnapshots;
    }

    public boolean isParaOrderStudy() {
        return paraOrderStudy;
    }

    public void setParaOrderStudy(final boolean paraOrderStudy) {
        this.paraOrderStudy = paraOrderStudy;
    }

    public int getParaRandomNum() {
        return paraRandomNum;
    }

    public void setParaRandomNum(final int paraRandomNum) {
        this.paraRandomNum = paraRandomNum;
    }

    public int getParaRandomTimeMin() {
        return paraRandomTimeMin;
    }

    public void setParaRandomTimeMin(final int paraRandomTimeMin) {
        this.paraRandomTimeMin = paraRandomTimeMin;
    }

    public String getParaTime() {
        return paraTime;
    }

    public void setParaTime(final String paraTime) {
        this.paraTime = paraTime;
    }

    /**
     * This getter passes the stored String through as is, null included, with no trimming or
     * default.
     */
    public String getParaTimeLimit() {
        return paraTimeLimit;
    }

    public void setParaTimeLimit(final String paraTimeLimit) {
        this.paraTimeLimit = paraTimeLimit;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(final int postId) {
        this.postId = postId;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(final int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTrainLevelId() {
        return trainLevelId;
    }

    public void setTrainLevelId(final int trainLevelId) {
        this.trainLevelId = trainLevelId;
    }

    public int getTrainTypeId() {
        return trainTypeId;
    }

    public void setTrainTypeId(final int trainTypeId) {
        this.trainTypeId = trainTypeId;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(final int updateId) {
        this.updateId = updateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The last setter, like every setter here, assigns with no side effects, so call order between
     * setters does not matter.
     */
    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }
}
