package app.tv.listener;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

import java.io.IOException;
import java.util.Map;

import app.util.GsonUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import web.html.loader.HtmlLoader;

public class TvPlaySource implements ObservableOnSubscribe<String> {
    public final TvPlayActivity activity;

    public TvPlaySource(final TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            Connection connection = HtmlLoader.connect(activity.url);
            Element main = connection.get();
            // Each script containing "m3u8" emits one url, so a page with several such scripts
            // gives several values before completion.
            for (Element script : main.select("script")) {
                String info = script.data();
                // Only the text up to the first "}" is parsed, so a nested object inside the block
                // cuts the JSON short and fromJson fails. A script with no "{" before its first "}"
                // is passed over.
                if (info.contains("m3u8") && info.indexOf("{") >= 0 && info.indexOf("}") > info.indexOf("{")) {
                    // the first {...} block of the script is JSON holding the stream url
                    info = info.substring(info.indexOf("{"), info.indexOf("}") + 1);
                    Map<String, Object> source = GsonUtils.gson.fromJson(info, new TypeToken<Map<String, Object>>(){}.getType());
                    // A url value that is not a JSON string makes this cast throw.
                    String src = (String) source.get("url");
                    emitter.onNext(src);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }
}
