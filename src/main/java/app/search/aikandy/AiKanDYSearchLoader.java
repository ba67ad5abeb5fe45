package app.search.aikandy;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvSearchActivity;

import app.util.ActivityUtils;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;
import e.b.j.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 爱看电影搜索结果
 */

public class AiKanDYSearchLoader implements f_2<List<TvSearchBean>> {

    public final AiKanDYTvSearchActivity activity;

    public AiKanDYSearchLoader(AiKanDYTvSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches one result page for the activity's current page and keyword. A non-empty list is
     * emitted; an empty one becomes a Throwable instead. Completion is signalled in both cases.
     */
    @Override
    public void a(e_2<List<TvSearchBean>> emitter) throws Exception {
        List<TvSearchBean> bean = new ArrayList<>();
        try {
            // page and keyword go into the path exactly as they are stored on the activity.
            e.b.f.c_2 connection = (e.b.f.c_2) HtmlLoader.connect("https://www.aikandy.cc/index.php/vod/search/page/" + activity.page + "/wd/" + activity.keyword + ".html");
            connection.c(ActivityUtils.getSslSocketFactory());
            h document = connection.b();
            c_2 list = document.P("ul[id=searchList]").b("li");
            for (h item : list) {
                TvSearchBean data = new TvSearchBean();
                c_2 websites = item.P("div[class=thumb]");
                c_2 notes = item.P("div[class=detail]");
                c_2 poster = websites.b("a");
                data.setSrc(poster.a("data-original"));
                data.setTitle(poster.a("title"));
                data.setHref("https://www.aikandy.cc/" + poster.a("href"));

                ArrayList CItem = notes.b("p");
                // Items with fewer than four p entries keep only poster, title and link.
                if (CItem.size() >= 4) {
                    data.setDirect(((h) CItem.get(0)).M());
                    data.setActor(((h) CItem.get(1)).M());

                    String info = ((h) CItem.get(2)).R();
                    // Each label turns into a space, so '分类：剧情地区：美国年份：2020' gives ['', '剧情', '美国',
                    // '2020'] and the values start at index 1. Any extra space in the text shifts
                    // them.
                    String[] infoSplit = info.replace("分类：", " ").replace("地区：", " ").replace("年份：", " ").split(" ");
                    if (infoSplit.length >= 4) {
                        data.setType(infoSplit[1]);
                        data.setArea(infoSplit[2]);
                        data.setYear(infoSplit[3]);
                    }

                    data.setDesc(((h) CItem.get(3)).M());
                }
                bean.add(data);
            }

        } catch (IOException e) {
            // An IOException is only logged. The size check below then sends an error for the
            // empty list.
            e.printStackTrace();
        }

        if (bean.size() > 0) {
            ((d.a.o.e.b.b_2.a) emitter).e(bean);
        } else {
            Throwable throwable = new Throwable();
            ((d.a.o.e.b.b_2.a) emitter).d(throwable);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
