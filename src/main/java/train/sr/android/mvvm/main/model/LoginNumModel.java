package train.sr.android.mvvm.main.model;

import java.io.Serializable;

/**
 * Holds three message and comment counters as ints, each reading 0 until set.
 */
public class LoginNumModel implements Serializable {
    private int commentNum;
    /**
     * Stored separately from msgNum. This class does not relate or total the counters.
     */
    private int msgAllNum;
    private int msgNum;

    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getMsgNum() {
        return this.msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgAllNum() {
        return this.msgAllNum;
    }

    public void setMsgAllNum(int msgAllNum) {
        this.msgAllNum = msgAllNum;
    }
}
