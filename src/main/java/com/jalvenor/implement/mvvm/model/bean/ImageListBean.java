/*
 * Gson bean for one row of a picture list, read by ImageListAdapter to choose between an ad row
 * and an image card.
 */
package com.jalvenor.implement.mvvm.model.bean;

/**
 * One row of a picture list: type 1 is an ad row, anything else an image card. String getters
 * return "" in place of null.
 */
public class ImageListBean {
    public String src;
    public String title;
    public String href;
    /**
     * A type missing from the JSON stays 0, so the row is shown as an image card.
     */
    public int type;

    public String getHref() {
        // The empty-string fallback keeps "null" out of the bound views and out of string work in
        // callers.
        return href == null ? "" : href;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
