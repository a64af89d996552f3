// Stand-in for the app's tracking server (JSON over HTTP). It also stands in for a device that
// reports alarms (POST /device/alarm) and for the mailbox that receives sign-in codes
// (GET /mailbox/latest). Every answer is computed from the in-memory state kept here.
package tgstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class TgServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<Alarm> ALARMS = new ArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final List<Mail> MAILS = new ArrayList<>();
    private static HttpServer server;

    static final class Alarm { String devid, aname; int aid, speed, state, angle; long etime; double lat, lng; }
    static final class ReportRequest { String devid; long stime, etime, ctime; int size; List<Integer> types; }
    static final class Mail { String to, subject, body; }
    static final class Failure extends RuntimeException {
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18686;
        start(port);
        System.out.println("TG stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join(); // all server threads are daemons; keep the JVM alive
    }

    public static synchronized void ensureStarted(int port) {
        try {
            start(port);
        } catch (BindException e) {
            // Port taken: another instance (maybe from another class loader) already serves it.
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start TG stand-in on port " + port, e);
        }
    }

    private static synchronized void start(int port) throws IOException {
        if (server != null) return;
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "tg-stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", TgServer::handle);
        // HttpServer's dispatcher thread inherits daemon status from the thread calling start().
        Thread starter = new Thread(s::start, "tg-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String answer;
                switch (ex.getRequestMethod() + " " + ex.getRequestURI().getPath()) {
                    case "POST /device/alarm": answer = deviceAlarm(parse(body, Alarm.class)); break;
                    case "POST /alarm/report": answer = alarmReport(parse(body, ReportRequest.class)); break;
                    case "POST /account/mail_code": answer = mailCode(q.get("mail")); break;
                    case "POST /account/check_code": answer = checkCode(q.get("mail"), q.get("code")); break;
                    case "GET /mailbox/latest": answer = latestMail(q.get("to")); break;
                    default: throw new Failure(404, "Not found");
                }
                send(ex, 200, "application/json; charset=utf-8", answer);
            } catch (Failure f) {
                send(ex, f.status, "text/plain; charset=utf-8", f.getMessage());
            } catch (JsonParseException | IllegalArgumentException e) {
                send(ex, 400, "text/plain; charset=utf-8", "Bad request: " + e.getMessage());
            }
        }
    }

    private static String deviceAlarm(Alarm a) {
        if (a.devid == null) throw new Failure(400, "Missing devid");
        synchronized (ALARMS) { ALARMS.add(a); }
        return "{}";
    }

    private static String alarmReport(ReportRequest r) {
        if (r.devid == null || r.devid.isEmpty()) throw new Failure(400, "Missing devid");
        List<Alarm> hits = new ArrayList<>();
        synchronized (ALARMS) {
            for (Alarm a : ALARMS) {
                if (a.devid.equals(r.devid) && a.etime >= r.stime && a.etime <= r.etime && a.etime < r.ctime
                        && (r.types == null || r.types.isEmpty() || r.types.contains(a.aid))) hits.add(a);
            }
        }
        hits.sort(Comparator.comparingLong((Alarm a) -> a.etime).reversed());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // JVM default time zone
        JsonArray rows = new JsonArray();
        for (Alarm a : hits.subList(0, Math.max(0, Math.min(r.size, hits.size())))) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", a.aid);
            row.addProperty("aname", a.aname);
            row.addProperty("etime", fmt.format(new Date(a.etime)));
            row.addProperty("speed", a.speed);
            row.addProperty("state", a.state);
            row.addProperty("lat", a.lat);
            row.addProperty("lng", a.lng);
            row.addProperty("angle", a.angle);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", rows);
        return answer.toString();
    }

    private static synchronized String mailCode(String address) {
        if (address == null || !address.contains("@")) throw new Failure(400, "Invalid mail address");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(address, code);
        Mail m = new Mail();
        m.to = address;
        m.subject = "Your sign-in code";
        m.body = "Your sign-in code is " + code;
        MAILS.add(m);
        return "{}";
    }

    private static synchronized String checkCode(String address, String code) {
        if (address == null || code == null || !code.equals(CODES.get(address))) throw new Failure(400, "Wrong code");
        CODES.remove(address);
        return "{}";
    }

    private static synchronized String latestMail(String address) {
        for (int i = MAILS.size() - 1; i >= 0; i--) {
            if (MAILS.get(i).to.equals(address)) return GSON.toJson(MAILS.get(i));
        }
        throw new Failure(404, "No mail");
    }

    private static <T> T parse(String body, Class<T> type) {
        T value = GSON.fromJson(body, type);
        if (value == null) throw new Failure(400, "Missing JSON body");
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
