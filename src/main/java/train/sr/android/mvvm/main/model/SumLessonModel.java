/*
 * Holds two lesson-hour counts, the total and the hours already completed; its accessor names use
 * "Sum" while the fields use "total" and "study".
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;

public class SumLessonModel implements Serializable {
    private int totalLessonNum;  //总的工时数
    private int studyLessonNum;  //已经修满的工时数


    public int getSumLessonNum() {
        return totalLessonNum;
    }

    public void setSumLessonNum(int sumLessonNum) {
        this.totalLessonNum = sumLessonNum;
    }

    public int getSumStudyLessonNum() {
        return studyLessonNum;
    }

    public void setSumStudyLessonNum(int sumStudyLessonNum) {
        this.studyLessonNum = sumStudyLessonNum;
    }
}
