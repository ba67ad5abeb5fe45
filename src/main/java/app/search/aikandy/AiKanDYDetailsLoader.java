package app.search.aikandy;

import app.util.ActivityUtils;

import c.i.a.e.a.k;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

import javax.net.ssl.SSLSocketFactory;

/**
 * Scrapes a title's detail page at url into one TvDetailsInfoBean and emits it. On IOException
 * nothing is emitted and the stream only completes.
 */
public class AiKanDYDetailsLoader implements d.a.f_2<TvDetailsInfoBean> {

    public final AiKanDYTvDetailsActivity activity;
    public final String url;

    public AiKanDYDetailsLoader(AiKanDYTvDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(d.a.e_2<TvDetailsInfoBean> emitter) throws Exception {
        try {
            TvDetailsInfoBean info = new TvDetailsInfoBean();
            e.b.f.c_2 connection = (e.b.f.c_2) k.D(url);
            SSLSocketFactory sslSocketFactory = ActivityUtils.getSslSocketFactory();
            connection.c(sslSocketFactory);
            e.b.h.h rootElement = connection.b();
            e.b.j.c_2 rootContainer = rootElement.P("div[class=myui-panel-box clearfix]");
            e.b.j.c_2 thumbContainer = rootContainer.b("div[class=myui-content__thumb]").b("a");
            info.setSrc(thumbContainer.b("img").a("data-original"));
            info.setTitle(thumbContainer.a("title"));
            ArrayList<e.b.h.h> detailContainer = rootContainer.b("div[class=myui-content__detail]").b("p");
            // With fewer than six p rows, type, area, year, actor and director all stay unset.
            // Only rows 1, 3 and 4 are read.
            if (detailContainer.size() >= 6) {
                ArrayList<e.b.h.h> infoLinks = detailContainer.get(1).P("a");
                // The links in row 1 are type, area and year, in order. Extra links are ignored.
                for (int i = 0; i < infoLinks.size(); i++) {
                    switch (i) {
                        default:
                            break;
                        case 0:
                            info.setType(infoLinks.get(i).R());
                            break;
                        case 1:
                            info.setArea(infoLinks.get(i).R());
                            break;
                        case 2:
                            info.setYear(infoLinks.get(i).R());
                            break;
                    }
                }

                // Actor and director lists keep page order and can be empty.
                ArrayList<e.b.h.h> aList = detailContainer.get(3).P("a");
                ArrayList<String> actor = new ArrayList<>();
                for (e.b.h.h l : aList) {
                    actor.add(l.R());
                }
                info.setActor(actor);

                ArrayList<e.b.h.h> dList = detailContainer.get(4).P("a");
                ArrayList<String> direct = new ArrayList<>();
                for (e.b.h.h l : dList) {
                    direct.add(l.R());
                }
                info.setDirect(direct);
            }
            // The description is searched in the whole page, not only in the panel.
            info.setDesc(rootElement.P("span[class=sketch content]").c());
            ArrayList<e.b.h.h> allDetailsContainer = rootElement.P("div[class=myui-panel_hd]");
            // Without a panel header, setHrefs is never called and no episode tabs are set.
            if (allDetailsContainer.size() > 0) {
                ArrayList<TvDetailsBean> detailsResult = new ArrayList<>();
                ArrayList<e.b.h.h> titleContainer = allDetailsContainer.get(0).P("ul[class=nav nav-tabs active]").b("a");
                for (e.b.h.h tab : titleContainer) {
                    TvDetailsBean detailsInfo = new TvDetailsBean();
                    detailsInfo.setTitle(tab.R());
                    // A tab's href names its pane by id. For example, "#play1" becomes
                    // div[id=play1], whose links are that tab's episodes.
                    ArrayList<e.b.h.h> hrefContainer = rootElement.P("div[class=tab-content myui-panel_bd]").b("div[id=" + (tab.c("href").replace("#", "")) + "]").b("a");
                    ArrayList<TvDetailsHrefBean> detailsHref = new ArrayList<>();
                    for (e.b.h.h href : hrefContainer) {
                        TvDetailsHrefBean hrefInfo = new TvDetailsHrefBean();
                        hrefInfo.setTitle(href.R());
                        // Episode hrefs are relative, so the site root is prefixed to each one.
                        hrefInfo.setHref("https://www.aikandy.cc/" + href.c("href"));
                        detailsHref.add(hrefInfo);
                    }
                    detailsInfo.setHrefs(detailsHref);
                    detailsResult.add(detailsInfo);
                }
                info.setHrefs(detailsResult);
            }
            ((d.a.o.e.b.b_2.a) emitter).e(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
