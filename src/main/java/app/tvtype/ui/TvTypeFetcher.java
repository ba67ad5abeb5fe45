package app.tvtype.ui;

import app.net.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the item list for fragment.page and fragment.type from the search page's HTML.
 */
public class TvTypeFetcher implements d.a.f_2<List<TvTypeBean>> {

    public final TvTypeFragment fragment;

    public TvTypeFetcher(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.e_2<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> tvTypes = new ArrayList<>();
        String url = "https://www.dadatu5.com/search.php?page="
                + fragment.page + "&searchtype=5&tid=" + fragment.type;
        try {
            e.b.f.c_2 connection = (e.b.f.c_2) HtmlLoader.connect(url);
            // Only the first matching list is read; other matches are ignored.
            e.b.h.h elements_body = connection.b().P
                    ("ul[class=myui-vodlist clearfix]").get(0);
            e.b.j.c_2 elements_li = elements_body.P("li");
            for (e.b.h.h li : elements_li) {
                e.b.j.c_2 elements_a = li.P("a[class=myui-vodlist__thumb lazyload]");
                e.b.j.c_2 elements_p = li.P("p[class=text text-overflow text-muted]");
                TvTypeBean tvTypeBean = new TvTypeBean();
                tvTypeBean.setSrc(elements_a.a("data-original"));
                tvTypeBean.setTitle(elements_a.a("title"));
                tvTypeBean.setActor(elements_p.c());
                // href is appended to the site root, so it is expected to be relative.
                tvTypeBean.setHref("https://www.dadatu5.com/" + elements_a.a("href"));
                tvTypes.add(tvTypeBean);
            }
        } catch (IOException exception) {
            // A caught IOException leaves the list empty, which falls through to the error path
            // below.
            exception.printStackTrace();
        }
        // Zero items, from a failed fetch or an empty page, is reported as an error, not as an
        // empty result.
        if (tvTypes.size() > 0) {
            ((d.a.o.e.b.b_2.a) emitter).e(tvTypes);
        } else {
            Throwable throwable = new Throwable();
            ((d.a.o.e.b.b_2.a) emitter).d(throwable);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
