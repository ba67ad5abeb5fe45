package app.tvdetails.dadatu;

import web.html.loader.HtmlLoader;

import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

import d.a.e_2;
import d.a.f_2;

import e.b.h.h;
import e.b.j.c_2;

import java.io.IOException;

/**
 * 大大图播放地址
 */

public class DaDaTuPlayLoader implements f_2<String> {

    public final DaDaTuTvPlayActivity activity;

    public DaDaTuPlayLoader(DaDaTuTvPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits the first script segment that contains 'now', minus 'var now=' and all double quotes.
     * If there is none, or the page fails to load, it only completes.
     */
    @Override
    public void a(e_2<String> emitter) throws Exception {
        String bean = null;
        try {
            h document = ((e.b.f.c_2) HtmlLoader.connect(activity.videoUrl)).b();
            c_2 body = document.P("div[class=embed-responsive clearfix]");

            // Segments are cut at ';'. For example, 'var now="abc"' yields abc.
            String[] value = body.b("script").toString().split(";");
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
            ((d.a.o.e.b.b_2.a) emitter).e(bean);
        }
        ((d.a.o.e.b.b_2.a) emitter).c();
    }
}
