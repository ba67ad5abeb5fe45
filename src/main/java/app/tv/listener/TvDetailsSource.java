/*
 * Scrapes one detail page with jsoup into a TvDetailsInfoBean: the poster address and title, the
 * year, area and type, the actor and director lists, the description, and the play sources with
 * their episode links. Sources come from the tab anchors and are paired by index with the playlist
 * blocks that hold each source's links. One bean is emitted, and an IOException is passed to
 * onError.
 */
package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import web.html.loader.HtmlLoader;

/**
 * Scrapes a detail page into a TvDetailsInfoBean. Only IOException is caught, so any other
 * failure, such as fewer list items than are read below, leaves subscribe before emitter.onComplete() is reached.
 */
public class TvDetailsSource implements ObservableOnSubscribe<TvDetailsInfoBean> {
    public final TvDetailsActivity activity;
    public final String url;

    public TvDetailsSource(final TvDetailsActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<TvDetailsInfoBean> emitter) throws Exception {
        try {
            TvDetailsInfoBean bean = new TvDetailsInfoBean();
            Connection connection = HtmlLoader.connect(url);
            Element main = connection.get();
            Elements content = main.select("div[class=content_box clearfix]");
            Elements container = content.select("div[class=content_thumb fl]");
            Elements poster = container.select("a");
            // Elements.attr reads the first matched anchor that has data-original. A value without
            // http is treated as a relative path and gets the site's fixed base address in front.
            String dataSrc = poster.attr("data-original");
            if (!dataSrc.contains("http")) {
                dataSrc = "https://iqiyitv.net/" + dataSrc;
            }
            bean.setSrc(dataSrc);
            bean.setTitle(poster.attr("title"));
            // The list items are read by position: item 0 holds year, area and type as its first
            // three links, item 1 is skipped, item 2 holds actor links and item 3 holds director
            // links.
            ArrayList<Element> items = content.select("div[class=content_detail content_min fl]").select("li");
            bean.setYear(items.get(0).select("a").get(0).text());
            bean.setArea(items.get(0).select("a").get(1).text());
            bean.setType(items.get(0).select("a").get(2).text());
            ArrayList<String> actor = new ArrayList<>();
            for (Element element : items.get(2).select("a")) {
                actor.add(element.text());
            }
            bean.setActor(actor);
            ArrayList<String> direct = new ArrayList<>();
            for (Element element : items.get(3).select("a")) {
                direct.add(element.text());
            }
            bean.setDirect(direct);
            bean.setDesc(main.select("div[class=content_desc context clearfix]").select("span").text());
            ArrayList<TvDetailsBean> hrefs = new ArrayList<>();
            Elements sourceElement = main.select("div[class=play_source]");
            for (Node source : sourceElement.select("div[id=NumTab]").select("a")) {
                TvDetailsBean href = new TvDetailsBean();
                // Each tab anchor becomes one source, titled by its alt attribute with a fixed
                // text removed.
                href.setTitle(source.attr("alt").replace("爱丫丫", ""));
                hrefs.add(href);
            }
            ArrayList<Element> linkGroup = sourceElement.select("div[class=playlist_full]");
            // Groups are matched to sources by index. With three sources and two groups, source 2
            // never gets setHrefs called; with two sources and three groups, group 2 is skipped.
            for (int i = 0; i < linkGroup.size(); i++) {
                if (i < hrefs.size()) {
                    ArrayList<TvDetailsHrefBean> link = new ArrayList<>();
                    for (Element element : linkGroup.get(i).select("a")) {
                        TvDetailsHrefBean data = new TvDetailsHrefBean();
                        data.setTitle(element.text());
                        // Every link gets the fixed base address in front of its href, and when
                        // activity.type is 5 a different base replaces it.
                        data.setHref("https://iqiyitv.net/" + element.attr("href"));
                        if (activity.type == 5) {
                            data.setHref("http://iyayatv.ml/" + element.attr("href"));
                        }
                        link.add(data);
                    }
                    hrefs.get(i).setHrefs(link);
                }
            }
            bean.setHrefs(hrefs);
            emitter.onNext(bean);
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
        emitter.onComplete();
    }
}
