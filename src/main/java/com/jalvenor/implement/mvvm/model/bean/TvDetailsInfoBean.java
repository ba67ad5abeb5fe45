/*
 * Holds the descriptive fields for one video item: text fields, actor and director lists, and a
 * list of TvDetailsBean groups. Every String getter maps null to an empty string, so callers can
 * show the result directly. The three List getters return the field as stored, so they can return
 * null.
 */
package com.jalvenor.implement.mvvm.model.bean;

import java.util.List;

public class TvDetailsInfoBean {
    public String src;
    public String title;
    public String area;
    public String year;
    public String type;
    /**
     * Unlike TvSearchBean, actor and direct are lists here; TvDetailsActivity.joinList can flatten
     * such a list into one space-separated line.
     */
    public List<String> actor;
    public List<String> direct;
    public String desc;
    /**
     * Two levels deep: each TvDetailsBean has its own title and its own list of TvDetailsHrefBean
     * links.
     */
    public List<TvDetailsBean> hrefs;

    public List<String> getActor() {
        return actor;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public List<String> getDirect() {
        return direct;
    }

    public List<TvDetailsBean> getHrefs() {
        return hrefs;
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

    public void setActor(List<String> actor) {
        this.actor = actor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirect(List<String> direct) {
        this.direct = direct;
    }

    public void setHrefs(List<TvDetailsBean> hrefs) {
        this.hrefs = hrefs;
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
