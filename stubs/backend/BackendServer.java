/*
 * Stands in for the company's HTTP API, the backend the app calls (which can't be had): a small
 * server on the JDK's com.sun.net.httpserver that speaks the app's protocol (the {ret,msg,data}
 * envelope, the JWT `cont` field or plain fields, paging, HTTP 401 for a missing session). It keeps
 * its entities in memory in a Store seeded from stubs/backend/seed.json and answers each path by
 * reading and writing them. Each area registers its paths in a *Routes class of this package.
 * On its own: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=18080
 * (from the project root, where the seed is read); in tests: BackendServer.start(port) ... stop().
 */
package backend;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Charset UTF8 = Charset.forName("UTF-8");
    public static final String SEED = "stubs/backend/seed.json";

    /** One path's work: returns a Reply, or any data that goes into an ok envelope. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One area's paths; every class of this package named *Routes is registered at start. */
    public interface Routes {
        void register(BackendServer server);
    }

    /** A logged-in device: the token the app sends back in Authorization, the key it signs `cont` with. */
    public static final class Session {
        public final String token;
        public final String key;
        public final JsonObject emp;
        public final String machineCode;
        long lastSeen = System.currentTimeMillis();

        Session(String token, String key, JsonObject emp, String machineCode) {
            this.token = token;
            this.key = key;
            this.emp = emp;
            this.machineCode = machineCode;
        }
    }

    /** A file part of a request, and once stored, a file the server serves back. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String mime;
        public final byte[] bytes;
        public String id;
        public String path;

        public Upload(String field, String filename, String mime, byte[] bytes) {
            this.field = field;
            this.filename = filename == null || filename.isEmpty() ? "file" : filename;
            this.mime = mime == null ? "application/octet-stream" : mime;
            this.bytes = bytes;
        }

        /** The absolute URL of a stored file as seen by the asker. */
        public String url(Req req) {
            return req.base + path;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    public final Store store;
    private final HttpServer http;
    /** The Socket.IO server of the PC's QR login (set up by ScanRoutes), started and stopped with this one. */
    SocketIOServer socketIo;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int fileSeq;
    /** Prints each request (path and params) to stdout; on when run on its own. */
    public boolean log;

    private BackendServer(int port, File seed) throws IOException {
        store = Store.load(seed);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        openRoute("files/*", new Handler() {
            @Override
            public Object handle(Req req) {
                String rest = req.path.substring("files/".length());
                Upload file = files.get(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
                return file == null ? Reply.notFound(req.path) : Reply.file(file, req.header("Range"));
            }
        });
        registerAll();
    }

    /** Starts a server on the port with the seed read from the working directory. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port, new File(SEED));
        server.http.start();
        server.socketIo.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        socketIo.stop();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer server = start(port);
        server.log = true;
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- routes -------------------------------------------------------------------------------

    /** A path that needs a live session. A path ending in "/*" matches everything under it. */
    public void route(String path, Handler handler) {
        routes.put(normalise(path).toLowerCase(), new Route(handler, false));
    }

    /** A path that answers without a session (login, update check, password recovery, files). */
    public void openRoute(String path, Handler handler) {
        routes.put(normalise(path).toLowerCase(), new Route(handler, true));
    }

    /** No scheme or host, `//` collapsed, no leading or trailing slash; the case is kept (file ids). */
    public static String normalise(String path) {
        String p = path.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceAll("/{2,}", "/");
        return p.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    /** Routes match case-insensitively. */
    private Route find(String path) {
        Route r = routes.get(path.toLowerCase());
        String p = path.toLowerCase();
        while (r == null && p.contains("/")) {
            p = p.substring(0, p.lastIndexOf('/'));
            r = routes.get(p + "/*");
        }
        return r;
    }

    private void registerAll() {
        List<String> names = new ArrayList<>();
        URL self = BackendServer.class.getResource("BackendServer.class");
        try {
            if (self != null && "jar".equals(self.getProtocol())) {
                JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.matches("backend/[A-Za-z0-9]+Routes\\.class")) {
                        names.add(n.substring(8, n.length() - 6));
                    }
                }
            } else if (self != null) {
                String[] list = new File(self.toURI()).getParentFile().list();
                for (String n : list == null ? new String[0] : list) {
                    if (n.matches("[A-Za-z0-9]+Routes\\.class")) {
                        names.add(n.substring(0, n.length() - 6));
                    }
                }
            }
            Collections.sort(names);
            for (String n : names) {
                Class<?> c = Class.forName("backend." + n);
                if (Routes.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Routes) c.newInstance()).register(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot register the routes", e);
        }
    }

    // ---- sessions -----------------------------------------------------------------------------

    /** Opens a session for an employee: a fresh token and signing key. */
    public synchronized Session newSession(JsonObject emp, String machineCode) {
        Session s = new Session(randomHex(16), randomHex(16), emp, machineCode);
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token, or null when it is unknown or has been idle too long. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        long idle = (long) (store.config("settings").has("sessionIdleMinutes")
                ? store.config("settings").get("sessionIdleMinutes").getAsDouble() * 60000 : Long.MAX_VALUE);
        if (System.currentTimeMillis() - s.lastSeen > idle) {
            sessions.remove(token);
            return null;
        }
        s.lastSeen = System.currentTimeMillis();
        return s;
    }

    /** Ends the sessions of one employee (after a password reset), or of everyone when emp is null. */
    public synchronized void endSessions(JsonObject emp) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (emp == null || s.emp == emp) {
                it.remove();
            }
        }
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- files --------------------------------------------------------------------------------

    /** Keeps an uploaded file and gives it an id and a path under /files/ that serves it. */
    public synchronized Upload storeFile(Upload file) {
        return storeFile(String.valueOf(++fileSeq), file);
    }

    public synchronized Upload storeFile(String id, Upload file) {
        file.id = id;
        try {
            file.path = "/files/" + id + "/" + java.net.URLEncoder.encode(file.filename, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        files.put(id, file);
        return file;
    }

    public synchronized Upload file(String id) {
        return files.get(id);
    }

    // ---- the exchange -------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = parse(ex);
            if (log) {
                System.out.println(ex.getRequestMethod() + " " + req);
            }
            Route route = find(req.path);
            String token = Jwt.claim(ex.getRequestHeaders().getFirst("Authorization"), "token");
            req.session = session(token);
            if (route == null) {
                reply = Reply.notFound(req.path);
            } else if (!route.open && req.session == null) {
                reply = Reply.unauthorized("登录已失效，请重新登录");
            } else {
                Object out;
                synchronized (store) {
                    out = route.handler.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误：" + e);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(reply.body);
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        Req req = new Req(normalise(ex.getRequestURI().getRawPath()), ex.getRequestMethod(), base,
                ex.getRequestHeaders(), this);
        Map<String, String> plain = new LinkedHashMap<>();
        parseUrlencoded(ex.getRequestURI().getRawQuery(), plain);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (ex.getRequestMethod().equalsIgnoreCase("GET") || body.length == 0) {
            // GETs carry a JSON content type with no body; nothing to read
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                parseMultipart(body, m.group(1), plain, req.files);
            }
        } else if (type.startsWith("application/json")) {
            mergeJson(new String(body, UTF8), req.params);
        } else {
            parseUrlencoded(new String(body, UTF8), plain);
        }
        if (plain.containsKey("cont")) {
            String payload = Jwt.payload(plain.remove("cont"));
            if (payload != null) {
                mergeJson(payload, req.params);
            }
        }
        for (Map.Entry<String, String> e : plain.entrySet()) {
            if (!req.params.has(e.getKey())) {
                req.params.addProperty(e.getKey(), e.getValue());
            }
        }
        return req;
    }

    /** A JSON object's members become params; a bare JSON string (a keyword search) becomes `keyword`. */
    private static void mergeJson(String json, JsonObject params) {
        JsonElement el;
        try {
            el = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return;
        }
        if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (el.isJsonPrimitive()) {
            params.add("keyword", el);
        }
    }

    private static void parseUrlencoded(String text, Map<String, String> out) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, UTF8);
            int end = next - 2; // CRLF before the next boundary
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
            if (name != null && filename == null) {
                fields.put(name, new String(content, UTF8));
            } else if (name != null) {
                files.put(name, new Upload(name, filename, ct.find() ? ct.group(1).trim() : null, content));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
