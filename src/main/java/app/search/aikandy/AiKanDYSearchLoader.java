/*
 * Builds the search URL from the activity's current page and keyword, fetches it through the SSL
 * socket factory from ActivityUtils, and turns each result entry into a TvSearchBean. A non-empty
 * list is emitted with onNext. An empty list is signalled with a plain Throwable through onError,
 * whether there were no matches or an IOException was caught. The onComplete that follows is
 * ignored by the RxJava emitter after onError, because a terminal event has already been sent.
 */
package app.search.aikandy;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

import app.util.ActivityUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;

/**
 * 爱看电影搜索结果
 */

public class AiKanDYSearchLoader implements ObservableOnSubscribe<List<TvSearchBean>> {

    /**
     * Its page and keyword are read when subscribe runs, so both must be set before subscribing.
     */
    public final AiKanDYTvSearchActivity activity;

    public AiKanDYSearchLoader(AiKanDYTvSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvSearchBean>> emitter) throws Exception {
        List<TvSearchBean> bean = new ArrayList<>();
        try {
            // The page number and keyword are put straight into the path. For example, page 2 with
            // keyword K requests /vod/search/page/2/wd/K.html.
            Connection connection = HtmlLoader.connect("https://www.aikandy.cc/index.php/vod/search/page/" + activity.page + "/wd/" + activity.keyword + ".html");
            connection.sslSocketFactory(ActivityUtils.getSslSocketFactory());
            Element document = connection.get();
            Elements list = document.select("ul[id=searchList]").select("li");
            for (Element item : list) {
                TvSearchBean data = new TvSearchBean();
                Elements websites = item.select("div[class=thumb]");
                Elements notes = item.select("div[class=detail]");
                Elements poster = websites.select("a");
                data.setSrc(poster.attr("data-original"));
                data.setTitle(poster.attr("title"));
                // The poster link's href is appended to the site root to give an absolute address.
                data.setHref("https://www.aikandy.cc/" + poster.attr("href"));

                ArrayList CItem = notes.select("p");
                // Entries with fewer than four detail paragraphs keep only image, title and link;
                // director, actor, type, area, year and description stay unset.
                if (CItem.size() >= 4) {
                    data.setDirect(((Element) CItem.get(0)).ownText());
                    data.setActor(((Element) CItem.get(1)).ownText());

                    String info = ((Element) CItem.get(2)).text();
                    // Each label becomes a space before the text is split on single spaces. For
                    // example, 分类：X地区：Y年份：Z becomes " X Y Z" and splits into ["", X, Y, Z], so
                    // type, area and year sit at indices 1 to 3.
                    String[] infoSplit = info.replace("分类：", " ").replace("地区：", " ").replace("年份：", " ").split(" ");
                    // With fewer than four tokens, type, area and year are all left unset.
                    if (infoSplit.length >= 4) {
                        data.setType(infoSplit[1]);
                        data.setArea(infoSplit[2]);
                        data.setYear(infoSplit[3]);
                    }

                    data.setDesc(((Element) CItem.get(3)).ownText());
                }
                bean.add(data);
            }

        } catch (IOException e) {
            // A failed fetch leaves the list empty, so control goes to the onError branch below.
            e.printStackTrace();
        }

        if (bean.size() > 0) {
            emitter.onNext(bean);
        } else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
