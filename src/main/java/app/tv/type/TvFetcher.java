/*
 * Loads one page of a video listing and turns each list item into a TvTypeBean. The address comes
 * from the typeId, region, sortKey, page and year fields of the TvFilterFragment passed in, read
 * when subscribe runs. Like ImageFetcher, it emits one non-empty list or an error, then calls
 * onComplete.
 */
package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import web.html.loader.HtmlLoader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;

public class TvFetcher implements ObservableOnSubscribe<List<TvTypeBean>> {

    private final TvFilterFragment fragment;

    public TvFetcher(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> alisty = new ArrayList<>();
        try {
            // With typeId "1", page 2 and the other filters empty, the last segment is
            // "1--------2---.html".
            Connection connection = HtmlLoader.connect("https://iqiyitv.net/vodshow/" + fragment.typeId + "-" + fragment.region + "-" + fragment.sortKey + "------" + fragment.page + "---" + fragment.year + ".html");
            Elements uls = connection.get().select("ul[class=vodlist vodlist_wi author*qq3626/95/000 clearfix]");
            // Only the first matching list is read; when none matches, get(0) throws an
            // IndexOutOfBoundsException, which the IOException handler does not catch.
            for (Element li : uls.get(0).select("li")) {
                Elements a = li.select("a");
                Elements p = li.select("p[class=vodlist_sub]");
                TvTypeBean tvTypeBean = new TvTypeBean();
                String src = a.attr("data-original");
                // Any value containing "http" is kept as is; anything else, such as a relative
                // path, gets the site prefix.
                if (!src.contains("http")) {
                    src = "https://iqiyitv.net/" + src;
                }
                tvTypeBean.setSrc(src);
                tvTypeBean.setTitle(a.attr("title"));
                tvTypeBean.setActor(p.text());
                // Unlike src, href always gets the prefix.
                tvTypeBean.setHref("https://iqiyitv.net/" + a.attr("href"));
                alisty.add(tvTypeBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, including one left after an IOException, is reported as an error so the
        // callback's onError runs.
        if (alisty.size() > 0) {
            emitter.onNext(alisty);
        } else {
            Throwable e = new Throwable();
            emitter.onError(e);
        }
        emitter.onComplete();
    }
}
