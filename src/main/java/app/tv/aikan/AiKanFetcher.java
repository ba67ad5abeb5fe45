/*
 * Scrapes one listing page into TvTypeBeans from the fragment's region, year, sortBy, channelId
 * and page. Each li of the first matching vod list becomes one bean. A non-empty list goes to
 * onNext. An empty list, including one left empty by an IOException, goes to onError as a bare
 * Throwable, and onComplete is then called either way.
 */
package app.tv.aikan;

import app.util.ActivityUtils;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvTypeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Same contract as TvTypeFetcher: it emits a non-empty list or a bare Throwable, then calls onComplete().
 */
public class AiKanFetcher implements ObservableOnSubscribe<List<TvTypeBean>> {
    public final TvFilterFragment fragment;

    public AiKanFetcher(TvFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TvTypeBean>> emitter) throws Exception {
        List<TvTypeBean> data = new ArrayList<>();
        try{
            StringBuilder areaBuilder = new StringBuilder();
            StringBuilder yearBuilder= new StringBuilder();
            if (!fragment.region.equals(""))
                areaBuilder.append("/area/").append(fragment.region);
            if (!fragment.year.equals(""))
                yearBuilder.append("/year/").append(fragment.year);
            // Example: with no region, no year, sortBy "time", channelId "1" and page 2, the path
            // ends "/show/by/time/id/1/page/2.html". The area segment sits before "/by/" and the
            // year segment sits after the page number.
            String url = "https://www.aikandy.cc/index.php/vod/show" +areaBuilder.toString() + "/by/"+fragment.sortBy+"/id/" +
                    fragment.channelId +"/page/" + fragment.page +yearBuilder.toString()+".html";
            Connection conn = HtmlLoader.connect(url);
            // HTTPS uses the socket factory from ActivityUtils.
            conn.sslSocketFactory(ActivityUtils.getSslSocketFactory());
            Elements elUl = conn.get().select("ul[class=myui-vodlist clearfix]");
            // Only the first matching list is read.
            Elements els = elUl.get(0).select("li");
            for (Element p:els){
                Elements elA = p.select("a[class=myui-vodlist__thumb lazyload]");
                Elements elPs = p.select("div[class=myui-vodlist__detail]").select("p");
                TvTypeBean bean = new TvTypeBean();
                bean.setSrc(elA.attr("data-original"));
                bean.setTitle(elA.attr("title"));
                bean.setActor(elPs.text());
                // The relative href is joined to the site root to form the detail link.
                bean.setHref("https://www.aikandy.cc/"+elA.attr("href"));
                data.add(bean);
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        // An empty list is treated as failure, so the subscriber takes its error path.
        if (data.size()>0)
            emitter.onNext(data);
        else {
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
