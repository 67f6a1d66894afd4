/*
 * Serializable message record that can also feed a marquee view through IMarqueeItem. Its string
 * getters turn null fields into empty strings, so callers can bind them to text views without null
 * checks. msgId is a plain int that reads 0 until set.
 */
package train.sr.android.mvvm.mine.model;

import com.sunfusheng.marqueeview.IMarqueeItem;

import java.io.Serializable;

public class MyMessageModel implements Serializable, IMarqueeItem {
    private int msgId;
    private String msgName;
    private String msgContent;
    private String createTime;
    private String compName;
    private String msgState;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsgName() {
        return msgName == null ? "" : msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public String getMsgContent() {
        return msgContent == null ? "" : msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getMsgState() {
        return msgState == null ? "" : msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    /**
     * Returns msgName directly, not through getMsgName, so the marquee text is null when the name
     * was never set, instead of the empty string the getter gives.
     */
    @Override
    public CharSequence marqueeMessage() {
        return msgName;
    }
}
