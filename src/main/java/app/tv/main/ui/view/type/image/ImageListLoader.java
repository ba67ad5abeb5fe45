/*
 * Runs in subscribe: it fetches the page numbered by fragment.page, turns each matching article
 * into an ImageListBean, and hands the list to the emitter. An IOException is printed and then
 * leads to the error path.
 */
package app.tv.main.ui.view.type.image;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import web.html.loader.HtmlLoader;

/**
 * Scrapes one page of acg.bkj233b.top galleries for the fragment's page. Emits the items if any
 * were found, otherwise a bare Throwable, and then completes.
 */
public class ImageListLoader implements ObservableOnSubscribe<List<ImageListBean>> {
    public final ImageFragment fragment;

    public ImageListLoader(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ImageListBean>> emitter) throws Exception {
        List<ImageListBean> list = new ArrayList<>();
        try {
            // fragment.page is read when subscribe runs, not when the loader is built.
            for (Element item : HtmlLoader.connect("https://acg.bkj233b.top/page/" + fragment.page).get().select("article[class=post-item]")) {
                Elements link = item.select("a[class=post-item-link]");
                ImageListBean bean = new ImageListBean();
                // The thumbnail comes from the data-original attribute rather than src.
                bean.setSrc(item.select("img[class=post-item-thumb]").attr("data-original"));
                bean.setTitle(link.attr("title"));
                bean.setHref(link.attr("href"));
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            emitter.onNext(list);
        } else {
            emitter.onError(new Throwable());
        }
        // After onError the emitter ignores onComplete, so a failed page ends with the error
        // alone.
        emitter.onComplete();
    }
}
