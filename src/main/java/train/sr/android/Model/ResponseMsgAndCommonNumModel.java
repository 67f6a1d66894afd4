/*
 * Holds two counts as Strings on top of ResponseBase and returns them as given. Callers that need
 * numbers must parse them, and Integer.parseInt throws on null or non-digit text.
 */
package train.sr.android.Model;

/**
 * 消息、留言未读数量
 */
public class ResponseMsgAndCommonNumModel  extends ResponseBase
{
    String commentNum;
    String msgNum;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }
}
