package app.tv.aikan;

import app.util.ActivityUtils;

import c.i.a.e.a.k;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Same contract as TvTypeFetcher: it emits a non-empty list or a bare Throwable, then calls c().
 */
public class AiKanFetcher implements d.a.f_2<List<TvTypeBean>> {
    public final TvFilterFragment fragment;

    public AiKanFetcher(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.e_2<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> data = new ArrayList<>();
        try{
            StringBuilder areaBuilder = new StringBuilder();
            StringBuilder yearBuilder= new StringBuilder();
            // An empty region or year drops that path segment entirely, while sortBy and channelId
            // are always included. Example: region "", year "2020", sortBy "hits", channelId "2",
            // page 3 gives "/by/hits/id/2/page/3/year/2020.html".
            if (!fragment.region.equals(""))
                areaBuilder.append("/area/").append(fragment.region);
            if (!fragment.year.equals(""))
                yearBuilder.append("/year/").append(fragment.year);
            String url = "https://www.aikandy.cc/index.php/vod/show" +areaBuilder.toString() + "/by/"+fragment.sortBy+"/id/" +
                    fragment.channelId +"/page/" + fragment.page +yearBuilder.toString()+".html";
            e.b.a conn = k.D(url);
            e.b.f.c_2 doc = (e.b.f.c_2) conn;
            doc.c(ActivityUtils.getSslSocketFactory());
            e.b.j.c_2 elUl = doc.b().P("ul[class=myui-vodlist clearfix]");
            e.b.j.c_2 els = elUl.get(0).P("li");
            for (e.b.h.h p:els){
                e.b.j.c_2 elA = p.P("a[class=myui-vodlist__thumb lazyload]");
                e.b.j.c_2 elPs = p.P("div[class=myui-vodlist__detail]").b("p");
                TvTypeBean bean = new TvTypeBean();
                // The image address is used as given. Only the detail link gets the site prefix.
                bean.setSrc(elA.a("data-original"));
                bean.setTitle(elA.a("title"));
                bean.setActor(elPs.c());
                bean.setHref("https://www.aikandy.cc/"+elA.a("href"));
                data.add(bean);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        if (data.size()>0)
            emitter.e(data);
        else {
            Throwable throwable = new Throwable();
            emitter.d(throwable);
        }
        emitter.c();
    }
}
