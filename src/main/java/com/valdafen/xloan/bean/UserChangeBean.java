/*
 * Acts as a single shared holder for the current user's data, including a token and a loan apply
 * id. getUserChange creates the instance on its first call and returns that same instance on every
 * later call. The private constructor stops other classes from making more instances. A value set
 * here stays visible to every later caller until it is overwritten.
 */
package com.valdafen.xloan.bean;

/**
 * 传递实名认证或注册用户信息单例
 */
public class UserChangeBean {
    /**
     * Stays null until the first call to getUserChange.
     */
    private static UserChangeBean singleton = null;
    /**
     * applyId is the only string that starts empty; the other strings start as null.
     */
    private String applyId = "";
    private String userID;
    private String userToken;
    private String account;
    private String headUrl;
    private String sex;
    private String realName;
    private boolean isRealName;
    private String headUrlOriginal;

    private UserChangeBean() {
    }

    public static UserChangeBean getUserChange() {
        if (singleton == null) {
            singleton = new UserChangeBean();
        }
        return singleton;
    }

    public String getAccount() {
        return account;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHeadUrlOriginal() {
        return headUrlOriginal;
    }

    public String getRealNames() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeadUrlOriginal(String headUrlOriginal) {
        this.headUrlOriginal = headUrlOriginal;
    }

    /**
     * setRealName takes a boolean and sets the isRealName flag, which isRealName() reads back; the
     * name text itself goes through setRealNames and getRealNames.
     */
    public void setRealName(boolean isRealName) {
        this.isRealName = isRealName;
    }

    public void setRealNames(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
