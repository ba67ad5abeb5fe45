package app.tv.listener;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

import java.io.IOException;
import java.util.Map;

import app.util.GsonUtils;

public class TvPlaySource implements d.a.f_2<String> {
    public final TvPlayActivity activity;

    public TvPlaySource(final TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.e_2<String> emitter) throws Exception {
        try {
            e.b.a connection = c.i.a.e.a.k.D(activity.url);
            e.b.h.h main = connection.b();
            // Each script containing "m3u8" emits one url, so a page with several such scripts
            // gives several values before completion.
            for (e.b.h.h script : main.P("script")) {
                String info = script.u();
                // Only the text up to the first "}" is parsed, so a nested object inside the block
                // cuts the JSON short and fromJson fails.
                if (info.contains("m3u8")) {
                    // the first {...} block of the script is JSON holding the stream url
                    info = info.substring(info.indexOf("{"), info.indexOf("}") + 1);
                    Map<String, Object> source = GsonUtils.gson.fromJson(info, new TypeToken<Map<String, Object>>(){}.getType());
                    // A url value that is not a JSON string makes this cast throw.
                    String src = (String) source.get("url");
                    emitter.e(src);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.c();
    }
}
