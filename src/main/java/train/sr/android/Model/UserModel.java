/*
 * Holds a user's id, name, mobile, ID card, image URL and authentication value as plain strings,
 * each with a getter and setter. Being Serializable, an instance can travel as an Intent or Bundle
 * extra.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserModel implements Serializable {
    /**
     * Every field stays null until its setter runs, and no setter checks or trims its value;
     * keeping mobile and idcard as text preserves leading zeros and any letters.
     */
    private String userId;
    private String userName;
    private String mobile;
    private String idcard;
    private String imgUrl;
    private String authentication;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
