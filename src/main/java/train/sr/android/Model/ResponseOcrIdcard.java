/*
 * Identity card recognition reply: the card number and name, on top of ResponseBase's success flag
 * and message.
 */
package train.sr.android.Model;

/**
 * 身份证识别结果
 */
public class ResponseOcrIdcard extends ResponseBase {
    private String idcard;
    private String name;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
