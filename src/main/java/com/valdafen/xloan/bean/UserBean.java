/*
 * Holds user profile data: id, account, head image URLs, sex, real name and a real-name flag, all
 * strings that stay null until set. getRealNames and setRealNames are second names for getRealName
 * and setRealName and act on the same realName field. praseJsonObj returns this object.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class UserBean extends Body {

    private String userID;
    private String account;
    private String headUrl;
    private String sex;
    private String realName;
    /**
     * Here the real-name flag is a String, while UserChangeBean holds the same flag as a boolean.
     */
    private String isRealName;
    private String headUrlOriginal;

    public String getAccount() {
        return account;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHeadUrlOriginal() {
        return headUrlOriginal;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Reads the same field as getRealName, so the two always return the same value.
     */
    public String getRealNames() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public Body praseJsonObj(String jsonObj) {
        return this;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeadUrlOriginal(String headUrlOriginal) {
        this.headUrlOriginal = headUrlOriginal;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Writes the same field as setRealName, so the last call of either wins.
     */
    public void setRealNames(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
