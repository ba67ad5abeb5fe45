/*
 * Carries a title and a list of image URL strings; getTitle turns a null title into an empty
 * string, while getImgUrls returns the list as stored and so may return null.
 */
package com.jalvenor.implement.mvvm.model.bean;

import java.util.List;

public class ImageDetailsBean {
    public String title;
    public List<String> imgUrls;

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
