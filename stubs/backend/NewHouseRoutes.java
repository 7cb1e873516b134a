/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): new developments (楼盘) —
 * the list and detail, their photos, news ("dynamics"), viewings (带看), customer reports (报备) and
 * the report/viewing/deal counts. Entities: newhouse, newhouse_pic, newhouse_dynamic,
 * newhouse_report, newhouse_see (and viewings of type "newHouse" in see_house, where the viewing
 * form stores them).
 */
package backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * register has to run before any handler, because it sets the shared store field that every
 * handler and helper reads and gives any seeded photo without a file_path a generated PNG before a
 * request arrives. All data comes from store records, not from the request. Requests that name a
 * development by house_dic_id (the counts and the viewing list) match on that field, while the
 * photo, detail and report requests use its id. The list, detail and photo replies are built from
 * deep copies, so adding picUrl, absolute file paths or list-row fields never changes a stored
 * record.
 */
public final class NewHouseRoutes implements BackendServer.Routes {

    private Store store;

    @Override
    public void register(final BackendServer server) {
        store = server.store;
        storeSeedPictures(server);

        // api/NewHouse/NewHouse/GetList/ {paging, filters, keyword?} -> Page<NewHouseListModel>
        server.route("api/NewHouse/NewHouse/GetList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                String keyword = req.str("keyword");
                for (JsonObject h : store.filter("newhouse", req)) {
                    if (keyword.isEmpty() || Store.str(h, "name").contains(keyword)
                            || Store.str(h, "addr").contains(keyword)) {
                        rows.add(listRow(withPicUrl(h, req)));
                    }
                }
                return Reply.page(rows, req);
            }
        });

        // api/NewHouse/NewHouse/GetModel {id} -> NewHouseDetailModel
        server.route("api/NewHouse/NewHouse/GetModel", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject h = store.get("newhouse", req.str("id"));
                return h == null ? Reply.fail("楼盘不存在") : withPicUrl(h, req);
            }
        });

        // api/NewHouse/NewHouse/GetNewHouseImgList/ {houseid, type ("0" = all)} -> [NewHousePicListModel],
        // pictures of one type_name next to each other (the gallery's tabs are built from runs)
        server.route("api/NewHouse/NewHouse/GetNewHouseImgList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                return pictures(req.str("houseid"), req.str("type"), req);
            }
        });

        // api/NewHouse/Dynamic/List/ {housedic_id, paging} -> Page<NewHouseDynamicListModel>, newest first
        server.route("api/NewHouse/Dynamic/List", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = store.filter("newhouse_dynamic", req, "housedic_id");
                return Reply.page(newestFirst(rows), req);
            }
        });

        // api/NewHouse/NewHouse/DKCount {housedic_id} -> {bbCount, dkCount, cjCount} as strings
        server.route("api/NewHouse/NewHouse/DKCount", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject h = store.find("newhouse", "house_dic_id", req.str("housedic_id"));
                if (h == null) {
                    return Reply.fail("楼盘不存在");
                }
                int deals = 0;
                for (JsonObject b : store.where("bargain", "bill_type", "new_house_bargain")) {
                    if (Store.str(b, "housedic_name").equals(Store.str(h, "name"))) {
                        deals++;
                    }
                }
                JsonObject count = new JsonObject();
                count.addProperty("bbCount", String.valueOf(store.where("newhouse_report", "house_id", Store.str(h, "id")).size()));
                count.addProperty("dkCount", String.valueOf(viewings(Store.str(h, "house_dic_id")).size()));
                count.addProperty("cjCount", String.valueOf(deals));
                return count;
            }
        });

        // api/NewHouse/NewHouse/DKList/ {housedic_id, paging} -> Page<NewHouseSeeHouseModel>, newest first
        server.route("api/NewHouse/NewHouse/DKList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Reply.page(newestFirst(viewings(req.str("housedic_id"))), req);
            }
        });

        // api/NewHouse/NewHouseReport/List/ {house_id, paging} -> Page<NewHouseReportListModel>:
        // the caller's own reports to that development, newest first
        server.route("api/NewHouse/NewHouseReport/List", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : store.filter("newhouse_report", req, "house_id")) {
                    if (Store.str(r, "create_user_id").equals(Store.str(req.emp(), "id"))) {
                        rows.add(r);
                    }
                }
                return Reply.page(newestFirst(rows), req);
            }
        });

        // api/NewHouse/NewHouseReport/Insert/ {house_id, customer_id, remarks, house_type} -> BM<String>
        // (data = the new report's code); one report per customer and development
        server.route("api/NewHouse/NewHouseReport/Insert", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject house = store.get("newhouse", req.str("house_id"));
                if (house == null) {
                    return Reply.bm(0, "楼盘不存在", "");
                }
                JsonObject customer = store.get("customer", req.str("customer_id"));
                if (customer == null) {
                    customer = store.find("customer", "code", req.str("customer_id"));
                }
                if (customer == null) {
                    return Reply.bm(0, "请选择客源", "");
                }
                for (JsonObject r : store.where("newhouse_report", "house_id", Store.str(house, "id"))) {
                    if (Store.str(r, "customer_id").equals(Store.str(customer, "id"))) {
                        return Reply.bm(0, "该客户已报备过此楼盘", "");
                    }
                }
                JsonObject emp = req.emp();
                JsonObject r = new JsonObject();
                String id = store.nextId("newhouse_report");
                r.addProperty("id", id);
                r.addProperty("code", String.format("BB%s%06d", Store.now().substring(0, 4), Integer.parseInt(id)));
                r.addProperty("house_id", Store.str(house, "id"));
                r.addProperty("housedic_id", Store.str(house, "house_dic_id"));
                r.addProperty("HName", Store.str(house, "name"));
                r.addProperty("hName", Store.str(house, "name"));
                r.addProperty("customer_id", Store.str(customer, "id"));
                r.addProperty("cusName", Store.str(customer, "name"));
                r.addProperty("remarks", req.str("remarks"));
                r.addProperty("flow_id", 1);
                r.addProperty("create_user_id", Store.str(emp, "id"));
                r.addProperty("create_user", Store.str(emp, "name"));
                r.addProperty("create_date", Store.now());
                store.save("newhouse_report", r);
                return Reply.bm(1, "报备成功", Store.str(r, "code"));
            }
        });
    }

    /** A copy of a development with picUrl: its first photo, when it has one. */
    private JsonObject withPicUrl(JsonObject house, Req req) {
        JsonObject out = house.deepCopy();
        List<JsonObject> pics = pictures(Store.str(house, "id"), "0", req);
        if (!pics.isEmpty() && !out.has("picUrl")) {
            out.addProperty("picUrl", Store.str(pics.get(0), "file_path"));
        }
        return out;
    }

    /** The photos of a development (all when type is "" or "0"), grouped by type, absolute URLs. */
    private List<JsonObject> pictures(String houseId, String type, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("newhouse_pic", "houseid", houseId)) {
            if (type.isEmpty() || type.equals("0") || type.equals(Store.str(p, "type"))) {
                JsonObject c = p.deepCopy();
                String path = Store.str(p, "file_path");
                c.addProperty("file_path", path.startsWith("/") ? req.base + path : path);
                out.add(c);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(a, "type").compareTo(Store.str(b, "type"));
            }
        });
        return out;
    }

    /**
     * A development as its list row reads it: the smallest layout as rooms (room_num1) and halls
     * (room_num2), and the commission (a rate of the price) in 10 000 yuan for the smallest unit.
     */
    private static JsonObject listRow(JsonObject h) {
        JsonObject row = h.deepCopy();
        row.addProperty("room_num2", Store.str(h, "hall_num"));
        try {
            double rate = Double.parseDouble(Store.str(h, "commission").replace("%", "")) / 100;
            double area = Double.parseDouble(Store.str(h, "area").split("-")[0]);
            double price = rate * area * Double.parseDouble(Store.str(h, "total_price")) / 10000;
            row.addProperty("commission", java.math.BigDecimal.valueOf(price).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        } catch (NumberFormatException e) {
            row.addProperty("commission", "");
        }
        return row;
    }

    /** The viewings of a development: its own records and those the viewing form stored as "newHouse". */
    private List<JsonObject> viewings(String houseDicId) {
        List<JsonObject> out = new ArrayList<>(store.where("newhouse_see", "housedic_id", houseDicId));
        JsonObject house = store.find("newhouse", "house_dic_id", houseDicId);
        for (JsonObject s : store.where("see_house", "house_type", "newHouse")) {
            if (Store.str(s, "house_id").equals(houseDicId)) {
                JsonObject v = new JsonObject();
                v.addProperty("housedic_id", houseDicId);
                v.addProperty("dicName", Store.str(house, "name"));
                v.addProperty("see_content", Store.str(s, "see_content"));
                v.addProperty("see_user_name", Store.str(s, "see_user_name"));
                v.addProperty("create_date", Store.str(s, "create_date"));
                v.addProperty("is_checked", s.has("is_checked") ? Store.str(s, "is_checked") : "未审核");
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(b, "create_date").compareTo(Store.str(a, "create_date"));
            }
        });
        return out;
    }

    /** Seeded photos carry no file: each gets a small picture of its own, served under /files/. */
    private void storeSeedPictures(BackendServer server) {
        int n = 0;
        for (JsonObject p : store.all("newhouse_pic")) {
            if (Store.str(p, "file_path").isEmpty()) {
                BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((n++ * 0.17f) % 1f, 0.4f, 0.9f));
                g.fillRect(0, 0, 160, 120);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", png);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                BackendServer.Upload file = server.storeFile(new BackendServer.Upload("file",
                        "newhouse_" + Store.str(p, "id") + ".png", "image/png", png.toByteArray()));
                p.addProperty("file_path", file.path);
            }
        }
    }
}
