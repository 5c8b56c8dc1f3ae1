package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class UserRegisterBean extends Body {
    private String mobile;
    private String password;
    private String smsCode;
    private String tongDunToken;
    private String referrerMobile;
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

    public String getPassword() {
        return password;
    }

    public String getRealNames() {
        return realName;
    }

    public String getReferrerMobile() {
        return referrerMobile;
    }

    public String getSex() {
        return sex;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getTongDunToken() {
        return tongDunToken;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealNames(String realName) {
        this.realName = realName;
    }

    public void setReferrerMobile(String referrerMobile) {
        this.referrerMobile = referrerMobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTongDunToken(String tongDunToken) {
        this.tongDunToken = tongDunToken;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
