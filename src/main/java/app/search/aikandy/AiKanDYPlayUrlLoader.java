package app.search.aikandy;

import app.util.ActivityUtils;
import app.util.GsonUtils;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvPlayActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;

/**
 * Reads the stream URL from the play page's player script. It emits nothing when the script or its
 * url key is missing, and completes; a failed fetch ends it with that error.
 */
public class AiKanDYPlayUrlLoader implements ObservableOnSubscribe<String> {

    public final AiKanDYTvPlayActivity activity;

    public AiKanDYPlayUrlLoader(AiKanDYTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            Connection connection = HtmlLoader.connect(activity.url);
            SSLSocketFactory sslSocketFactory = ActivityUtils.getSslSocketFactory();
            connection.sslSocketFactory(sslSocketFactory);
            ArrayList<Element> container = connection.get().select("div[class=embed-responsive clearfix]").select("script");
            // Only the first script in the player block is read.
            if (container.size() > 0) {
                // the script assigns the player config as a JSON object
                String data = container.get(0).html().replace("var player_aaaa=", "");
                // Parsed as a plain HashMap and only "url" is read. A missing key gives null, so
                // nothing is emitted.
                String url = ((Map<String, String>) GsonUtils.gson.fromJson(data, new HashMap<String, String>().getClass())).get("url");
                if (url != null) {
                    emitter.onNext(url);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
        emitter.onComplete();
    }
}
