/*
 * STAND-IN SERVER. This is not a real server of any of the sites below: it stands in, on this
 * machine, for outside hosts that the app talks to but that cannot be reached from here (tests,
 * CI, the start command). Host names resolve to 127.0.0.1 through stubs/server/hosts
 * (-Djdk.net.hosts.file) and the TLS certificate is trusted through stubs/server/truststore.p12
 * (-Djavax.net.ssl.trustStore); see pom.xml's surefire argLine.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Plain-socket HTTP/1.1 server on 127.0.0.1:443 (HTTPS) and 127.0.0.1:80 (HTTP). GET only; the
 * site is chosen by the Host header (port stripped); an unknown host or path answers 404. Every
 * answer carries Content-Length and {@code Connection: close}. Path and query are percent-decoded
 * as UTF-8, and raw UTF-8 bytes in the request target are accepted (jsoup sends Chinese that way).
 *
 * <p>System properties, read per request so that every class loader's copy sees the same ones:
 * {@code standin.video}, {@code standin.photo}, {@code standin.config.code}, {@code standin.config.status} (ConfigExample);
 * {@code standin.keystore} (read by {@link #start()}, default {@code stubs/server/server.p12}).
 */
public final class StandInServer {

    /**
     * Host name → its site, HTTPS ones (port 443) or HTTP ones (port 80). A site is one class
     * implementing {@link Site}; the scraped sites (iqiyitv.net, www.dadatu5.com, www.aikandy.cc,
     * www.jdlingyu.com, acg.bkj233b.top over HTTPS; iyayatv.ml over HTTP) are meant to be added
     * here the same way, each making its pages from the one data set file under stubs/. All eight
     * names are already in stubs/server/hosts and the HTTPS ones in the certificate's SAN.
     */
    private static final Map<String, Site> HTTPS_SITES = Map.of(
            "config.example", new ConfigExample(),
            "www.jdlingyu.com", new JdLingYu(),
            "acg.bkj233b.top", new Bkj233b(),
            "www.dadatu5.com", new DaDaTu(),
            "www.aikandy.cc", new AiKanDy(),
            "iqiyitv.net", new IqiyiTv());
    private static final Map<String, Site> HTTP_SITES = Map.of(
            "ads.example", new AdsExample(),
            "iyayatv.ml", new IyayaTv());

    /** Set once the sockets are bound; a System property, so copies of this class in other class loaders see it. */
    private static final String STARTED = "standin.started";
    private static final String PASSWORD = "changeit";
    private static final int MAX_HEAD = 64 * 1024;

    private StandInServer() {
    }

    /**
     * Binds 127.0.0.1:443 and :80 once per JVM and serves them on daemon threads. Later calls, also
     * from other class loaders (Robolectric loads each test class's copy), return at once; a
     * BindException (the server already runs) is ignored.
     */
    public static void start() {
        synchronized (System.getProperties()) { // one lock for every class loader's copy
            if (System.getProperty(STARTED) != null) {
                return;
            }
            ServerSocket https = null;
            try {
                InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
                https = tls().getServerSocketFactory().createServerSocket(443, 50, loopback);
                listen(https, new ServerSocket(80, 50, loopback));
            } catch (BindException e) {
                close(https);
                System.err.println("standin: port busy (" + e.getMessage() + "); taking the server as already running");
            } catch (IOException | GeneralSecurityException e) {
                close(https);
                throw new IllegalStateException("standin: cannot start the stand-in server", e);
            }
            System.setProperty(STARTED, "true");
        }
    }

    private static void listen(ServerSocket https, ServerSocket http) {
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> daemon(r, "standin-request"));
        daemon(() -> accept(https, true, pool), "standin-accept-443").start();
        daemon(() -> accept(http, false, pool), "standin-accept-80").start();
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/server/server.p12"))) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void accept(ServerSocket server, boolean https, ExecutorService pool) {
        while (true) {
            try {
                Socket socket = server.accept();
                pool.execute(() -> serve(socket, https));
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
                System.err.println("standin: accept failed: " + e);
            }
        }
    }

    private static void serve(Socket socket, boolean https) {
        try (socket) {
            socket.setSoTimeout(30_000);
            Response response;
            try {
                response = answer(readHead(new BufferedInputStream(socket.getInputStream())), https);
            } catch (Exception e) {
                e.printStackTrace();
                response = Response.status(500);
            }
            write(socket.getOutputStream(), response);
        } catch (IOException e) {
            // the client went away or the TLS handshake failed: nothing to answer
        }
    }

    private static Response answer(byte[] head, boolean https) throws Exception {
        if (head == null) {
            return Response.status(400);
        }
        String[] lines = new String(head, StandardCharsets.UTF_8).split("\r?\n");
        String[] parts = lines[0].split(" ");
        if (parts.length != 3 || !parts[2].startsWith("HTTP/")) {
            return Response.status(400);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.putIfAbsent(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        // Only GET is served and HEAD gets 405 here, though HTTP requires a general-purpose server
        // to support HEAD as well as GET.
        if (!parts[0].equals("GET")) {
            return Response.status(405).header("Allow", "GET");
        }
        // A request with no Host header finds no site and ends in 404, where HTTP/1.1 requires 400
        // for a request that lacks Host.
        String host = headers.getOrDefault("host", "").replaceFirst(":\\d*$", "").toLowerCase(Locale.ROOT);
        String target = parts[1];
        int q = target.indexOf('?');
        String path = decode(q < 0 ? target : target.substring(0, q), false);
        String query = q < 0 ? "" : target.substring(q + 1);
        Site site = (https ? HTTPS_SITES : HTTP_SITES).get(host);
        Response response = site == null ? null : Media.get(path);
        if (site != null && response == null) {
            response = site.get(new Request(host, path, query, params(query), headers));
        }
        return response == null ? Response.status(404) : response;
    }

    /** The request line and headers, up to the empty line (a GET's body is not read); null when too long. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0; // the last four bytes read
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            last = last << 8 | b;
            if (last == 0x0D0A0D0A || (last & 0xFFFF) == 0x0A0A) {
                return head.toByteArray();
            }
            if (head.size() > MAX_HEAD) {
                return null;
            }
        }
        throw new IOException("connection closed before the end of the head");
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
            }
        }
        return params;
    }

    /** Percent escapes and raw bytes alike, as UTF-8; in a query, '+' is a space. */
    static String decode(String s, boolean plusIsSpace) {
        byte[] raw = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length; i++) {
            int hi;
            int lo;
            if (raw[i] == '%' && i + 2 < raw.length && (hi = Character.digit(raw[i + 1], 16)) >= 0 && (lo = Character.digit(raw[i + 2], 16)) >= 0) {
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                out.write(plusIsSpace && raw[i] == '+' ? ' ' : raw[i]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void write(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n");
        if (response.type != null) {
            head.append("Content-Type: ").append(response.type).append("\r\n");
        }
        response.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        // Every answer closes the connection, so each connection carries one request, where
        // HTTP/1.1 otherwise keeps a connection open for further requests.
        head.append("Content-Length: ").append(response.body.length).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(response.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 500: return "Internal Server Error";
            case 503: return "Service Unavailable";
            default: return "Status " + status;
        }
    }

    private static void close(ServerSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // closing a socket that never served
        }
    }
}
