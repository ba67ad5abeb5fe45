package app.tv.listener;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.ImageDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Scrapes one page into an ImageDetailsBean. Completion is signalled whether or not a bean was
 * emitted, so subscribers must handle completion with no item.
 */
public class ImageDetailsSource implements d.a.f_2<ImageDetailsBean> {
    public final ImageDetailsActivity activity;
    public final String url;

    public ImageDetailsSource(final ImageDetailsActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(d.a.e_2<ImageDetailsBean> emitter) throws Exception {
        try {
            e.b.a connection = c.i.a.e.a.k.D(url);
            e.b.h.h main = connection.b();
            e.b.j.c_2 header = main.P("header[class=entry-header]");
            e.b.j.c_2 title = header.b("h1");
            e.b.j.c_2 content = main.P("div[class=entry-content]");
            ArrayList<e.b.h.h> imgHref = content.b("img");
            ArrayList<String> imgUrls = new ArrayList<>();

            for (e.b.h.h href : imgHref) {
                imgUrls.add(href.c("src"));
            }

            ImageDetailsBean bean = new ImageDetailsBean();
            bean.setTitle(title.c());
            bean.setImgUrls(imgUrls);

            emitter.e(bean);
        } catch (IOException e) {
            // An IOException is only logged, and nothing is emitted for this url.
            e.printStackTrace();
        }
        emitter.c();
    }
}
