/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): financial management —
 * commission splits, monthly wages (the sum per employee, its detail and the items behind each
 * wage project) and store profit. Managers (approval_permission) see every employee; others see
 * only their own rows.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class FinanceRoutes implements BackendServer.Routes {

    private static boolean manager(Req req) {
        return req.emp().has("approval_permission") && req.emp().get("approval_permission").getAsInt() > 0;
    }

    @Override
    public void register(final BackendServer server) {
        final Store store = server.store;

        // /data/TBalanceModule/splited_detail_list {is_user, yearmonth, user_name, keywords} -> Page
        server.route("data/TBalanceModule/splited_detail_list", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : store.filter("commission", req, "yearmonth")) {
                    String kw = req.str("keywords");
                    if ((req.str("is_user").equals("1") && !manager(req) && !Store.str(req.emp(), "id").equals(Store.str(c, "emp_id")))
                            || !CustomerRoutes.contains(c, "user_org_name", req.str("user_name"))
                            || !(kw.isEmpty() || CustomerRoutes.contains(c, "bargain_code", kw) || CustomerRoutes.contains(c, "house_code", kw)
                            || CustomerRoutes.contains(c, "bus_name", kw))) {
                        continue;
                    }
                    rows.add(c);
                }
                return Reply.page(CustomerRoutes.newest(rows, "yearmonth"), req);
            }
        });

        // /data/TBalanceModule/employee_wages_sum {is_me, yearmonth, contract_house_org_id, user_keyword} -> Page
        server.route("data/TBalanceModule/employee_wages_sum", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : store.filter("wages", req, "yearmonth")) {
                    boolean own = Store.str(req.emp(), "id").equals(Store.str(w, "emp_id"));
                    if ((req.str("is_me").equals("1") && !own) || (!own && !manager(req))
                            || (req.has("contract_house_org_id") && !req.str("contract_house_org_id").equals(Store.str(w, "org_id")))
                            || !CustomerRoutes.contains(w, "job_num_name", req.str("user_keyword"))) {
                        continue;
                    }
                    rows.add(w);
                }
                return Reply.page(CustomerRoutes.newest(rows, "yearmonth"), req);
            }
        });

        // data/TBalanceModule/employee_wages_detail {id} -> EmployeeWagesDetailModel
        server.route("data/TBalanceModule/employee_wages_detail", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject w = store.get("wages", req.str("id"));
                if (w == null || (!manager(req) && !Store.str(req.emp(), "id").equals(Store.str(w, "emp_id")))) {
                    return Reply.fail("工资记录不存在");
                }
                return w;
            }
        });

        // data/TBalanceModule/wages_project_detail {id, type} -> [{bill_code, moneys, remarks, create_date_str}]
        server.route("data/TBalanceModule/wages_project_detail", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray out = new JsonArray();
                for (JsonObject item : store.where("wages_item", "wages_id", req.str("id"))) {
                    if (Store.str(item, "type").equals(req.str("type"))) {
                        out.add(item);
                    }
                }
                return out;
            }
        });

        // /data/TBalanceModule/org_splited_sum {yearmonth, contract_house_org_id} -> Page<StoreProfitListModel>
        server.route("data/TBalanceModule/org_splited_sum", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : store.filter("store_profit", req, "yearmonth")) {
                    if ((req.has("contract_house_org_id") && !req.str("contract_house_org_id").equals(Store.str(p, "org_id")))
                            || (!manager(req) && !Store.str(req.emp(), "org_id").equals(Store.str(p, "org_id")))) {
                        continue;
                    }
                    rows.add(p);
                }
                return Reply.page(CustomerRoutes.newest(rows, "yearmonth"), req);
            }
        });
    }
}
