/*
 * Response wrapper that adds a list of CourseModel entries to the ResponseBase fields.
 */
package train.sr.android.Model;

public class CourseListResponseDTO extends ResponseBase {
    java.util.List<CourseModel> list;

    public java.util.List<CourseModel> getList() {
        return list;
    }

    public void setList(java.util.List<CourseModel> list) {
        this.list = list;
    }
}
