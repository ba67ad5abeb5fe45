package standin;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for acg.bkj233b.top (HTTPS), the picture site of config photo 0: the gallery list
 * {@code GET /page/{page}} (app.tv.main.ui.view.type.image.ImageListLoader) and a gallery
 * {@code GET /{gid}.html} (app.imagedetails.bkj233b.ImageDetailsLoader), made from the data set's
 * galleries of site "bkj233b".
 */
final class Bkj233b implements Site {
    private static final String ROOT = "https://acg.bkj233b.top/";
    private static final Pattern LIST = Pattern.compile("/page/([1-9]\\d{0,8})");
    private static final Pattern GALLERY = Pattern.compile("/([1-9]\\d{0,8})\\.html");

    @Override
    public Response get(Request request) throws Exception {
        Data data = Data.get();
        Matcher m = LIST.matcher(request.path);
        if (m.matches()) {
            List<Data.Gallery> all = data.galleries("bkj233b");
            StringBuilder items = new StringBuilder();
            for (Data.Gallery g : Data.page(all, Integer.parseInt(m.group(1)), data.galleryPageSize)) {
                items.append("<article class=\"post-item\"><a class=\"post-item-link\" href=\"").append(ROOT).append(g.id)
                        .append(".html\" title=\"").append(Data.esc(g.title)).append("\"><img class=\"post-item-thumb\" data-original=\"")
                        .append(ROOT).append("img/").append(g.id).append("-1.jpg\"></a></article>\n");
            }
            return page("<title>ACG</title>", items.toString());
        }
        m = GALLERY.matcher(request.path);
        Data.Gallery g = m.matches() ? data.gallery("bkj233b", Integer.parseInt(m.group(1))) : null;
        if (g == null) {
            return null;
        }
        StringBuilder images = new StringBuilder();
        for (int k = 1; k <= g.imageCount; k++) {
            images.append("<img class=\"post-item-img lazy\" data-original=\"").append(ROOT).append("img/").append(g.id).append('-').append(k).append(".jpg\">\n");
        }
        return page("<title>" + Data.esc(g.title) + "</title><meta name=\"description\" content=\"" + Data.esc(g.title) + "\">", images.toString());
    }

    private static Response page(String head, String body) {
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">" + head + "</head>\n<body>\n" + body + "</body></html>\n");
    }
}
