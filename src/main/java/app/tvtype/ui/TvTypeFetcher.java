/*
 * Scrapes one page of search results for fragment.type at fragment.page and emits it as a list of
 * TvTypeBean through an RxJava emitter. The page is read from the fragment at subscribe time, so
 * it reflects the page++ or page = 1 done before loadData. Each li item yields an image, title,
 * actor text and href. An empty result, whether from an IOException or a page with no items, is
 * reported through onError rather than as an empty list.
 */
package app.tvtype.ui;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TvTypeFetcher implements ObservableOnSubscribe<List<TvTypeBean>> {

    public final TvTypeFragment fragment;

    public TvTypeFetcher(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> tvTypes = new ArrayList<>();
        String url = "https://www.dadatu5.com/search.php?page="
                + fragment.page + "&searchtype=5&tid=" + fragment.type;
        try {
            Connection connection = HtmlLoader.connect(url);
            // If no matching ul exists, get(0) throws an IndexOutOfBoundsException that this catch
            // does not handle. It leaves subscribe, and Observable.create turns it into onError.
            Element elements_body = connection.get().select
                    ("ul[class=myui-vodlist clearfix]").get(0);
            Elements elements_li = elements_body.select("li");
            for (Element li : elements_li) {
                Elements elements_a = li.select("a[class=myui-vodlist__thumb lazyload]");
                Elements elements_p = li.select("p[class=text text-overflow text-muted]");
                TvTypeBean tvTypeBean = new TvTypeBean();
                // Elements.attr returns the attribute from the first matched element that has it,
                // or an empty string, so an item missing the anchor still produces a bean with
                // empty fields.
                tvTypeBean.setSrc(elements_a.attr("data-original"));
                tvTypeBean.setTitle(elements_a.attr("title"));
                tvTypeBean.setActor(elements_p.text());
                tvTypeBean.setHref("https://www.dadatu5.com/" + elements_a.attr("href"));
                tvTypes.add(tvTypeBean);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Zero parsed items, including the IOException case, becomes an error, so callers never
        // receive an empty list.
        if (tvTypes.size() > 0) {
            emitter.onNext(tvTypes);
        } else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        // After onNext this ends the stream; after onError the emitter is already terminated and
        // this call has no effect.
        emitter.onComplete();
    }
}
