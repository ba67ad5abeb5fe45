package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

import web.html.loader.HtmlLoader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;

/**
 * Loads the page numbered `fragment.page`. It emits either a non-empty list or an error, then
 * calls onComplete().
 */
public class ImageFetcher implements ObservableOnSubscribe<List<ImageListBean>> {

    private final ImageFragment fragment;

    public ImageFetcher(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ImageListBean>> emitter) throws Exception {
        List<ImageListBean> alist = new ArrayList<>();
        try {
            Connection connection = HtmlLoader.connect("https://www.jdlingyu.com/tuji/hentai/costt/page/" + fragment.page);
            // Only the first matching list is read, and each of its children becomes one bean.
            // Only IOException is caught, so a missing list or element fails out of subscribe().
            Element html = connection.get().select("ul[class=b2_gap ]").get(0);
            for (int i = 0; i < html.childrenSize(); i++) {
                Element li = html.child(i);
                Elements img = li.select("img");
                Elements a = li.select("h2").select("a");
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setSrc(img.attr("data-src"));
                imageListBean.setTitle(a.text());
                imageListBean.setHref(a.attr("href"));
                alist.add(imageListBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, including one after a caught IOException, is sent as an error with a
        // bare Throwable. It is never sent as an empty success.
        if (alist.size() > 0) {
            emitter.onNext(alist);
        } else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
