/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): second-hand (sale and rent)
 * houses. The house list with its filters, a house's detail, the landlord's numbers and relay
 * numbers, favourites, follow-ups (and the lifecycle they feed), keys, look-up records, call
 * recordings, pictures, the add-listing form (estate dictionary, doorplates, duplicate check, save),
 * viewings with their photos and trajectory, and the employee's micro shop.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HouseRoutes implements BackendServer.Routes {

    /** Params of the house list that are not plain field matches. */
    private static final Set<String> LIST_KEYS = new HashSet<>(Arrays.asList(
            "isdel", "issale", "house_type", "state_id", "actiontype", "org_id", "sdate", "edate", "house_id",
            "housedic", "housedic_id", "price1", "price2", "area1", "area2", "orderby", "house_tag", "addr",
            "shi_id", "build_name", "params2", "lc1", "lc2", "dj1", "dj2"));

    private Store store;
    private BackendServer server;

    @Override
    public void register(final BackendServer server) {
        this.server = server;
        this.store = server.store;

        // ---- the list, the detail, favourites ----
        server.route("api/House/House/HouseListMobile", req -> Reply.page(houses(req), req));
        server.route("api/House/House/GetHouseModel", req -> {
            JsonObject house = store.get("house", req.str("houseid"));
            if (house == null) {
                return Reply.fail("房源不存在");
            }
            // each opening counts as a view of the employee's (the org report's clicks)
            JsonObject view = new JsonObject();
            view.addProperty("emp_id", empId(req));
            view.addProperty("house_id", Store.str(house, "id"));
            view.addProperty("create_date", Store.now());
            store.save("house_view", view);
            return detail(house);
        });
        server.route("api/House/CollectHouse/Add", req -> {
            if (store.get("house", req.str("house_id")) == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            if (collected(req, req.str("house_id")) != null) {
                return Reply.bm(0, "已收藏过该房源", "");
            }
            JsonObject row = new JsonObject();
            row.addProperty("emp_id", empId(req));
            row.addProperty("house_id", req.str("house_id"));
            row.addProperty("create_date", Store.now());
            store.save("collect_house", row);
            return Reply.bm(1, "收藏成功", "");
        });
        server.route("api/House/CollectHouse/Delete", req -> {
            JsonObject row = collected(req, req.str("house_id"));
            if (row == null) {
                return Reply.bm(0, "未收藏该房源", "");
            }
            store.all("collect_house").remove(row);
            return Reply.bm(1, "已取消收藏", req.str("house_id"));
        });

        // ---- the landlord's numbers: each look is recorded ----
        server.route("api/House/HouseTel/GetList", req -> {
            JsonObject house = store.get("house", req.str("houseId"));
            if (house == null) {
                return Reply.bm(0, "房源不存在", new JsonArray());
            }
            JsonArray tels = ownerTels(house);
            if (tels.size() == 0) {
                return Reply.bm(0, "该房源没有业主电话", tels);
            }
            lookRecord(req, house, "1");
            return Reply.bm(1, "", tels);
        });
        // {ephone, id = owner number id, sid = house id} -> BM<String>: a relay number bound to the
        // owner's number for the caller's own number
        server.route("api/House/HouseTel/CallTel", req -> {
            JsonObject house = store.get("house", req.str("sid"));
            if (house == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            String ownerTel = null;
            for (JsonElement t : ownerTels(house)) {
                if (Store.str(t.getAsJsonObject(), "id").equals(req.str("id"))) {
                    ownerTel = Store.str(t.getAsJsonObject(), "tel2");
                }
            }
            if (ownerTel == null || req.str("ephone").isEmpty()) {
                return Reply.bm(0, "请选择隐号和业主电话", "");
            }
            JsonObject bind = new JsonObject();
            bind.addProperty("house_id", req.str("sid"));
            bind.addProperty("emp_id", empId(req));
            bind.addProperty("ephone", req.str("ephone"));
            bind.addProperty("tel", ownerTel);
            bind.addProperty("create_time", Store.now());
            store.save("tel_bind", bind);
            String relay = "95013" + String.format("%06d", Integer.parseInt(Store.str(bind, "id")) % 1000000);
            bind.addProperty("relay", relay);
            lookRecord(req, house, "2");
            return Reply.bm(1, "", relay);
        });
        server.route("api/House/LookTelRecord/GetList", req -> {
            List<JsonObject> rows = filter("look_tel_record", "house_id", req.str("houseId"));
            if (req.has("aType")) {
                rows.removeIf(r -> !Store.str(r, "aType").equals(req.str("aType")));
            }
            return Reply.page(newestFirst(rows, "create_time"), req);
        });
        // recordings come from the phone system; each names its stored audio file: a = its URL
        for (JsonObject rec : store.all("house_recording")) {
            if (server.file(Store.str(rec, "file_id")) == null) {
                server.storeFile(Store.str(rec, "file_id"), new BackendServer.Upload("file", Store.str(rec, "file_id") + ".wav", "audio/wav", silence(2)));
            }
        }
        server.route("api/House/HouseTel/GetRecordList", req -> {
            JsonArray out = new JsonArray();
            List<JsonObject> rows = newestFirst(filter("house_recording", "house_id", req.str("houseid")), "create_time");
            JsonObject page = Store.page(rows, req);
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                BackendServer.Upload audio = server.file(Store.str(item, "file_id"));
                item.addProperty("phoneID", Store.str(item, "id"));
                item.addProperty("a", audio == null ? "" : audio.url(req));
                out.add(item);
            }
            page.add("data", out);
            return page;
        });

        // ---- follow-ups and the lifecycle ----
        server.route("api/House/HouseFollow/GetList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.all("house_follow")) {
                if ((!req.has("houseId") || Store.str(r, "house_id").equals(req.str("houseId")))
                        && (!req.has("employee_id") || Store.str(r, "emp_id").equals(req.str("employee_id")))
                        && Store.str(r, "category").equals(String.valueOf(req.num("follow_type", 0)))) {
                    rows.add(r);
                }
            }
            return Reply.page(newestFirst(rows, "create_date"), req);
        });
        server.route("api/House/HouseFollow/Add", req -> {
            JsonObject house = store.get("house", req.str("house_id"));
            if (house == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            if (req.str("contents").isEmpty()) {
                return Reply.bm(0, "请填写跟进内容", "");
            }
            JsonObject row = Store.fromParams(req);
            row.remove("id");
            row.addProperty("category", req.has("price_type") ? "1" : "0");
            row.addProperty("follow_type", store.dictName("h_follow_type", req.str("follow_type")));
            // file_id is an uploaded file's id, rfile_id a call recording's (whose file is the call)
            JsonObject recording = store.get("house_recording", req.str("rfile_id"));
            BackendServer.Upload audio = server.file(recording != null ? Store.str(recording, "file_id") : req.str("file_id"));
            row.addProperty("file_path", audio != null ? audio.url(req) : "");
            follow(req, house, row, Store.now());
            lifecycle(req, house, "添加跟进：" + req.str("contents"));
            return Reply.bm(1, "跟进添加成功", "");
        });
        // multipart "file" -> the stored file's id (raw)
        server.route("api/House/House/UploadFile", req -> {
            BackendServer.Upload file = req.file(null);
            return file == null ? Reply.fail("请选择文件") : server.storeFile(file).id;
        });

        // ---- keys ----
        server.route("api/House/KeyList/GetList", req ->
                Reply.page(newestFirst(filter("house_key", "house_id", req.str("houseId")), "create_date"), req));
        server.route("api/House/KeyList/Add", req -> {
            JsonObject house = store.get("house", req.str("house_id"));
            if (house == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            if (req.str("place_type").isEmpty()) {
                return Reply.bm(0, "请选择钥匙位置", "");
            }
            JsonObject row = Store.fromParams(req);
            row.remove("id");
            // the holder: the store (bus_id an org) or the other agency (bus_id a s_othercompany item) named
            String place = store.dictName("h_keyplace", req.str("place_type"));
            JsonObject org = store.get("org", req.str("bus_id"));
            String holder = req.str("place_type").equals("ownerCompany") ? Store.str(org, "name")
                    : req.str("place_type").equals("otherAgency") ? store.dictName("s_othercompany", req.str("bus_id")) : "";
            row.addProperty("place", holder.isEmpty() ? place : place + " " + holder);
            row.addProperty("emp_id", empId(req));
            row.addProperty("states", "交入");
            row.addProperty("ename", Store.str(req.emp(), "name"));
            row.addProperty("create_date", Store.now());
            store.save("house_key", row);
            house.addProperty("haveKey", 1);
            lifecycle(req, house, "登记钥匙：" + Store.str(row, "place"));
            return Reply.bm(1, "钥匙登记成功", Store.str(row, "id"));
        });

        // ---- pictures ----
        server.route("api/House/House/GetHouseImgListMobile", req -> {
            List<JsonObject> pics = new ArrayList<>();
            for (JsonObject p : filter("house_pic", "house_id", req.str("params"))) {
                if (p.has("saved") && p.get("saved").getAsBoolean()) {
                    pics.add(p);
                }
            }
            return pics;
        });
        server.route("api/House/House/MobileUploadImg", req -> uploadPics(req, false));
        server.route("api/House/House/MobileUploadAllImg", req -> uploadPics(req, true));
        server.route("api/House/House/DelHouseImg", req -> {
            JsonObject pic = store.get("house_pic", req.str("id"));
            if (pic == null) {
                return Reply.bm(0, "图片不存在", "");
            }
            store.all("house_pic").remove(pic);
            refreshImgFlag(store.get("house", Store.str(pic, "house_id")));
            return Reply.bm(1, "删除成功", req.str("id"));
        });
        // MobileUpSavaImg {house_id, dataList:[{type, file_path = a picture id}]}
        server.route("api/House/House/SaveHouseImg", req -> {
            String houseId = req.has("house_id") ? req.str("house_id") : req.str("houseId");
            JsonObject house = store.get("house", houseId);
            if (house == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            JsonArray list = req.params.has("dataList") && req.params.get("dataList").isJsonArray()
                    ? req.params.getAsJsonArray("dataList") : new JsonArray();
            int n = 0;
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                JsonObject pic = store.get("house_pic", Store.str(item, "file_path"));
                if (pic != null && Store.str(pic, "house_id").equals(houseId)) {
                    pic.addProperty("pic_type", Store.str(item, "type"));
                    pic.addProperty("saved", true);
                    n++;
                }
            }
            if (n == 0) {
                return Reply.bm(0, "没有可保存的图片", "");
            }
            refreshImgFlag(house);
            lifecycle(req, house, "上传实勘图片" + n + "张");
            return Reply.bm(1, "保存成功", "");
        });

        // ---- the add-listing form ----
        // Map search: each estate with a position and the number of its live listings of the
        // asked kind (isSale 1 sale, 2 rent); estates with none are left out.
        server.route("api/House/House/MGetHouseDicPoint", req -> {
            int sale = req.num("isSale", 1);
            JsonArray out = new JsonArray();
            for (JsonObject d : store.all("housedic")) {
                int n = 0;
                for (JsonObject h : store.all("house")) {
                    if (Store.str(h, "housedic").equals(Store.str(d, "id")) && num(h, "isDel") == 0
                            && num(h, "is_sell") == (sale == 1 ? 0 : 1)) {
                        n++;
                    }
                }
                if (n > 0 && d.has("latitude") && d.has("longitude")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", Store.str(d, "id"));
                    p.addProperty("name", Store.str(d, "name"));
                    p.add("latitude", d.get("latitude"));
                    p.add("longitude", d.get("longitude"));
                    p.addProperty("house_count", n);
                    out.add(p);
                }
            }
            return out;
        });
        server.route("api/systems/HouseDic/GetListByKeyWord", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : store.all("housedic")) {
                if (Store.str(d, "name").contains(req.str("keyword")) || Store.str(d, "addr").contains(req.str("keyword"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("text", Store.str(d, "name"));
                    item.addProperty("value", Store.str(d, "id"));
                    out.add(item);
                }
            }
            return out;
        });
        server.route("api/systems/HouseDic/GetHouseFormInfoByID", req -> {
            JsonObject dic = store.get("housedic", req.str("params"));
            if (dic == null) {
                return Reply.fail("楼盘不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("addr", Store.str(dic, "addr"));
            info.addProperty("area", placeName(Store.str(dic, "area_id")));
            info.addProperty("sanjak", placeName(Store.str(dic, "sanjak_id")));
            for (String k : new String[]{"B", "U", "D"}) {
                info.addProperty(k.toLowerCase(), dic.has(k) ? dic.get(k).getAsInt() : 0);
            }
            JsonArray table = new JsonArray();
            table.add(info);
            JsonObject model = new JsonObject();
            model.add("table", table);
            model.add("table1", items(store.where("building", "housedic_id", Store.str(dic, "id"))));
            return model;
        });
        // with units: building -> its units; unit -> its rooms (without units the app sends a
        // building to UnitSelected and gets the rooms of all its units)
        server.route("api/systems/HouseDic/BuildSelected", req -> items(store.where("unit", "build_id", req.str("params"))));
        server.route("api/systems/HouseDic/UnitSelected", req -> {
            List<JsonObject> rooms = store.where("room", "unit_id", req.str("params"));
            if (rooms.isEmpty()) {
                for (JsonObject unit : store.where("unit", "build_id", req.str("params"))) {
                    rooms.addAll(store.where("room", "unit_id", Store.str(unit, "id")));
                }
            }
            return items(rooms);
        });
        server.route("api/House/House/GetHouseRoomInfo", req -> {
            JsonObject room = store.get("room", req.str("id"));
            if (room == null) {
                return Reply.fail("房间不存在");
            }
            JsonObject out = room.deepCopy();
            out.remove("unit_id");
            out.remove("name");
            return out;
        });
        // {lpzd, is_sell, id, build_id, unit_id, room_id, ...} -> BM<String>: code 1 = no other
        // listing of this kind holds the doorplate
        server.route("api/House/House/GetRepeatHouse", req -> {
            JsonObject same = repeat(req);
            return same == null ? Reply.bm(1, "", "")
                    : Reply.bm(0, "该门牌号已有房源：" + Store.str(same, "code"), Store.str(same, "id"));
        });
        server.route("api/House/House/Save", req -> {
            JsonObject dic = store.get("housedic", req.str("lpzd"));
            if (dic == null) {
                dic = store.find("housedic", "name", req.str("lpzd"));
            }
            if (dic == null) {
                return Reply.bm(0, "请选择楼盘", "");
            }
            for (String need : Store.str(store.config("basicdata").getAsJsonObject("systemparam"), "RequiredCol").split(",")) {
                if (!need.isEmpty() && !req.has(need)) {
                    return Reply.bm(0, "请填写必填项：" + need, "");
                }
            }
            JsonObject same = repeat(req);
            if (same != null && !Store.str(same, "id").equals(req.str("id"))) {
                return Reply.bm(0, "该门牌号已有房源：" + Store.str(same, "code"), "");
            }
            boolean added = !req.has("id") || req.str("id").equals("0") || store.get("house", req.str("id")) == null;
            JsonObject house = Store.fromParams(req);
            house.remove("lpzd");
            house.addProperty("housedic", Store.str(dic, "id"));
            house.addProperty("build_name", Store.str(dic, "name"));
            house.addProperty("area_id", Store.str(dic, "area_id"));
            house.addProperty("sanjak_id", Store.str(dic, "sanjak_id"));
            if (!req.has("house_addr")) {
                house.addProperty("addr", Store.str(dic, "addr"));
            } else {
                house.addProperty("addr", req.str("house_addr"));
            }
            house.addProperty("is_sell", req.num("is_sell", 0) == 1 ? 1 : 0);
            house.addProperty("house_type", req.num("house_type", 0));
            house.addProperty("typeName", store.dictName("h_typecode", String.valueOf(req.num("house_type", 0))));
            if (req.has("room_num")) {
                house.addProperty("roomType", req.str("room_num") + "室" + req.num("living_room_num", 0) + "厅");
            }
            house.addProperty("fitmentName", store.dictName("h_fitment", req.str("renovation_id")));
            house.addProperty("orientationName", store.dictName("h_faceto", req.str("orientation_id")));
            house.addProperty("last_update_date", Store.now());
            if (added) {
                house.addProperty("id", "0");
                house.addProperty("code", String.format("FY%s%06d", Store.now().substring(0, 4), Integer.parseInt(store.nextId("house"))));
                house.addProperty("status", 2);
                house.addProperty("statusName", "有效");
                house.addProperty("state_id", "2");
                house.addProperty("isDel", 0);
                house.addProperty("owner_id", empId(req));
                house.addProperty("owner_user", Store.str(req.emp(), "name"));
                house.addProperty("owner_org", Store.str(req.emp(), "org_name"));
                house.addProperty("org_id", Store.str(req.emp(), "org_id"));
                house.addProperty("create_date", Store.now());
                for (String f : new String[]{"haveImg", "haveKey", "haveVideo", "haveWTImg", "cut_price"}) {
                    house.addProperty(f, 0);
                }
            }
            JsonObject saved = store.save("house", house);
            lifecycle(req, saved, added ? "录入房源" : "修改房源");
            return Reply.bm(1, added ? "房源录入成功" : "房源修改成功", Store.str(saved, "id"));
        });

        // ---- viewings ----
        server.route("api/kehu/SeeHouse/Upload", req -> {
            BackendServer.Upload file = req.file(null);
            if (file == null) {
                return Reply.bm(0, "请选择文件", "");
            }
            server.storeFile(file);
            JsonObject up = new JsonObject();
            up.addProperty("id", file.id);
            up.addProperty("url", file.url(req));
            return Reply.bm(1, "上传成功", up);
        });
        server.route("api/kehu/SeeHouse/Insert", req -> {
            if (req.str("house_id").isEmpty() || req.str("customer_id").isEmpty()) {
                return Reply.bm(0, "请选择房源和客户", "");
            }
            JsonObject row = Store.fromParams(req);
            row.remove("id");
            // a development's viewing names the development (its house_dic_id), not a house
            boolean development = req.str("house_type").equals("newHouse");
            JsonObject house = development ? null : store.get("house", req.str("house_id"));
            JsonObject newHouse = development ? store.find("newhouse", "house_dic_id", req.str("house_id")) : null;
            if (newHouse != null) {
                row.addProperty("house_dic", req.str("house_id"));
                row.addProperty("dic_name", Store.str(newHouse, "name"));
                row.add("dic_latitude", newHouse.get("latitude"));
                row.add("dic_longitude", newHouse.get("longitude"));
            }
            if (house != null) {
                row.addProperty("h_code", Store.str(house, "code"));
                row.addProperty("house_dic", Store.str(house, "housedic"));
                row.addProperty("dic_name", Store.str(house, "build_name"));
                JsonObject dic = store.get("housedic", Store.str(house, "housedic"));
                if (dic != null) {
                    row.add("dic_latitude", dic.get("latitude"));
                    row.add("dic_longitude", dic.get("longitude"));
                }
            }
            JsonObject customer = store.get("customer", req.str("customer_id"));
            row.addProperty("customer_name", Store.str(customer, "name"));
            row.addProperty("customer_code", Store.str(customer, "code"));
            row.addProperty("emp_id", empId(req));
            row.addProperty("org_id", Store.str(req.emp(), "org_id"));
            row.addProperty("see_user_name", Store.str(req.emp(), "name"));
            row.addProperty("create_date", Store.now());
            BackendServer.Upload first = server.file(req.str("imgfile").split(",")[0]);
            row.addProperty("file_path", first == null ? "" : first.url(req));
            store.save("see_house", row);
            if (house != null) {
                lifecycle(req, house, "带看客户：" + Store.str(customer, "name"));
            }
            return Reply.bm(1, "带看登记成功", Store.str(row, "id"));
        });
        // the estates where my organisation held viewings (of the given customer, house, kind), one point each
        server.route("api/kehu/SeeHouse/SeeHouseOrg", req -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject v : newestFirst(store.filter("see_house", req, "customer_code", "house_type"), "create_date")) {
                JsonObject dic = store.get("housedic", Store.str(v, "house_dic"));
                if (dic != null && Store.str(v, "org_id").equals(Store.str(req.emp(), "org_id"))
                        && (!req.has("House_code") || req.str("House_code").equals(Store.str(v, "h_code"))) && seen.add(Store.str(dic, "id"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("house_dic", Store.str(dic, "id"));
                    p.add("latitude", dic.get("latitude"));
                    p.add("longitude", dic.get("longitude"));
                    p.addProperty("file_path", Store.str(v, "file_path"));
                    out.add(p);
                }
            }
            return out;
        });
        server.route("api/kehu/SeeHouse/SeeHouseDic", req -> {
            JsonArray out = new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : filter("see_house", "org_id", Store.str(req.emp(), "org_id"))) {
                if (Store.str(v, "house_dic").equals(req.str("Dic_id"))) {
                    rows.add(v);
                }
            }
            for (JsonObject v : newestFirst(rows, "create_date")) {
                JsonObject item = new JsonObject();
                item.addProperty("code", Store.str(v, "h_code"));
                item.addProperty("dic_name", Store.str(v, "dic_name"));
                item.addProperty("house_dic", Store.str(v, "house_dic"));
                item.addProperty("addr", Store.str(v, "addr"));
                item.addProperty("username", Store.str(v, "see_user_name"));
                item.addProperty("create_date", Store.str(v, "create_date"));
                item.addProperty("num", String.valueOf(rows.size()));
                item.addProperty("file_path", Store.str(v, "file_path"));
                out.add(item);
            }
            return out;
        });

        // the page a shared house link opens {hid, eid}: the house and the sharing agent, plainly
        server.openRoute("houseshow.aspx", req -> {
            JsonObject h = store.get("house", req.str("hid"));
            if (h == null) {
                return Reply.html("<html><body><p>房源不存在</p></body></html>");
            }
            JsonObject emp = store.get("employee", req.str("eid"));
            String price = Store.str(h, "total_price") + (Store.str(h, "is_sell").equals("1") ? "元/月" : "万");
            return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + esc(Store.str(h, "build_name"))
                    + "</title></head><body><h3>" + esc(Store.str(h, "build_name")) + " " + esc(Store.str(h, "roomType"))
                    + "</h3><p>" + esc(Store.str(h, "area")) + "㎡ " + esc(price) + "</p><p>" + esc(Store.str(h, "addr"))
                    + "</p><p>" + esc(Store.str(h, "house_remarks")) + "</p><p>" + esc(Store.str(emp, "name")) + " "
                    + esc(Store.str(emp, "phone")) + "</p></body></html>");
        });

        // ---- the micro shop ----
        server.route("api/House/House/PushHouseShop", req -> {
            JsonObject house = store.get("house", req.str("house_id"));
            if (house == null) {
                return Reply.bm(0, "房源不存在", "");
            }
            JsonObject shop = req.has("id") ? store.get("house_shop", req.str("id")) : null;
            if (shop == null) {
                for (JsonObject s : filter("house_shop", "house_id", req.str("house_id"))) {
                    if (Store.str(s, "owner_user_id").equals(empId(req))) {
                        shop = s;
                    }
                }
            }
            boolean added = shop == null;
            if (added) {
                shop = new JsonObject();
                shop.addProperty("house_id", Store.str(house, "id"));
                shop.addProperty("code", Store.str(house, "code"));
                shop.addProperty("title", Store.str(house, "build_name") + " " + Store.str(house, "roomType"));
                shop.addProperty("housedic_name", Store.str(house, "build_name"));
                shop.addProperty("area", Store.str(house, "area"));
                shop.addProperty("room_num", Store.str(house, "room_num"));
                shop.addProperty("floor", Store.str(house, "floor"));
                shop.addProperty("unit_price", Store.str(house, "unit_price"));
                shop.addProperty("is_sell", house.get("is_sell").getAsInt());
                shop.addProperty("house_type", house.get("house_type").getAsInt());
                shop.addProperty("is_publish", 1);
                shop.addProperty("is_publishs", true);
                shop.addProperty("edit_Type", true);
                shop.addProperty("owner_user_id", empId(req));
                shop.addProperty("create_date", Store.now());
            }
            for (String k : new String[]{"title", "total_price", "tag_id", "remarks"}) {
                if (req.has(k)) {
                    shop.addProperty(k, req.str(k));
                }
            }
            if (!shop.has("total_price")) {
                shop.addProperty("total_price", Store.str(house, "total_price"));
            }
            shop.addProperty("class_name", store.dictName("w_tag_id", Store.str(shop, "tag_id")));
            store.save("house_shop", shop);
            return Reply.bm(1, added ? "已推送到微店" : "微店房源已保存", Store.str(shop, "id"));
        });
        server.route("api/WeChat/HouseShop/GetHouseShopInFo", req -> {
            JsonObject shop = store.get("house_shop", req.str("id"));
            if (shop == null) {
                return Reply.fail("微店房源不存在");
            }
            JsonObject out = shop.deepCopy();
            out.add("model", shop.deepCopy());
            return out;
        });
    }

    // ---- the house list ----

    private List<JsonObject> houses(Req req) {
        String emp = empId(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.all("house")) {
            if (listMatches(h, req, emp)) {
                // The list's title is the estate's name (as the detail's).
                JsonObject row = h.deepCopy();
                JsonObject dic = store.get("housedic", Store.str(h, "housedic"));
                row.addProperty("housedic", dic == null ? Store.str(h, "build_name") : Store.str(dic, "name"));
                out.add(row);
            }
        }
        String order = req.str("orderBy");
        if (order.isEmpty()) {
            order = "last_update_date desc";
        }
        final String field = order.split(" ")[0];
        final boolean desc = order.endsWith(" desc");
        Comparator<JsonObject> cmp = (a, b) -> {
            String x = Store.str(a, field);
            String y = Store.str(b, field);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    private boolean listMatches(JsonObject h, Req req, String emp) {
        if (req.has("isDel") && h.has("isDel") && h.get("isDel").getAsInt() != req.num("isDel", 0)) {
            return false;
        }
        int sale = req.num("isSale", 0);
        if (sale != 0 && num(h, "is_sell") != (sale == 1 ? 0 : 1)) {
            return false;
        }
        if (!anyOf(req.str("house_type"), Store.str(h, "house_type"))
                || !anyOf(req.str("state_id"), Store.str(h, "status"))) {
            return false;
        }
        switch (req.num("ActionType", 0)) {
            case 3:
                if (!Store.str(h, "org_id").equals(Store.str(req.emp(), "org_id"))) return false;
                break;
            case 4:
                if (!Store.str(h, "create_date").startsWith(Store.now().substring(0, 10))) return false;
                break;
            case 5:
                if (store.where("see_house", "house_id", Store.str(h, "id")).isEmpty()
                        && store.where("collect_house", "house_id", Store.str(h, "id")).isEmpty()) return false;
                break;
            case 6:
                if (dbl(h, "cut_price") <= 0) return false;
                break;
            case 7:
                if (!Arrays.asList(Store.str(h, "house_tags").split(",")).contains("急售") && num(h, "level_id") != 1) return false;
                break;
            case 98:
                if (!Store.str(h, "owner_id").equals(emp)) return false;
                break;
            case 99:
                if (collected(req, Store.str(h, "id")) == null) return false;
                break;
            default:
                break;
        }
        if (req.has("org_id") && !anyOf(req.str("org_id"), Store.str(h, "org_id"))) {
            return false;
        }
        if (req.has("sdate") && Store.str(h, "create_date").compareTo(req.str("sdate")) < 0) {
            return false;
        }
        if (req.has("edate") && Store.str(h, "create_date").compareTo(req.str("edate") + " 99") > 0) {
            return false;
        }
        if (req.has("shi_id") && !Store.str(h, "code").contains(req.str("shi_id"))) {
            return false;
        }
        if (req.has("house_id") && Store.str(h, "id").equals(req.str("house_id"))) {
            return false;
        }
        String dic = req.has("housedic_id") ? req.str("housedic_id") : req.str("housedic");
        if (!dic.isEmpty() && !anyOf(dic, Store.str(h, "housedic"))
                && !Store.str(h, "build_name").contains(dic)) {
            return false;
        }
        if (!inRange(dbl(h, "total_price"), req, "price1", "price2") || !inRange(dbl(h, "area"), req, "area1", "area2")
                || !inRange(dbl(h, "floor"), req, "lc1", "lc2") || !inRange(dbl(h, "unit_price"), req, "dj1", "dj2")) {
            return false;
        }
        if (req.has("house_tag")) {
            List<String> tags = Arrays.asList(Store.str(h, "house_tags").split(","));
            if (Collections.disjoint(tags, Arrays.asList(req.str("house_tag").split(",")))) {
                return false;
            }
        }
        for (String k : new String[]{"addr", "build_name"}) {
            if (req.has(k) && !Store.str(h, k).contains(req.str(k)) && !Store.str(h, "code").contains(req.str(k))) {
                return false;
            }
        }
        for (String key : req.params.keySet()) {
            if (LIST_KEYS.contains(key.toLowerCase()) || Store.NOT_FILTERS.contains(key.toLowerCase()) || !h.has(key)) {
                continue;
            }
            if (!anyOf(req.str(key), Store.str(h, key))) {
                return false;
            }
        }
        return true;
    }

    /** "" and "-1" mean any; otherwise a comma list the value must be one of. */
    private static boolean anyOf(String want, String have) {
        return want.isEmpty() || want.equals("-1") || Arrays.asList(want.split(",")).contains(have);
    }

    private static boolean inRange(double v, Req req, String from, String to) {
        return (!req.has(from) || v >= req.dbl(from, 0)) && (!req.has(to) || req.dbl(to, 0) <= 0 || v <= req.dbl(to, 0));
    }

    private static int num(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(Store.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject row, String field) {
        try {
            return Double.parseDouble(Store.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- helpers ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A mono 8 kHz 16-bit WAV of the given seconds of silence. */
    private static byte[] silence(int seconds) {
        int data = seconds * 8000 * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        return b.array();
    }

    private static String empId(Req req) {
        return Store.str(req.emp(), "id");
    }

    private JsonObject collected(Req req, String houseId) {
        for (JsonObject c : store.where("collect_house", "house_id", houseId)) {
            if (Store.str(c, "emp_id").equals(empId(req))) {
                return c;
            }
        }
        return null;
    }

    private List<JsonObject> filter(String type, String field, String value) {
        return new ArrayList<>(store.where(type, field, value));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String dateField) {
        rows.sort((a, b) -> Store.str(b, dateField).compareTo(Store.str(a, dateField)));
        return rows;
    }

    private String placeName(String id) {
        JsonElement places = store.config("basicdata").get("place");
        if (places != null && places.isJsonArray()) {
            for (JsonElement p : places.getAsJsonArray()) {
                if (Store.str(p.getAsJsonObject(), "id").equals(id)) {
                    return Store.str(p.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** [{id, name}] of rows. */
    private static JsonArray items(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(r, "id"));
            item.addProperty("name", Store.str(r, "name"));
            out.add(item);
        }
        return out;
    }

    /** The house as the detail screens read it: the stored fields plus names of its codes (the estate's, as the list's, under housedic too). */
    private JsonObject detail(JsonObject house) {
        JsonObject d = house.deepCopy();
        JsonObject dic = store.get("housedic", Store.str(house, "housedic"));
        JsonObject unit = store.get("unit", Store.str(house, "unit_id"));
        d.addProperty("name", dic == null ? Store.str(house, "build_name") : Store.str(dic, "name"));
        d.addProperty("housedic", Store.str(d, "name"));
        d.addProperty("unit_name", unit == null ? Store.str(house, "unit_name") : Store.str(unit, "name"));
        d.addProperty("house_addr", Store.str(house, "addr"));
        d.addProperty("areaName", placeName(Store.str(house, "area_id")));
        d.addProperty("streeName", placeName(Store.str(house, "sanjak_id")));
        d.addProperty("levelName", store.dictName("h_level", Store.str(house, "level_id")));
        d.addProperty("entrustName", store.dictName("h_entrust", Store.str(house, "entrust_type")));
        d.addProperty("yearName", store.dictName("h_year", Store.str(house, "years_id")));
        d.addProperty("eName", Store.str(house, "owner_user"));
        d.addProperty("EName", Store.str(house, "owner_user"));
        d.addProperty("phone", Store.str(house, "tels"));
        return d;
    }

    /** The landlord's numbers of a house: [{id, name, tel2}], ids "houseId-n". */
    private static JsonArray ownerTels(JsonObject house) {
        JsonArray tels = new JsonArray();
        String[] list = Store.str(house, "tels").split(",");
        for (int i = 0; i < list.length; i++) {
            if (!list[i].trim().isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("id", Store.str(house, "id") + "-" + (i + 1));
                t.addProperty("name", Store.str(house, "house_owner_name"));
                t.addProperty("tel2", list[i].trim());
                tels.add(t);
            }
        }
        return tels;
    }

    /** A look (1) or relay call (2) at a house's landlord numbers. */
    private void lookRecord(Req req, JsonObject house, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("house_id", Store.str(house, "id"));
        r.addProperty("emp_id", empId(req));
        r.addProperty("name", Store.str(req.emp(), "name"));
        r.addProperty("device_type", req.has("deviceType") ? req.str("deviceType") : "Android");
        r.addProperty("addr", req.str("addr"));
        r.addProperty("aType", type);
        r.addProperty("create_time", Store.now());
        store.save("look_tel_record", r);
    }

    private void follow(Req req, JsonObject house, JsonObject row, String date) {
        row.addProperty("house_id", Store.str(house, "id"));
        row.addProperty("house_code", Store.str(house, "code"));
        row.addProperty("emp_id", empId(req));
        row.addProperty("em_name", Store.str(req.emp(), "name"));
        row.addProperty("create_date", date);
        store.save("house_follow", row);
    }

    /** A lifecycle entry (follow-up category 3) of a house. */
    private void lifecycle(Req req, JsonObject house, String what) {
        JsonObject row = new JsonObject();
        row.addProperty("category", "3");
        row.addProperty("follow_type", "房源周期");
        row.addProperty("contents", what);
        row.addProperty("file_path", "");
        follow(req, house, row, Store.now());
        house.addProperty("last_update_date", Store.now());
    }

    /** Another listing of the same kind (sale or rent) on the doorplate of the request, or null. */
    private JsonObject repeat(Req req) {
        if (!req.has("room_id") && !req.has("room_name")) {
            return null;
        }
        for (JsonObject h : store.all("house")) {
            boolean sameRoom = req.has("room_id") ? Store.str(h, "room_id").equals(req.str("room_id"))
                    : Store.str(h, "room_name").equals(req.str("room_name")) && Store.str(h, "build_id").equals(req.str("build_id"));
            if (sameRoom && num(h, "is_sell") == req.num("is_sell", 0) && num(h, "isDel") == 0
                    && !Store.str(h, "id").equals(req.str("id"))) {
                return h;
            }
        }
        return null;
    }

    /** Stores the photos of one type for a house; MobileUploadAllImg's are shown at once. */
    private Reply uploadPics(Req req, boolean saveNow) {
        JsonObject house = store.get("house", req.str("houseid"));
        if (house == null) {
            return Reply.bm(0, "房源不存在", "");
        }
        if (req.files.isEmpty()) {
            return Reply.bm(0, "请选择图片", "");
        }
        List<String> ids = new ArrayList<>();
        for (BackendServer.Upload file : req.files.values()) {
            server.storeFile(file);
            JsonObject pic = new JsonObject();
            pic.addProperty("house_id", Store.str(house, "id"));
            pic.addProperty("file_path", file.url(req));
            pic.addProperty("pic_type", req.str("type"));
            pic.addProperty("upload_user", Store.str(req.emp(), "name"));
            pic.addProperty("emp_id", empId(req));
            pic.addProperty("em_info", Store.str(req.emp(), "org_name") + " " + Store.str(req.emp(), "name"));
            pic.addProperty("upload_date", Store.now());
            pic.addProperty("status", "1");
            pic.addProperty("can_del_img", "1");
            pic.addProperty("saved", saveNow);
            ids.add(Store.str(store.save("house_pic", pic), "id"));
        }
        if (saveNow) {
            refreshImgFlag(house);
        }
        return Reply.bm(1, "上传成功", String.join(",", ids));
    }

    private void refreshImgFlag(JsonObject house) {
        if (house == null) {
            return;
        }
        int n = 0;
        for (JsonObject p : store.where("house_pic", "house_id", Store.str(house, "id"))) {
            if (p.has("saved") && p.get("saved").getAsBoolean()) {
                n++;
            }
        }
        house.addProperty("haveImg", n > 0 ? 1 : 0);
    }
}
