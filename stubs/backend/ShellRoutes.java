/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): what the main screen and the
 * "me"/"more" screens call: the home summary, notices and reminders, rankings, the employee's own
 * records (profile, team, sign-ins, points, rewards, hidden numbers, attendance), applications and
 * approvals, the address book and trees, the forum, work reports, terminal authorisation, forced
 * sharing and the tax guide price.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShellRoutes implements BackendServer.Routes {
    private Store store;

    private static String id(JsonObject emp) {
        return Store.str(emp, "id");
    }

    /** Rows of a type that belong to the caller (emp_id), filtered and newest first. */
    private List<JsonObject> mine(String type, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.filter(type, req)) {
            if (id(req.emp()).equals(Store.str(row, "emp_id"))) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** A new row of the caller's from the request's params, stamped with a create date. */
    private JsonObject own(String type, Req req, String dateField) {
        JsonObject row = Store.fromParams(req);
        row.remove("id");
        row.addProperty("emp_id", id(req.emp()));
        row.addProperty(dateField, Store.now());
        return store.save(type, row);
    }

    private static Reply ok(String msg) {
        return Reply.bm(1, msg, "");
    }

    private static boolean read(JsonObject row, String empId) {
        JsonArray by = row.has("read_by") ? row.getAsJsonArray("read_by") : new JsonArray();
        for (JsonElement e : by) {
            if (e.getAsString().equals(empId)) {
                return true;
            }
        }
        return false;
    }

    private static void markRead(JsonObject row, String empId) {
        if (!read(row, empId)) {
            if (!row.has("read_by")) {
                row.add("read_by", new JsonArray());
            }
            row.getAsJsonArray("read_by").add(empId);
        }
    }

    /** Bargain totals per key (deals in the bargain table of the given bill class), largest first. */
    private List<JsonObject> ranking(Req req, String key) {
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        String billClass = req.str("bill_class").startsWith("rent") ? "rent" : "sec";
        for (JsonObject b : store.all("bargain")) {
            String cls = Store.str(b, "bill_type");
            if (!cls.isEmpty() && !cls.startsWith(billClass)) {
                continue;
            }
            JsonObject emp = store.get("employee", Store.str(b, "contract_user"));
            if (emp == null) {
                continue;
            }
            JsonObject org = store.get("org", Store.str(emp, "org_id"));
            if (key.equals("area") && org != null) {
                org = store.get("org", Store.str(org, "pid"));
            }
            String k = key.equals("emp") ? id(emp) : org == null ? "" : Store.str(org, "id");
            JsonObject sum = sums.get(k);
            if (sum == null) {
                sum = new JsonObject();
                sum.addProperty("org_code", org == null ? "" : Store.str(org, "code"));
                sum.addProperty("org_name", org == null ? "" : Store.str(org, "name"));
                if (key.equals("emp")) {
                    sum.addProperty("user_name", Store.str(emp, "name"));
                    sum.addProperty("photo", Store.str(emp, "emp_pic"));
                }
                sum.addProperty("total_moneys", 0);
                sums.put(k, sum);
            }
            sum.addProperty("total_moneys", sum.get("total_moneys").getAsDouble() + num(b, "buy_price"));
        }
        List<JsonObject> out = new ArrayList<>(sums.values());
        out.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(b.get("total_moneys").getAsDouble(), a.get("total_moneys").getAsDouble());
            }
        });
        return out;
    }

    /** The org tree below pid as [{label, value, children}], without the stores when asked. */
    private JsonArray orgTree(String type, String pid, boolean noStores) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where(type, "pid", pid)) {
            if (noStores && Store.str(o, "type").equals("门店")) {
                continue;
            }
            JsonObject node = new JsonObject();
            node.addProperty("label", Store.str(o, "name"));
            node.addProperty("value", Store.str(o, "id"));
            node.add("children", orgTree(type, Store.str(o, "id"), noStores));
            out.add(node);
        }
        return out;
    }

    private static double num(JsonObject row, String field) {
        try {
            return Store.str(row, field).isEmpty() ? 0 : Double.parseDouble(Store.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An employee's records of a kind dated in [from, to] (yyyy-MM-dd, "" for open): the kind is a
     * table, or a table narrowed by sale/rent (houses and their follow-ups, pictures, keys and number
     * looks; bargains; customers by category); "call" are the relay calls to landlords.
     */
    private List<JsonObject> records(String kind, String empId, String from, String to) {
        String type = kind.replaceFirst("^(sale|rent|sec|buy)_", "");
        type = type.equals("follow") ? "house_follow" : type.equals("pic") ? "house_pic" : type.equals("key") ? "house_key"
                : type.equals("look") || type.equals("call") ? "look_tel_record" : type;
        String owner = type.equals("house") ? "owner_id" : type.equals("customer") ? "owner_user_id"
                : type.equals("bargain") ? "contract_user" : "emp_id";
        String date = type.equals("bargain") ? "contract_date" : type.equals("house_pic") ? "upload_date"
                : type.equals("look_tel_record") || type.equals("bbs_post") ? "create_time" : type.equals("login_log") ? "login_date" : "create_date";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where(type, owner, empId)) {
            String d = Store.day(Store.str(row, date));
            JsonObject house = type.equals("house") ? row : store.get("house", Store.str(row, "house_id"));
            String sell = Store.str(house, "is_sell");
            boolean kept = (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)
                    && (!kind.startsWith("sale_") || sell.equals("0")) && (!kind.startsWith("rent_") || sell.equals("1"))
                    && (!kind.equals("sec_bargain") || !Store.str(row, "bill_type").startsWith("rent"))
                    && (!kind.equals("rent_bargain") || Store.str(row, "bill_type").startsWith("rent"))
                    && (!kind.equals("buy_customer") || Store.str(row, "category").equals("1"))
                    && (!kind.equals("rent_customer") || Store.str(row, "category").equals("2"))
                    && (!kind.equals("call") || Store.str(row, "aType").equals("2"))
                    && (!kind.endsWith("look") || Store.str(row, "aType").equals("1"))
                    && (!type.equals("house_follow") || !Store.str(row, "category").equals("3"));
            if (kept) {
                out.add(row);
            }
        }
        return out;
    }

    /** The value of a house field that most sale houses share. */
    private String busiest(String field) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        String best = "";
        for (JsonObject h : store.where("house", "is_sell", "0")) {
            String v = Store.str(h, field);
            counts.merge(v, 1, Integer::sum);
            best = best.isEmpty() || counts.get(v) > counts.get(best) ? v : best;
        }
        return best;
    }

    /** {title, name, current_price, shang_price, shang_name}: average unit price of the sale houses listed each month. */
    private JsonObject priceCard(String title, String name, String field, String value) {
        JsonObject card = new JsonObject();
        card.addProperty("title", title);
        card.addProperty("name", name);
        card.addProperty("shang_name", name);
        for (int back = 0; back < 2; back++) {
            double sum = 0;
            int n = 0;
            for (JsonObject h : store.where("house", field, value)) {
                if (Store.str(h, "is_sell").equals("0") && Store.day(Store.str(h, "create_date")).startsWith(Store.month(back))) {
                    sum += num(h, "unit_price");
                    n++;
                }
            }
            card.addProperty(back == 0 ? "current_price" : "shang_price", String.valueOf(n == 0 ? 0 : Math.round(sum / n)));
        }
        return card;
    }

    private int count(String type, String empId) {
        return store.where(type, "emp_id", empId).size();
    }

    @Override
    public void register(final BackendServer server) {
        store = server.store;

        // ---- me: profile, statistics, business card ----
        server.route("api/Employee/Employee/MyInfo", req -> {
            JsonObject emp = req.emp();
            JsonObject m = new JsonObject();
            m.addProperty("emp_id", id(emp));
            m.addProperty("emp_name", Store.str(emp, "name"));
            m.addProperty("name", Store.str(emp, "name"));
            for (String k : new String[]{"org_id", "org_name", "duty_name", "role_name", "emp_pic", "approval_permission"}) {
                m.addProperty(k, Store.str(emp, k));
            }
            m.addProperty("terminal_auth", emp.has("terminal_auth") ? emp.get("terminal_auth").getAsInt() : 0);
            m.addProperty("resetPassword_permission", emp.has("resetPassword_permission") ? emp.get("resetPassword_permission").getAsInt() : 0);
            int waiting = 0;
            for (JsonObject a : store.all("approval")) {
                if (Store.str(a, "approver_id").equals(id(emp)) && Store.str(a, "status").equals("wait")) {
                    waiting++;
                }
            }
            m.addProperty("approval_num", waiting);
            m.addProperty("saleHouse_sum1", count("house", id(emp)));
            m.addProperty("customer_num1", count("customer", id(emp)));
            m.addProperty("yj_sum1", count("bargain", id(emp)));
            return m;
        });
        server.route("api/Employee/Employee/MyCountInfo0", req -> {
            JsonObject m = new JsonObject();
            for (int back = 0; back < 2; back++) {
                String month = Store.month(back);
                String n = String.valueOf(back + 1);
                for (String[] c : new String[][]{{"saleHouse_sum", "sale_house"}, {"rentHouse_sum", "rent_house"},
                        {"genjinHouse_sum", "house_follow"}, {"picHouse_sum", "house_pic"}, {"customer_num", "customer"},
                        {"genjinCustomer_sum", "customer_followup"}, {"daikanCustomer_sum", "see_house"}, {"tel_sum", "call"}}) {
                    m.addProperty(c[0] + n, records(c[1], id(req.emp()), month + "-01", month + "-31").size());
                }
                // deals' commission (in 10 000 yuan) and the employee's share of it, in yuan
                double yj = 0, fh = 0;
                for (JsonObject b : records("bargain", id(req.emp()), month + "-01", month + "-31")) {
                    yj += num(b, "scommision") + num(b, "bcommision");
                }
                for (JsonObject c : store.where("commission", "emp_id", id(req.emp()))) {
                    fh += Store.str(c, "yearmonth").equals(month) ? num(c, "moneys") : 0;
                }
                m.addProperty("yj_sum" + n, Math.round(yj * 10000));
                m.addProperty("fh_sum" + n, Math.round(fh * 10000));
            }
            return m;
        });
        // {date: start_end_userId, type: aiData}: counts of the employee's records in the range
        server.route("api/Employee/Employee/MyCenterHome", req -> {
            String[] parts = req.str("date").split("_", -1);
            String emp = parts.length > 2 && !parts[2].isEmpty() ? parts[2] : id(req.emp());
            String from = Store.day(parts[0]);
            String to = parts.length > 1 ? Store.day(parts[1]) : "";
            JsonObject m = new JsonObject();
            m.addProperty("permission", Store.str(req.emp(), "role_name").equals("店长") ? "本店" : "本人");
            m.addProperty("org_id", Store.str(req.emp(), "org_id"));
            String[][] counts = {{"addHouse", "sale_house"}, {"addRentHouse", "rent_house"}, {"maiCustomer", "buy_customer"},
                    {"rentCustomer", "rent_customer"}, {"genjinHouse", "sale_follow"}, {"genjinRentHouse", "rent_follow"},
                    {"gengjinCustomer", "customer_followup"}, {"daikanNum", "see_house"}, {"delalNum", "sec_bargain"},
                    {"delalRentNum", "rent_bargain"}, {"picHouse", "sale_pic"}, {"picRentHouse", "rent_pic"},
                    {"keyNum", "sale_key"}, {"keyRentNum", "rent_key"}, {"getTelCount", "sale_look"},
                    {"getRentTelCount", "rent_look"}, {"telCount", "call"}, {"lopginNum", "login_log"},
                    {"tiebaNum", "bbs_post"}, {"clickHouse", "house_view"}};
            for (String[] c : counts) {
                m.addProperty(c[0], String.valueOf(records(c[1], emp, from, to).size()));
            }
            return m;
        });
        server.route("api/Employee/Employee/GetEmpConfig", req -> {
            JsonObject c = req.emp().has("config") ? req.emp().getAsJsonObject("config") : new JsonObject();
            return c;
        });
        server.route("api/Employee/Employee/SaveEmpConfigMobile", req -> {
            JsonObject c = req.emp().has("config") ? req.emp().getAsJsonObject("config") : new JsonObject();
            c.addProperty("wx", req.str("wx"));
            c.addProperty("phone", req.str("tel"));
            c.addProperty("my_introduce", req.str("my_introduce"));
            if (req.has("url")) {
                c.addProperty("file_path", req.str("url"));
            }
            req.emp().add("config", c);
            return ok("保存成功");
        });
        server.route("api/Employee/Employee/EWMImageUpload", req -> {
            BackendServer.Upload file = req.file(null);
            return file == null ? Reply.fail("请选择图片") : server.storeFile(file).url(req);
        });

        // ---- team, sign-ins, points, rewards, attendance ----
        server.route("api/Employee/Employee/List", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.where("employee", "org_id", Store.str(req.emp(), "org_id"))) {
                JsonObject m = new JsonObject();
                m.addProperty("name", Store.str(e, "name"));
                m.addProperty("job_num", Store.str(e, "job_num"));
                m.addProperty("duty_name", Store.str(e, "duty_name"));
                m.addProperty("entry_date", Store.str(e, "entry_date"));
                m.addProperty("file_path", Store.str(e, "emp_pic"));
                rows.add(m);
            }
            return Reply.page(rows, req);
        });
        server.route("api/Employee/EmployeeSign/Add", req -> {
            if (req.str("addr").isEmpty()) {
                return Reply.bm(0, "请选择签到地点", "");
            }
            JsonObject row = own("sign", req, "create_date");
            row.addProperty("sign_type_name", store.dictName("e_sign_type", req.str("sign_type")).isEmpty()
                    ? req.str("sign_type") : store.dictName("e_sign_type", req.str("sign_type")));
            return ok("签到成功");
        });
        server.route("api/Employee/EmployeeSign/List", req -> Reply.page(mine("sign", req), req));
        server.route("api/Integral/Integral/GetLogList", req -> Reply.page(mine("integral_log", req), req));
        server.route("api/Employee/Reward/List", req -> Reply.page(mine("reward", req), req));
        server.route("api/Employee/AttendData/Info", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.where("attend", "emp_id", id(req.emp()))) {
                if (Store.str(a, "attend_date").startsWith(req.str("attend_date"))) {
                    out.add(a);
                }
            }
            return out;
        });

        // ---- hidden numbers ----
        server.route("api/Employee/InternetTelBing/List", req -> store.where("hide_tel", "emp_id", id(req.emp())));
        server.route("api/Employee/InternetTelBing/Bind", req -> {
            if (!req.str("tel").matches("1\\d{10}")) {
                return Reply.bm(0, "请输入正确的手机号码", "");
            }
            own("hide_tel", req, "create_date");
            return ok("绑定成功");
        });
        server.route("api/Employee/InternetTelBing/Update", req -> {
            JsonObject row = store.get("hide_tel", req.str("id"));
            if (row == null || !Store.str(row, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "号码不存在", "");
            }
            row.addProperty("tel", req.str("tel"));
            return ok("修改成功");
        });
        server.route("api/Employee/InternetTelBing/Delete", req -> store.delete("hide_tel", req.str("id"))
                ? ok("删除成功") : Reply.bm(0, "号码不存在", ""));
        server.route("api/Employee/InternetTelBing/Exits", req ->
                store.where("hide_tel", "emp_id", id(req.emp())).isEmpty() ? "0" : "1");

        // ---- address book ----
        // one path for several queries, told apart by `command`: the address book here, the
        // customer list and its phone look-up log in CustomerRoutes
        server.route("api/Data/Data/Get", req -> {
            if (!req.str("command").equals("employee_search")) {
                return CustomerRoutes.dataGet(store, req);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.all("employee")) {
                if ((req.has("org_id") && !req.str("org_id").equals(Store.str(e, "org_id")))
                        || (req.has("name") && !Store.str(e, "name").contains(req.str("name")))
                        || (req.has("phone") && !Store.str(e, "phone").contains(req.str("phone")))
                        || (req.has("positionId") && !req.str("positionId").equals(Store.str(e, "duty_id")))) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", id(e));
                m.addProperty("n", Store.str(e, "name"));
                m.addProperty("o", Store.str(e, "org_name"));
                m.addProperty("dn", Store.str(e, "duty_name"));
                m.addProperty("g", Store.str(e, "job_num"));
                m.addProperty("p", req.flag("needPic") ? Store.str(e, "emp_pic") : "");
                m.addProperty("phone", Store.str(e, "phone"));
                rows.add(m);
            }
            return Reply.page(rows, req);
        });
        // {type}: OrgStoreTreeTxt the org tree down to the stores, any other the tree without them
        server.route("api/Permission/Organise/ReadOrgTxt", req -> orgTree("org", "0", !req.str("type").equalsIgnoreCase("OrgStoreTreeTxt")));
        // {type: dutytreetxt | orgstoretreetxt, compcode}: a company's tree file
        server.openRoute("ashx/ReadTxtFile.ashx", req -> {
            if (!req.str("compcode").equals(Store.str(store.config("company"), "code"))) {
                return Reply.fail("公司不存在");
            }
            String type = req.str("type").toLowerCase();
            return type.equals("dutytreetxt") ? orgTree("duty", "0", false)
                    : type.equals("orgstoretreetxt") ? orgTree("org", "0", false) : Reply.fail("没有此文件");
        });

        // ---- applications and approvals ----
        // ismy: 1 = still waiting (edit, delete), 2 = refused (resubmit)
        server.route("api/Oa/Approval/List", req -> {
            List<JsonObject> rows = mine("approval", req);
            for (JsonObject a : rows) {
                String status = Store.str(a, "status");
                a.addProperty("ismy", status.equals("wait") ? 1 : status.equals("nopass") ? 2 : 0);
            }
            return Reply.page(rows, req);
        });
        server.route("api/Oa/Approval/Delete", req -> {
            JsonObject a = store.get("approval", req.str("id"));
            if (a == null || !Store.str(a, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "申请不存在", "");
            }
            store.delete("approval", req.str("id"));
            return ok("删除成功");
        });
        server.route("api/Oa/Approval/MyList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.all("approval")) {
                if (Store.str(a, "approver_id").equals(id(req.emp()))) {
                    a.addProperty("isMy", Store.str(a, "status").equals("wait"));
                    // the approver chain as the list's comma strings; reasons for passing it up
                    // sit in report_reason from entry 1 on
                    StringBuilder names = new StringBuilder(), pics = new StringBuilder(), dates = new StringBuilder();
                    for (String uid : Store.str(a, "approval_users").split(",")) {
                        JsonObject e = store.get("employee", uid);
                        names.append(',').append(e == null ? uid : Store.str(e, "name"));
                        pics.append(',').append(e == null ? "" : Store.str(e, "emp_pic"));
                        dates.append(',').append(a.has("date_" + uid) ? Store.str(a, "date_" + uid) : Store.str(a, "apply_date"));
                    }
                    a.addProperty("userIds", Store.str(a, "approval_users"));
                    a.addProperty("userNames", names.substring(1));
                    a.addProperty("file_paths", pics.substring(1));
                    a.addProperty("approval_dates", dates.substring(1));
                    a.addProperty("report_reason", Store.str(a, "report_reason"));
                    a.addProperty("current_index", a.has("current_index") ? a.get("current_index").getAsInt() : 1);
                    rows.add(a);
                }
            }
            return Reply.page(rows, req);
        });
        // {id, type: pass|nopass|report, reason}
        server.route("api/Oa/Approval/Tool", req -> {
            JsonObject a = store.get("approval", req.str("id"));
            if (a == null || !Store.str(a, "approver_id").equals(id(req.emp()))) {
                return Reply.bm(0, "没有此审批", "");
            }
            String type = req.has("type") ? req.str("type") : "pass";
            a.addProperty("date_" + id(req.emp()), Store.now());
            if (type.equals("report")) {
                // passed up to the next approver in the chain, who now decides
                String[] chain = Store.str(a, "approval_users").split(",");
                int index = a.has("current_index") ? a.get("current_index").getAsInt() : 1;
                if (index >= chain.length) {
                    return Reply.bm(0, "没有上级审批人", "");
                }
                a.addProperty("current_index", index + 1);
                a.addProperty("approver_id", chain[index]);
                a.addProperty("report_reason", Store.str(a, "report_reason") + "," + req.str("reason"));
                return ok("操作成功");
            }
            a.addProperty("status", type);
            a.addProperty("_status", type.equals("pass") ? "已同意" : "已拒绝");
            a.addProperty("apply_content", req.str("reason"));
            return ok("操作成功");
        });
        server.route("api/Oa/Approval/Info", req -> {
            JsonObject a = store.get("approval", req.str("approval_id"));
            JsonObject m = new JsonObject();
            JsonArray list = new JsonArray();
            if (a != null) {
                JsonObject info = a.deepCopy();
                info.addProperty("approval_id", Store.str(a, "id"));
                list.add(info);
            }
            m.add("approval", list);
            JsonArray flow = new JsonArray();
            for (String uid : a == null ? new String[0] : Store.str(a, "approval_users").split(",")) {
                JsonObject e = store.get("employee", uid);
                if (e != null) {
                    JsonObject step = new JsonObject();
                    step.addProperty("id", uid);
                    step.addProperty("approval_user", uid);
                    step.addProperty("name", Store.str(e, "name"));
                    step.addProperty("file_path", Store.str(e, "emp_pic"));
                    flow.add(step);
                }
            }
            m.add("approvalFlow", flow);
            return m;
        });
        server.route("api/Oa/Approval/Edit", req -> {
            JsonObject row = Store.fromParams(req);
            row.remove("approval_id");
            String aid = req.str("approval_id");
            if (!aid.isEmpty() && !aid.equals("0")) {
                JsonObject old = store.get("approval", aid);
                if (old == null || !Store.str(old, "emp_id").equals(id(req.emp()))) {
                    return Reply.bm(0, "申请不存在", "");
                }
                row.addProperty("id", aid);
            }
            row.addProperty("emp_id", id(req.emp()));
            row.addProperty("userName", Store.str(req.emp(), "name"));
            row.addProperty("org_name", Store.str(req.emp(), "org_name"));
            row.addProperty("apply_date", Store.now());
            row.addProperty("status", "wait");
            row.addProperty("_status", "审批中");
            row.addProperty("approver_id", req.has("approval_users") ? req.str("approval_users").split(",")[0] : "");
            row.addProperty("current_index", 1);
            store.save("approval", row);
            return ok("提交成功");
        });
        server.route("api/Oa/Approval/Fixed", req -> {
            JsonObject m = new JsonObject();
            m.addProperty("org_id", Store.str(req.emp(), "org_id"));
            m.addProperty("orgname", Store.str(req.emp(), "org_name"));
            m.addProperty("duty_id", Store.str(req.emp(), "duty_id"));
            m.addProperty("dutyname", Store.str(req.emp(), "duty_name"));
            m.addProperty("entry_date", Store.str(req.emp(), "entry_date"));
            return m;
        });

        // ---- notices and reminders ----
        server.route("api/systems/Inform/RemindList", req -> {
            boolean wantRead = req.num("is_receive", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("remind", "emp_id", id(req.emp()))) {
                boolean isRead = r.has("read") && r.get("read").getAsBoolean();
                if (isRead == wantRead) {
                    r.addProperty("isRead", isRead);
                    rows.add(r);
                }
            }
            return Reply.page(rows, req);
        });
        server.route("api/Systems/Inform/MarkReadRemind", req -> {
            JsonObject r = store.get("remind", req.str("id"));
            if (r == null || !Store.str(r, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "提醒不存在", "");
            }
            r.addProperty("read", true);
            r.addProperty("isRead", true);
            return ok("已读");
        });
        server.route("api/systems/Inform/AppList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : store.filter("inform", req, "typ", "tag")) {
                JsonObject m = i.deepCopy();
                m.remove("read_by");
                m.addProperty("isRead", read(i, id(req.emp())));
                rows.add(m);
            }
            Collections.reverse(rows);
            return Reply.page(rows, req);
        });
        server.route("api/systems/Inform/MarkRead", req -> {
            for (JsonObject i : store.all("inform")) {
                markRead(i, id(req.emp()));
            }
            return ok("已全部标为已读");
        });
        server.route("api/systems/Inform/Add", req -> {
            if (req.str("title").isEmpty()) {
                return Reply.bm(0, "请输入标题", "");
            }
            JsonObject row = Store.fromParams(req);
            row.addProperty("name", Store.str(req.emp(), "name"));
            row.addProperty("tim", Store.now());
            row.add("read_by", new JsonArray());
            store.save("inform", row);
            return ok("发布成功");
        });
        // the home summary: unread counts, latest notices, this week's deals, the month cards
        server.route("api/Systems/Home/AppHome", req -> {
            JsonObject m = new JsonObject();
            int unread = 0;
            JsonArray inform = new JsonArray();
            for (JsonObject i : store.all("inform")) {
                if (!read(i, id(req.emp()))) {
                    unread++;
                }
                JsonObject n = new JsonObject();
                n.addProperty("id", Store.str(i, "id"));
                n.addProperty("title", Store.str(i, "title"));
                n.add("top", i.get("top"));
                inform.add(n);
            }
            int remind = 0;
            for (JsonObject r : store.where("remind", "emp_id", id(req.emp()))) {
                if (!(r.has("read") && r.get("read").getAsBoolean())) {
                    remind++;
                }
            }
            m.addProperty("noRead", unread);
            m.addProperty("remindcount", remind);
            m.add("inform", inform);
            JsonArray zhou = new JsonArray();
            for (JsonObject b : store.all("bargain")) {
                JsonObject emp = store.get("employee", Store.str(b, "contract_user"));
                JsonObject z = new JsonObject();
                z.addProperty("name", Store.str(emp, "name"));
                z.addProperty("org_name", Store.str(emp, "org_name"));
                z.addProperty("buy_price", Store.str(b, "buy_price"));
                zhou.add(z);
            }
            m.add("zhou", zhou);
            // the month cards: this month against last month
            JsonObject esfcj = new JsonObject(), mfkh = new JsonObject();
            esfcj.addProperty("title", "二手房成交");
            mfkh.addProperty("title", "新开客户");
            for (int back = 0; back < 2; back++) {
                int deals = 0, customers = 0, valid = 0;
                double moneys = 0;
                for (JsonObject b : store.all("bargain")) {
                    if (Store.str(b, "bill_type").startsWith("sec") && Store.day(Store.str(b, "contract_date")).startsWith(Store.month(back))) {
                        deals++;
                        moneys += num(b, "buy_price");
                    }
                }
                for (JsonObject c : store.all("customer")) {
                    if (Store.day(Store.str(c, "create_date")).startsWith(Store.month(back))) {
                        customers++;
                        valid += Store.str(c, "status").equals("1") ? 1 : 0;
                    }
                }
                String when = back == 0 ? "current_month_" : "shang_month_";
                esfcj.addProperty(when + "count", String.valueOf(deals));
                esfcj.addProperty(when + "moneys", java.math.BigDecimal.valueOf(moneys).stripTrailingZeros().toPlainString());
                mfkh.addProperty(back == 0 ? "byNum" : "syNum", String.valueOf(customers));
                if (back == 0) {
                    mfkh.addProperty("byYzNum", String.valueOf(valid));
                }
            }
            m.add("esfcj", esfcj);
            m.add("mfkh", mfkh);
            // the area and the estate with the most sale houses, by their average asking price per m²
            String area = busiest("area_id"), estate = busiest("housedic");
            String areaName = "";
            for (JsonElement p : store.config("basicdata").getAsJsonArray("place")) {
                areaName = Store.str(p.getAsJsonObject(), "id").equals(area) ? Store.str(p.getAsJsonObject(), "name") : areaName;
            }
            JsonObject estateRow = store.find("house", "housedic", estate);
            m.add("qyjj", priceCard("区域均价", areaName, "area_id", area));
            m.add("lpjj", priceCard("楼盘均价", Store.str(estateRow, "build_name"), "housedic", estate));
            return m;
        });
        server.route("data/TBargainModule/get_wk_report", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : store.all("bargain")) {
                JsonObject emp = store.get("employee", Store.str(b, "emp_id"));
                JsonObject z = new JsonObject();
                z.addProperty("name", Store.str(emp, "name"));
                z.addProperty("photo", Store.str(emp, "emp_pic"));
                z.addProperty("buy_price", Store.str(b, "price"));
                out.add(z);
            }
            return out;
        });

        // ---- rankings ----
        server.route("data/TBargainModule/area_yj_ranking", req -> ranking(req, "area"));
        server.route("data/TBargainModule/store_yj_ranking", req -> ranking(req, "store"));
        server.route("data/TBargainModule/emp_yj_ranking", req -> ranking(req, "emp"));
        BackendServer.Handler viewings = req -> {
            boolean rent = req.path.toLowerCase().contains("ztop100");
            Map<String, JsonObject> sums = new LinkedHashMap<>();
            for (JsonObject s : store.all("see_house")) {
                if (rent != Store.str(s, "house_type").equals("rentHouse")) {
                    continue;
                }
                JsonObject emp = store.get("employee", Store.str(s, "emp_id"));
                if (emp == null) {
                    continue;
                }
                JsonObject m = sums.get(id(emp));
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("user_name", Store.str(emp, "name"));
                    m.addProperty("org_name", Store.str(emp, "org_name"));
                    m.addProperty("photo", Store.str(emp, "emp_pic"));
                    m.addProperty("num", 0);
                    sums.put(id(emp), m);
                }
                m.addProperty("num", m.get("num").getAsInt() + 1);
            }
            List<JsonObject> out = new ArrayList<>(sums.values());
            out.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            return out.subList(0, Math.min(100, out.size()));
        };
        server.route("api/kehu/SeeHouse/Top100", viewings);
        // the rent viewings ranking is asked of the ranking host (the ranking_url setting), served here under ranking/
        server.route("ranking/api/kehu/SeeHouse/zTop100", viewings);
        server.route("api/Integral/Integral/GetIntegralPHB", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : store.all("employee")) {
                JsonObject m = new JsonObject();
                m.addProperty("owiner_user_id", id(e));
                m.addProperty("ename", Store.str(e, "name"));
                m.addProperty("sname", Store.str(e, "org_name"));
                m.addProperty("duty_name", Store.str(e, "duty_name"));
                m.addProperty("file_path", Store.str(e, "emp_pic"));
                int points = e.has("integral") ? e.get("integral").getAsInt() : 0;
                for (JsonObject log : store.where("integral_log", "emp_id", id(e))) {
                    points += (int) num(log, "value");
                }
                m.addProperty("integral", points);
                out.add(m);
            }
            out.sort((a, b) -> b.get("integral").getAsInt() - a.get("integral").getAsInt());
            return out;
        });

        // ---- tax guide price ----
        server.route("api/Oa/Peer/TaxList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.all("tax_price")) {
                if (Store.str(t, "addr").contains(req.str("addr")) && Store.str(t, "area").contains(req.str("area"))
                        && Store.str(t, "assess_money").contains(req.str("assess_money"))) {
                    rows.add(t);
                }
            }
            return Reply.page(rows, req);
        });

        registerForum(server);
        registerPlatform(server);
        registerShop(server);

        // the notice page the app opens in a web view {id, employeeId, compCode}; opening it reads it
        server.openRoute("aspx/InfromDetail.aspx", req -> {
            JsonObject n = store.get("inform", req.str("id"));
            if (n == null) {
                return Reply.html("<html><body><p>通知不存在</p></body></html>");
            }
            if (!req.str("employeeId").isEmpty()) {
                markRead(n, req.str("employeeId"));
            }
            return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + esc(Store.str(n, "title"))
                    + "</title></head><body><h3>" + esc(Store.str(n, "title")) + "</h3><p>" + esc(Store.str(n, "name"))
                    + " " + esc(Store.str(n, "tim")) + "</p><div>" + esc(Store.str(n, "cont")) + "</div></body></html>");
        });
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A reply as the app reads it: isDel 1 for the caller's own reply, isBest 1 while the caller
     * owns the post and may still pick the best reply, isTrue 1 for the chosen one.
     */
    private JsonObject replyRow(JsonObject r, Req req) {
        JsonObject out = r.deepCopy();
        JsonObject post = store.get("bbs_post", Store.str(r, "post_id"));
        boolean picked = false;
        for (JsonObject o : store.where("bbs_reply", "post_id", Store.str(r, "post_id"))) {
            picked |= o.has("best") && o.get("best").getAsBoolean();
        }
        boolean best = r.has("best") && r.get("best").getAsBoolean();
        out.remove("best");
        out.addProperty("isDel", Store.str(r, "emp_id").equals(id(req.emp())) ? 1 : 0);
        out.addProperty("isBest", !picked && Store.str(post, "emp_id").equals(id(req.emp())) ? 1 : 0);
        out.addProperty("isTrue", best ? 1 : 0);
        return out;
    }

    /** The forum: sections, posts, replies, rewards. */
    private void registerForum(final BackendServer server) {
        server.route("api/Bbs/bbs/First", req -> store.all("bbs_section"));
        server.route("api/Bbs/bbs/List", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.all("bbs_post")) {
                if ((req.has("section_id") && !req.str("section_id").equals(Store.str(p, "section_id")))
                        || (req.flag("MyBbs") && !Store.str(p, "emp_id").equals(id(req.emp())))) {
                    continue;
                }
                p.addProperty("countReply", store.where("bbs_reply", "post_id", Store.str(p, "id")).size());
                JsonObject section = store.get("bbs_section", Store.str(p, "section_id"));
                p.addProperty("name", Store.str(section, "name"));
                p.addProperty("section_type", (int) num(section, "type"));
                p.addProperty("del", Store.str(p, "emp_id").equals(id(req.emp())) ? 1 : 0);
                rows.add(p);
            }
            Collections.reverse(rows);
            return Reply.page(rows, req);
        });
        server.route("api/Bbs/bbs/Info", req -> {
            JsonObject p = store.get("bbs_post", req.str("id"));
            return p == null ? Reply.fail("帖子不存在") : p;
        });
        server.route("api/Bbs/bbs/EditInfo", req -> {
            JsonObject p = store.get("bbs_post", req.str("id"));
            return p == null ? Reply.fail("帖子不存在") : p;
        });
        server.route("api/Bbs/bbs/Edit", req -> {
            if (req.str("title").isEmpty()) {
                return Reply.bm(0, "请输入标题", "");
            }
            JsonObject row = Store.fromParams(req);
            // uploaded pictures arrive as upload ids; the post keeps their urls
            StringBuilder urls = new StringBuilder();
            for (String part : req.str("img_file_ids").split(",")) {
                BackendServer.Upload up = part.isEmpty() ? null : server.file(part);
                if (!part.isEmpty()) {
                    urls.append(urls.length() > 0 ? "," : "").append(up != null ? up.url(req) : part);
                }
            }
            row.addProperty("img_file_ids", urls.toString());
            JsonObject old = req.has("id") ? store.get("bbs_post", req.str("id")) : null;
            if (old != null && !Store.str(old, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "只能修改自己的帖子", "");
            }
            if (old == null) {
                row.remove("id");
                row.addProperty("emp_id", id(req.emp()));
                row.addProperty("userName", Store.str(req.emp(), "name"));
                row.addProperty("name", Store.str(req.emp(), "name"));
                row.addProperty("create_time", Store.now());
            }
            store.save("bbs_post", row);
            return ok("保存成功");
        });
        server.route("api/Bbs/bbs/Delete", req -> {
            JsonObject p = store.get("bbs_post", req.str("id"));
            if (p == null || !Store.str(p, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "只能删除自己的帖子", "");
            }
            store.delete("bbs_post", req.str("id"));
            return ok("删除成功");
        });
        // {dis_id, intValue, type: 1 reward, 0 add reward}
        server.route("api/Bbs/bbs/Tool", req -> {
            JsonObject p = store.get("bbs_post", req.str("dis_id"));
            if (p == null) {
                return Reply.bm(0, "帖子不存在", "");
            }
            int add = req.num("intValue", 0);
            if (add <= 0) {
                return Reply.bm(0, "请输入积分", "");
            }
            p.addProperty("reward_integral", String.valueOf((int) num(p, "reward_integral") + add));
            JsonObject log = new JsonObject();
            log.addProperty("emp_id", id(req.emp()));
            log.addProperty("lname", "论坛悬赏");
            log.addProperty("value", -add);
            log.addProperty("create_date", Store.now());
            store.save("integral_log", log);
            return ok("操作成功");
        });
        server.route("api/Bbs/bbs/ReplyList", req -> {
            String post = req.has("id") ? req.str("id") : req.str("dis_id");
            JsonArray out = new JsonArray();
            for (JsonObject r : store.where("bbs_reply", "post_id", post)) {
                if (!Store.str(r, "parent_id").equals("0") && !Store.str(r, "parent_id").isEmpty()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("model", replyRow(r, req));
                JsonArray subs = new JsonArray();
                for (JsonObject s : store.where("bbs_reply", "parent_id", Store.str(r, "id"))) {
                    subs.add(replyRow(s, req));
                }
                item.add("listSub", subs);
                out.add(item);
            }
            return out;
        });
        server.route("api/Bbs/Reply/replySub", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : store.where("bbs_reply", "parent_id", req.str("id"))) {
                out.add(replyRow(s, req));
            }
            return out;
        });
        server.route("api/Bbs/Reply/Add", req -> {
            String post = req.has("dis_id") ? req.str("dis_id") : req.str("post_id");
            if (store.get("bbs_post", post) == null) {
                return Reply.bm(0, "帖子不存在", "");
            }
            if (req.str("cont").isEmpty()) {
                return Reply.bm(0, "请输入回复内容", "");
            }
            JsonObject r = new JsonObject();
            r.addProperty("post_id", post);
            r.addProperty("parent_id", req.has("pid") ? req.str("pid") : "0");
            r.addProperty("emp_id", id(req.emp()));
            r.addProperty("name", Store.str(req.emp(), "name"));
            r.addProperty("orgName", Store.str(req.emp(), "org_name"));
            r.addProperty("headImg", Store.str(req.emp(), "emp_pic"));
            r.addProperty("cont", req.str("cont"));
            r.addProperty("tim", Store.now());
            JsonObject parent = store.get("bbs_reply", Store.str(r, "parent_id"));
            if (parent != null) {
                r.addProperty("replyName", Store.str(parent, "name"));
            }
            store.save("bbs_reply", r);
            return ok("回复成功");
        });
        server.route("api/Bbs/Reply/Delete", req -> {
            JsonObject r = store.get("bbs_reply", req.str("id"));
            if (r == null || !Store.str(r, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "只能删除自己的回复", "");
            }
            store.delete("bbs_reply", req.str("id"));
            return ok("删除成功");
        });
        server.route("api/Bbs/Reply/Mvp", req -> {
            JsonObject p = store.get("bbs_post", req.str("dis_id"));
            JsonObject r = store.get("bbs_reply", req.str("id"));
            if (p == null || r == null || !Store.str(p, "emp_id").equals(id(req.emp()))) {
                return Reply.bm(0, "只有楼主可以设置最佳回复", "");
            }
            for (JsonObject other : store.where("bbs_reply", "post_id", Store.str(p, "id"))) {
                other.addProperty("best", other == r);
            }
            return ok("已设为最佳回复");
        });
    }

    /** Work reports, terminal authorisation and forced sharing. */
    private void registerPlatform(final BackendServer server) {
        server.route("data/OAModule/get_report_platform", req -> store.all("report_platform"));
        server.route("data/OAModule/get_report_list", req -> {
            List<JsonObject> rows = store.filter("report", req, "platform_id");
            for (JsonObject r : rows) {
                r.addProperty("reply_count", store.where("report_reply", "infor_id", Store.str(r, "id")).size());
            }
            return Reply.page(rows, req);
        });
        server.route("data/OAModule/get_reply", req -> store.where("report_reply", "infor_id", req.str("infor_id")));
        server.route("data/OAModule/save_report_reply", req -> {
            JsonObject report = store.get("report", req.str("infor_id"));
            if (report == null) {
                return Reply.bm(0, "报告不存在", "");
            }
            if (req.str("contents").isEmpty()) {
                return Reply.bm(0, "请输入回复内容", "");
            }
            JsonObject r = new JsonObject();
            r.addProperty("infor_id", req.str("infor_id"));
            r.addProperty("job_num_name", Store.str(req.emp(), "job_num") + Store.str(req.emp(), "name"));
            r.addProperty("reply_contents", req.str("contents"));
            r.addProperty("reply_date_str", Store.now());
            store.save("report_reply", r);
            return ok("回复成功");
        });
        server.route("data/OAModule/save_report_infor", req -> {
            if (store.get("report_platform", req.str("platform_id")) == null) {
                return Reply.bm(0, "请选择平台", "");
            }
            if (req.str("contents").isEmpty()) {
                return Reply.bm(0, "请输入内容", "");
            }
            JsonObject r = Store.fromParams(req);
            r.remove("id");
            r.addProperty("job_num_name", Store.str(req.emp(), "job_num") + Store.str(req.emp(), "name"));
            r.addProperty("create_date_str", Store.now());
            r.addProperty("can_reply", 1);
            store.save("report", r);
            return ok("提交成功");
        });

        // terminal authorisation: login attempts from unknown machines wait in terminal_login
        server.route("data/TerminalAuthModule2/login_un_auth_list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.all("terminal_login")) {
                if (!Store.str(t, "state").equals("auth")) {
                    rows.add(t);
                }
            }
            return Reply.page(rows, req);
        });
        server.route("data/TerminalAuthModule2/login_auth_list", req -> Reply.page(store.where("terminal_login", "state", "auth"), req));
        server.route("data/TerminalAuthModule2/terminal_list", req -> Reply.page(store.all("terminal"), req));
        server.route("data/TerminalAuthModule2/login_auth", req -> {
            JsonObject t = store.get("terminal_login", req.str("id"));
            if (t == null) {
                return Reply.bm(0, "记录不存在", "");
            }
            t.addProperty("state", "auth");
            t.addProperty("terminal_term", req.str("is_forever").equals("1") ? "永久" : "");
            t.addProperty("create_user_name", Store.str(req.emp(), "name"));
            t.addProperty("create_date_str", Store.now());
            return ok("授权成功");
        });
        server.route("data/TerminalAuthModule2/unauth_client", req -> {
            JsonObject t = store.get("terminal_login", req.str("id"));
            if (t == null) {
                return Reply.bm(0, "记录不存在", "");
            }
            t.addProperty("state", "");
            return ok("已取消授权");
        });
        server.route("data/TerminalAuthModule2/save_terminal_remarks", req -> {
            JsonObject t = store.get("terminal_login", req.str("id"));
            if (t == null) {
                return Reply.bm(0, "记录不存在", "");
            }
            t.addProperty("remarks", req.str("remarks"));
            return ok("保存成功");
        });
        server.route("data/TerminalAuthModule2/client_auth", req -> {
            JsonObject t = store.get("terminal", req.str("id"));
            if (t == null) {
                return Reply.bm(0, "终端不存在", "");
            }
            boolean auth = !(t.has("is_auth") && t.get("is_auth").getAsBoolean());
            t.addProperty("is_auth", auth);
            t.addProperty("auth_str", auth ? "已授权" : "未授权");
            return ok("操作成功");
        });
        server.route("data/TerminalAuthModule2/delete_terminal", req -> store.delete("terminal", req.str("id"))
                ? ok("删除成功") : Reply.bm(0, "终端不存在", ""));

        // forced daily share: a switch and the content the app shares
        server.route("api/Systems/WeiXinForceShare/GetShareSwitch", req -> {
            JsonObject s = store.config("settings");
            return Reply.bm(s.has("forceShare") && s.get("forceShare").getAsInt() == 1 ? 1 : 0, "", "");
        });
        server.route("api/Systems/WeiXinForceShare/ShareSwitch", req -> {
            store.config("settings").addProperty("forceShare", req.num("value", 0) == 1 ? 1 : 0);
            return ok("设置成功");
        });
        server.route("api/Systems/WeiXinForceShare/AddShare", req -> {
            if (req.str("title").isEmpty() || req.str("url").isEmpty()) {
                return Reply.bm(0, "请输入标题和链接", "");
            }
            JsonObject share = Store.fromParams(req);
            share.remove("id");
            BackendServer.Upload file = req.file(null);
            if (file != null) {
                share.addProperty("img", server.storeFile(file).url(req));
            }
            share.addProperty("create_date", Store.now());
            store.save("share", share);
            return ok("上传成功");
        });
        server.route("api/Systems/WeiXinForceShare/GetShare", req -> {
            List<JsonObject> all = store.all("share");
            JsonObject s = store.config("settings");
            JsonObject m = all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).deepCopy();
            m.addProperty("code", !all.isEmpty() && s.has("forceShare") && s.get("forceShare").getAsInt() == 1 ? 1 : 0);
            return m;
        });
    }

    /** The micro shop's list (houses pushed by PushHouseShop in HouseRoutes) and micro-marketing articles. */
    private void registerShop(final BackendServer server) {
        server.route("api/WeChat/HouseShop/GetList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.where("house_shop", "owner_user_id", id(req.emp()))) {
                JsonObject row = s.deepCopy();
                boolean up = !s.has("is_publishs") || s.get("is_publishs").getAsBoolean();
                row.addProperty("is_publish", up ? "已上架" : "已下架");
                rows.add(row);
            }
            Collections.reverse(rows);
            return Reply.page(rows, req);
        });
        server.route("api/WeChat/HouseShop/SetHouseUpDown", req -> {
            JsonObject s = store.get("house_shop", req.str("id"));
            if (s == null || !Store.str(s, "owner_user_id").equals(id(req.emp()))) {
                return Reply.bm(0, "微店房源不存在", "");
            }
            boolean up = req.num("state", 0) == 1;
            s.addProperty("is_publishs", up);
            return ok(up ? "已上架" : "已下架");
        });
        server.route("api/WeChat/HouseShop/DeletePushHouse", req -> {
            JsonObject s = store.get("house_shop", req.str("pid"));
            if (s == null || !Store.str(s, "owner_user_id").equals(id(req.emp()))) {
                return Reply.bm(0, "微店房源不存在", "");
            }
            store.delete("house_shop", req.str("pid"));
            return ok("已从微店移除");
        });
        // the link of the caller's whole shop
        server.route("api/WeChat/HouseShop/ShareHouseShop", req ->
                Reply.bm(1, Store.str(req.emp(), "name") + "的微店", req.base + "/shop/" + id(req.emp())));

        // articles: atype 0 the company's, 1 the caller's own (added from a link)
        server.route("api/WeChat/HouseShop/ArticleList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.where("micro_article", "atype", req.str("atype"))) {
                if (!req.str("atype").equals("1") || Store.str(a, "emp_id").equals(id(req.emp()))) {
                    rows.add(a);
                }
            }
            Collections.reverse(rows);
            return Reply.page(rows, req);
        });
        server.route("api/WeChat/HouseShop/SaveArticle", req -> {
            String url = req.str("url");
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return Reply.bm(0, "请输入文章链接", "");
            }
            JsonObject a = new JsonObject();
            a.addProperty("atype", "1");
            a.addProperty("emp_id", id(req.emp()));
            a.addProperty("title", url);
            // the app appends "&hid=" to the link, so it keeps a query string
            a.addProperty("url", url.contains("?") ? url : url + "?");
            a.addProperty("img", "");
            a.addProperty("create_date", Store.now());
            return Reply.bm(1, "添加成功", Store.str(store.save("micro_article", a), "id"));
        });
        server.route("api/WeChat/HouseShop/ShareHouse", req -> {
            JsonObject house = store.get("house", req.str("house_id"));
            JsonObject article = store.get("micro_article", req.str("article_id"));
            if (house == null || article == null) {
                return Reply.bm(0, "房源或文章不存在", "");
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", Store.str(article, "title") + " | " + Store.str(house, "build_name"));
            share.addProperty("url", Store.str(article, "url") + "&hid=" + id(house) + "&eid=" + id(req.emp()));
            return Reply.bm(1, "", share);
        });
    }
}
