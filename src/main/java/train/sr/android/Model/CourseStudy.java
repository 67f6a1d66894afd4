/*
 * Serializable bean holding a single study record value, oldTime.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 学习记录
 */
public class CourseStudy implements Serializable {
    /**
     * Boxed, so null means no value was set.
     */
    private Integer oldTime;

    public Integer getOldTime() {
        return oldTime;
    }

    public void setOldTime(Integer oldTime) {
        this.oldTime = oldTime;
    }
}
