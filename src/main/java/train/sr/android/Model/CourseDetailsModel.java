/*
 * Course detail response combining the ResponseBase fields, the course's CourseInfo and its lesson
 * list as KpointModel entries; both stay null until set.
 */
package train.sr.android.Model;

/**
 * 课程详情
 */

public class CourseDetailsModel extends ResponseBase {

    private java.util.List<KpointModel> kpointList;
    private CourseInfo info;

    public void setKpointList(java.util.List<KpointModel> kpointList) {
        this.kpointList = kpointList;
    }

    public java.util.List<KpointModel> getKpointList() {
        return this.kpointList;
    }


    public void setInfo(CourseInfo info) {
        this.info = info;
    }

    public CourseInfo getInfo() {
        return this.info;
    }

}
