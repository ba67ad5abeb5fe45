/*
 * Fetches the episode page at the activity's videoUrl and pulls the stream address out of the
 * inline player script. The address is emitted only when it was found, and onComplete follows in
 * every handled case.
 */
package app.tvdetails.dadatu;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;

/**
 * 大大图播放地址
 */

public class DaDaTuPlayLoader implements ObservableOnSubscribe<String> {

    public final DaDaTuTvPlayActivity activity;

    public DaDaTuPlayLoader(DaDaTuTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String bean = null;
        try {
            Element document = HtmlLoader.connect(activity.videoUrl).get();
            Elements body = document.select("div[class=embed-responsive clearfix]");

            // The script markup is split on ';' and the first piece containing "now" is used. From
            // var now="…" the prefix and the double quotes are removed, which leaves the address.
            String[] value = body.select("script").toString().split(";");
            for (String i : value) {
                if (i.contains("now")) {
                    bean = i.replace("var now=", "").replace("\"", "");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bean != null) {
            emitter.onNext(bean);
        }
        emitter.onComplete();
    }
}
