// A stand-in replacement of the app's HTTP server, for local runs and tests only; it is not the
// real server. It serves every /api/ call the app makes from memory, starting from a data file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Function;

public class MilkServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** An answer other than 200: the handler sends code with {"message": message}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static class Line { int id; String product, name, fat, snf; double qty, subtotal; }

    static class Order {
        int id; String user, supplier, date, state = "placed", reason, returnDate; // supplier null: customer order
        List<Line> lines = new ArrayList<>();
    }

    private static final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray suppliers;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private int nextOrder = 1, nextLine = 1, nextSupplier = 1;

    public static MilkServer start(int port, String dataFile) throws IOException {
        return new MilkServer(port, dataFile == null ? "stubs/data.json" : dataFile);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        MilkServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    private MilkServer(int port, String dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        suppliers = data.getAsJsonArray("suppliers");
        for (JsonElement e : suppliers) nextSupplier = Math.max(nextSupplier, Integer.parseInt(s(e, "id")) + 1);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Function<Map<String, String>, Object> route = routes.get(ex.getRequestURI().getPath().substring(5));
            if (route == null) throw new Fail(404, "No such call");
            synchronized (this) { answer = route.apply(p); }
        } catch (Fail f) {
            code = f.code; answer = map("message", f.getMessage());
        } catch (RuntimeException e) {
            code = 500; answer = map("message", String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
    }

    private void routes() {
        routes.put("login", p -> {
            String code = need(p, "code"), password = need(p, "password"), key = need(p, "key");
            for (JsonElement u : data.getAsJsonArray("users"))
                if (code.equals(s(u, "code")) && password.equals(s(u, "password")) && key.equals(s(u, "key"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, u.getAsJsonObject());
                    return map("message", "Login successfully", "api_token", token, "userid", s(u, "id"));
                }
            return map("message", "Invalid code or password");
        });
        routes.put("productlist", p -> map("product", data.get("products")));
        routes.put("orderplace", p -> {
            String user = s(user(p), "id");
            List<Line> lines = new ArrayList<>();
            for (JsonElement e : array(need(p, "json"))) {
                double q = num(s(e, "value"));
                if (q <= 0) continue;
                lines.add(line(s(e, "id"), s(e, "name"), q, s(e, "total_amount").isEmpty()
                        ? num(s(e, "disprice")) * num(s(e, "qty")) * q : num(s(e, "total_amount"))));
            }
            if (lines.isEmpty()) return map("message", "Please enter quantity");
            newOrder(user, null, lines);
            return map("message", "Order placed successfully");
        });
        routes.put("orderlist", p -> map("order", list(s(user(p), "id"), "placed")));
        routes.put("confirmorderlist", p -> map("order", list(s(user(p), "id"), "confirmed")));
        routes.put("orderdetail", p -> {
            Order o = customerOrder(p);
            List<Object> out = new ArrayList<>();
            for (Line l : o.lines) out.add(map("id", "" + l.id, "product_name", l.name, "qty", qty(l.qty), "subtotal", amount(l.subtotal)));
            return map("orderid", "" + o.id, "orderdetail", out);
        });
        routes.put("orderconfirm", p -> {
            JsonObject u = user(p);
            Order o = order(need(p, "orderid"));
            if (o.supplier == null && !o.user.equals(s(u, "id"))) throw new Fail(404, "No such order");
            if (o.supplier != null && !"agent".equals(s(u, "key"))) throw new Fail(403, "Only an agent can confirm a supplier order");
            if (o.state.equals("returned")) return map("message", "A returned order cannot be confirmed");
            for (JsonElement e : array(need(p, "json")))
                for (Line l : o.lines)
                    if (s(e, "id").equals("" + l.id) && !s(e, "value").isEmpty()) {
                        double q = num(s(e, "value"));
                        l.subtotal = l.qty == 0 ? 0 : l.subtotal / l.qty * q;
                        l.qty = q;
                    }
            o.state = "confirmed";
            return map("message", "Order confirmed successfully");
        });
        routes.put("copyorder", p -> {
            Order o = customerOrder(p);
            List<Line> lines = new ArrayList<>();
            for (Line l : o.lines) lines.add(line(l.product, l.name, l.qty, l.subtotal));
            newOrder(o.user, null, lines);
            return map("message", "Order copied successfully");
        });
        routes.put("returnreason", p -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("returnReasons")) out.add(map("reason", e.getAsString()));
            return map("reason", out);
        });
        routes.put("returnorder", p -> {
            String reason = need(p, "return_reason");
            Order o = customerOrder(p);
            if (!o.state.equals("confirmed")) return map("message", "Only a confirmed order can be returned");
            o.state = "returned"; o.reason = reason; o.returnDate = LocalDate.now().format(DATE);
            return map("message", "Order returned successfully");
        });
        routes.put("previousreturnorder", p -> {
            String user = s(user(p), "id"), date = date(need(p, "date")).format(DATE);
            List<Object> out = new ArrayList<>();
            for (Order o : orders.values())
                if (o.supplier == null && o.user.equals(user) && o.state.equals("returned") && date.equals(o.returnDate))
                    for (Line l : o.lines)
                        out.add(map("product_name", l.name, "price", amount(l.qty == 0 ? 0 : l.subtotal / l.qty), "qty", qty(l.qty), "subtotal", amount(l.subtotal)));
            return map("order", out);
        });
        routes.put("createbalance", p -> {
            JsonElement rows = data.getAsJsonObject("ledger").get(s(user(p), "id"));
            JsonArray balance = rows == null ? new JsonArray() : rows.getAsJsonArray();
            double total = 0;
            for (JsonElement e : balance) total += num(s(e, "incrate")) - num(s(e, "outcrate"));
            return map("balance", balance, "totalbalance", qty(total));
        });
        routes.put("alertnew", p -> { user(p); return map("alertnew", data.get("news")); });
        routes.put("alertnewdetail", p -> {
            user(p);
            return map("alertnewdetail", find(data.getAsJsonArray("news"), need(p, "alertid"), "news item"));
        });
        routes.put("getsupplier", p -> {
            String employee = need(p, "employee"), name = p.getOrDefault("name", "").trim().toLowerCase();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : suppliers)
                if (employee.equals(s(e, "employee")) && s(e, "name").toLowerCase().contains(name))
                    out.add(map("id", s(e, "id"), "code", s(e, "code"), "name", s(e, "name"), "email", s(e, "email"), "mbl", s(e, "mbl")));
            return map("result", "1", "message", out.isEmpty() ? "No supplier found" : "Supplier list", "mysupplier", out);
        });
        routes.put("addsupplier", p -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "" + nextSupplier++);
            supplierFields(p, o);
            suppliers.add(o);
            return map("result", "1", "message", "Supplier added successfully");
        });
        routes.put("updatesupplier", p -> {
            supplierFields(p, find(suppliers, need(p, "id"), "supplier"));
            return map("result", "1", "message", "Supplier updated successfully");
        });
        routes.put("deletesupplier", p -> {
            suppliers.remove(find(suppliers, need(p, "id"), "supplier"));
            return map("result", "1", "message", "Supplier deleted successfully");
        });
        routes.put("supplier/productlist", p -> map("product", data.get("supplierProducts")));
        routes.put("supplier/charges", p -> map("charge", data.get("charges")));
        routes.put("supplier/orderplace", p -> {
            String user = s(user(p), "id"), supplier = s(find(suppliers, need(p, "supplier"), "supplier"), "id");
            List<Line> lines = new ArrayList<>();
            for (JsonElement e : array(need(p, "json"))) {
                double q = num(s(e, "value"));
                if (q <= 0) continue;
                Line l = line(s(e, "id"), s(e, "name"), q, num(s(e, "total_amount")));
                l.fat = s(e, "fat"); l.snf = s(e, "snf");
                lines.add(l);
            }
            if (lines.isEmpty()) return map("message", "Please enter quantity");
            newOrder(user, supplier, lines);
            return map("message", "Order placed successfully");
        });
        routes.put("supplier/orderlist", p -> {
            user(p);
            String supplier = s(find(suppliers, need(p, "supplier"), "supplier"), "id");
            LocalDate from = date(need(p, "date_from")), to = date(need(p, "date_to"));
            List<Object> out = new ArrayList<>();
            for (Order o : orders.values()) {
                LocalDate d = LocalDate.parse(o.date, DATE);
                if (supplier.equals(o.supplier) && !d.isBefore(from) && !d.isAfter(to)) out.add(summary(o));
            }
            return map("order", out);
        });
        routes.put("supplier/orderdetail", p -> {
            user(p);
            Order o = order(need(p, "orderid"));
            if (o.supplier == null) throw new Fail(404, "No such order");
            List<Object> out = new ArrayList<>();
            for (Line l : o.lines)
                out.add(map("id", "" + l.id, "product_name", l.name, "qty", qty(l.qty), "fat", l.fat, "snf", l.snf, "subtotal", amount(l.subtotal)));
            return map("orderdetail", out);
        });
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A string member of a JSON object, "" when absent or null. */
    private static String s(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "Missing field: " + k);
        return v.trim();
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject u = tokens.get(need(p, "api_token"));
        if (u == null) throw new Fail(401, "Invalid api_token");
        return u;
    }

    private Order order(String id) {
        Order o = null;
        try { o = orders.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (o == null) throw new Fail(404, "No such order");
        return o;
    }

    /** The caller's customer order named by orderid. */
    private Order customerOrder(Map<String, String> p) {
        String user = s(user(p), "id");
        Order o = order(need(p, "orderid"));
        if (o.supplier != null || !o.user.equals(user)) throw new Fail(404, "No such order");
        return o;
    }

    private static JsonObject find(JsonArray a, String id, String what) {
        for (JsonElement e : a) if (id.equals(s(e, "id"))) return e.getAsJsonObject();
        throw new Fail(404, "No such " + what);
    }

    private static void supplierFields(Map<String, String> p, JsonObject o) {
        String[] keys = {"employee", "code", "name", "email", "mbl"};
        for (String k : keys) need(p, k); // all checked before any is changed
        for (String k : keys) o.addProperty(k, need(p, k));
    }

    private static JsonArray array(String json) {
        try { return gson.fromJson(json, JsonArray.class); }
        catch (RuntimeException e) { throw new Fail(400, "json is not a JSON array"); }
    }

    /** A number from text; "" counts as 0. */
    private static double num(String v) {
        if (v.trim().isEmpty()) return 0;
        try { return Double.parseDouble(v.trim()); }
        catch (NumberFormatException e) { throw new Fail(400, "Not a number: " + v); }
    }

    private static LocalDate date(String v) {
        try { return LocalDate.parse(v, DATE); }
        catch (DateTimeParseException e) { throw new Fail(400, "Not a dd/MM/yyyy date: " + v); }
    }

    /** Quantities: "3", or "2.5" when not whole. */
    private static String qty(double q) {
        return q == Math.rint(q) ? Long.toString((long) q) : BigDecimal.valueOf(q).toPlainString();
    }

    /** Amounts rounded to cents, as Java prints a double: "75.0", "40.5". */
    private static String amount(double a) {
        return BigDecimal.valueOf(Math.round(a * 100) / 100.0).toPlainString();
    }

    private Line line(String product, String name, double qty, double subtotal) {
        Line l = new Line();
        l.id = nextLine++; l.product = product; l.name = name; l.qty = qty; l.subtotal = subtotal;
        return l;
    }

    private void newOrder(String user, String supplier, List<Line> lines) {
        Order o = new Order();
        o.id = nextOrder++; o.user = user; o.supplier = supplier; o.lines = lines;
        o.date = LocalDate.now().format(DATE);
        orders.put(o.id, o);
    }

    private List<Object> list(String user, String state) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders.values())
            if (o.supplier == null && o.user.equals(user) && o.state.equals(state)) out.add(summary(o));
        return out;
    }

    private static Map<String, Object> summary(Order o) {
        double q = 0, t = 0;
        for (Line l : o.lines) { q += l.qty; t += l.subtotal; }
        return map("id", "" + o.id, "orderno", "ORD" + o.id, "orderdate", o.date, "totalqty", qty(q), "finaltotal", amount(t));
    }
}
