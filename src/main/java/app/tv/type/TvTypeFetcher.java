package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import c.i.a.e.a.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scrapes one listing page for the fragment's typeId and page. Emits the items if any were found,
 * otherwise a bare Throwable, and then calls c().
 */
public class TvTypeFetcher implements d.a.f_2<List<TvTypeBean>> {
    public final TvTypeFragment fragment;

    public TvTypeFetcher(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.e_2<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> data = new ArrayList<>();
        try{
            String url = "https://iqiyitv.net/vodshow/"+fragment.typeId +"--hits------"+fragment.page+"---.html";
            // Both addresses are built every time. Only type 5 uses the second one, which ignores
            // typeId and varies only by page.
            String bak = "http://iyayatv.ml/index.php/vod/show/area/大陆/by/hits/id/1/page/"+fragment.page + ".html";
            // type 5 is listed on a different site
            if (fragment.typeId ==5)
                url = bak;
            e.b.a conn = k.D(url);
            e.b.f.c_2 doc = (e.b.f.c_2) conn;
            e.b.j.c_2 elUl = doc.b().P("ul[class=vodlist vodlist_wi author*qq1234/56/789 clearfix]");
            e.b.j.c_2 els = elUl.get(0).P("li");
            for (e.b.h.h p:els){
                e.b.j.c_2 elA = p.P("a");
                e.b.j.c_2 elSub = p.P("p[class=vodlist_sub]");
                TvTypeBean bean = new TvTypeBean();
                String src = elA.a("data-original");
                // A path without "http" is treated as relative and prefixed with the main site,
                // including for type 5.
                if (src.contains("http"))
                    bean.setSrc(src);
                else
                    bean.setSrc("https://iqiyitv.net/"+src);
                bean.setTitle(elA.a("title"));
                bean.setActor(elSub.c());
                bean.setHref("https://iqiyitv.net/"+elA.a("href"));
                // Type 5 links point at the second site. The image prefix above is not switched.
                if (fragment.typeId ==5)
                    bean.setHref("http://iyayatv.ml/"+elA.a("href"));
                data.add(bean);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        // An empty page, such as one past the last, reaches the callback as an error, not as an
        // empty list.
        if (data.size()>0)
            emitter.e(data);
        else {
            Throwable throwable = new Throwable();
            emitter.d(throwable);
        }
        emitter.c();
    }
}
