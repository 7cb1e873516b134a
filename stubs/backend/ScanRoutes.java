/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): what the phone's devices
 * do. The caller-ID look-up for a ringing phone, the ID-card binding, the face check before scanning, clocking in by the attendance QR code, and logging a PC
 * in by its QR code. The PC's login page and the phone meet on a Socket.IO server (netty-socketio,
 * Engine.IO 3 as the app's socket.io-client 1.0.0 speaks), on the port after the backend's, where
 * the login's socketUrl points: the page shows "houseqrcode_" + its socket id, the phone checks its
 * account with QrcodeLoginAccountNew, then emits the login on the event qrlogin_server; the server
 * hands it to that PC socket (event qrlogin) and acknowledges {code, msg}.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.bootstrap.ServerBootstrap;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ScanRoutes implements BackendServer.Routes {
    private static final String QR_PREFIX = "houseqrcode_";
    private BackendServer server;
    private Store store;

    @Override
    public void register(final BackendServer server) {
        this.server = server;
        this.store = server.store;

        // multipart {system, addr, file}: a picture with a face in it passes (the stand-in for the
        // face engine accepts any JPEG or PNG photo); each check is logged
        server.route("api/Employee/Employee/FaceCompare", req -> {
            BackendServer.Upload file = req.file(null);
            if (file == null || !isImage(file.bytes)) {
                return Reply.bm(0, "未检测到人脸，请重新拍照", "");
            }
            server.storeFile(file);
            JsonObject log = new JsonObject();
            log.addProperty("emp_id", Store.str(req.emp(), "id"));
            log.addProperty("system", req.str("system"));
            log.addProperty("addr", req.str("addr").trim());
            log.addProperty("file_path", file.url(req));
            log.addProperty("create_date", Store.now());
            store.save("face_check", log);
            return Reply.bm(1, "人脸识别成功", "");
        });

        // {token[, longitude, latitude, addr]}: the attendance QR's content is the token. The first
        // scan of a day clocks in (late after 09:00), later ones clock out (early before 18:00).
        server.route("api/systems/Login/ReceiveAttend", req -> {
            if (!req.str("token").startsWith("AttendData")) {
                return Reply.fail("无效的考勤二维码");
            }
            String empId = Store.str(req.emp(), "id");
            Date now = new Date();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(now);
            String time = new SimpleDateFormat("HH:mm").format(now);
            String addr = req.str("addr").isEmpty() ? Store.str(req.emp(), "org_name") : req.str("addr");
            JsonObject row = null;
            for (JsonObject a : store.where("attend", "emp_id", empId)) {
                if (Store.str(a, "attend_date").equals(day)) {
                    row = a;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("emp_id", empId);
                row.addProperty("attend_date", day);
                row.addProperty("start_time", time);
                row.addProperty("start_addr", addr);
                row.addProperty("is_later", time.compareTo("09:00") > 0);
                row.addProperty("is_leave", false);
                store.save("attend", row);
                return Reply.bm(1, "上班打卡成功 " + time, "");
            }
            row.addProperty("end_time", time);
            row.addProperty("end_addr", addr);
            row.addProperty("is_leave", time.compareTo("18:00") < 0);
            return Reply.bm(1, "下班打卡成功 " + time, "");
        });

        // {qrcode, visit, account, pwd}: the phone vouches for its account; the PC behind the code
        // gets a session of its own
        server.openRoute("api/systems/Login/QrcodeLoginAccountNew", req -> {
            String code = req.str("qrcode");
            String socketId = code.startsWith(QR_PREFIX) ? code.substring(QR_PREFIX.length()) : "";
            if (pcSocket(socketId) == null) {
                return Reply.fail("二维码已失效，请刷新电脑端的二维码");
            }
            JsonObject emp = LoginRoutes.employee(store, req.str("account"));
            if (emp == null || req.str("pwd").isEmpty() || !req.str("pwd").equals(Store.str(emp, "pwd"))) {
                return Reply.fail("账号或密码错误");
            }
            BackendServer.Session pc = server.newSession(emp, "PC-" + socketId);
            JsonObject company = store.config("company");
            JsonObject m = new JsonObject();
            m.addProperty("socketId", socketId);
            m.addProperty("token", pc.token);
            m.addProperty("name", Store.str(emp, "name"));
            m.addProperty("emId", Store.str(emp, "id"));
            m.addProperty("orgId", Store.str(emp, "org_id"));
            m.addProperty("companyName", Store.str(company, "name"));
            m.addProperty("alertNotice", "");
            m.addProperty("quanNotice", "");
            return m;
        });

        // multipart {worktime, the ID card's two sides}: the card counts as bound
        server.route("api/Employee/Employee/MyCardBinding", req -> {
            if (req.files.size() < 2) {
                return Reply.bm(0, "请上传身份证正反面照片", "");
            }
            JsonObject card = new JsonObject();
            card.addProperty("worktime", req.str("worktime"));
            JsonArray pics = new JsonArray();
            for (BackendServer.Upload file : req.files.values()) {
                pics.add(server.storeFile(file).url(req));
            }
            card.add("files", pics);
            req.emp().add("card", card);
            req.emp().addProperty("isCard", 1);
            return Reply.bm(1, "绑定成功", "");
        });

        // {phone} -> the caller as the company knows them (a customer, a house's owner or a
        // colleague), or "" for a stranger
        server.route("ashx/AppCallPhone.ashx", req -> {
            String phone = req.str("phone").replaceAll("[^0-9]", "");
            if (phone.isEmpty()) {
                return "";
            }
            for (JsonObject c : store.all("customer")) {
                if (Store.str(c, "owner_phone").contains(phone)) {
                    return "客户：" + Store.str(c, "name") + " " + Store.str(c, "s_category") + " " + Store.str(c, "need_region")
                            + "（" + Store.str(c, "code") + "）";
                }
            }
            for (JsonObject h : store.all("house")) {
                if (("," + Store.str(h, "tels") + ",").contains("," + phone + ",")) {
                    return "业主：" + Store.str(h, "house_owner_name") + " " + Store.str(h, "build_name")
                            + "（" + Store.str(h, "code") + "）";
                }
            }
            for (JsonObject e : store.all("employee")) {
                if (Store.str(e, "phone").equals(phone)) {
                    return "同事：" + Store.str(e, "name") + " " + Store.str(e, "org_name");
                }
            }
            return "";
        });

        Configuration config = new Configuration();
        config.setPort(server.port() + 1);
        config.getSocketConfig().setReuseAddress(true);
        server.socketIo = new SocketIOServer(config) {
            private ServerBootstrap bootstrap;

            @Override
            protected void applyConnectionOptions(ServerBootstrap b) {
                super.applyConnectionOptions(b);
                bootstrap = b;
            }

            /** Closes its threads at once (the library's stop waits two quiet seconds per thread group). */
            @Override
            public void stop() {
                bootstrap.config().group().shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
                bootstrap.config().childGroup().shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
                super.stop();
            }
        };
        server.socketIo.addEventListener("qrlogin_server", String.class, (client, data, ack) -> {
            Map<String, String> result;
            synchronized (store) {
                result = qrLogin(data);
            }
            ack.sendAckData(result);
        });
    }

    private static boolean isImage(byte[] b) {
        return b != null && b.length > 4 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                || (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    /** The connected socket of an id, or null. */
    private SocketIOClient pcSocket(String socketId) {
        try {
            return server.socketIo.getClient(UUID.fromString(socketId));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The phone's login for a PC: {socketId, value:{token, name, emId, ...}}, sent as a JSON string. */
    private Map<String, String> qrLogin(String data) {
        Map<String, String> result = new LinkedHashMap<>();
        JsonObject msg = null;
        try {
            msg = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            // not a login message
        }
        JsonObject value = msg != null && msg.has("value") && msg.get("value").isJsonObject() ? msg.getAsJsonObject("value") : null;
        SocketIOClient pc = msg == null ? null : pcSocket(Store.str(msg, "socketId"));
        BackendServer.Session session = value == null ? null : server.session(Store.str(value, "token"));
        if (pc == null) {
            result.put("code", "404");
            result.put("msg", "电脑端连接已断开，请刷新二维码");
        } else if (session == null) {
            result.put("code", "401");
            result.put("msg", "登录信息已失效，请重新扫码");
        } else {
            try {
                pc.sendEvent("qrlogin", new ObjectMapper().readTree(value.toString()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            JsonObject log = new JsonObject();
            log.addProperty("emp_id", Store.str(session.emp, "id"));
            log.addProperty("socket_id", pc.getSessionId().toString());
            log.addProperty("login_date", Store.now());
            store.save("pc_login", log);
            result.put("code", "200");
            result.put("msg", "电脑端登录成功");
        }
        return result;
    }
}
