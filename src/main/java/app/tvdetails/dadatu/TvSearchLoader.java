package app.tvdetails.dadatu;

import com.jalvenor.implement.mvvm.model.bean.TvSearchBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvSearchActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of search results for the activity's current page and keyword and emits them as a
 * single list, or an error when nothing was parsed.
 */
public class TvSearchLoader implements ObservableOnSubscribe<List<TvSearchBean>>{
    public final DaDaTuTvSearchActivity activity;
    public TvSearchLoader(DaDaTuTvSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void subscribe(ObservableEmitter<List<TvSearchBean>> emitter) throws Exception {
        // An IOException is only printed, so this list can end up empty or hold only the results
        // parsed before the failure.
        List<TvSearchBean> list = new ArrayList<>();
        try {
            e.b.f.c_2 doc = (e.b.f.c_2) c.i.a.e.a.k.D("https://www.dadatu5.com/search.php?page="+activity.page+"&searchword="+activity.keyword);
            e.b.j.c_2 elements = doc.b().P("ul[id=searchList]").b("li");
            for (e.b.h.h item : elements){
                TvSearchBean bean = new TvSearchBean();
                e.b.j.c_2 thumb = item.P("div[class=thumb]");
                    e.b.j.c_2 detail = item.P("div[class=detail]");
                    e.b.j.c_2 a = thumb.b("a");
                    bean.setSrc(a.a("data-original"));
                    bean.setTitle(a.a("title"));
                    bean.setHref("https://www.dadatu5.com/"+a.a("href"));
                    ArrayList<e.b.h.h> details = detail.b("p");
                    // With fewer than four paragraphs, the director, actor, type, area, year and
                    // description are all left unset on the bean.
                    if(details.size()>=4){
                        bean.setDirect(details.get(0).M());
                        bean.setActor(details.get(1).P("a").c());
                        // Each label becomes a space before splitting on spaces. For example,
                        // "分类：A地区：B年份：C" gives ["", "A", "B", "C"], so type, area and year sit at
                        // indexes 1 to 3.
                        String[] detailss = details.get(2).R().replace("分类："," ").replace("地区："," ").replace("年份："," ").split(" ");
                        if(detailss.length>=4) {
                            bean.setType(detailss[1]);
                            bean.setArea(detailss[2]);
                            bean.setYear(detailss[3]);
                        }
                        bean.setDesc(details.get(3).M());
                    }
                    list.add(bean);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty page is reported through onError rather than as an empty list.
        if (list.size() > 0) {
            emitter.onNext(list);
        } else {
            Throwable error = new Throwable();
            emitter.onError(error);
        }
        emitter.onComplete();
    }
}
