/*
 * Groups a mobile number, an SMS code and a type string as one body. The fields have
 * package-private access rather than private, so other classes in this package can read and write
 * them without the accessors. All three start as null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class SmsCodeValidateBean extends Body{
    String mobile;
    String smsCode;
    String type;


    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getType() {
        return type;
    }

    @Override
    public Body praseJsonObj(String jsonObj) {
        return this;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
