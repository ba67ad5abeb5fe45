package app.search.aikandy;

import app.util.ActivityUtils;
import app.util.GsonUtils;

import c.i.a.e.a.k;

import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvPlayActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Reads the stream URL from the play page's player script. It emits nothing when the script or its
 * url key is missing, and always completes.
 */
public class AiKanDYPlayUrlLoader implements d.a.f_2<String> {

    public final AiKanDYTvPlayActivity activity;

    public AiKanDYPlayUrlLoader(AiKanDYTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.e_2<String> emitter) throws Exception {
        try {
            e.b.f.c_2 connection = (e.b.f.c_2) k.D(activity.url);
            SSLSocketFactory sslSocketFactory = ActivityUtils.getSslSocketFactory();
            connection.c(sslSocketFactory);
            ArrayList<e.b.h.h> container = connection.b().P("div[class=embed-responsive clearfix]").b("script");
            // Only the first script in the player block is read.
            if (container.size() > 0) {
                // the script assigns the player config as a JSON object
                String data = container.get(0).J().replace("var player_aaaa=", "");
                // Parsed as a plain HashMap and only "url" is read. A missing key gives null, so
                // nothing is emitted.
                String url = ((Map<String, String>) GsonUtils.gson.fromJson(data, new HashMap<String, String>().getClass())).get("url");
                if (url != null) {
                    ((d.a.o.e.b.b_2.a) emitter).e(url);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
