/*
 * Gson bean for one episode link, with a title and a link; TvDetailsBean holds a list of these for
 * each play source.
 */
package com.jalvenor.implement.mvvm.model.bean;

/**
 * One episode of a play source. Getters return "" in place of null.
 */
public class TvDetailsHrefBean {
    public String title;
    public String href;

    public String getHref() {
        // The empty-string fallback lets callers build a URL from it without a null check.
        return href == null ? "" : href;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
