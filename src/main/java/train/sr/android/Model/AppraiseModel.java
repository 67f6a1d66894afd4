/*
 * Plain data holder for one questionnaire entry: its id, its name, a company name and a creation
 * time. Each value is read and written through a getter and setter pair.
 */
package train.sr.android.Model;

public class AppraiseModel {
    // 调查问卷id 
    private int appraiseId;
    //调查问卷名字
    private String appraiseName;
    //企业名字
    private String compName;
    //pad创建时间
    private String createTime;
    
    /**
     * appraiseId is a primitive int, so it reads 0 until it is set and cannot hold null.
     */
    public void setAppraiseId(int appraiseId) { this.appraiseId = appraiseId;}
    
    public int getAppraiseId() { return this.appraiseId;}
    
    
    public void setAppraiseName(String appraiseName) { this.appraiseName = appraiseName;}
    
    public String getAppraiseName() { return this.appraiseName;}
    
    public void setCompName(String compName) { this.compName = compName;}
    
    public String getCompName() { return this.compName;}
    
    public String getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
