/*
 * Fetches a gallery page when subscribed, collects the lazy-load image addresses and the page
 * description, and emits them as one bean. If the page has no matching images, or the fetch throws
 * IOException, nothing is emitted and the subscriber only sees onComplete.
 */
package app.imagedetails.bkj233b;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.bkj233b.BKJ233BImageDetailsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 图集详情
 */

public class ImageDetailsLoader implements ObservableOnSubscribe<ImageDetailsBean> {

    public final BKJ233BImageDetailsActivity activity;

    public final String url;

    public ImageDetailsLoader(BKJ233BImageDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<ImageDetailsBean> emitter) throws Exception {
        try {
            Element body = HtmlLoader.connect(url).get();
            // The selector matches the class attribute text exactly, so images with extra classes,
            // or the same classes in another order, are skipped.
            ArrayList<Element> CItem = body.select("img[class=post-item-img lazy]");
            if (CItem.size() > 0) {
                ArrayList<String> list = new ArrayList<String>();
                for (Element bean : CItem) {
                    // Each address is read from data-original, not from src.
                    list.add(bean.attr("data-original"));
                }

                ImageDetailsBean data = new ImageDetailsBean();
                // The title is the content attribute of the description meta tag, taken from the
                // same fetched page.
                data.setTitle(body.select("meta[name=description]").attr("content"));
                data.setImgUrls(list);

                emitter.onNext(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every path that leaves the try block, including a caught IOException, ends here.
        emitter.onComplete();
    }
}
