/*
 * Wraps a login response: a token plus the user as a nested LoginModel, which is itself
 * Serializable, so the whole object serializes together.
 */
package util.fastSP;

import java.io.Serializable;

/**
 * 登录返回结果：用户与 token
 */
public class OuterLoginModel implements Serializable {
    private String token;
    private LoginModel principal;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LoginModel getPrincipal() {
        return principal;
    }

    public void setPrincipal(LoginModel principal) {
        this.principal = principal;
    }
}
