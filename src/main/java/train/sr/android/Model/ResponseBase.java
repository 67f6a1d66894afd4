/*
 * Serializable base for server replies. Subclasses inherit success, msg and total and add their
 * own payload fields.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 服务器返回结果的公共部分：成功标志、提示信息、总条数
 */
public class ResponseBase implements Serializable {
    /**
     * Defaults to false, so a reply without this field reads as failed.
     */
    private boolean success;
    private String msg;
    /**
     * Defaults to 0 when the reply has no total.
     */
    private int total;

    /**
     * Named getSuccess, not isSuccess, so it is called as getSuccess(), as in AppraiseActivity.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
