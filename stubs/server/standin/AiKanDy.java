package standin;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for www.aikandy.cc (HTTPS), the aikandy video group: filter lists
 * {@code /index.php/vod/show[/area/R]/by/S/id/C/page/P[/year/Y].html}, searches
 * {@code /index.php/vod/search/page/P/wd/K.html}, {@code /voddetail/{id}.html} and
 * {@code /vodplay/{id}-{s}-{e}.html}, made from the data set's shows.
 */
final class AiKanDy implements Site {
    private static final String ROOT = "https://www.aikandy.cc/";
    private static final Pattern LIST = Pattern.compile("/index\\.php/vod/show(/area/([^/]+))?/by/([^/]+)/id/(\\d{1,9})/page/(\\d{1,9})(/year/(\\d+))?\\.html");
    private static final Pattern SEARCH = Pattern.compile("/index\\.php/vod/search/page/(\\d{1,9})/wd/(.*)\\.html");
    private static final Pattern DETAIL = Pattern.compile("/voddetail/(\\d{1,9})\\.html");
    private static final Pattern PLAY = Pattern.compile("/vodplay/(\\d{1,9})-(\\d{1,9})-(\\d{1,9})\\.html");

    /** Channel id → kind: 1-4 and the sub-genres of app.tv.aikan.TvFilterFragment. */
    private static final Map<String, Integer> KIND_OF_CHANNEL = Map.ofEntries(
            Map.entry("1", 1), Map.entry("6", 1), Map.entry("7", 1), Map.entry("8", 1), Map.entry("9", 1), Map.entry("10", 1),
            Map.entry("11", 1), Map.entry("12", 1), Map.entry("20", 1), Map.entry("31", 1), Map.entry("32", 1),
            Map.entry("2", 2), Map.entry("13", 2), Map.entry("14", 2), Map.entry("15", 2), Map.entry("16", 2),
            Map.entry("27", 2), Map.entry("28", 2),
            Map.entry("3", 3), Map.entry("21", 3), Map.entry("22", 3), Map.entry("23", 3), Map.entry("25", 3),
            Map.entry("4", 4), Map.entry("33", 4), Map.entry("34", 4), Map.entry("35", 4), Map.entry("36", 4));

    @Override
    public Response get(Request request) throws Exception {
        Data data = Data.get();
        Matcher m;
        if ((m = LIST.matcher(request.path)).matches()) {
            return list(data, m.group(2) == null ? "" : m.group(2), m.group(3), m.group(4), Integer.parseInt(m.group(5)), m.group(7) == null ? "" : m.group(7));
        } else if ((m = SEARCH.matcher(request.path)).matches()) {
            return search(data, m.group(2), Integer.parseInt(m.group(1)));
        } else if ((m = DETAIL.matcher(request.path)).matches()) {
            Data.Show show = data.show(Integer.parseInt(m.group(1)));
            return show == null ? null : page(show.title, detail(show));
        } else if ((m = PLAY.matcher(request.path)).matches()) {
            int s = Integer.parseInt(m.group(2));
            int e = Integer.parseInt(m.group(3));
            Data.Show show = data.episodeOf(Integer.parseInt(m.group(1)), s, e);
            if (show == null) {
                return null;
            }
            return page(show.title, "<div class=\"embed-responsive clearfix\"><script type=\"text/javascript\">var player_aaaa={\"flag\":\"play\",\"url\":\""
                    + ROOT + "stream/" + show.id + "-" + s + "-" + e + ".m3u8\"}</script></div>");
        }
        return null;
    }

    /** app/tv/aikan/AiKanFetcher. */
    private static Response list(Data data, String region, String sort, String channel, int page, String year) {
        Integer kind = KIND_OF_CHANNEL.get(channel);
        Predicate<Data.Show> filter = s -> kind != null && s.kind == kind
                && (region.isEmpty() || region.equals(s.area))
                && (year.isEmpty() || year.equals(String.valueOf(s.year)));
        StringBuilder html = new StringBuilder("<ul class=\"myui-vodlist clearfix\">\n");
        for (Data.Show s : Data.page(data.shows(filter, sort), page, data.pageSize)) {
            html.append("<li><a class=\"myui-vodlist__thumb lazyload\" href=\"voddetail/").append(s.id).append(".html\" title=\"")
                    .append(Data.esc(s.title)).append("\" data-original=\"").append(ROOT).append("img/").append(s.id).append(".jpg\"></a>")
                    .append("<div class=\"myui-vodlist__detail\"><p>").append(Data.esc(String.join(" ", s.actors))).append("</p></div></li>\n");
        }
        return page("筛选", html.append("</ul>").toString());
    }

    /** app/search/aikandy/AiKanDYSearchLoader: the keyword is a substring of the title. */
    private static Response search(Data data, String keyword, int page) {
        StringBuilder html = new StringBuilder("<ul id=\"searchList\">\n");
        for (Data.Show s : Data.page(data.shows(show -> show.title.contains(keyword), ""), page, data.searchPageSize)) {
            html.append("<li><div class=\"thumb\"><a href=\"voddetail/").append(s.id).append(".html\" title=\"").append(Data.esc(s.title))
                    .append("\" data-original=\"").append(ROOT).append("img/").append(s.id).append(".jpg\"></a></div>\n<div class=\"detail\">\n")
                    .append("<p><span>导演：</span>").append(Data.esc(String.join(" ", s.directors))).append("</p>\n")
                    .append("<p><span>主演：</span>").append(Data.esc(String.join(" ", s.actors))).append("</p>\n")
                    .append("<p><span>分类：</span>").append(s.kindName()).append("<span>地区：</span>").append(Data.esc(s.area))
                    .append("<span>年份：</span>").append(s.year).append("</p>\n")
                    .append("<p><span>简介：</span>").append(Data.esc(s.desc)).append("</p>\n</div></li>\n");
        }
        return page("搜索", html.append("</ul>").toString());
    }

    /** app/search/aikandy/AiKanDYDetailsLoader: six p in the detail, of which 1, 3 and 4 are read. */
    private static String detail(Data.Show s) {
        return new StringBuilder("<div class=\"myui-panel-box clearfix\">\n")
                .append("<div class=\"myui-content__thumb\"><a title=\"").append(Data.esc(s.title)).append("\"><img data-original=\"")
                .append(ROOT).append("img/").append(s.id).append(".jpg\"></a></div>\n<div class=\"myui-content__detail\">\n")
                .append("<p>").append(Data.esc(s.title)).append("</p>\n")
                .append("<p><span>分类：</span><a>").append(s.kindName()).append("</a><a>").append(Data.esc(s.area)).append("</a><a>")
                .append(s.year).append("</a></p>\n")
                .append("<p><span>语言：</span>").append(Data.esc(s.lang)).append("</p>\n")
                .append("<p><span>主演：</span>").append(DaDaTu.links(s.actors)).append("</p>\n")
                .append("<p><span>导演：</span>").append(DaDaTu.links(s.directors)).append("</p>\n")
                .append("<p><span>评分：</span>").append(s.score).append("</p>\n")
                .append("</div>\n</div>\n<span class=\"sketch content\">").append(Data.esc(s.desc)).append("</span>\n")
                .append(DaDaTu.playlists(s)).toString();
    }

    private static Response page(String title, String body) {
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + Data.esc(title) + "</title></head><body>\n"
                + body + "\n</body></html>\n");
    }
}
