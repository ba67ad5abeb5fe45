package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in sites' one data set, stubs/server/data.json (path from the System property
 * {@code standin.data}), read once: shows, picture galleries, the config answer and page sizes.
 */
final class Data {
    static final class Show {
        int id;
        String title;
        int kind;
        String area;
        int year;
        String lang;
        List<String> actors;
        List<String> directors;
        String desc;
        int hits;
        double score;
        List<Source> sources;

        String kindName() {
            return KINDS[kind];
        }
    }

    static final class Source {
        String name;
        List<String> episodes;
    }

    static final class Gallery {
        int id;
        String site;
        String title;
        int imageCount;
    }

    static final class Config {
        int video;
        int photo;
    }

    static final String[] KINDS = {"", "电影", "电视剧", "综艺", "动漫"};

    Config config;
    int pageSize;
    int searchPageSize;
    int galleryPageSize;
    List<Show> shows;
    List<Gallery> galleries;

    private static Data data;

    static synchronized Data get() throws IOException {
        if (data == null) {
            try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("standin.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(in, Data.class);
            }
        }
        return data;
    }

    Show show(int id) {
        return shows.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    /** The show when it has episode {@code e} of source {@code s} (both from 1), else null. */
    Show episodeOf(int id, int s, int e) {
        Show show = show(id);
        boolean has = show != null && s >= 1 && s <= show.sources.size() && e >= 1 && e <= show.sources.get(s - 1).episodes.size();
        return has ? show : null;
    }

    List<Gallery> galleries(String site) {
        return galleries.stream().filter(g -> g.site.equals(site)).collect(Collectors.toList());
    }

    Gallery gallery(String site, int id) {
        return galleries.stream().filter(g -> g.site.equals(site) && g.id == id).findFirst().orElse(null);
    }

    /** The shows that pass the filter, in the given sort ("time"/"" year, "hits"/"hit", "score"/"commend"). */
    List<Show> shows(Predicate<Show> filter, String sort) {
        Comparator<Show> order = Comparator.comparingInt(s -> -s.year);
        if (sort.startsWith("hit")) {
            order = Comparator.comparingInt(s -> -s.hits);
        } else if (sort.equals("score") || sort.equals("commend")) {
            order = Comparator.comparingDouble(s -> -s.score);
        }
        return shows.stream().filter(filter).sorted(order.thenComparingInt(s -> s.id)).collect(Collectors.toList());
    }

    /** Page {@code page} (from 1) of {@code size} items; past the end, an empty list. */
    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** The page text escaped for HTML. */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
