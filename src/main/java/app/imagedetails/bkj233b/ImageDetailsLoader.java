package app.imagedetails.bkj233b;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.implement.mvvm.view.activity.bkj233b.BKJ233BImageDetailsActivity;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 图集详情
 */

public class ImageDetailsLoader implements f_2<ImageDetailsBean> {

    public final BKJ233BImageDetailsActivity activity;

    public final String url;

    public ImageDetailsLoader(BKJ233BImageDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Emits one ImageDetailsBean only when the page has at least one matching image. Otherwise, or
     * after a logged IOException, it only completes.
     */
    @Override
    public void a(e_2<ImageDetailsBean> emitter) throws Exception {
        try {
            h body = ((e.b.f.c_2) HtmlLoader.connect(url)).b();
            // The class attribute must equal 'post-item-img lazy' exactly, so an extra or
            // reordered class no longer matches.
            ArrayList<h> CItem = body.P("img[class=post-item-img lazy]");
            if (CItem.size() > 0) {
                ArrayList<String> list = new ArrayList<String>();
                for (h bean : CItem) {
                    // URLs keep page order.
                    list.add(bean.c("data-original"));
                }

                ImageDetailsBean data = new ImageDetailsBean();
                data.setTitle(body.P("meta[name=description]").a("content"));
                data.setImgUrls(list);

                ((d.a.o.e.b.b_2.a) emitter).e(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
