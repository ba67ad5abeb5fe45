/*
 * Scrapes a show page into one TvDetailsInfoBean. It reads poster and title from the thumbnail
 * block, then type, area and year from a labelled text line, and actor and director names from
 * links. It then takes the synopsis and builds one group of episode links for each source tab.
 * Each tab anchor's href names the panel whose links become that group's episodes. The bean is
 * emitted after the whole page is parsed. An IOException from the fetch skips onNext, and
 * onComplete follows either way.
 */
package app.tvdetails.dadatu;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsHrefBean;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvDetailsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 大大图详情
 */

public class DaDaTuDetailsLoader implements ObservableOnSubscribe<TvDetailsInfoBean> {

    public final DaDaTuTvDetailsActivity activity;

    /**
     * Address of the details page fetched on subscribe.
     */
    public final String url;

    public DaDaTuDetailsLoader(DaDaTuTvDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<TvDetailsInfoBean> emitter) throws Exception {
        TvDetailsInfoBean data = null;
        try {
            data = new TvDetailsInfoBean();
            Element body = HtmlLoader.connect(url).get();

            Elements content = body.select("div[class=col-pd clearfix]");
            Elements view = content.select("div[class=myui-content__thumb]");
            Elements poster = view.select("a");
            data.setSrc(poster.select("img").attr("data-original"));
            data.setTitle(poster.attr("title"));

            Elements details = content.select("div[class=myui-content__detail]");

            // Each label becomes a space and the text is split on single spaces. For example,
            // "类型：剧情 地区：大陆 语言：国语 上映：2020" gives ["", 剧情, "", 大陆, "", 国语, "", 2020], so type is at
            // index 1, area at 3 and year at 7.
            String info = details.select("p[class=data hidden-xs]").text()
                    .replace("类型：", " ").replace("地区：", " ").replace("语言：", " ").replace("上映：", " ");
            String[] infoSplit = info.split(" ");
            // 读取到下标 7，至少需要 8 段
            if (infoSplit.length >= 8) {
                data.setYear(infoSplit[7]);
                data.setArea(infoSplit[3]);
                data.setType(infoSplit[1]);
            }

            ArrayList<String> actor = new ArrayList<>();
            // Actors are the link texts inside paragraphs whose class is exactly "data";
            // paragraphs that also carry hidden-xs do not match this selector.
            for (Element item : details.select("p[class=data]").select("a")) {
                actor.add(item.text());
            }
            data.setActor(actor);

            ArrayList<String> direct = new ArrayList<>();
            // The class value here contains a double space, and the selector needs the attribute
            // text to match exactly.
            for (Element item : details.select("p[class=data  hidden-sm hidden-xs]").select("a")) {
                direct.add(item.text());
            }
            data.setDirect(direct);

            data.setDesc(body.select("span[class=sketch content]").text());

            ArrayList<TvDetailsBean> list = new ArrayList<>();
            Elements root = body.select("div[class=myui-panel_hd]");
            Elements title = root.select("ul[class=nav nav-tabs active]");
            // Tab anchors are taken in page order, and each one yields one group titled with its
            // text.
            for (Element item : title.select("a")) {
                TvDetailsBean bean = new TvDetailsBean();
                bean.setTitle(item.text());

                // The anchor's href with '#' removed is used as a panel id. For example, href #p1
                // selects div id=p1 inside the tab content and takes its links.
                Elements href = body.select("div[class=tab-content myui-panel_bd]")
                        .select("div[id=" + item.attr("href").replace("#", "") + "]").select("a");
                ArrayList<TvDetailsHrefBean> groups = new ArrayList<>();
                for (Element tvSeries : href) {
                    TvDetailsHrefBean hrefs = new TvDetailsHrefBean();
                    hrefs.setTitle(tvSeries.text());
                    // Episode hrefs are appended to the site root to form absolute addresses.
                    hrefs.setHref("https://www.dadatu5.com/" + tvSeries.attr("href"));
                    groups.add(hrefs);
                }

                bean.setHrefs(groups);
                list.add(bean);
            }
            data.setHrefs(list);
            // A page that lacks some of these blocks still emits a bean, with empty text, empty
            // lists or unset fields where the blocks were missing.
            emitter.onNext(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }
}
