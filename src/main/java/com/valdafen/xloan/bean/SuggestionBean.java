/*
 * Holds a single content string as a body. The content stays null until set, and praseJsonObj
 * returns this object.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class SuggestionBean extends Body {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public Body praseJsonObj(String jsonObj) {
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
