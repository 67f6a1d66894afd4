/*
 * Serializable message record with an id, title, content, creation time, company name and read
 * state, each behind a one-line getter and setter.
 */
package train.sr.android.Model;

import java.io.Serializable;

public class MsgModel implements Serializable {
    // 信息Id
    private int msgId;
    //信息标题
    private String msgName;
    //信息内容
    private String msgContent;
    //创建时间
    private String createTime;
    //企业名字
    private String compName;
    //1：已读 0：未读
    private String msgState;
    
    /**
     * msgId is a primitive int, so it reads 0 until it is set.
     */
    public void setMsgId(int msgId) { this.msgId = msgId;}

    public int getMsgId() { return this.msgId;}


    public void setMsgName(String msgName) { this.msgName = msgName;}

    public String getMsgName() { return this.msgName;}


    public void setMsgContent(String msgContent) { this.msgContent = msgContent;}

    public String getMsgContent() { return this.msgContent;}


    public void setCreateTime(String createTime) { this.createTime = createTime;}

    public String getCreateTime() { return this.createTime;}


    public void setCompName(String compName) { this.compName = compName;}

    public String getCompName() { return this.compName;}
    
    /**
     * msgState holds the text "1" or "0", so compare it with equals, as in
     * "1".equals(getMsgState()) for a read message; null means it was never set.
     */
    public void setMsgState(String msgState) { this.msgState = msgState;}
    
    public String getMsgState() { return this.msgState;}
}
