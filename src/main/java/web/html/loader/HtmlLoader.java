/*
 * All HTML fetches go through connect, which returns a plain Jsoup connection for the URL; callers
 * add options and run the request.
 */
package web.html.loader;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * The one HTML fetch helper of the loaders.
 */
public class HtmlLoader {
    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }
}
