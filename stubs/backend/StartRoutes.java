/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): the start-up paths. The
 * update check answers with the seed's current app version and the URL of the base-data SQLite
 * file (basicdata.db), which is built from the seed's "basicdata" dictionaries and org tree when the
 * server starts and served under /files/basicdata/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class StartRoutes implements BackendServer.Routes {

    @Override
    public void register(final BackendServer server) {
        // shared house links name this server, which serves their pages (houseshow.aspx in HouseRoutes)
        server.store.config("basicdata").getAsJsonObject("systemparam").addProperty("HouseShopHttp", "http://localhost:" + server.port());
        server.storeFile("basicdata", new BackendServer.Upload("file", "basicdata.db", "application/octet-stream",
                buildBasicData(server.store)));

        // ashx/AppUpdate.ashx {compCode, system} -> UpdateInfoModel. The app offers an update only
        // when versionCode is above its own, and downloads dbUrl when dbVerison is above the one it
        // stored after the last download.
        server.openRoute("ashx/AppUpdate.ashx", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject app = server.store.config("app");
                JsonObject info = new JsonObject();
                info.addProperty("versionCode", app.get("versionCode").getAsInt());
                info.addProperty("versionName", Store.str(app, "versionName"));
                info.addProperty("isForcedUpdate", app.get("isForcedUpdate").getAsInt());
                info.addProperty("title", Store.str(app, "title"));
                info.addProperty("description", Store.str(app, "description"));
                info.addProperty("appUrl", req.base + "/files/app/" + Store.str(app, "apk"));
                info.addProperty("dbVerison", app.get("dbVerison").getAsDouble());
                info.addProperty("dbUrl", server.file("basicdata").url(req));
                return info;
            }
        });
    }

    /**
     * The tables the app queries (reports/backend.md §1.9): basedata(code,name,value) from the
     * dictionary groups (value = position from 1, or [name, value]), systemparam(code,name,defvalue),
     * organise(id,code,name,type) from the org tree, and one table per other list: lists of objects
     * keep their keys as columns, lists of names become (id,name) with id = position from 1.
     */
    static byte[] buildBasicData(Store store) {
        JsonObject data = store.config("basicdata");
        File file = null;
        try {
            file = File.createTempFile("basicdata", ".db");
            file.delete();
            Driver driver = (Driver) Class.forName("org.sqlite.JDBC").newInstance();
            try (Connection db = driver.connect("jdbc:sqlite:" + file.getPath(), new Properties())) {
                db.setAutoCommit(false);
                List<JsonObject> rows = new ArrayList<>();
                JsonObject groups = data.has("basedata") ? data.getAsJsonObject("basedata") : new JsonObject();
                for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
                    JsonArray items = g.getValue().getAsJsonArray();
                    for (int i = 0; i < items.size(); i++) {
                        JsonElement it = items.get(i);
                        JsonObject row = new JsonObject();
                        row.addProperty("code", g.getKey());
                        row.addProperty("name", it.isJsonArray() ? it.getAsJsonArray().get(0).getAsString() : it.getAsString());
                        row.addProperty("value", it.isJsonArray() ? it.getAsJsonArray().get(1).getAsString() : String.valueOf(i + 1));
                        rows.add(row);
                    }
                }
                table(db, "basedata", new String[]{"code", "name", "value"}, rows);

                rows = new ArrayList<>();
                JsonObject params = data.has("systemparam") ? data.getAsJsonObject("systemparam") : new JsonObject();
                for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("code", p.getKey());
                    row.addProperty("name", p.getKey());
                    row.addProperty("defvalue", p.getValue().getAsString());
                    rows.add(row);
                }
                table(db, "systemparam", new String[]{"code", "name", "defvalue"}, rows);
                table(db, "organise", new String[]{"id", "code", "name", "type"}, store.all("org"));

                for (Map.Entry<String, JsonElement> t : data.entrySet()) {
                    if (!t.getValue().isJsonArray()) {
                        continue;
                    }
                    rows = new ArrayList<>();
                    Set<String> cols = new LinkedHashSet<>();
                    JsonArray items = t.getValue().getAsJsonArray();
                    for (int i = 0; i < items.size(); i++) {
                        JsonObject row;
                        if (items.get(i).isJsonObject()) {
                            row = items.get(i).getAsJsonObject();
                        } else {
                            row = new JsonObject();
                            row.addProperty("id", String.valueOf(i + 1));
                            row.addProperty("name", items.get(i).getAsString());
                        }
                        cols.addAll(row.keySet());
                        rows.add(row);
                    }
                    table(db, t.getKey(), cols.toArray(new String[0]), rows);
                }
                db.commit();
            }
            try (InputStream in = new FileInputStream(file)) {
                return BackendServer.readAll(in);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot build basicdata.db", e);
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    private static void table(Connection db, String name, String[] cols, List<JsonObject> rows) throws Exception {
        StringBuilder create = new StringBuilder("create table \"" + name + "\" (");
        StringBuilder insert = new StringBuilder("insert into \"" + name + "\" values (");
        for (int i = 0; i < cols.length; i++) {
            create.append(i > 0 ? ", " : "").append('"').append(cols[i]).append("\" text");
            insert.append(i > 0 ? ", ?" : "?");
        }
        try (Statement st = db.createStatement()) {
            st.execute(create.append(")").toString());
        }
        try (PreparedStatement ps = db.prepareStatement(insert.append(")").toString())) {
            for (JsonObject row : rows) {
                for (int i = 0; i < cols.length; i++) {
                    ps.setString(i + 1, row.has(cols[i]) ? Store.str(row, cols[i]) : null);
                }
                ps.executeUpdate();
            }
        }
    }
}
