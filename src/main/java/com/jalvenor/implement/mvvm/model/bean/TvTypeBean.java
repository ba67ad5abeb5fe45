/*
 * Minimal record of four strings (href, src, title, actor) for one list entry. Every getter
 * substitutes an empty string for null, and the setters store whatever they are given, null
 * included.
 */
package com.jalvenor.implement.mvvm.model.bean;

public class TvTypeBean {
    public String href;
    public String src;
    public String title;
    public String actor;

    public String getActor() {
        return actor == null ? "" : actor;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
