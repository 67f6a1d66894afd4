/*
 * Wraps a single CourseStudy object in info on top of ResponseBase; it is null until setInfo runs.
 */
package train.sr.android.Model;

public class ResponseCourseStudy extends ResponseBase
{
    CourseStudy info;

    public CourseStudy getInfo()
    {
        return info;
    }

    public void setInfo(CourseStudy info)
    {
        this.info = info;
    }
}
