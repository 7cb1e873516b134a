/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): the entities, in memory as
 * JSON objects keyed by type, seeded from seed.json. Every top-level array of objects in the seed is
 * an entity type; every top-level object is configuration (company, app version, settings, the
 * base-data dictionaries). Lists filter on the request's params and page by pageIndex/pageSize.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** Params that steer paging or the client and never filter a list. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "pageindex", "pagesize", "isfanye", "ver", "ismobile", "command", "keyword"));

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject config = new JsonObject();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = all(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else if (e.getValue().isJsonObject()) {
                config.add(e.getKey(), e.getValue());
            }
        }
    }

    static Store load(File seed) throws IOException {
        try (InputStream in = new FileInputStream(seed)) {
            return new Store(JsonParser.parseString(new String(BackendServer.readAll(in), BackendServer.UTF8)).getAsJsonObject());
        }
    }

    /** A configuration object of the seed (never null). */
    public JsonObject config(String name) {
        JsonElement c = config.get(name);
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
    }

    /** The name of a code in a base-data dictionary group (seed basicdata.basedata), or "". */
    public String dictName(String group, String value) {
        JsonObject groups = config("basicdata").getAsJsonObject("basedata");
        return itemName(groups == null || !groups.has(group) ? new JsonArray() : groups.getAsJsonArray(group), value);
    }

    /** The name of a code in a base-data item list ([name, value] pairs, or names whose codes count from 1), or "". */
    public static String itemName(JsonArray items, String value) {
        for (int i = 0; i < items.size(); i++) {
            JsonElement it = items.get(i);
            String v = it.isJsonArray() ? it.getAsJsonArray().get(1).getAsString() : String.valueOf(i + 1);
            if (v.equals(value)) {
                return it.isJsonArray() ? it.getAsJsonArray().get(0).getAsString() : it.getAsString();
            }
        }
        return "";
    }

    /** The live rows of a type; adding to the list adds to the store. */
    public synchronized List<JsonObject> all(String type) {
        List<JsonObject> rows = tables.get(type);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type, rows);
        }
        return rows;
    }

    public JsonObject get(String type, String id) {
        return find(type, "id", id);
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String type, String field, String value) {
        for (JsonObject row : all(type)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> where(String type, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(type)) {
            if (value != null && value.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    public String nextId(String type) {
        long max = 0;
        for (JsonObject row : all(type)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, "id")));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Adds a row (a new id when it has none or "0") or merges its fields into the row with its id.
     * Returns the stored row.
     */
    public JsonObject save(String type, JsonObject row) {
        String id = str(row, "id");
        JsonObject old = id.isEmpty() || id.equals("0") ? null : get(type, id);
        if (old == null) {
            if (id.isEmpty() || id.equals("0")) {
                row.addProperty("id", nextId(type));
            }
            all(type).add(row);
            return row;
        }
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            old.add(e.getKey(), e.getValue());
        }
        return old;
    }

    public boolean delete(String type, String id) {
        JsonObject row = get(type, id);
        return row != null && all(type).remove(row);
    }

    /** The current time as the app shows dates: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The month (yyyy-MM) that lies back months before this one. */
    public static String month(int back) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -back);
        return new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** A date's day as yyyy-MM-dd, from any y-M-d text ("2026-12-1", "2026-12-01 09:00"); "" when none. */
    public static String day(String date) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(date);
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : "";
    }

    /** A field as text; "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        if (v == null || v.isJsonNull()) {
            return "";
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The request's params copied into a new row (all but the client's own keys). */
    public static JsonObject fromParams(Req req) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if (!e.getKey().equals("ver") && !e.getValue().isJsonNull()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    /**
     * The rows of a type that match the request: each param naming a field of a row must equal it
     * (a comma list matches any of its items; "" and "-1" mean "any"). With fields given, only those
     * params filter.
     */
    public List<JsonObject> filter(String type, Req req, String... fields) {
        Set<String> only = fields.length == 0 ? null : new HashSet<>(Arrays.asList(fields));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(type)) {
            if (matches(row, req, only)) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject row, Req req, Set<String> only) {
        for (String key : req.params.keySet()) {
            if (NOT_FILTERS.contains(key.toLowerCase()) || (only != null && !only.contains(key)) || !row.has(key)) {
                continue;
            }
            String want = req.str(key);
            if (want.isEmpty() || want.equals("-1")) {
                continue;
            }
            String have = str(row, key);
            if (!Arrays.asList(want.split(",")).contains(have)) {
                return false;
            }
        }
        return true;
    }

    /** {total, totalPage, data} for pageIndex (1-based) and pageSize (default 20) of the request. */
    public static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, req.num("pageSize", 20));
        int index = Math.max(1, req.num("pageIndex", 1));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        page.add("data", data);
        return page;
    }
}
