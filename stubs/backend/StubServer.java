package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A stand-in for the app's back end, not the real service: a small HTTP server on 127.0.0.1 that
 * keeps users by token (a new token is a user with no mobile), sends codes (kept per msg_id and
 * printed, as the SMS would show them), binds a mobile when the code matches, keeps and prints
 * tracking events, answers order detail and logistics from stubs/orders.json, runs the beauty
 * filter on the picture it gets, and serves stubs/images. Status 1 is success, 0 an error.
 */
public class StubServer {
    private static final Path DIR = Paths.get("stubs");
    private final HttpServer server;
    private final JsonObject orders;
    private final Map<String, String> mobiles = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    public StubServer(int port) throws IOException {
        orders = JsonParser.parseString(Files.readString(DIR.resolve("orders.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to mobile, as its SMS shows it. */
    public String codeFor(String mobile) {
        return codes.values().stream().filter(sent -> sent[0].equals(mobile)).reduce((a, b) -> b).get()[1];
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                Path file = DIR.resolve(path.substring(1)).normalize();
                if (!file.startsWith(DIR.resolve("images")) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
                }
                return;
            }
            Map<String, String> p = params(exchange);
            JsonObject answer;
            switch (path) {
                case "/user/info": answer = userInfo(p.get("token")); break;
                case "/sms/send": answer = sendCode(p.get("mobile")); break;
                case "/user/update": answer = userUpdate(p); break;
                case "/maidian": answer = maiDian(p); break;
                case "/order/detail": answer = order(p.get("order_sn"), "order"); break;
                case "/order/logistics": answer = order(p.get("order_sn"), "logistics"); break;
                case "/meiyan": answer = meiYan(p); break;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject userInfo(String token) {
        if (isEmpty(token)) return error("请先登录");
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobiles.computeIfAbsent(token, t -> ""));
        JsonObject answer = answer(1, "ok", null);
        answer.add("data", data);
        return answer;
    }

    private JsonObject sendCode(String mobile) {
        if (isEmpty(mobile) || !mobile.matches("1\\d{10}")) return error("手机号格式不正确");
        String msgId = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(msgId, new String[] {mobile, code});
        System.out.println("[stub] SMS to " + mobile + ": code " + code + " (msg_id " + msgId + ")");
        return answer(1, "发送成功", msgId);
    }

    private JsonObject userUpdate(Map<String, String> p) {
        String token = p.get("token");
        if (isEmpty(token) || !mobiles.containsKey(token)) return error("用户不存在");
        String[] sent = codes.get(String.valueOf(p.get("msg_id")));
        if (sent == null || !sent[0].equals(p.get("mobile")) || !sent[1].equals(p.get("code"))) {
            return error("验证码错误");
        }
        codes.remove(p.get("msg_id"));
        mobiles.put(token, sent[0]);
        System.out.println("[stub] user " + token + " bound mobile " + sent[0]);
        return answer(1, "ok", "修改成功");
    }

    private JsonObject maiDian(Map<String, String> p) {
        String event = p.get("type") + " " + p.get("token");
        events.add(event);
        System.out.println("[stub] tracking event " + event);
        return answer(1, "ok", null);
    }

    private JsonObject order(String orderSn, String part) {
        JsonElement order = orderSn == null ? null : orders.get(orderSn);
        if (order == null) return error("订单不存在");
        JsonObject answer = answer(1, "ok", null);
        JsonElement data = order.getAsJsonObject().get(part);
        if (data.isJsonArray()) {
            JsonObject steps = new JsonObject();
            steps.add("data", data);
            data = steps;
        }
        answer.add("data", data);
        return answer;
    }

    /** whitening lifts every colour toward white, thinface narrows the middle; both by value/100. */
    private JsonObject meiYan(Map<String, String> p) throws IOException {
        String type = p.get("type");
        if (!"whitening".equals(type) && !"thinface".equals(type)) return error("不支持的美颜类型: " + type);
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(p.get("pic"))));
        if (in == null) return error("图片无法解码");
        double strength = Math.max(0, Math.min(100, Double.parseDouble(p.get("value")))) / 100;
        int w = in.getWidth();
        int h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double cx = w / 2.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ("whitening".equals(type)) {
                    int rgb = in.getRGB(x, y);
                    int r = lift(rgb >> 16 & 0xff, strength), g = lift(rgb >> 8 & 0xff, strength), b = lift(rgb & 0xff, strength);
                    out.setRGB(x, y, r << 16 | g << 8 | b);
                } else {
                    // Columns near the middle sample from farther out, so the middle looks narrower.
                    double d = (x + 0.5 - cx) / cx;
                    double sx = cx + cx * d * (1 + 0.3 * strength * Math.max(0, 1 - Math.abs(d)));
                    out.setRGB(x, y, in.getRGB((int) Math.max(0, Math.min(w - 1, sx)), y));
                }
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", jpeg);
        JsonObject data = new JsonObject();
        data.addProperty("result", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        JsonObject answer = answer(1, "ok", null);
        answer.add("data", data);
        return answer;
    }

    private static int lift(int c, double strength) {
        return (int) Math.round(c + (255 - c) * strength * 0.6);
    }

    private static JsonObject answer(int status, String msg, String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject error(String msg) {
        return answer(0, msg, msg);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The query's, a urlencoded form's or a multipart form's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int name = part.indexOf("name=\"");
                int start = part.indexOf("\r\n\r\n");
                if (name < 0 || start < 0) continue;
                p.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        part.substring(start + 4, part.lastIndexOf("\r\n")));
            }
        } else {
            query = query == null ? body : query + "&" + body;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
