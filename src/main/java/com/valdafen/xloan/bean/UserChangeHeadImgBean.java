/*
 * Carries a user's head image as three strings: headImage, headImageOriginal and imageBase64. All
 * three stay null until set. praseJsonObj returns this object without reading its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class UserChangeHeadImgBean extends Body {

    private String headImage;
    private String headImageOriginal;
    private String imageBase64;

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadImageOriginal() {
        return headImageOriginal;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    @Override
    public Body praseJsonObj(String jsonObj) {
        return this;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageOriginal(String headImageOriginal) {
        this.headImageOriginal = headImageOriginal;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
