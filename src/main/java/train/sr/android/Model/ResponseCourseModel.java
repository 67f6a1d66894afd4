/*
 * Serializable ResponseBase subtype carrying a list of CourseModel items. With no declared
 * serialVersionUID, one is computed from the class shape.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表返回结果
 */
public class ResponseCourseModel extends ResponseBase implements Serializable
{
    java.util.List<CourseModel> list;

    public List<CourseModel> getList() {
        return list;
    }

    public void setList(List<CourseModel> list) {
        this.list = list;
    }
}
