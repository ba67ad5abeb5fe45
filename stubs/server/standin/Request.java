package standin;

import java.util.Map;

/** A GET as the stand-in server read it: path and query parameters already decoded as UTF-8. */
public final class Request {
    /** Host header, lower case, without port. */
    public final String host;
    /** Decoded path, e.g. "/vodsearch/大陆----------1---.html". */
    public final String path;
    /** The query as sent (not decoded), "" when there is none. */
    public final String rawQuery;
    /** Decoded query parameters in request order (the first value of a repeated name). */
    public final Map<String, String> params;
    /** Headers by lower-case name. */
    public final Map<String, String> headers;

    Request(String host, String path, String rawQuery, Map<String, String> params, Map<String, String> headers) {
        this.host = host;
        this.path = path;
        this.rawQuery = rawQuery;
        this.params = params;
        this.headers = headers;
    }

    /** A query parameter, or "" when it is missing. */
    public String param(String name) {
        return params.getOrDefault(name, "");
    }
}
