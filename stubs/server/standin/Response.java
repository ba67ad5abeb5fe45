package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer of the stand-in server; Content-Length and Connection: close are added when it is sent. */
public final class Response {
    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Response(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Response html(String html) {
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Response json(String json) {
        return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A status with an empty body. */
    public static Response status(int status) {
        return new Response(status, null, new byte[0]);
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
