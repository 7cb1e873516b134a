/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): what the phone's devices
 * do. The caller-ID look-up for a ringing phone, the ID-card binding, the face check before scanning, clocking in by the attendance QR code, and logging a PC
 * in by its QR code. The PC's login page and the phone meet on a Socket.IO server, served here on
 * the backend's own port under /socket.io/ (Engine.IO protocol 3 over HTTP long-polling, which the
 * app's socket.io-client 1.0.0 speaks): the page shows "houseqrcode_" + its socket id, the phone
 * checks its account with QrcodeLoginAccountNew, then emits the login on the event qrlogin_server;
 * the server hands it to that PC socket (event qrlogin) and acknowledges {code, msg}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ScanRoutes implements BackendServer.Routes {
    private static final String QR_PREFIX = "houseqrcode_";
    private static final long POLL_HOLD_MS = 20000;

    /** One Engine.IO connection: packets waiting for its next poll, and the poll held open. */
    private static final class Client {
        final String sid;
        final Map<String, String> query;
        final Deque<String> out = new ArrayDeque<>();
        HttpExchange waiting;
        ScheduledFuture<?> hold;

        Client(String sid, Map<String, String> query) {
            this.sid = sid;
            this.query = query;
        }
    }

    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "socket.io-polls");
            t.setDaemon(true);
            return t;
        }
    });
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
            if (!clients.containsKey(socketId)) {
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

        server.context("/socket.io/", this::serve);
    }

    private static boolean isImage(byte[] b) {
        return b != null && b.length > 4 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                || (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    // ---- Engine.IO 3 polling ------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String sid = query.get("sid");
        if (sid == null) {
            sid = server.randomHex(10);
            Client c = new Client(sid, query);
            clients.put(sid, c);
            JsonObject open = new JsonObject();
            open.addProperty("sid", sid);
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", 25000);
            open.addProperty("pingTimeout", 60000);
            // the open packet, then the Socket.IO connect of the default namespace
            respond(ex, 200, frame("0" + open) + frame("40"));
            return;
        }
        Client c = clients.get(sid);
        if (c == null) {
            respond(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            for (String packet : decode(readAll(ex.getRequestBody()))) {
                onPacket(c, packet);
            }
            respond(ex, 200, "ok");
            return;
        }
        synchronized (c) {
            if (c.waiting != null) {
                flush(c, frame("6"));
            }
            c.waiting = ex;
            if (!c.out.isEmpty()) {
                flush(c, null);
            } else {
                final Client held = c;
                c.hold = timer.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (held) {
                            if (held.waiting != null) {
                                flush(held, frame("6"));
                            }
                        }
                    }
                }, POLL_HOLD_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void onPacket(Client c, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '2': // ping
                send(c, "3" + packet.substring(1));
                break;
            case '1': // close
                clients.remove(c.sid);
                break;
            case '4': // a Socket.IO packet
                if (packet.startsWith("42")) {
                    onEvent(c, packet.substring(2));
                }
                break;
            default:
                break;
        }
    }

    /** An event: optional ack id digits, then [name, args...]. */
    private void onEvent(Client c, String body) {
        int i = 0;
        while (i < body.length() && Character.isDigit(body.charAt(i))) {
            i++;
        }
        String ackId = body.substring(0, i);
        JsonArray args = JsonParser.parseString(body.substring(i)).getAsJsonArray();
        if (args.size() == 0 || !"qrlogin_server".equals(args.get(0).getAsString())) {
            return;
        }
        JsonObject result;
        synchronized (store) {
            result = qrLogin(args.size() > 1 ? args.get(1) : null);
        }
        if (!ackId.isEmpty()) {
            send(c, "43" + ackId + "[" + result + "]");
        }
    }

    /** The phone's login for a PC: {socketId, value:{token, name, emId, ...}}, sent as a JSON string. */
    private JsonObject qrLogin(JsonElement arg) {
        JsonObject result = new JsonObject();
        JsonObject msg = null;
        try {
            msg = JsonParser.parseString(arg.isJsonPrimitive() ? arg.getAsString() : arg.toString()).getAsJsonObject();
        } catch (RuntimeException e) {
            // not a login message
        }
        JsonObject value = msg != null && msg.has("value") && msg.get("value").isJsonObject() ? msg.getAsJsonObject("value") : null;
        Client pc = msg == null ? null : clients.get(Store.str(msg, "socketId"));
        BackendServer.Session session = value == null ? null : server.session(Store.str(value, "token"));
        if (pc == null) {
            result.addProperty("code", "404");
            result.addProperty("msg", "电脑端连接已断开，请刷新二维码");
        } else if (session == null) {
            result.addProperty("code", "401");
            result.addProperty("msg", "登录信息已失效，请重新扫码");
        } else {
            send(pc, "42[\"qrlogin\"," + value + "]");
            JsonObject log = new JsonObject();
            log.addProperty("emp_id", Store.str(session.emp, "id"));
            log.addProperty("socket_id", pc.sid);
            log.addProperty("login_date", Store.now());
            store.save("pc_login", log);
            result.addProperty("code", "200");
            result.addProperty("msg", "电脑端登录成功");
        }
        return result;
    }

    private void send(Client c, String packet) {
        synchronized (c) {
            c.out.add(packet);
            if (c.waiting != null) {
                flush(c, null);
            }
        }
    }

    /** Answers the held poll with everything queued (or with the given frame when nothing is). */
    private void flush(Client c, String fallback) {
        StringBuilder payload = new StringBuilder();
        while (!c.out.isEmpty()) {
            payload.append(frame(c.out.poll()));
        }
        if (payload.length() == 0 && fallback != null) {
            payload.append(fallback);
        }
        HttpExchange ex = c.waiting;
        c.waiting = null;
        if (c.hold != null) {
            c.hold.cancel(false);
            c.hold = null;
        }
        try {
            respond(ex, 200, payload.toString());
        } catch (IOException e) {
            clients.remove(c.sid);
        }
    }

    /** String payload framing: the packet's length in characters, a colon, the packet. */
    private static String frame(String packet) {
        return packet.length() + ":" + packet;
    }

    /** A posted payload: string framing, or binary framing (0, length digits, 255, UTF-8 bytes). */
    static java.util.List<String> decode(byte[] body) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (body.length > 0 && (body[0] == 0 || body[0] == 1)) {
            int i = 0;
            while (i < body.length) {
                boolean text = body[i++] == 0;
                int len = 0;
                while (i < body.length && (body[i] & 0xFF) != 255) {
                    len = len * 10 + body[i++];
                }
                i++;
                int end = Math.min(body.length, i + len);
                if (text) {
                    out.add(new String(body, i, end - i, BackendServer.UTF8));
                }
                i = end;
            }
            return out;
        }
        String s = new String(body, BackendServer.UTF8);
        int i = 0;
        while (i < s.length()) {
            int colon = s.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int len = Integer.parseInt(s.substring(i, colon));
            out.add(s.substring(colon + 1, Math.min(s.length(), colon + 1 + len)));
            i = colon + 1 + len;
        }
        return out;
    }

    private static void respond(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(BackendServer.UTF8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            try {
                out.put(java.net.URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : java.net.URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
