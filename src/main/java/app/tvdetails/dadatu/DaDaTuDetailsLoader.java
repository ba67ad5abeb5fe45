package app.tvdetails.dadatu;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;
import e.b.j.c_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 大大图详情
 */

public class DaDaTuDetailsLoader implements f_2<TvDetailsInfoBean> {

    public final DaDaTuTvDetailsActivity activity;

    public final String url;

    public DaDaTuDetailsLoader(DaDaTuTvDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Builds the details bean from the page. On IOException nothing is emitted and only completion
     * is signalled.
     */
    @Override
    public void a(e_2<TvDetailsInfoBean> emitter) throws Exception {
        TvDetailsInfoBean data = null;
        try {
            data = new TvDetailsInfoBean();
            h body = ((e.b.f.c_2) HtmlLoader.connect(url)).b();

            // Attribute selectors here compare the whole class value, so the text must match the
            // page exactly.
            c_2 content = body.P("div[class=col-pd clearfix]");
            c_2 view = content.b("div[class=myui-content__thumb]");
            c_2 poster = view.b("a");
            data.setSrc(poster.b("img").a("data-original"));
            data.setTitle(poster.a("title"));

            c_2 details = content.b("div[class=myui-content__detail]");

            String info = details.b("p[class=data hidden-xs]").c()
                    .replace("类型：", " ").replace("地区：", " ").replace("语言：", " ").replace("上映：", " ");
            // '类型：动作 地区：美国 语言：英语 上映：2020' becomes ['', '动作', '', '美国', '', '英语', '', '2020'].
            // Type, area and year therefore sit at 1, 3 and 7.
            String[] infoSplit = info.split(" ");
            // 读取到下标 7，至少需要 8 段
            if (infoSplit.length >= 8) {
                data.setYear(infoSplit[7]);
                data.setArea(infoSplit[3]);
                data.setType(infoSplit[1]);
            }

            ArrayList<String> actor = new ArrayList<>();
            // Only p elements whose class is exactly 'data' match, so the director line with extra
            // classes is not read here.
            for (h item : details.b("p[class=data]").b("a")) {
                actor.add(item.R());
            }
            data.setActor(actor);

            ArrayList<String> direct = new ArrayList<>();
            // The two spaces after 'data' are part of the exact class value being matched.
            for (h item : details.b("p[class=data  hidden-sm hidden-xs]").b("a")) {
                direct.add(item.R());
            }
            data.setDirect(direct);

            data.setDesc(body.P("span[class=sketch content]").c());

            ArrayList<TvDetailsBean> list = new ArrayList<>();
            c_2 root = body.P("div[class=myui-panel_hd]");
            c_2 title = root.b("ul[class=nav nav-tabs active]");
            // Each tab link names its pane as '#id'. The '#' is dropped to select that pane, and
            // the pane's links become the group's episodes.
            for (h item : title.b("a")) {
                TvDetailsBean bean = new TvDetailsBean();
                bean.setTitle(item.R());

                c_2 href = body.P("div[class=tab-content myui-panel_bd]")
                        .b("div[id=" + item.c("href").replace("#", "") + "]").b("a");
                ArrayList<TvDetailsHrefBean> groups = new ArrayList<>();
                for (h tvSeries : href) {
                    TvDetailsHrefBean hrefs = new TvDetailsHrefBean();
                    hrefs.setTitle(tvSeries.R());
                    hrefs.setHref("https://www.dadatu5.com/" + tvSeries.c("href"));
                    groups.add(hrefs);
                }

                bean.setHrefs(groups);
                list.add(bean);
            }
            data.setHrefs(list);
            ((d.a.o.e.b.b_2.a) emitter).e(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
