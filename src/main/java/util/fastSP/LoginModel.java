/*
 * Carries the signed-in user's profile and session token as one Serializable bean. Apart from the
 * int userId every field is a String, so values such as education level or authentication status
 * are kept as raw text and compared as text.
 */
package util.fastSP;

import java.io.Serializable;

/**
 * 登录用户
 */
public class LoginModel implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so if an instance
     * is saved through SpUtil.setObj, adding or removing fields makes the stored bytes unreadable
     * and SpUtil.getObj returns null; as an int, an unset id reads 0.
     */
    private int userId;
    private String userName;
    private String mobile;
    private String idcard;
    private String picPath;
    private String compName;
    private String department;
    private String educationLevel;
    private String userType;
    private String profession;
    private String professionTitle;
    private String authentication;
    /**
     * OuterLoginModel has a token of its own, and nothing in either class copies one into the
     * other, so this field stays null unless it is set here directly.
     */
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfessionTitle() {
        return professionTitle;
    }

    public void setProfessionTitle(String professionTitle) {
        this.professionTitle = professionTitle;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
