package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class ChangePwdBean extends Body {
    private String password;
    private String confirmPassword;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public Body praseJsonObj(String json) {
        return this;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
