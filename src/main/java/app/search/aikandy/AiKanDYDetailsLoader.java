/*
 * Fetches the detail page using the shared SSL socket factory, parses it with jsoup and builds the
 * bean that AiKanDYDetailsCallback renders. Poster and title come from the thumb link. Type, area,
 * year, actors and directors come from fixed positions among the detail paragraphs, and the
 * description from the sketch span. Play groups come from the tab headers, each matched to its tab
 * pane by id. Sections whose markup is missing are skipped, which leaves those bean fields unset.
 */
package app.search.aikandy;

import app.util.ActivityUtils;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

import javax.net.ssl.SSLSocketFactory;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes a title's detail page at url into one TvDetailsInfoBean and emits it. On IOException
 * nothing is emitted and the stream ends with that error.
 */
public class AiKanDYDetailsLoader implements ObservableOnSubscribe<TvDetailsInfoBean> {

    public final AiKanDYTvDetailsActivity activity;
    public final String url;

    public AiKanDYDetailsLoader(AiKanDYTvDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<TvDetailsInfoBean> emitter) throws Exception {
        try {
            TvDetailsInfoBean info = new TvDetailsInfoBean();
            Connection connection = HtmlLoader.connect(url);
            SSLSocketFactory sslSocketFactory = ActivityUtils.getSslSocketFactory();
            connection.sslSocketFactory(sslSocketFactory);
            Element rootElement = connection.get();
            // A [class=...] selector matches the whole class attribute exactly, so an element with
            // extra or reordered classes is not found.
            Elements rootContainer = rootElement.select("div[class=myui-panel-box clearfix]");
            Elements thumbContainer = rootContainer.select("div[class=myui-content__thumb]").select("a");
            // attr() on an empty selection returns an empty string, so a missing thumb gives an
            // empty src and title rather than null.
            info.setSrc(thumbContainer.select("img").attr("data-original"));
            info.setTitle(thumbContainer.attr("title"));
            ArrayList<Element> detailContainer = rootContainer.select("div[class=myui-content__detail]").select("p");
            // Paragraphs 1, 3 and 4 are read below. Requiring at least six keeps those indexes in
            // range and skips pages laid out differently.
            if (detailContainer.size() >= 6) {
                ArrayList<Element> infoLinks = detailContainer.get(1).select("a");
                for (int i = 0; i < infoLinks.size(); i++) {
                    // Links in paragraph 1 are taken in order as type, area and year. Three links
                    // set all three fields, two links leave year unset, and any link past the
                    // third is ignored.
                    switch (i) {
                        default:
                            break;
                        case 0:
                            info.setType(infoLinks.get(i).text());
                            break;
                        case 1:
                            info.setArea(infoLinks.get(i).text());
                            break;
                        case 2:
                            info.setYear(infoLinks.get(i).text());
                            break;
                    }
                }

                ArrayList<Element> aList = detailContainer.get(3).select("a");
                ArrayList<String> actor = new ArrayList<>();
                for (Element l : aList) {
                    actor.add(l.text());
                }
                info.setActor(actor);

                ArrayList<Element> dList = detailContainer.get(4).select("a");
                ArrayList<String> direct = new ArrayList<>();
                for (Element l : dList) {
                    direct.add(l.text());
                }
                info.setDirect(direct);
            }
            info.setDesc(rootElement.select("span[class=sketch content]").text());
            ArrayList<Element> allDetailsContainer = rootElement.select("div[class=myui-panel_hd]");
            if (allDetailsContainer.size() > 0) {
                ArrayList<TvDetailsBean> detailsResult = new ArrayList<>();
                ArrayList<Element> titleContainer = allDetailsContainer.get(0).select("ul[class=nav nav-tabs active]").select("a");
                for (Element tab : titleContainer) {
                    TvDetailsBean detailsInfo = new TvDetailsBean();
                    detailsInfo.setTitle(tab.text());
                    // Each tab's href is a fragment such as #p1. Dropping the # gives the id of
                    // the pane that holds that tab's episode links.
                    ArrayList<Element> hrefContainer = rootElement.select("div[class=tab-content myui-panel_bd]").select("div[id=" + (tab.attr("href").replace("#", "")) + "]").select("a");
                    ArrayList<TvDetailsHrefBean> detailsHref = new ArrayList<>();
                    for (Element href : hrefContainer) {
                        TvDetailsHrefBean hrefInfo = new TvDetailsHrefBean();
                        hrefInfo.setTitle(href.text());
                        // The site root is prefixed to make each episode link absolute.
                        hrefInfo.setHref("https://www.aikandy.cc/" + href.attr("href"));
                        detailsHref.add(hrefInfo);
                    }
                    detailsInfo.setHrefs(detailsHref);
                    detailsResult.add(detailsInfo);
                }
                // hrefs is set whenever a panel header exists; a header with no tabs gives an
                // empty list.
                info.setHrefs(detailsResult);
            }
            emitter.onNext(info);
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
        // onComplete also runs after onError, but RxJava's emitter ignores signals that come after
        // a terminal event.
        emitter.onComplete();
    }
}
