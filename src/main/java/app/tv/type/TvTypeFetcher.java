package app.tv.type;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import web.html.loader.HtmlLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes one listing page for the fragment's typeId and page. Emits the items if any were found,
 * otherwise a bare Throwable, and then calls onComplete().
 */
public class TvTypeFetcher implements ObservableOnSubscribe<List<TvTypeBean>> {
    public final TvTypeFragment fragment;

    public TvTypeFetcher(TvTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> data = new ArrayList<>();
        try{
            String url = "https://iqiyitv.net/vodshow/"+fragment.typeId +"--hits------"+fragment.page+"---.html";
            // Both addresses are built every time. Only type 5 uses the second one, which ignores
            // typeId and varies only by page.
            String bak = "http://iyayatv.ml/index.php/vod/show/area/大陆/by/hits/id/1/page/"+fragment.page + ".html";
            // type 5 is listed on a different site
            if (fragment.typeId ==5)
                url = bak;
            Connection conn = HtmlLoader.connect(url);
            Elements elUl = conn.get().select("ul[class=vodlist vodlist_wi author*qq1234/56/789 clearfix]");
            Elements els = elUl.get(0).select("li");
            for (Element p:els){
                Elements elA = p.select("a");
                Elements elSub = p.select("p[class=vodlist_sub]");
                TvTypeBean bean = new TvTypeBean();
                String src = elA.attr("data-original");
                // A path without "http" is treated as relative and prefixed with the site listed,
                // the second one for type 5.
                if (src.contains("http"))
                    bean.setSrc(src);
                else
                    bean.setSrc((fragment.typeId ==5 ? "http://iyayatv.ml/" : "https://iqiyitv.net/")+src);
                bean.setTitle(elA.attr("title"));
                bean.setActor(elSub.text());
                bean.setHref("https://iqiyitv.net/"+elA.attr("href"));
                // Type 5 links point at the second site too.
                if (fragment.typeId ==5)
                    bean.setHref("http://iyayatv.ml/"+elA.attr("href"));
                data.add(bean);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        // An empty page, such as one past the last, reaches the callback as an error, not as an
        // empty list.
        if (data.size()>0)
            emitter.onNext(data);
        else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
