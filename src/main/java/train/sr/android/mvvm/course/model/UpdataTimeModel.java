/*
 * Pairs an int time value with a completion flag; they start at 0 and false, and nothing is
 * validated.
 */
package train.sr.android.mvvm.course.model;

public class UpdataTimeModel {

    private int oldTime;
    private boolean completeState;

    public int getOldTime() {
        return oldTime;
    }

    public void setOldTime(final int oldTime) {
        this.oldTime = oldTime;
    }

    public boolean isCompleteState() {
        return completeState;
    }

    public void setCompleteState(final boolean completeState) {
        this.completeState = completeState;
    }
}
