package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Scrapes a detail page into a TvDetailsInfoBean. Only IOException is caught, so any other
 * failure, such as fewer list items than are read below, leaves a() before emitter.c() is reached.
 */
public class TvDetailsSource implements d.a.f_2<TvDetailsInfoBean> {
    public final TvDetailsActivity activity;
    public final String url;

    public TvDetailsSource(final TvDetailsActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(d.a.e_2<TvDetailsInfoBean> emitter) throws Exception {
        try {
            TvDetailsInfoBean bean = new TvDetailsInfoBean();
            e.b.a connection = c.i.a.e.a.k.D(url);
            e.b.h.h main = connection.b();
            e.b.j.c_2 content = main.P("div[class=content_box clearfix]");
            e.b.j.c_2 container = content.b("div[class=content_thumb fl]");
            e.b.j.c_2 poster = container.b("a");
            String dataSrc = poster.a("data-original");
            // A poster path without "http" is treated as relative and gets the site base
            // prepended.
            if (!dataSrc.contains("http")) {
                dataSrc = "https://iqiyitv.net/" + dataSrc;
            }
            bean.setSrc(dataSrc);
            bean.setTitle(poster.a("title"));
            ArrayList<e.b.h.h> items = content.b("div[class=content_detail content_min fl]").b("li");
            // Expects at least four li items. The first holds year, area and type links in that
            // order, the third holds the actors and the fourth the directors; the second is not
            // read.
            bean.setYear(items.get(0).P("a").get(0).R());
            bean.setArea(items.get(0).P("a").get(1).R());
            bean.setType(items.get(0).P("a").get(2).R());
            ArrayList<String> actor = new ArrayList<>();
            for (e.b.h.h element : items.get(2).P("a")) {
                actor.add(element.R());
            }
            bean.setActor(actor);
            ArrayList<String> direct = new ArrayList<>();
            for (e.b.h.h element : items.get(3).P("a")) {
                direct.add(element.R());
            }
            bean.setDirect(direct);
            bean.setDesc(main.P("div[class=content_desc context clearfix]").b("span").c());
            ArrayList<TvDetailsBean> hrefs = new ArrayList<>();
            e.b.j.c_2 sourceElement = main.P("div[class=play_source]");
            // One TvDetailsBean per source tab, in tab order, with a fixed suffix stripped from
            // each alt text. The link groups below are matched to tabs by index.
            for (e.b.h.l source : sourceElement.b("div[id=NumTab]").b("a")) {
                TvDetailsBean href = new TvDetailsBean();
                href.setTitle(source.c("alt").replace("爱丫丫", ""));
                hrefs.add(href);
            }
            ArrayList<e.b.h.h> linkGroup = sourceElement.b("div[class=playlist_full]");
            // Groups beyond the tab count are dropped; for example, 3 tabs and 4 groups leave the
            // fourth unused. A tab with no group never has setHrefs called.
            for (int i = 0; i < linkGroup.size(); i++) {
                if (i < hrefs.size()) {
                    ArrayList<TvDetailsHrefBean> link = new ArrayList<>();
                    for (e.b.h.h element : linkGroup.get(i).P("a")) {
                        TvDetailsHrefBean data = new TvDetailsHrefBean();
                        data.setTitle(element.R());
                        data.setHref("https://iqiyitv.net/" + element.c("href"));
                        // For type 5 the href just set is replaced with one on a different host.
                        if (activity.type == 5) {
                            data.setHref("http://iyayatv.ml/" + element.c("href"));
                        }
                        link.add(data);
                    }
                    hrefs.get(i).setHrefs(link);
                }
            }
            bean.setHrefs(hrefs);
            emitter.e(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.c();
    }
}
