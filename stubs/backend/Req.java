/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): one request as the handlers
 * see it, with the params merged from the `cont` JWT payload (typed values) and the plain query,
 * form and multipart fields (string values), the file parts, and the caller's session.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    /** Normalised path: no leading or trailing slash, in the caller's case. */
    public final String path;
    public final String method;
    /** "http://host:port" as the caller addressed this server; absolute URLs start with it. */
    public final String base;
    public final JsonObject params = new JsonObject();
    public final Map<String, BackendServer.Upload> files = new LinkedHashMap<>();
    public final BackendServer server;
    private final Headers headers;
    /** The caller's live session, or null (only open routes run without one). */
    public BackendServer.Session session;

    Req(String path, String method, String base, Headers headers, BackendServer server) {
        this.path = path;
        this.method = method;
        this.base = base;
        this.headers = headers;
        this.server = server;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The logged-in employee. */
    public JsonObject emp() {
        return session == null ? null : session.emp;
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** A param as text; "" when absent or null. */
    public String str(String key) {
        JsonElement v = params.get(key);
        if (v == null || v.isJsonNull()) {
            return "";
        }
        return v.isJsonPrimitive() ? v.getAsString().trim() : v.toString();
    }

    public int num(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        try {
            return has(key) ? Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** true for a JSON true, "true" or a non-zero number. */
    public boolean flag(String key) {
        String v = str(key);
        return v.equalsIgnoreCase("true") || (!v.isEmpty() && v.matches("-?[0-9.]+") && Double.parseDouble(v) != 0);
    }

    /** The first file part, or the one named. */
    public BackendServer.Upload file(String field) {
        if (field != null) {
            return files.get(field);
        }
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    @Override
    public String toString() {
        return path + " " + params;
    }
}
