/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): the replies the app
 * understands. Every JSON reply is the {ret,msg,data} envelope; BaseModel<T> callers get a second
 * {code,msg,data} inside it; list pages are {total,totalPage,data}. data is never null.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String type;
    public final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    private static Reply json(int status, int ret, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        if (ret == 200) {
            o.add("data", tree(data));
        }
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(BackendServer.UTF8));
    }

    static JsonElement tree(Object data) {
        if (data == null) {
            return new JsonObject();
        }
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    /** Success: data (an object, list, JSON tree or string) under "data". */
    public static Reply ok(Object data) {
        return json(200, 200, "ok", data);
    }

    /** A refusal the app shows as an error message (HTTP 200, ret 500). */
    public static Reply fail(String msg) {
        return json(200, 500, msg, null);
    }

    /** The BaseModel wrapper: {code,msg,data} as the data of a success envelope. */
    public static Reply bm(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new com.google.gson.JsonPrimitive("") : tree(data));
        return ok(o);
    }

    /** One page of rows, by the request's pageIndex and pageSize. */
    public static Reply page(List<JsonObject> rows, Req req) {
        return ok(Store.page(rows, req));
    }

    /** HTTP 401: the app's callers answer it by sending the user back to log in. */
    public static Reply unauthorized(String msg) {
        return json(401, 401, msg, null);
    }

    public static Reply notFound(String path) {
        return json(404, 404, "没有此接口：" + path, null);
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(BackendServer.UTF8));
    }

    /** A stored file, the whole of it or the byte range asked for. */
    public static Reply file(BackendServer.Upload file, String range) {
        byte[] all = file.bytes;
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        Reply r;
        if (m != null && m.find() && Long.parseLong(m.group(1)) < all.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(m.group(2)));
            byte[] part = new byte[to - from + 1];
            System.arraycopy(all, from, part, 0, part.length);
            r = new Reply(206, file.mime, part);
            r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        } else {
            r = new Reply(200, file.mime, all);
        }
        r.headers.put("Accept-Ranges", "bytes");
        r.headers.put("ETag", "\"" + file.id + "-" + all.length + "\"");
        return r;
    }
}
