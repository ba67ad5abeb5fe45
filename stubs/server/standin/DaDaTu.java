package standin;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for www.dadatu5.com (HTTPS), the dadatu video group: {@code /search.php} lists (tid,
 * area, year, order, page) and searches (searchword, page), {@code /voddetail/{id}.html} and
 * {@code /vodplay/{id}-{s}-{e}.html}, made from the data set's shows.
 */
final class DaDaTu implements Site {
    private static final String ROOT = "https://www.dadatu5.com/";
    private static final Pattern DETAIL = Pattern.compile("/voddetail/(\\d{1,9})\\.html");
    private static final Pattern PLAY = Pattern.compile("/vodplay/(\\d{1,9})-(\\d{1,9})-(\\d{1,9})\\.html");

    /** tid → kind: 1-4 and the sub-genres of app.tvtype.ui.TvFilterFragment. */
    private static final Map<String, Integer> KIND_OF_TID = Map.ofEntries(
            Map.entry("1", 1), Map.entry("5", 1), Map.entry("6", 1), Map.entry("7", 1), Map.entry("8", 1),
            Map.entry("9", 1), Map.entry("10", 1), Map.entry("11", 1), Map.entry("12", 1),
            Map.entry("2", 2), Map.entry("13", 2), Map.entry("14", 2), Map.entry("15", 2), Map.entry("16", 2),
            Map.entry("28", 2), Map.entry("29", 2),
            Map.entry("3", 3),
            Map.entry("4", 4));

    @Override
    public Response get(Request request) throws Exception {
        Data data = Data.get();
        Matcher m;
        if (request.path.equals("/search.php")) {
            return request.params.containsKey("searchword") ? search(data, request) : list(data, request);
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
            return page(show.title, "<div class=\"embed-responsive clearfix\"><script type=\"text/javascript\">var pn=\"dadatu\";var now=\""
                    + ROOT + "stream/" + show.id + "-" + s + "-" + e + ".m3u8\";</script></div>");
        }
        return null;
    }

    /** app/tvtype/ui/TvTypeFetcher (tid, page) and TvTypeLoader (also order, area, year). */
    private static Response list(Data data, Request request) {
        Integer kind = KIND_OF_TID.get(request.param("tid"));
        String area = request.param("area");
        String year = request.param("year");
        Predicate<Data.Show> filter = s -> kind != null && s.kind == kind
                && (area.isEmpty() || area.equals(s.area))
                && (year.isEmpty() || (year.equals("more") ? s.year < 2009 : year.equals(String.valueOf(s.year))));
        StringBuilder html = new StringBuilder("<ul class=\"myui-vodlist clearfix\">\n");
        for (Data.Show s : Data.page(data.shows(filter, request.param("order")), number(request.param("page")), data.pageSize)) {
            html.append("<li><a class=\"myui-vodlist__thumb lazyload\" href=\"voddetail/").append(s.id).append(".html\" title=\"")
                    .append(Data.esc(s.title)).append("\" data-original=\"").append(ROOT).append("img/").append(s.id).append(".jpg\"></a>")
                    .append("<p class=\"text text-overflow text-muted\">").append(Data.esc(String.join(" ", s.actors))).append("</p></li>\n");
        }
        return page("筛选", html.append("</ul>").toString());
    }

    /** app/tvdetails/dadatu/TvSearchLoader: searchword is a substring of the title. */
    private static Response search(Data data, Request request) {
        String keyword = request.param("searchword");
        StringBuilder html = new StringBuilder("<ul id=\"searchList\">\n");
        for (Data.Show s : Data.page(data.shows(show -> show.title.contains(keyword), ""), number(request.param("page")), data.searchPageSize)) {
            html.append("<li><div class=\"thumb\"><a href=\"voddetail/").append(s.id).append(".html\" title=\"").append(Data.esc(s.title))
                    .append("\" data-original=\"").append(ROOT).append("img/").append(s.id).append(".jpg\"></a></div>\n<div class=\"detail\">\n")
                    .append("<p><span>导演：</span>").append(Data.esc(String.join(" ", s.directors))).append("</p>\n")
                    .append("<p><span>主演：</span>").append(links(s.actors)).append("</p>\n")
                    .append("<p><span>分类：</span>").append(s.kindName()).append("<span>地区：</span>").append(Data.esc(s.area))
                    .append("<span>年份：</span>").append(s.year).append("</p>\n")
                    .append("<p><span>简介：</span>").append(Data.esc(s.desc)).append("</p>\n</div></li>\n");
        }
        return page("搜索", html.append("</ul>").toString());
    }

    /** app/tvdetails/dadatu/DaDaTuDetailsLoader. */
    private static String detail(Data.Show s) {
        return new StringBuilder("<div class=\"col-pd clearfix\">\n")
                .append("<div class=\"myui-content__thumb\"><a title=\"").append(Data.esc(s.title)).append("\"><img data-original=\"")
                .append(ROOT).append("img/").append(s.id).append(".jpg\"></a></div>\n<div class=\"myui-content__detail\">\n")
                .append("<p class=\"data hidden-xs\"><span>类型：</span>").append(s.kindName()).append(" <span>地区：</span>").append(Data.esc(s.area))
                .append(" <span>语言：</span>").append(Data.esc(s.lang)).append(" <span>上映：</span>").append(s.year).append("</p>\n")
                .append("<p class=\"data\"><span>主演：</span>").append(links(s.actors)).append("</p>\n")
                .append("<p class=\"data  hidden-sm hidden-xs\"><span>导演：</span>").append(links(s.directors)).append("</p>\n")
                .append("</div>\n</div>\n<span class=\"sketch content\">").append(Data.esc(s.desc)).append("</span>\n")
                .append(playlists(s)).toString();
    }

    /** The source tabs and their episode lists, as both myui-template sites (dadatu, aikandy) show them. */
    static String playlists(Data.Show s) {
        StringBuilder html = new StringBuilder("<div class=\"myui-panel_hd\"><ul class=\"nav nav-tabs active\">");
        for (int i = 1; i <= s.sources.size(); i++) {
            html.append("<li><a href=\"#playlist").append(i).append("\">").append(Data.esc(s.sources.get(i - 1).name)).append("</a></li>");
        }
        html.append("</ul></div>\n<div class=\"tab-content myui-panel_bd\">");
        for (int i = 1; i <= s.sources.size(); i++) {
            html.append("<div id=\"playlist").append(i).append("\">");
            List<String> episodes = s.sources.get(i - 1).episodes;
            for (int e = 1; e <= episodes.size(); e++) {
                html.append("<a href=\"vodplay/").append(s.id).append('-').append(i).append('-').append(e).append(".html\">")
                        .append(Data.esc(episodes.get(e - 1))).append("</a>");
            }
            html.append("</div>");
        }
        return html.append("</div>").toString();
    }

    static String links(List<String> names) {
        return names.stream().map(n -> "<a>" + Data.esc(n) + "</a>").collect(Collectors.joining());
    }

    private static int number(String s) {
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : 1;
    }

    private static Response page(String title, String body) {
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + Data.esc(title) + "</title></head><body>\n"
                + body + "\n</body></html>\n");
    }
}
