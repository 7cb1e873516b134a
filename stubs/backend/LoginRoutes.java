/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): logging in with account and
 * password (a session whose key signs `cont` and whose token comes back in Authorization), password
 * recovery with account and ID card, password change and reset, and what the main screen loads
 * first: the button permissions and the info-binding check.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoginRoutes implements BackendServer.Routes {

    /** Signs the login tokens; the app reads their claims without checking the signature. */
    private String signingKey;

    /** The employee whose account, job number or mobile number is the given one, or null. */
    static JsonObject employee(Store store, String account) {
        for (JsonObject emp : store.all("employee")) {
            if (!account.isEmpty() && (account.equalsIgnoreCase(Store.str(emp, "account"))
                    || account.equalsIgnoreCase(Store.str(emp, "job_num")) || account.equals(Store.str(emp, "phone")))) {
                return emp;
            }
        }
        return null;
    }

    @Override
    public void register(final BackendServer server) {
        final Store store = server.store;
        signingKey = server.randomHex(16);

        // api/systems/Login/AppLoginAccountNew/ {account, pwd, machine_code, ...} -> LoginModel
        server.openRoute("api/systems/Login/AppLoginAccountNew", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                String account = req.str("account");
                if (account.isEmpty()) {
                    return Reply.fail("请输入账号");
                }
                if (req.str("pwd").isEmpty()) {
                    return Reply.fail("请输入密码");
                }
                JsonObject emp = employee(store, account);
                if (emp == null) {
                    return Reply.fail("账号不存在");
                }
                if (!req.str("pwd").equals(Store.str(emp, "pwd"))) {
                    return Reply.fail("密码错误");
                }
                BackendServer.Session session = server.newSession(emp, req.str("machine_code"));

                JsonObject log = new JsonObject();
                log.addProperty("emp_id", Store.str(emp, "id"));
                log.addProperty("machine_code", req.str("machine_code"));
                log.addProperty("terminal_type", req.str("terminal_type"));
                log.addProperty("ip", req.str("ip"));
                log.addProperty("model_name", req.str("model_name"));
                log.addProperty("os_version", req.str("os_version"));
                log.addProperty("addr", req.str("addr"));
                log.addProperty("login_date", Store.now());
                store.save("login_log", log);

                JsonObject claims = new JsonObject();
                claims.addProperty("key", session.key);
                claims.addProperty("token", session.token);
                claims.addProperty("emId", Store.str(emp, "id"));
                claims.addProperty("iat", System.currentTimeMillis() / 1000);
                JsonObject company = store.config("company");
                JsonObject model = new JsonObject();
                model.addProperty("token", Jwt.encode(claims, signingKey));
                model.addProperty("appID", company.has("imAppId") ? company.get("imAppId").getAsInt() : 0);
                model.addProperty("accType", Store.str(company, "accType"));
                model.addProperty("userSig", server.randomHex(24));
                model.addProperty("socketUrl", req.base.replaceFirst("^http://([^:/]*).*", "$1:") + server.socketIo.getConfiguration().getPort());
                model.addProperty("orgId", Store.str(emp, "org_id"));
                model.addProperty("emId", Store.str(emp, "id"));
                model.addProperty("name", Store.str(emp, "name"));
                model.addProperty("companyName", Store.str(company, "name"));
                model.addProperty("alertNotice", "");
                model.addProperty("quanNotice", "");
                return model;
            }
        });

        // /Ashx/FindPwd.ashx {account, id_card, compcode} -> BM<String>, code 1 = reset. An ID card
        // that doesn't match the account is refused with code 0. The new password is the last six
        // characters of the ID card number, and msg says so; the account's sessions end.
        server.openRoute("Ashx/FindPwd.ashx", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (req.str("account").isEmpty()) {
                    return Reply.fail("请输入账号");
                }
                JsonObject emp = employee(store, req.str("account"));
                if (emp == null) {
                    return Reply.fail("账号不存在");
                }
                String card = req.str("id_card");
                if (card.isEmpty() || !card.equalsIgnoreCase(Store.str(emp, "id_card"))) {
                    return Reply.bm(0, "身份证号与账号不符", "");
                }
                String pwd = Store.str(emp, "id_card").toUpperCase();
                emp.addProperty("pwd", pwd.substring(Math.max(0, pwd.length() - 6)));
                server.endSessions(emp);
                return Reply.bm(1, "密码已重置为身份证号后六位，请用新密码登录", "");
            }
        });

        // api/systems/Employee/ModifyPwd {account, oldPwd, newPwd} -> BM<String>, code 0 = changed
        server.route("api/systems/Employee/ModifyPwd", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject emp = req.emp();
                if (req.has("account") && employee(store, req.str("account")) != emp) {
                    return Reply.bm(-1, "只能修改当前登录账号的密码", "");
                }
                if (!req.str("oldPwd").equals(Store.str(emp, "pwd"))) {
                    return Reply.bm(-1, "原密码错误", "");
                }
                if (req.str("newPwd").isEmpty()) {
                    return Reply.bm(-1, "新密码不能为空", "");
                }
                emp.addProperty("pwd", req.str("newPwd"));
                return Reply.bm(0, "密码修改成功", "");
            }
        });

        // api/Employee/Employee/ResetPassword {account} -> BM<String>: data = the new password
        server.route("api/Employee/Employee/ResetPassword", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                if (!req.emp().has("resetPassword_permission") || req.emp().get("resetPassword_permission").getAsInt() <= 0) {
                    return Reply.bm(0, "没有重置密码的权限", "");
                }
                JsonObject emp = employee(store, req.str("account"));
                if (emp == null) {
                    return Reply.bm(0, "账号不存在", "");
                }
                String pwd = String.valueOf(100000 + Integer.parseInt(server.randomHex(3), 16) % 900000);
                emp.addProperty("pwd", pwd);
                server.endSessions(emp);
                return Reply.bm(1, "密码已重置", pwd);
            }
        });

        // api/Permission/Menu/GetButtonPermissionList/ -> [{menu_code, business_name}]
        server.route("api/Permission/Menu/GetButtonPermissionList", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray list = new JsonArray();
                JsonArray buttons = req.emp().has("buttons") ? req.emp().getAsJsonArray("buttons") : new JsonArray();
                for (JsonElement b : buttons) {
                    String[] pair = b.getAsString().split(":", 2);
                    JsonObject item = new JsonObject();
                    item.addProperty("menu_code", pair[0]);
                    item.addProperty("business_name", pair.length > 1 ? pair[1] : "");
                    list.add(item);
                }
                return list;
            }
        });

        // api/Employee/Employee/MyInfoBinding {type: check} -> {isInfo, isNetTel, isCard};
        // {type: add, form fields, optional file} -> BM<String>, and the info counts as bound.
        server.route("api/Employee/Employee/MyInfoBinding", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject emp = req.emp();
                if (req.str("type").equals("add")) {
                    JsonObject info = Store.fromParams(req);
                    info.remove("type");
                    BackendServer.Upload file = req.file(null);
                    if (file != null) {
                        info.addProperty("file_path", server.storeFile(file).url(req));
                    }
                    emp.add("info", info);
                    return Reply.bm(1, "保存成功", "");
                }
                // bound: contact info stored for the employee, a hidden number of theirs, the ID card
                JsonObject model = new JsonObject();
                model.addProperty("isInfo", emp.has("info") ? 1 : 0);
                model.addProperty("isNetTel", store.where("hide_tel", "emp_id", Store.str(emp, "id")).isEmpty() ? 0 : 1);
                model.addProperty("isCard", emp.has("isCard") ? emp.get("isCard").getAsInt() : 0);
                return model;
            }
        });
    }
}
