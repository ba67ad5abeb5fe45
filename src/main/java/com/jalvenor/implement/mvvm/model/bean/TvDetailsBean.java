/*
 * Groups a title with a list of TvDetailsHrefBean entries; TvDetailsActivity's link click joins
 * this title with an entry's title for the play screen, and getHrefs may return null.
 */
package com.jalvenor.implement.mvvm.model.bean;

import java.util.List;

public class TvDetailsBean {
    public String title;
    public List<TvDetailsHrefBean> hrefs;

    public List<TvDetailsHrefBean> getHrefs() {
        return hrefs;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setHrefs(List<TvDetailsHrefBean> hrefs) {
        this.hrefs = hrefs;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
