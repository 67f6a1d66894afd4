package train.sr.android.mvvm.main.model;

import com.lorvinix.util.Pager;

import java.io.Serializable;

/**
 * Extends Pager with one extra field: a lesson summary for the whole list rather than for each
 * page item.
 */
public class CourseList<T> extends Pager<T> implements Serializable {
    private SumLessonModel sumLesson;

    public SumLessonModel getSumLesson() {
        return this.sumLesson;
    }

    public void setSumLesson(SumLessonModel sumLesson) {
        this.sumLesson = sumLesson;
    }
}
