package app.tv.listener;

import c.i.a.e.a.k;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.TvSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scrapes one page of search results for the activity's keyword and page. It emits the list, or a
 * bare Throwable when the list is empty, and then completes.
 */
public class TvSearchLoader implements d.a.f_2<List<TvSearchBean>> {

    public final TvSearchActivity activity;

    public TvSearchLoader(TvSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.e_2<List<TvSearchBean>> emitter) throws Exception {
        List<TvSearchBean> result = new ArrayList<>();
        try {
            e.b.f.c_2 connection = (e.b.f.c_2) k.D("https://iqiyitv.net/vodsearch/" + activity.keyword + "----------" + activity.page + "---.html");
            // get(0) throws if no results list matches. Only IOException is caught below, so that
            // exception leaves a().
            for (e.b.h.h element : connection.b().P("ul[class=vodlist clearfix]").get(0).P("li")) {
                TvSearchBean bean = new TvSearchBean();
                e.b.h.l linkElement = element.Q("a");
                String src = linkElement.c("data-original");
                // Any value without "http" is treated as relative and gets the site root
                // prepended.
                if (!src.contains("http")) {
                    src = "https://iqiyitv.net/" + src;
                }
                bean.setSrc(src);
                bean.setTitle(linkElement.c("title"));
                bean.setType(element.P("span[class=info_right]").c());
                ArrayList<e.b.h.h> pList = element.P("div[class=searchlist_titbox]").b("p");
                // The first three p elements are actor, director and description, in that order.
                // Extra ones are ignored, and missing ones leave their fields unset.
                for (int i = 0; i < pList.size(); i++) {
                    switch (i) {
                        default:
                            break;
                        case 0:
                            bean.setActor(pList.get(i).M());
                            break;
                        case 1:
                            bean.setDirect(pList.get(i).M());
                            break;
                        case 2:
                            bean.setDesc(pList.get(i).M());
                            break;
                    }
                }
                bean.setHref("https://iqiyitv.net/" + linkElement.c("href"));
                result.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result.size() > 0) {
            ((d.a.o.e.b.b_2.a) emitter).e(result);
        } else {
            Throwable throwable = new Throwable();
            ((d.a.o.e.b.b_2.a) emitter).d(throwable);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
