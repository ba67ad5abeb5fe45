/*
 * Fetches an article page with jsoup through HtmlLoader and emits one ImageDetailsBean holding the
 * heading text and every image src in the entry content, in page order. On an IOException the
 * stack trace is printed and no item is emitted, but the stream still completes, so a subscriber
 * gets completion alone.
 */
package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.ImageDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import web.html.loader.HtmlLoader;

public class ImageDetailsSource implements ObservableOnSubscribe<ImageDetailsBean> {
    public final ImageDetailsActivity activity;
    public final String url;

    public ImageDetailsSource(final ImageDetailsActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<ImageDetailsBean> emitter) throws Exception {
        try {
            Connection connection = HtmlLoader.connect(url);
            Element main = connection.get();
            // [class=...] needs the whole class attribute to equal the value, so an element with
            // an extra class is not matched.
            Elements header = main.select("header[class=entry-header]");
            Elements title = header.select("h1");
            Elements content = main.select("div[class=entry-content]");
            ArrayList<Element> imgHref = content.select("img");
            ArrayList<String> imgUrls = new ArrayList<>();

            for (Element href : imgHref) {
                imgUrls.add(href.attr("src"));
            }

            ImageDetailsBean bean = new ImageDetailsBean();
            // Elements.text() joins the text of all matched h1 tags with spaces and is empty when
            // none matched.
            bean.setTitle(title.text());
            bean.setImgUrls(imgUrls);

            emitter.onNext(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }
}
