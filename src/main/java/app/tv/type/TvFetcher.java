package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import c.i.a.e.a.k;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;
import e.b.j.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TvFetcher implements f_2<List<TvTypeBean>> {

    private final TvFilterFragment fragment;

    public TvFetcher(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e_2<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> alisty = new ArrayList<>();
        try {
            // The filters fill fixed dash-separated slots. An empty filter leaves its slot empty
            // but keeps the dashes, so the order matters.
            e.b.a connection = k.D("https://iqiyitv.net/vodshow/" + fragment.typeId + "-" + fragment.region + "-" + fragment.sortKey + "------" + fragment.page + "---" + fragment.year + ".html");
            c_2 uls = ((e.b.f.c_2) connection).b().P("ul[class=vodlist vodlist_wi author*qq3626/95/000 clearfix]");
            for (h li : uls.get(0).P("li")) {
                c_2 a = li.P("a");
                c_2 p = li.P("p[class=vodlist_sub]");
                TvTypeBean tvTypeBean = new TvTypeBean();
                String src = a.a("data-original");
                // A relative image path gets the site root prefixed, while any path containing
                // "http" is kept as it is. The href is always prefixed.
                if (!src.contains("http")) {
                    src = "https://iqiyitv.net/" + src;
                }
                tvTypeBean.setSrc(src);
                tvTypeBean.setTitle(a.a("title"));
                tvTypeBean.setActor(p.c());
                tvTypeBean.setHref("https://iqiyitv.net/" + a.a("href"));
                alisty.add(tvTypeBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // As with ImageFetcher, an empty result is sent as an error rather than as an empty
        // success.
        if (alisty.size() > 0) {
            ((d.a.o.e.b.b_2.a) emitter).e(alisty);
        } else {
            Throwable e = new Throwable();
            ((d.a.o.e.b.b_2.a) emitter).d(e);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
