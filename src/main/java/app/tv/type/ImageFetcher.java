package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.ImageListBean;

import c.i.a.e.a.k;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;
import e.b.j.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the page numbered `fragment.page`. It emits either a non-empty list or an error, then
 * calls c().
 */
public class ImageFetcher implements f_2<List<ImageListBean>> {

    private final ImageFragment fragment;

    public ImageFetcher(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e_2<List<ImageListBean>> emitter) throws Exception {
        List<ImageListBean> alist = new ArrayList<>();
        try {
            e.b.a connection = k.D("https://www.jdlingyu.com/tuji/hentai/costt/page/" + fragment.page);
            // Only the first matching list is read, and each of its children becomes one bean.
            // Only IOException is caught, so a missing list or element fails out of a().
            h html = ((e.b.f.c_2) connection).b().P("ul[class=b2_gap ]").get(0);
            for (int i = 0; i < html.h(); i++) {
                h li = html.F(i);
                c_2 img = li.P("img");
                c_2 a = li.P("h2").b("a");
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setSrc(img.a("data-src"));
                imageListBean.setTitle(a.c());
                imageListBean.setHref(a.a("href"));
                alist.add(imageListBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, including one after a caught IOException, is sent as an error with a
        // bare Throwable. It is never sent as an empty success.
        if (alist.size() > 0) {
            ((d.a.o.e.b.b_2.a) emitter).e(alist);
        } else {
            Throwable throwable = new Throwable();
            ((d.a.o.e.b.b_2.a) emitter).d(throwable);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
