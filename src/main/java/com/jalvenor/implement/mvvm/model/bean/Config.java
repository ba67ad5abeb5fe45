/*
 * Plain holder for two integer settings, photo and video, with getters and setters; both read as
 * Java's default 0 until set.
 */
package com.jalvenor.implement.mvvm.model.bean;

public class Config {
    public int photo;
    public int video;

    public int getPhoto() {
        return photo;
    }

    public int getVideo() {
        return video;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
