/*
 * Fetches one page of search results from iqiyitv.net for TvSearchActivity's keyword and page. It
 * turns each list item into a TvSearchBean and emits the whole list at once. The URL is read from
 * the activity's fields at subscribe time, so keyword and page must be set before subscribing. An
 * empty result, whether there were no items or an IOException was caught, is reported as a bare
 * Throwable. TvSearchCallback's onError then steps the page back.
 */
package app.tv.listener;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class TvSearchLoader implements ObservableOnSubscribe<List<TvSearchBean>> {

    public final TvSearchActivity activity;

    public TvSearchLoader(TvSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvSearchBean>> emitter) throws Exception {
        List<TvSearchBean> result = new ArrayList<>();
        try {
            Connection connection = HtmlLoader.connect("https://iqiyitv.net/vodsearch/" + activity.keyword + "----------" + activity.page + "---.html");
            // get(0) throws if no results list matches. Only IOException is caught below, so that
            // exception leaves subscribe().
            for (Element element : connection.get().select("ul[class=vodlist clearfix]").get(0).select("li")) {
                TvSearchBean bean = new TvSearchBean();
                Node linkElement = element.selectFirst("a");
                String src = linkElement.attr("data-original");
                if (!src.contains("http")) {
                    src = "https://iqiyitv.net/" + src;
                }
                bean.setSrc(src);
                bean.setTitle(linkElement.attr("title"));
                bean.setType(element.select("span[class=info_right]").text());
                ArrayList<Element> pList = element.select("div[class=searchlist_titbox]").select("p");
                // Paragraphs map by position to actor, director and description. ownText leaves
                // out text inside child tags, such as a label span.
                for (int i = 0; i < pList.size(); i++) {
                    switch (i) {
                        default:
                            break;
                        case 0:
                            bean.setActor(pList.get(i).ownText());
                            break;
                        case 1:
                            bean.setDirect(pList.get(i).ownText());
                            break;
                        case 2:
                            bean.setDesc(pList.get(i).ownText());
                            break;
                    }
                }
                bean.setHref("https://iqiyitv.net/" + linkElement.attr("href"));
                result.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Since onComplete after onError is ignored by the emitter, subscribers get either one
        // list followed by completion, or one error.
        if (result.size() > 0) {
            emitter.onNext(result);
        } else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
