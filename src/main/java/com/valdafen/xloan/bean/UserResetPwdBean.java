package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class UserResetPwdBean extends Body {
    private String mobile;
    private String smsCode;
    private String newPassword;
    private String userID;
    private String userToken;
    private String realName;
    private String headUrl;
    private String sex;
    private String account;
    private String isRealName;

    public String getAccount() {
        return account;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getRealNames() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public Body praseJsonObj(String json) {
        return this;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRealNames(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
