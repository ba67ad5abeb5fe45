package standin;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for www.jdlingyu.com (HTTPS), the picture site of config photo 1: the gallery list
 * {@code GET /tuji/hentai/costt/page/{page}} (app.tv.type.ImageFetcher) and a gallery
 * {@code GET /{gid}.html} (app.tv.listener.ImageDetailsSource), made from the data set's
 * galleries of site "jdlingyu".
 */
final class JdLingYu implements Site {
    private static final String ROOT = "https://www.jdlingyu.com/";
    private static final Pattern LIST = Pattern.compile("/tuji/hentai/costt/page/([1-9]\\d{0,8})");
    private static final Pattern GALLERY = Pattern.compile("/([1-9]\\d{0,8})\\.html");

    @Override
    public Response get(Request request) throws Exception {
        Data data = Data.get();
        Matcher m = LIST.matcher(request.path);
        if (m.matches()) {
            List<Data.Gallery> all = data.galleries("jdlingyu");
            StringBuilder items = new StringBuilder();
            for (Data.Gallery g : Data.page(all, Integer.parseInt(m.group(1)), data.galleryPageSize)) {
                items.append("<li><img data-src=\"").append(ROOT).append("img/").append(g.id).append("-1.jpg\"><h2><a href=\"")
                        .append(ROOT).append(g.id).append(".html\">").append(Data.esc(g.title)).append("</a></h2></li>\n");
            }
            return page("Cosplay", "<ul class=\"b2_gap\">\n" + items + "</ul>");
        }
        m = GALLERY.matcher(request.path);
        Data.Gallery g = m.matches() ? data.gallery("jdlingyu", Integer.parseInt(m.group(1))) : null;
        if (g == null) {
            return null;
        }
        StringBuilder images = new StringBuilder();
        for (int k = 1; k <= g.imageCount; k++) {
            images.append("<img src=\"").append(ROOT).append("img/").append(g.id).append('-').append(k).append(".jpg\">\n");
        }
        return page(g.title, "<header class=\"entry-header\"><h1>" + Data.esc(g.title) + "</h1></header>\n"
                + "<div class=\"entry-content\">\n" + images + "</div>");
    }

    private static Response page(String title, String body) {
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + Data.esc(title) + "</title></head>\n<body>\n"
                + body + "\n</body></html>\n");
    }
}
