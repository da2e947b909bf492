/*
 * Stand-in for the app's online content: the Firebase Realtime Database it reads its lists from
 * and the file host its items point at. A small HTTP server on this machine's loopback address:
 *   GET /<path>.json  the subtree of <content.dir>/db.json at that slash-separated path, in the
 *                     REST form ("null" when missing, "/.json" is the whole tree); every string
 *                     "{base}" in it becomes this server's base URL.
 *   GET /files/<name> the file <content.dir>/files/<name>, 404 when absent.
 * content.dir (system property) defaults to stubs/content, relative to the working directory.
 * Run by hand: java -cp <classes> contentserver.ContentServer [port]   (port 8765 by default)
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dir;
    private final String baseUrl;

    private ContentServer(HttpServer server, ExecutorService executor, Path dir) {
        this.server = server;
        this.executor = executor;
        this.dir = dir;
        InetAddress address = server.getAddress().getAddress();
        String host = address.getHostAddress();
        this.baseUrl = "http://" + (address instanceof Inet6Address ? "[" + host + "]" : host)
                + ":" + server.getAddress().getPort();
    }

    /** Starts serving on the loopback address; port 0 takes any free port. */
    public static ContentServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ContentServer contentServer = new ContentServer(server, executor,
                Paths.get(System.getProperty("content.dir", "stubs/content")));
        server.createContext("/", contentServer::handle);
        server.setExecutor(executor);
        server.start();
        return contentServer;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** For example http://127.0.0.1:8765, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        ContentServer contentServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Content server at " + contentServer.baseUrl() + " serving "
                + contentServer.dir.toAbsolutePath());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            // Only the path is read, so query parameters that Firebase acts on, such as shallow or
            // orderBy, have no effect here.
            String path = exchange.getRequestURI().getPath();
            // Firebase's REST API also takes PUT, POST, PATCH and DELETE to write data; here those
            // get 405, and db.json is only ever read.
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                Path file = dir.resolve("files").resolve(name).normalize();
                if (name.isEmpty() || !file.startsWith(dir.resolve("files").normalize()) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(name), Files.readAllBytes(file));
                }
            } else if (path.endsWith(".json")) {
                Object node = new Parser(new String(Files.readAllBytes(dir.resolve("db.json")),
                        StandardCharsets.UTF_8)).parseDocument();
                for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
                    if (!key.isEmpty()) {
                        node = child(node, key);
                    }
                }
                StringBuilder out = new StringBuilder();
                write(node, out);
                send(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as one from a malformed db.json, comes back as a 500 with
            // the exception text as plain text, where Firebase answers errors with a JSON object
            // holding an "error" field.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".ttf")) return "font/ttf";
        if (lower.endsWith(".otf")) return "font/otf";
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    /** A child of an object by key, or of an array by index, as the database's paths name it. */
    private static Object child(Object node, String key) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(key);
        }
        if (node instanceof List && key.matches("\\d{1,9}")) {
            List<?> list = (List<?>) node;
            int index = Integer.parseInt(key);
            return index < list.size() ? list.get(index) : null;
        }
        return null;
    }

    private void write(Object node, StringBuilder out) {
        if (node instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                if (!first) out.append(',');
                first = false;
                quote((String) entry.getKey(), out);
                out.append(':');
                write(entry.getValue(), out);
            }
            out.append('}');
        } else if (node instanceof List) {
            out.append('[');
            for (int i = 0; i < ((List<?>) node).size(); i++) {
                if (i > 0) out.append(',');
                write(((List<?>) node).get(i), out);
            }
            out.append(']');
        } else if (node instanceof String) {
            quote(((String) node).replace("{base}", baseUrl), out);
        } else {
            out.append(node); // BigDecimal, Boolean or null
        }
    }

    private static void quote(String s, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }

    /** A minimal JSON reader: objects keep their key order, numbers become BigDecimal. */
    private static final class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        Object parseDocument() {
            Object value = value();
            skipSpace();
            if (pos != text.length()) throw error("trailing text");
            return value;
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) throw error("unexpected end");
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                skipSpace();
                if (peek('}')) return map;
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                    skipSpace();
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                skipSpace();
                if (peek(']')) return list;
                do {
                    list.add(value());
                    skipSpace();
                } while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"') return string();
            if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
            if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
            if (text.startsWith("null", pos)) { pos += 4; return null; }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
            try {
                return new BigDecimal(text.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error("bad value");
            }
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= text.length()) throw error("unterminated string");
                char c = text.charAt(pos++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: sb.append(e);
                }
            }
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        private boolean peek(char c) {
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("db.json: " + what + " at " + pos);
        }
    }
}
