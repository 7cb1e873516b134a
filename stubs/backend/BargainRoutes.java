/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): bargains (成交合同) with
 * their attachments, flow steps (progress), progress SMS, and the printed contracts with their
 * approval and signed-copy photos. data/TBargainModule/<x> is a template: <x>_model reads one
 * bargain, over_flow / unover_flow finish or reopen a flow step.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class BargainRoutes implements BackendServer.Routes {

    /** Steps every new bargain's progress starts with, by kind. */
    private static final String[] SEC_FLOW = {"签约", "网签", "面签", "贷款审批", "缴税过户", "交房", "结案"};
    private static final String[] NEW_FLOW = {"认购", "签约", "网签", "贷款审批", "交房", "结案"};

    private Store store;

    /** The bargain list row: its own fields plus the combined labels the list shows. */
    private JsonObject listRow(JsonObject b) {
        JsonObject row = b.deepCopy();
        row.addProperty("house_code", Store.str(b, "house_code_str"));
        row.addProperty("buy_price_info", Store.str(b, "buy_price") + "万");
        row.addProperty("contract_date_str", Store.str(b, "contract_date"));
        row.addProperty("contract_org_info", Store.str(b, "contract_org_str"));
        row.addProperty("contract_user_info", Store.str(b, "contract_user_str"));
        return row;
    }

    /** Fills the *_str names of a bargain's ids and codes. */
    private void names(JsonObject b) {
        JsonObject org = store.get("org", Store.str(b, "contract_org"));
        b.addProperty("contract_org_str", Store.str(org, "name"));
        for (String k : new String[]{"contract_user", "agency_user", "bargain_user"}) {
            JsonObject emp = store.get("employee", Store.str(b, k));
            b.addProperty(k + "_str", emp == null ? Store.str(b, k) : Store.str(emp, "name"));
        }
        JsonObject house = store.get("house", Store.str(b, "house_id"));
        if (house != null) {
            b.addProperty("house_code_str", Store.str(house, "code"));
            if (!b.has("housedic_name")) {
                b.addProperty("housedic_name", Store.str(house, "build_name"));
            }
        }
        b.addProperty("bill_type_str", Store.str(b, "bill_type").equals("new_house_bargain") ? "新房" : "二手房买卖");
        JsonArray payTypes = store.config("basicdata").getAsJsonArray("b_PayType");
        for (int i = 0; i < payTypes.size(); i++) {
            if (Store.str(payTypes.get(i).getAsJsonObject(), "id").equals(Store.str(b, "pay_type"))) {
                b.addProperty("pay_type_str", Store.str(payTypes.get(i).getAsJsonObject(), "name"));
            }
        }
        b.addProperty("cus_source_str", Store.itemName(store.config("basicdata").getAsJsonArray("s_customer_source"), Store.str(b, "cus_source")));
        b.addProperty("contract_date_str", Store.str(b, "contract_date"));
    }

    private JsonObject bargain(Req req) {
        return store.find("bargain", "code", req.str("code"));
    }

    private JsonObject flowStep(String id) {
        return store.get("bargain_flow", id);
    }

    @Override
    public void register(final BackendServer server) {
        store = server.store;

        // data/TBargainModule/bargain_list {bill_type, search fields, paging} -> Page<BargainListModel>
        server.route("data/TBargainModule/bargain_list", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : store.filter("bargain", req, "bill_type", "status_id", "pay_type")) {
                    String code = req.has("bargain") ? req.str("bargain") : req.str("code");
                    String codeField = req.str("code_type").equals("house") ? "house_code_str" : "code";
                    if (!CustomerRoutes.contains(b, codeField, code)
                            || (req.has("contract_house_org_id") && !req.str("contract_house_org_id").equals(Store.str(b, "contract_org")))
                            || !CustomerRoutes.inDates(b, "contract_date", req.str("contract_start_date"), req.str("contract_end_date"))
                            || !CustomerRoutes.inRange(b, "buy_price", req.str("start_bprice"), req.str("end_bprice"))
                            || !CustomerRoutes.inRange(b, "area", req.str("start_area"), req.str("end_area"))
                            || !CustomerRoutes.contains(b, "house_addr", req.str("addr"))) {
                        continue;
                    }
                    rows.add(listRow(b));
                }
                return Reply.page(CustomerRoutes.newest(rows, "contract_date"), req);
            }
        });

        // data/TBargainModule/<typeModel> {code} -> BargainDetailModel;
        // data/TBargainModule/over_flow | unover_flow {id} -> BM<String>
        server.route("data/TBargainModule/*", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                String last = req.path.substring(req.path.lastIndexOf('/') + 1).toLowerCase();
                if (last.endsWith("_model")) {
                    // each kind's detail reads its own kind of bargain only
                    JsonObject b = bargain(req);
                    return b == null || !last.equals(Store.str(b, "bill_type") + "_model") ? Reply.fail("成交不存在") : b;
                }
                if (last.equals("over_flow") || last.equals("unover_flow")) {
                    JsonObject step = flowStep(req.str("id"));
                    if (step == null) {
                        return Reply.bm(0, "流程不存在", "");
                    }
                    boolean over = last.equals("over_flow");
                    step.addProperty("is_over", over);
                    step.addProperty("over_date_str", over ? Store.now() : "");
                    step.addProperty("over_user", Store.str(req.emp(), "name"));
                    return Reply.bm(1, over ? "已完成" : "已撤销", "");
                }
                return Reply.notFound(req.path);
            }
        });

        // data/TBargainModule/bargainfiles {code} -> [{id, imgPath}]
        server.route("data/TBargainModule/bargainfiles", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject b = bargain(req);
                JsonArray out = new JsonArray();
                for (JsonObject f : store.all("bargain_file")) {
                    if (b != null && (Store.str(f, "code").equals(Store.str(b, "code"))
                            || (!Store.str(b, "file_temp_code").isEmpty() && Store.str(f, "temp_code").equals(Store.str(b, "file_temp_code"))))) {
                        out.add(f);
                    }
                }
                return out;
            }
        });

        // data/TBargainModule/getbargainflowlist {code} -> [{id, name, over_date_str, is_over}]
        server.route("data/TBargainModule/getbargainflowlist", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray out = new JsonArray();
                for (JsonObject step : store.where("bargain_flow", "bargain_code", req.str("code"))) {
                    out.add(step);
                }
                return out;
            }
        });

        // data/TBargainModule/get_customer_tel {code} -> {status_code, stel, btel, msg}
        server.route("data/TBargainModule/get_customer_tel", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject b = bargain(req);
                JsonObject tel = new JsonObject();
                tel.addProperty("status_code", b == null ? 0 : 1);
                // a new house's seller is its developer
                tel.addProperty("stel", Store.str(b, Store.str(b, "bill_type").equals("new_house_bargain") ? "developer_tel" : "stel"));
                tel.addProperty("btel", Store.str(b, "btel"));
                tel.addProperty("msg", b == null ? "成交不存在" : "");
                return tel;
            }
        });

        // data/TBargainModule/save_bargain {form fields, is_add, file_temp_code} -> BM<String>
        server.route("data/TBargainModule/save_bargain", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (req.str("code").isEmpty() || req.str("bill_type").isEmpty()) {
                    return Reply.bm(0, "请填写合同编号和类型", "");
                }
                JsonObject old = store.find("bargain", "code", req.str("code"));
                if (req.str("is_add").equals("1") && old != null) {
                    return Reply.bm(0, "合同编号已存在", "");
                }
                JsonObject b = Store.fromParams(req);
                b.remove("is_add");
                b.addProperty("id", old == null ? "0" : Store.str(old, "id"));
                // the form's bill_type is an option of the kind's own table; the kind is told by the
                // pay type, which each form offers from its own kind (b_PayType bill_class)
                String kind = "";
                for (com.google.gson.JsonElement t : store.config("basicdata").getAsJsonArray("b_PayType")) {
                    if (Store.str(t.getAsJsonObject(), "id").equals(req.str("pay_type"))) {
                        kind = Store.str(t.getAsJsonObject(), "bill_class");
                    }
                }
                if (kind.isEmpty()) {
                    return Reply.bm(0, "请选择付款方式", "");
                }
                b.addProperty("bill_type", kind);
                b.addProperty("bill_type_id", req.str("bill_type"));
                if (!b.has("status_id")) {
                    b.addProperty("status_id", "1");
                    b.addProperty("status_name", "已签约");
                }
                b.addProperty("create_date_str", Store.now());
                b.addProperty("create_job_num_name", Store.str(req.emp(), "job_num") + " " + Store.str(req.emp(), "name"));
                names(b);
                JsonObject saved = store.save("bargain", b);
                if (old == null) {
                    String[] steps = kind.equals("new_house_bargain") ? NEW_FLOW : SEC_FLOW;
                    for (String name : steps) {
                        JsonObject step = new JsonObject();
                        step.addProperty("bargain_code", Store.str(saved, "code"));
                        step.addProperty("name", name);
                        step.addProperty("is_over", false);
                        step.addProperty("over_date_str", "");
                        store.save("bargain_flow", step);
                    }
                }
                for (JsonObject f : store.where("bargain_file", "temp_code", req.str("file_temp_code"))) {
                    f.addProperty("code", Store.str(saved, "code"));
                }
                return Reply.bm(1, "保存成功", Store.str(saved, "code"));
            }
        });

        // api/contract/bargain/UploadFile/ {code, temp_code} + file -> BM<String>, code = the new id
        server.route("api/contract/bargain/UploadFile", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                BackendServer.Upload file = req.file(null);
                if (file == null) {
                    return Reply.bm(0, "没有文件", "");
                }
                JsonObject f = new JsonObject();
                f.addProperty("temp_code", req.has("temp_code") ? req.str("temp_code") : req.str("code"));
                f.addProperty("imgPath", server.storeFile(file).url(req));
                f.addProperty("create_date", Store.now());
                store.save("bargain_file", f);
                int id = Integer.parseInt(Store.str(f, "id"));
                return Reply.bm(id, "上传成功", String.valueOf(id));
            }
        });

        // data/TBargainModule/delete_bargainfiles {id} -> BM<String>
        server.route("data/TBargainModule/delete_bargainfiles", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                return store.delete("bargain_file", req.str("id")) ? Reply.bm(1, "已删除", "") : Reply.bm(0, "附件不存在", "");
            }
        });

        // data/TBargainModule/get_flow_msg_temp/ {id: flow step} -> {send_phone, send_msg}
        server.route("data/TBargainModule/get_flow_msg_temp", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject step = flowStep(req.str("id"));
                if (step == null) {
                    return Reply.fail("流程不存在");
                }
                JsonObject b = store.find("bargain", "code", Store.str(step, "bargain_code"));
                JsonObject sms = new JsonObject();
                sms.addProperty("send_phone", Store.str(b, "btel"));
                sms.addProperty("send_msg", "尊敬的" + Store.str(b, "bname") + "，您的成交合同" + Store.str(b, "code") + "已进入“"
                        + Store.str(step, "name") + "”环节。【" + Store.str(store.config("company"), "name") + "】");
                return sms;
            }
        });

        // data/TBargainModule/save_flow_msg/ {send_phone, send_msg, id} -> BM<String>
        server.route("data/TBargainModule/save_flow_msg", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (!req.str("send_phone").matches("1[0-9]{10}")) {
                    return Reply.bm(0, "手机号码不正确", "");
                }
                if (req.str("send_msg").isEmpty()) {
                    return Reply.bm(0, "短信内容不能为空", "");
                }
                JsonObject log = Store.fromParams(req);
                log.addProperty("flow_id", req.str("id"));
                log.remove("id");
                log.addProperty("status", "saved");
                log.addProperty("emp_id", Store.str(req.emp(), "id"));
                log.addProperty("create_date", Store.now());
                store.save("sms_log", log);
                return Reply.bm(1, "", Store.str(log, "id"));
            }
        });

        // api/Systems/Sms/PostSms/ {phone, data, id} -> raw text; the saved message counts as sent
        server.route("api/Systems/Sms/PostSms", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject sent = null;
                for (JsonObject log : store.where("sms_log", "flow_id", req.str("id"))) {
                    if (Store.str(log, "send_phone").equals(req.str("phone")) && Store.str(log, "send_msg").equals(req.str("data"))) {
                        sent = log;
                    }
                }
                if (sent == null) {
                    return Reply.fail("短信未保存，不能发送");
                }
                sent.addProperty("status", "sent");
                sent.addProperty("send_date", Store.now());
                return "发送成功";
            }
        });

        // api/Contract/Bargain/List/ {pageIndex, pageSize} -> {permission, list, total, totalPage}
        server.route("api/Contract/Bargain/List", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> groups = new ArrayList<>();
                for (JsonObject p : CustomerRoutes.newest(store.all("print_contract"), "time")) {
                    if (Store.str(p, "parent_id").isEmpty()) {
                        JsonObject g = p.deepCopy();
                        JsonArray children = new JsonArray();
                        for (JsonObject c : store.where("print_contract", "parent_id", Store.str(p, "id"))) {
                            JsonObject child = c.deepCopy();
                            child.addProperty("filePath", req.base + "/yun/doc/Print/" + Store.str(c, "code") + ".pdf");
                            children.add(child);
                        }
                        g.add("children", children);
                        // the printed contract's PDF, served by PrintRoutes
                        g.addProperty("filePath", req.base + "/yun/doc/Print/" + Store.str(p, "code") + ".pdf");
                        groups.add(g);
                    }
                }
                JsonObject page = Store.page(groups, req);
                page.add("list", page.get("data"));
                JsonObject permission = new JsonObject();
                for (String[] k : new String[][]{{"upload", "upload_permission"}, {"approve", "approval_permission"}, {"submit", "submit_permission"}}) {
                    permission.addProperty(k[0], req.emp().has(k[1]) && req.emp().get(k[1]).getAsInt() > 0 ? "1" : "0");
                }
                page.add("permission", permission);
                return page;
            }
        });

        // api/Contract/Bargain/SubmitApprovel/ {houseCode} -> BM<String>
        server.route("api/Contract/Bargain/SubmitApprovel", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (!req.emp().has("submit_permission") || req.emp().get("submit_permission").getAsInt() <= 0) {
                    return Reply.bm(0, "没有提交审核权限", "");
                }
                JsonObject p = store.find("print_contract", "houseCode", req.str("houseCode"));
                if (p == null) {
                    return Reply.bm(0, "合同不存在", "");
                }
                if (Store.str(p, "status").equals("pass")) {
                    return Reply.bm(0, "合同已审核通过", "");
                }
                p.addProperty("status", "undo");
                p.addProperty("remark", "");
                return Reply.bm(1, "已提交审核", "");
            }
        });

        // api/Contract/Bargain/ApprovalBargain/ {houseCode, status, remark} -> BM<String>
        server.route("api/Contract/Bargain/ApprovalBargain", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (req.emp().get("approval_permission").getAsInt() <= 0) {
                    return Reply.bm(0, "没有审核权限", "");
                }
                JsonObject p = store.find("print_contract", "houseCode", req.str("houseCode"));
                if (p == null || !Store.str(p, "status").equals("undo")) {
                    return Reply.bm(0, "合同不在待审核状态", "");
                }
                String status = req.str("status");
                if (!status.equals("pass") && !status.equals("nopass")) {
                    return Reply.bm(0, "审核结果不正确", "");
                }
                p.addProperty("status", status);
                p.addProperty("remark", req.str("remark"));
                return Reply.bm(1, status.equals("pass") ? "审核通过" : "已驳回", "");
            }
        });

        // api/Contract/Bargain/GetFileList/ {code} -> {data: [{id, file_path}]}
        server.route("api/Contract/Bargain/GetFileList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Store.page(store.where("print_file", "code", req.str("code")), req);
            }
        });

        // api/contract/bargain/PrintWordUpload/ {code, houseCode} + file -> BM
        server.route("api/contract/bargain/PrintWordUpload", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (!req.emp().has("upload_permission") || req.emp().get("upload_permission").getAsInt() <= 0) {
                    return Reply.bm(0, "没有上传权限", "");
                }
                BackendServer.Upload file = req.file(null);
                if (file == null || req.str("code").isEmpty()) {
                    return Reply.bm(0, "没有文件或合同编号", "");
                }
                JsonObject f = new JsonObject();
                f.addProperty("code", req.str("code"));
                f.addProperty("houseCode", req.str("houseCode"));
                f.addProperty("file_path", server.storeFile(file).url(req));
                f.addProperty("create_date", Store.now());
                store.save("print_file", f);
                return Reply.bm(1, "上传成功", Store.str(f, "id"));
            }
        });

        // api/Contract/Bargain/DelPrintBargainFile/ {code, id} -> BM
        server.route("api/Contract/Bargain/DelPrintBargainFile", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject f = store.get("print_file", req.str("id"));
                if (f == null || !Store.str(f, "code").equals(req.str("code"))) {
                    return Reply.bm(0, "文件不存在", "");
                }
                store.delete("print_file", req.str("id"));
                return Reply.bm(1, "已删除", "");
            }
        });
    }
}
