/*
 * Serializable request bean carrying only a user id, kept as a string.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 请求：我的班级
 */
public class RequestClassModel implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
