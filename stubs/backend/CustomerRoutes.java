/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): customers (客源). The list
 * and the phone look-up log share api/Data/Data/Get, told apart by `command` (registered by
 * ShellRoutes, which calls dataGet); the detail, the
 * phone look-up (which logs who looked), follow-ups, adding a customer, confirmed payments and the
 * viewings list.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CustomerRoutes implements BackendServer.Routes {

    /** Newest first, by a date field. */
    static List<JsonObject> newest(List<JsonObject> rows, final String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(b, field).compareTo(Store.str(a, field));
            }
        });
        return out;
    }

    /** true when the param is empty or the field holds it (case-insensitive). */
    static boolean contains(JsonObject row, String field, String want) {
        return want.isEmpty() || Store.str(row, field).toLowerCase().contains(want.toLowerCase());
    }

    /** true when the params' [min, max] range (either may be empty) holds the field's number. */
    static boolean inRange(JsonObject row, String field, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) {
            return true;
        }
        try {
            double v = Double.parseDouble(Store.str(row, field));
            return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** true when the date field (yyyy-MM-dd...) lies within the params' dates. */
    static boolean inDates(JsonObject row, String field, String from, String to) {
        String d = Store.str(row, field);
        String day = d.length() >= 10 ? d.substring(0, 10) : d;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || (!day.isEmpty() && day.compareTo(to) <= 0));
    }

    /**
     * api/Data/Data/Get/ {command: customer_list | OperateRecord_list_diaodian, ...} -> Page. The path
     * is shared with other commands, so ShellRoutes registers it and hands these two commands here.
     */
    static Object dataGet(Store store, Req req) {
        String command = req.str("command");
        if (command.equals("OperateRecord_list_diaodian")) {
            return Reply.page(newest(store.filter("customer_tel_record", req, "customer_code"), "create_date"), req);
        }
        if (!command.equals("customer_list")) {
            return Reply.fail("未知的查询：" + command);
        }
        String me = Store.str(req.emp(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.filter("customer", req, "code", "status", "category", "from_source", "is_public", "level_id")) {
            if ((req.flag("MyCustomer") && !me.equals(Store.str(c, "owner_user_id")))
                    || (req.flag("Sike") && !(Store.str(c, "is_public").equals("0") && me.equals(Store.str(c, "owner_user_id"))))
                    || (req.flag("GongKe") && !Store.str(c, "is_public").equals("1"))
                    || !contains(c, "name", req.str("name")) || !contains(c, "owner_phone", req.str("phone"))
                    || !contains(c, "user_name", req.str("owner_user_name"))
                    || (req.has("salesPhase") && !req.str("salesPhase").equals(Store.str(c, "salesphase")))
                    || (req.has("org_id") && !req.str("org_id").equals(Store.str(c, "org_id")))
                    || (req.has("need_regionT") && !("," + req.str("need_regionT") + ",").contains("," + Store.str(c, "need_region1") + ","))
                    || !inDates(c, "create_date", req.str("create_BegDate"), req.str("create_EndDate"))
                    || !inDates(c, "last_followup_date", req.str("followup_BegDate"), req.str("followup_EndDate"))) {
                continue;
            }
            // non-public customers of others show without their phone
            JsonObject row = c.deepCopy();
            if (!me.equals(Store.str(c, "owner_user_id")) && !Store.str(c, "is_public").equals("1")) {
                row.remove("owner_phone");
            }
            needs(store, row);
            rows.add(row);
        }
        return Reply.page(newest(rows, "create_date"), req);
    }

    /** The names of a customer's wanted rooms and halls ("" for none) and the price range, in 万 to buy or 元 to rent. */
    static void needs(Store store, JsonObject c) {
        c.addProperty("need_room_name", store.dictName("c_xqshi", Store.str(c, "need_room")));
        c.addProperty("need_hall_name", store.dictName("c_xqting", Store.str(c, "need_hall")));
        String min = Store.str(c, "need_minprice"), max = Store.str(c, "need_maxprice");
        String unit = Store.str(c, "category").equals("2") ? "元" : "万";
        c.addProperty("need_price", min.isEmpty() && max.isEmpty() ? ""
                : min.isEmpty() ? "≤" + max + unit : max.isEmpty() ? "≥" + min + unit : min + "-" + max + unit);
    }

    @Override
    public void register(final BackendServer server) {
        final Store store = server.store;

        // api/kehu/kehu/Info/ {id} -> CustomerDetailModel
        server.route("api/kehu/kehu/Info", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = store.get("customer", req.str("id"));
                if (c == null) {
                    c = store.find("customer", "code", req.str("id"));
                }
                if (c == null) {
                    return Reply.fail("客源不存在");
                }
                JsonObject detail = c.deepCopy();
                needs(store, detail);
                detail.remove("owner_phone");
                detail.addProperty("sex", Store.str(c, "sex"));
                detail.addProperty("category", Store.str(c, "s_category"));
                detail.addProperty("status", Store.str(c, "s_status"));
                detail.addProperty("level_id", Store.str(c, "s_level_id"));
                detail.addProperty("is_public", Store.str(c, "s_is_public"));
                detail.addProperty("from_source", store.dictName("c_laiyuan", Store.str(c, "from_source")));
                detail.addProperty("salesphase", store.dictName("c_salesphase", Store.str(c, "salesphase")));
                detail.addProperty("owner_user_name", Store.str(c, "user_name"));
                detail.addProperty("QQ", Store.str(c, "QQ"));
                detail.addProperty("qQ", Store.str(c, "QQ"));
                return detail;
            }
        });

        // api/kehu/LookRecord/Insert/ {customer_id, bus_str} -> BM<String>: data = the phone; logged
        server.route("api/kehu/LookRecord/Insert", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = store.get("customer", req.str("customer_id"));
                if (c == null) {
                    return Reply.bm(0, "客源不存在", "");
                }
                JsonObject log = new JsonObject();
                log.addProperty("customer_id", Store.str(c, "id"));
                log.addProperty("customer_code", Store.str(c, "code"));
                log.addProperty("emp_id", Store.str(req.emp(), "id"));
                log.addProperty("name", Store.str(req.emp(), "name"));
                log.addProperty("bus_str", req.str("bus_str"));
                log.addProperty("create_date", Store.now());
                store.save("customer_tel_record", log);
                return Reply.bm(1, "", Store.str(c, "owner_phone"));
            }
        });

        // api/kehu/FollowUp/GenJinList/ {code | MyFollowUp} -> Page<CustomerKeepUpModel>
        server.route("api/kehu/FollowUp/GenJinList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : store.filter("customer_followup", req, "code")) {
                    if (!req.flag("MyFollowUp") || Store.str(req.emp(), "id").equals(Store.str(f, "emp_id"))) {
                        rows.add(f);
                    }
                }
                return Reply.page(newest(rows, "create_date"), req);
            }
        });

        // api/kehu/FollowUp/Insert/ {customer_id, code, followup_type, follow_content} -> BM<String>
        server.route("api/kehu/FollowUp/Insert", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = store.get("customer", req.str("customer_id"));
                if (c == null) {
                    c = store.find("customer", "code", req.str("code"));
                }
                if (c == null) {
                    return Reply.bm(0, "客源不存在", "");
                }
                int min = (int) store.config("basicdata").getAsJsonObject("systemparam").get("FollowUpMinNumber").getAsDouble();
                if (req.str("follow_content").length() < min) {
                    return Reply.bm(0, "跟进内容不能少于" + min + "个字", "");
                }
                JsonObject f = Store.fromParams(req);
                f.remove("id");
                f.addProperty("code", Store.str(c, "code"));
                f.addProperty("customer_id", Store.str(c, "id"));
                f.addProperty("category", Store.str(c, "s_category"));
                f.addProperty("followup_type", store.dictName("h_follow_type", req.str("followup_type")));
                f.addProperty("U_Name", Store.str(c, "name"));
                f.addProperty("u_Name", Store.str(c, "name"));
                f.addProperty("emp_id", Store.str(req.emp(), "id"));
                f.addProperty("create_user", Store.str(req.emp(), "name"));
                f.addProperty("create_date", Store.now());
                store.save("customer_followup", f);
                c.addProperty("last_followup_date", Store.now().substring(0, 10));
                return Reply.bm(1, "跟进已保存", Store.str(f, "id"));
            }
        });

        // api/kehu/kehu/Post/ {name, owner_phone, category, ...; id to edit} -> BM<String>
        server.route("api/kehu/kehu/Post", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (req.str("name").isEmpty() || req.str("owner_phone").isEmpty()) {
                    return Reply.bm(0, "请填写客户姓名和电话", "");
                }
                for (JsonObject other : store.where("customer", "owner_phone", req.str("owner_phone"))) {
                    if (!Store.str(other, "id").equals(req.str("id"))) {
                        return Reply.bm(0, "该电话已登记为客源" + Store.str(other, "code"), "");
                    }
                }
                JsonObject c = Store.fromParams(req);
                JsonObject emp = req.emp();
                if (store.get("customer", req.str("id")) == null) {
                    c.addProperty("id", store.nextId("customer"));
                    c.addProperty("code", String.format("KY%s%06d", Store.now().substring(0, 4), Integer.parseInt(Store.str(c, "id"))));
                    c.addProperty("owner_user_id", Store.str(emp, "id"));
                    c.addProperty("user_name", Store.str(emp, "name"));
                    c.addProperty("org_id", Store.str(emp, "org_id"));
                    c.addProperty("org_name", Store.str(emp, "org_name"));
                    c.addProperty("create_user_name", Store.str(emp, "name"));
                    c.addProperty("create_date", Store.now());
                    c.addProperty("seeNum", 0);
                    c.addProperty("xdNum", 0);
                    if (!c.has("is_public")) {
                        c.addProperty("is_public", "0");
                    }
                    if (!c.has("status")) {
                        c.addProperty("status", "1");
                    }
                }
                c.addProperty("s_category", store.dictName("c_type", req.str("category")));
                c.addProperty("s_status", store.dictName("c_state", Store.str(c, "status")));
                c.addProperty("s_is_public", Store.str(c, "is_public").equals("1") ? "公客" : "私客");
                if (req.has("need_region1")) {
                    JsonObject place = null;
                    for (com.google.gson.JsonElement p : store.config("basicdata").getAsJsonArray("place")) {
                        if (Store.str(p.getAsJsonObject(), "id").equals(req.str("need_region1"))) {
                            place = p.getAsJsonObject();
                        }
                    }
                    c.addProperty("need_region", Store.str(place, "name"));
                }
                if (req.has("need_renovation1")) {
                    c.addProperty("need_renovation", store.dictName("h_fitment", req.str("need_renovation1")));
                }
                JsonObject saved = store.save("customer", c);
                needs(store, saved);
                return Reply.bm(1, "保存成功", Store.str(saved, "code"));
            }
        });

        // api/kehu/ConfirmMoneyRecord/Insert/ {customer_id, customer_code, money, pay_type, confirm_date, remarks}
        server.route("api/kehu/ConfirmMoneyRecord/Insert", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = store.get("customer", req.str("customer_id"));
                if (c == null) {
                    return Reply.bm(0, "客源不存在", "");
                }
                if (req.dbl("money", 0) <= 0) {
                    return Reply.bm(0, "请填写收款金额", "");
                }
                JsonObject r = Store.fromParams(req);
                r.remove("id");
                r.addProperty("customer_code", Store.str(c, "code"));
                r.addProperty("emp_id", Store.str(req.emp(), "id"));
                r.addProperty("create_date", Store.now());
                store.save("confirm_money", r);
                c.addProperty("xdNum", c.has("xdNum") ? c.get("xdNum").getAsInt() + 1 : 1);
                return Reply.bm(1, "收款已登记", Store.str(r, "id"));
            }
        });

        // api/kehu/SeeHouse/SeeHouseList/ {customer_code | House_code | house_type | MySee | org_id | id}
        server.route("api/kehu/SeeHouse/SeeHouseList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : store.filter("see_house", req, "customer_code", "house_type", "org_id", "id")) {
                    if ((req.has("House_code") && !req.str("House_code").equals(Store.str(s, "h_code")))
                            || (req.flag("MySee") && !Store.str(req.emp(), "id").equals(Store.str(s, "emp_id")))) {
                        continue;
                    }
                    rows.add(s);
                }
                return Reply.page(newest(rows, "create_date"), req);
            }
        });
    }
}
