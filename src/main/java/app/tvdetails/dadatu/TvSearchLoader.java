/*
 * Fetches one page of search results for the activity's current page and keyword and emits them as
 * a list of TvSearchBean. Each item in the page's search list becomes a bean filled from its
 * thumbnail link and detail paragraphs. The list is emitted once, or an error is emitted when
 * nothing was collected, which TvSearchCallback handles.
 */
package app.tvdetails.dadatu;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import web.html.loader.HtmlLoader;

public class TvSearchLoader implements ObservableOnSubscribe<List<TvSearchBean>>{
    public final DaDaTuTvSearchActivity activity;
    public TvSearchLoader(DaDaTuTvSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void subscribe(ObservableEmitter<List<TvSearchBean>> emitter) throws Exception {
        List<TvSearchBean> list = new ArrayList<>();
        try {
            // page and keyword are read from the activity when the subscription runs, so both must
            // be set before subscribing.
            Connection connection = HtmlLoader.connect("https://www.dadatu5.com/search.php?page="+activity.page+"&searchword="+activity.keyword);
            Elements elements = connection.get().select("ul[id=searchList]").select("li");
            for (Element item : elements){
                TvSearchBean bean = new TvSearchBean();
                Elements thumb = item.select("div[class=thumb]");
                    Elements detail = item.select("div[class=detail]");
                    Elements a = thumb.select("a");
                    bean.setSrc(a.attr("data-original"));
                    bean.setTitle(a.attr("title"));
                    // The href attribute is joined to the site's base address to form an absolute
                    // link.
                    bean.setHref("https://www.dadatu5.com/"+a.attr("href"));
                    ArrayList<Element> details = detail.select("p");
                    // Items with fewer than four detail paragraphs keep only source, title and
                    // href.
                    if(details.size()>=4){
                        bean.setDirect(details.get(0).ownText());
                        bean.setActor(details.get(1).select("a").text());
                        // For text shaped as <type label>A<area label>B<year label>C, each label
                        // becomes a space, giving " A B C". split then yields ["", "A", "B", "C"].
                        // The leading empty string is why the fields start at index 1 and why four
                        // parts are required.
                        String[] detailss = details.get(2).text().replace("分类："," ").replace("地区："," ").replace("年份："," ").split(" ");
                        if(detailss.length>=4) {
                            bean.setType(detailss[1]);
                            bean.setArea(detailss[2]);
                            bean.setYear(detailss[3]);
                        }
                        bean.setDesc(details.get(3).ownText());
                    }
                    list.add(bean);

            }
        } catch (IOException e) {
            // A failed fetch is only logged; any beans collected before it are still emitted.
            e.printStackTrace();
        }
        // An empty list, whether from no matches or a failed fetch, is reported as an error, so
        // the callback can roll back the page.
        if (list.size() > 0) {
            emitter.onNext(list);
        } else {
            Throwable error = new Throwable();
            emitter.onError(error);
        }
        emitter.onComplete();
    }
}
