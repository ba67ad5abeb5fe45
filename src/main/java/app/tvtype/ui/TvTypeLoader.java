/*
 * Scrapes one page of search results for the fragment's current filters and emits them as
 * TvTypeBean objects; TvFilterFragment subscribes to it through AppHelper.request with a
 * TvTypeCallback. page, sortOrder, typeId, area and year are read from the fragment at subscribe
 * time, not when the loader is created.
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

public class TvTypeLoader implements ObservableOnSubscribe<List<TvTypeBean>> {
    public final TvFilterFragment fragment;

    public TvTypeLoader(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> typeBeans = new ArrayList<>();
        try {
            // An empty area or year leaves that parameter blank; the remaining trailing parameters
            // are always sent empty.
            String url = "https://www.dadatu5.com/search.php?page=" + fragment.page + "&searchtype=5&order="
                    + fragment.sortOrder + "&tid=" + fragment.typeId + "&area=" + fragment.area + "&year=" + fragment.year + "&letter=&yuyan=&state=&money=&ver=&jq=";
            Connection connection = HtmlLoader.connect(url);
            // The selector matches the class attribute exactly, so a list with any extra class is
            // not found and yields no items.
            Elements ulTags = connection.get().select("ul[class=myui-vodlist clearfix]");
            for (Element liTag : ulTags.select("li")) {
                TvTypeBean typeBean = new TvTypeBean();
                // Elements.attr returns the value from the first matched element that has the
                // attribute, or an empty string, so an item without a link still becomes a bean
                // with empty fields.
                Elements aTags = liTag.select("a");
                Elements pTags = liTag.select("p[class=text text-overflow text-muted]");
                //图片
                String img = aTags.attr("data-original");
                //标题
                String title = aTags.attr("title");
                //演员
                String actor = pTags.text();
                //详情链接
                String href = "https://www.dadatu5.com/" + aTags.attr("href");
                typeBean.setSrc(img);
                typeBean.setTitle(title);
                typeBean.setActor(actor);
                typeBean.setHref(href);
                typeBeans.add(typeBean);
            }
        } catch (IOException ex) {
            // A fetch failure is only logged and falls through with an empty list.
            ex.printStackTrace();
        }
        // An empty list, from either a failed fetch or a page with no matches, is reported as an
        // error, so TvTypeCallback.onError rolls page back.
        if (typeBeans.size() > 0) {
            emitter.onNext(typeBeans);
        } else {
            emitter.onError(new Throwable());
        }
        emitter.onComplete();
    }
}
