/*
 * Flat record of one item's descriptive fields, all stored as strings. Actor and direct are single
 * strings here, not the lists used in TvDetailsInfoBean. Each getter returns an empty string when
 * its field is null, so a bean with no fields set yields empty text everywhere instead of a
 * NullPointerException. Setters store what they are given, null included.
 */
package com.jalvenor.implement.mvvm.model.bean;

public class TvSearchBean {
    public String src;
    public String title;
    public String area;
    public String year;
    public String type;
    /**
     * These two are kept as whole strings, so any separators inside them are whatever text was
     * stored, with no joining done here.
     */
    public String actor;
    public String direct;
    public String desc;
    public String href;

    public String getActor() {
        return actor == null ? "" : actor;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getDirect() {
        return direct == null ? "" : direct;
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

    public String getType() {
        return type == null ? "" : type;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirect(String direct) {
        this.direct = direct;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
