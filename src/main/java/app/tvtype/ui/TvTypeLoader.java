package app.tvtype.ui;

import app.web.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one request for the fragment's current filters and page. It reads the fragment's fields
 * when run, not when built, so each load needs a new instance.
 */
public class TvTypeLoader implements d.a.f_2<List<TvTypeBean>> {
    public final TvFilterFragment fragment;

    public TvTypeLoader(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.e_2<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> typeBeans = new ArrayList<>();
        try {
            // Filter values go into the query unencoded. The "全部" entries for area and year hold
            // "", which leaves those parameters blank.
            String url = "https://www.dadatu5.com/search.php?page=" + fragment.page + "&searchtype=5&order="
                    + fragment.sortOrder + "&tid=" + fragment.typeId + "&area=" + fragment.area + "&year=" + fragment.year + "&letter=&yuyan=&state=&money=&ver=&jq=";
            e.b.f.c_2 connection = (e.b.f.c_2) HtmlLoader.connect(url);
            e.b.j.c_2 ulTags = connection.b().P("ul[class=myui-vodlist clearfix]");
            for (e.b.h.h liTag : ulTags.b("li")) {
                TvTypeBean typeBean = new TvTypeBean();
                e.b.j.c_2 aTags = liTag.P("a");
                e.b.j.c_2 pTags = liTag.P("p[class=text text-overflow text-muted]");
                //图片
                String img = aTags.a("data-original");
                //标题
                String title = aTags.a("title");
                //演员
                String actor = pTags.c();
                //详情链接
                String href = "https://www.dadatu5.com/" + aTags.a("href");
                typeBean.setSrc(img);
                typeBean.setTitle(title);
                typeBean.setActor(actor);
                typeBean.setHref(href);
                typeBeans.add(typeBean);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Zero items, from a failure or an empty page, is reported as an error, so the user sees
        // the retry hint instead of a blank grid.
        if (typeBeans.size() > 0) {
            emitter.e(typeBeans);
        } else {
            emitter.d(new Throwable());
        }
        emitter.c();
    }
}
