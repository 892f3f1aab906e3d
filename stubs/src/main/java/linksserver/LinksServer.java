// Stands in for the outside "links server" that Api.Fbapi calls (info.php, threads.php, pinterest.php,
// isg-dl and all-video-api): a small HTTP server on loopback. Each endpoint reads the page at the URL
// it is given and answers with the video links found there as Resp JSON. It can also serve pages and
// files put into it (with byte ranges), so downloads run for real against this machine.
package linksserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinksServer {
    /** The system property the app reads its links-server base URL from. */
    public static final String BASE_URL_PROPERTY = "links.base.url";
    public static final int DEFAULT_PORT = 8765;

    private static final Map<String, Served> SERVED = new ConcurrentHashMap<>();
    private static ServerSocket serverSocket;

    private static final class Served {
        final byte[] body;
        final String type;

        Served(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    private LinksServer() {
    }

    /** Starts the server once on 127.0.0.1 (port 0 picks a free one) and points the app at it. */
    public static synchronized String start(int port) throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(LinksServer::acceptLoop, "links-server");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        String base = baseUrl();
        System.setProperty(BASE_URL_PROPERTY, base);
        return base;
    }

    public static synchronized String start() throws IOException {
        return start(DEFAULT_PORT);
    }

    public static synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    /** Serves body at path (for example "/page.html" or "/files/clip.mp4"); returns its full URL. */
    public static String serve(String path, byte[] body, String type) {
        SERVED.put(path, new Served(body, type));
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static void acceptLoop() {
        ServerSocket socket = serverSocket;
        while (socket != null && !socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> handle(client), "links-server-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void handle(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = new byte[0];
            if (headers.containsKey("content-length")) {
                int length = Integer.parseInt(headers.get("content-length"));
                body = in.readNBytes(length);
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            String path = target;
            String query = "";
            int q = target.indexOf('?');
            if (q >= 0) {
                path = target.substring(0, q);
                query = target.substring(q + 1);
            }
            OutputStream out = s.getOutputStream();
            switch (path) {
                case "/Facebook-Video-downloader/app/info.php":
                    json(out, linksFor(param(query, "url")));
                    break;
                case "/Facebook-Video-downloader/app/threads.php":
                case "/Facebook-Video-downloader/app/pinterest.php":
                case "/isg-dl/index.php":
                case "/all-video-downloader/all-video-api.php":
                    json(out, linksFor(urlFromBody(new String(body, StandardCharsets.UTF_8))));
                    break;
                case "/check.html":
                    // the status page of the app's connectivity check (R.string.connectivity_check_url)
                    respond(out, 200, "OK", "text/plain", "ok".getBytes(StandardCharsets.UTF_8), null, method);
                    break;
                default:
                    Served served = SERVED.get(path);
                    if (served == null) {
                        respond(out, 404, "Not Found", "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null, method);
                    } else {
                        serveFile(out, served, headers.get("range"), method);
                    }
            }
            out.flush();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static void serveFile(OutputStream out, Served served, String range, String method) throws IOException {
        int total = served.body.length;
        if (range != null && range.startsWith("bytes=")) {
            String spec = range.substring(6);
            int dash = spec.indexOf('-');
            int from = Integer.parseInt(spec.substring(0, dash));
            int to = dash + 1 < spec.length() ? Math.min(Integer.parseInt(spec.substring(dash + 1)), total - 1) : total - 1;
            if (from >= total) {
                respond(out, 416, "Range Not Satisfiable", served.type, new byte[0], "Content-Range: bytes */" + total, method);
                return;
            }
            byte[] part = new byte[to - from + 1];
            System.arraycopy(served.body, from, part, 0, part.length);
            respond(out, 206, "Partial Content", served.type, part, "Content-Range: bytes " + from + "-" + to + "/" + total, method);
        } else {
            respond(out, 200, "OK", served.type, served.body, "Accept-Ranges: bytes", method);
        }
    }

    private static void json(OutputStream out, JsonObject result) throws IOException {
        respond(out, 200, "OK", "application/json", new Gson().toJson(result).getBytes(StandardCharsets.UTF_8), null, "GET");
    }

    private static void respond(OutputStream out, int code, String reason, String type, byte[] body, String extraHeader, String method) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(code).append(' ').append(reason).append("\r\n");
        head.append("Content-Type: ").append(type).append("\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\n");
        if (extraHeader != null) head.append(extraHeader).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) out.write(body);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString("ISO-8859-1");
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The POST bodies carry the page URL as JSON ({"url": ...}); any http(s) URL in the body is taken otherwise. */
    private static String urlFromBody(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().startsWith("http")) {
                        return entry.getValue().getAsString();
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        Matcher m = Pattern.compile("https?://[^\\s\"']+").matcher(body);
        return m.find() ? m.group() : null;
    }

    /** Reads the page and answers with what it finds: the largest link as hd, the next as sd. */
    static JsonObject linksFor(String pageUrl) {
        JsonObject result = new JsonObject();
        if (pageUrl == null) {
            result.addProperty("success", false);
            result.add("links", new JsonObject());
            return result;
        }
        List<String> found = new ArrayList<>();
        String title = null;
        String thumbnail = null;
        try {
            HttpURLConnection connection = open(pageUrl, "GET");
            String type = String.valueOf(connection.getContentType()).toLowerCase(Locale.ROOT);
            if (type.startsWith("video/")) {
                found.add(pageUrl);
                connection.disconnect();
            } else {
                String html;
                try (InputStream in = connection.getInputStream()) {
                    html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                title = firstGroup(html, "<meta[^>]+property=[\"']og:title[\"'][^>]+content=[\"']([^\"']*)[\"']");
                if (title == null) title = firstGroup(html, "<title[^>]*>([^<]*)</title>");
                thumbnail = firstGroup(html, "<meta[^>]+property=[\"']og:image[\"'][^>]+content=[\"']([^\"']*)[\"']");
                String[] patterns = {
                        "\"hd_src\"\\s*:\\s*\"([^\"]+)\"",
                        "\"sd_src\"\\s*:\\s*\"([^\"]+)\"",
                        "<meta[^>]+property=[\"']og:video(?::url|:secure_url)?[\"'][^>]+content=[\"']([^\"']+)[\"']",
                        "<video[^>]+src=[\"']([^\"']+)[\"']",
                        "<source[^>]+src=[\"']([^\"']+)[\"']",
                        "(https?://[^\\s\"'<>]+\\.(?:mp4|webm|mov)(?:\\?[^\\s\"'<>]*)?)"
                };
                for (String p : patterns) {
                    Matcher m = Pattern.compile(p, Pattern.CASE_INSENSITIVE).matcher(html);
                    while (m.find()) {
                        String link = URI.create(pageUrl).resolve(m.group(1).replace("\\/", "/").replace("&amp;", "&")).toString();
                        if (!found.contains(link)) found.add(link);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            result.addProperty("success", false);
            result.add("links", new JsonObject());
            return result;
        }
        result.addProperty("success", !found.isEmpty());
        if (title != null) result.addProperty("title", title.trim());
        if (thumbnail != null) result.addProperty("thumbnailUrl", thumbnail);
        JsonObject links = new JsonObject();
        long[] sizes = new long[found.size()];
        for (int i = 0; i < found.size(); i++) sizes[i] = sizeOf(found.get(i));
        if (found.size() == 1) {
            put(links, "sd", found.get(0), sizes[0]);
        } else if (found.size() > 1) {
            int hd = sizes[1] > sizes[0] ? 1 : 0;
            put(links, "hd", found.get(hd), sizes[hd]);
            put(links, "sd", found.get(1 - hd), sizes[1 - hd]);
            if (found.size() > 2) {
                put(links, "other", found.get(2), sizes[2]);
                links.addProperty("other_quality", "other");
            }
        }
        result.add("links", links);
        return result;
    }

    private static void put(JsonObject links, String quality, String url, long size) {
        links.addProperty(quality + "_url", url);
        if (size >= 0) {
            links.addProperty(quality + "_size_bytes", size);
            links.addProperty(quality + "_size_mbs", String.format(Locale.US, "%.2f MB", size / 1048576.0));
        }
    }

    private static long sizeOf(String link) {
        try {
            HttpURLConnection connection = open(link, "HEAD");
            long length = connection.getContentLengthLong();
            connection.disconnect();
            return length;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static HttpURLConnection open(String link, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }

    private static String firstGroup(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
