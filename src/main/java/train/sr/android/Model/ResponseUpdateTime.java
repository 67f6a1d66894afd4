/*
 * Adds one primitive boolean to ResponseBase. It reads false until setComplete runs and can never
 * be null.
 */
package train.sr.android.Model;

/**
 * 课程学习返回model
 */
public class ResponseUpdateTime extends ResponseBase
{
    private boolean isComplete;

    public boolean getComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
