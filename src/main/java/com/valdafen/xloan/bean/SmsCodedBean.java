package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class SmsCodedBean extends Body {
    private String mobile;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    @Override
    public Body praseJsonObj(String json) {
        return this;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
