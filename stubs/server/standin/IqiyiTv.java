package standin;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for iqiyitv.net (HTTPS): type and filter lists {@code /vodshow/…}, search
 * {@code /vodsearch/…}, detail {@code /voddetail/{id}.html} and play {@code /vodplay/{id}-{s}-{e}.html},
 * made from the data set. Read by app.tv.type.TvTypeFetcher, TvFetcher and app.tv.listener.TvSearchLoader,
 * TvDetailsSource, TvPlaySource. {@link IyayaTv} serves the same list, detail and play structures.
 */
final class IqiyiTv implements Site {
    private static final Pattern SHOW = Pattern.compile("^/vodshow/([1-4])-([^-]*)-(|time|hits|score)------(\\d+)---(\\d*)\\.html$");
    private static final Pattern SEARCH = Pattern.compile("^/vodsearch/(.*)----------(\\d+)---\\.html$");
    private static final Pattern DETAIL = Pattern.compile("^/voddetail/(\\d+)\\.html$");
    private static final Pattern PLAY = Pattern.compile("^/vodplay/(\\d+)-(\\d+)-(\\d+)\\.html$");

    /** The host's root with a trailing slash, e.g. "https://iqiyitv.net/": posters and streams live there. */
    private final String root;

    IqiyiTv() {
        this("https://iqiyitv.net/");
    }

    IqiyiTv(String root) {
        this.root = root;
    }

    @Override
    public Response get(Request request) throws Exception {
        Data data = Data.get();
        Matcher m = SHOW.matcher(request.path);
        if (m.matches()) {
            int kind = Integer.parseInt(m.group(1));
            String area = m.group(2);
            String year = m.group(5);
            List<Data.Show> shows = data.shows(s -> s.kind == kind && (area.isEmpty() || s.area.equals(area))
                    && (year.isEmpty() || String.valueOf(s.year).equals(year)), m.group(3));
            return list(shows, Integer.parseInt(m.group(4)));
        }
        m = SEARCH.matcher(request.path);
        if (m.matches()) {
            String keyword = m.group(1);
            int page = Integer.parseInt(m.group(2));
            if (page < 1) {
                return null;
            }
            StringBuilder items = new StringBuilder();
            for (Data.Show s : Data.page(data.shows(s -> s.title.contains(keyword), ""), page, data.searchPageSize)) {
                items.append("<li>").append(link(s))
                        .append("<span class=\"info_right\">").append(Data.esc(s.kindName())).append("</span>")
                        .append("<div class=\"searchlist_titbox\">")
                        .append("<p><span>主演：</span>").append(Data.esc(String.join(" ", s.actors))).append("</p>")
                        .append("<p><span>导演：</span>").append(Data.esc(String.join(" ", s.directors))).append("</p>")
                        .append("<p><span>简介：</span>").append(Data.esc(s.desc)).append("</p>")
                        .append("</div></li>\n");
            }
            return page("搜索：" + keyword, "<ul class=\"vodlist clearfix\">\n" + items + "</ul>\n");
        }
        return detailOrPlay(request.path);
    }

    /** A list page: the same items in both lists (TvTypeFetcher reads the qq1234 one, TvFetcher the qq3626 one). */
    Response list(List<Data.Show> shows, int page) throws Exception {
        if (page < 1) {
            return null;
        }
        StringBuilder items = new StringBuilder();
        for (Data.Show s : Data.page(shows, page, Data.get().pageSize)) {
            items.append("<li>").append(link(s)).append("<p class=\"vodlist_sub\">")
                    .append(Data.esc(String.join(" ", s.actors))).append("</p></li>\n");
        }
        return page("列表", "<ul class=\"vodlist vodlist_wi author*qq1234/56/789 clearfix\">\n" + items + "</ul>\n"
                + "<ul class=\"vodlist vodlist_wi author*qq3626/95/000 clearfix\">\n" + items + "</ul>\n");
    }

    /** The detail or play page of a path, or null. */
    Response detailOrPlay(String path) throws Exception {
        Data data = Data.get();
        Matcher m = DETAIL.matcher(path);
        if (m.matches()) {
            Data.Show s = data.show(Integer.parseInt(m.group(1)));
            if (s == null) {
                return null;
            }
            StringBuilder body = new StringBuilder("<div class=\"content_box clearfix\">\n")
                    .append("<div class=\"content_thumb fl\"><a title=\"").append(Data.esc(s.title))
                    .append("\" data-original=\"").append(root).append("img/").append(s.id).append(".jpg\"></a></div>\n")
                    .append("<div class=\"content_detail content_min fl\"><ul>\n")
                    .append("<li><a>").append(s.year).append("</a><a>").append(Data.esc(s.area)).append("</a><a>")
                    .append(Data.esc(s.kindName())).append("</a></li>\n")
                    .append("<li><span>语言：</span>").append(Data.esc(s.lang)).append("</li>\n")
                    .append("<li><span>主演：</span>").append(anchors(s.actors)).append("</li>\n")
                    .append("<li><span>导演：</span>").append(anchors(s.directors)).append("</li>\n")
                    .append("</ul></div>\n</div>\n")
                    .append("<div class=\"content_desc context clearfix\"><span>").append(Data.esc(s.desc)).append("</span></div>\n")
                    .append("<div class=\"play_source\">\n<div id=\"NumTab\">");
            for (Data.Source source : s.sources) {
                body.append("<a alt=\"").append(Data.esc(source.name)).append("\">").append(Data.esc(source.name)).append("</a>");
            }
            body.append("</div>\n");
            for (int i = 0; i < s.sources.size(); i++) {
                body.append("<div class=\"playlist_full\">");
                List<String> episodes = s.sources.get(i).episodes;
                for (int e = 0; e < episodes.size(); e++) {
                    body.append("<a href=\"vodplay/").append(s.id).append('-').append(i + 1).append('-').append(e + 1)
                            .append(".html\">").append(Data.esc(episodes.get(e))).append("</a>");
                }
                body.append("</div>\n");
            }
            return page(s.title, body.append("</div>\n").toString());
        }
        m = PLAY.matcher(path);
        if (m.matches()) {
            int source = Integer.parseInt(m.group(2));
            int episode = Integer.parseInt(m.group(3));
            Data.Show s = data.episodeOf(Integer.parseInt(m.group(1)), source, episode);
            if (s == null) {
                return null;
            }
            String stream = root + "stream/" + s.id + "-" + source + "-" + episode + ".m3u8";
            return page(s.title, "<h2>" + Data.esc(s.title) + " " + Data.esc(s.sources.get(source - 1).episodes.get(episode - 1)) + "</h2>\n"
                    + "<script type=\"text/javascript\">var player_data={\"flag\":\"play\",\"url\":\"" + stream + "\",\"from\":\"m3u8\"}</script>\n");
        }
        return null;
    }

    /** The item link of lists and search: href, title and poster on one a. */
    private String link(Data.Show s) {
        return "<a href=\"voddetail/" + s.id + ".html\" title=\"" + Data.esc(s.title) + "\" data-original=\"" + root + "img/" + s.id + ".jpg\"></a>";
    }

    private static String anchors(List<String> names) {
        return names.stream().map(n -> "<a>" + Data.esc(n) + "</a>").collect(Collectors.joining());
    }

    private static Response page(String title, String body) {
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + Data.esc(title)
                + "</title></head>\n<body>\n" + body + "</body></html>\n");
    }
}
