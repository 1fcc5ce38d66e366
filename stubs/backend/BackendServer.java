/*
 * Stand-in for the app's REST backend (the hosts https://mobile.health.example/cl/api/ and
 * https://mobile.health-api.example/cl/api/, plus the reglamento PDF and DrApp's phone lookup): a small in-memory server on
 * localhost (com.sun.net.httpserver + Gson) that serves the endpoints the Retrofit *Service
 * interfaces declare, from the seed data /backend/seed.json. Logins check the seeded users and issue
 * tokens, protected calls need the bearer (401 otherwise), reads filter by the path and query values,
 * posts add to what later reads return, deletes remove. PDFs and images are small generated files.
 * Start it with BackendServer.start(port) (0 = free port) or main(args) (port args[0], default 8080).
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {
    static final Gson G = new Gson();
    static final String PREFIX = "/cl/api/";
    final HttpServer http;
    final JsonObject db;
    final Map<String, long[]> tokens = new ConcurrentHashMap<>(); // token -> {user index, expiry millis}
    final Map<String, Integer> failures = new ConcurrentHashMap<>();
    final List<Route> routes = new ArrayList<>();
    final AtomicLong seq = new AtomicLong(5000);
    final SecureRandom random = new SecureRandom();
    long tokenTtlMs = 60 * 60 * 1000L;

    interface H { Object run(Req r) throws Exception; }

    static class Route { String verb; Pattern re; List<String> names = new ArrayList<>(); boolean open; H h; }

    static class Fail extends RuntimeException {
        final int code; final String num; JsonObject info;
        Fail(int code, String num, String msg) { super(msg); this.code = code; this.num = num; }
    }

    /** A raw reply: bytes with a content type. */
    static class Raw { final String type; final byte[] data; Raw(String t, byte[] d) { type = t; data = d; } }

    class Req {
        String verb, path, auth; Map<String, String> p = new HashMap<>(), q = new HashMap<>(); JsonElement body; JsonObject user;
        String s(String k) { String v = p.get(k); return v != null ? v : q.get(k); }
        JsonObject b() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String b(String path) { return str(get(b(), path)); }
    }

    // ------------------------------------------------------------------ life cycle

    BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new FileNotFoundException("/backend/seed.json");
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        JsonObject defs = db.has("defaults") ? db.getAsJsonObject("defaults") : new JsonObject();
        for (Map.Entry<String, JsonElement> d : defs.entrySet()) // fields shared by every record of a collection
            for (JsonElement rec : coll(d.getKey())) for (Map.Entry<String, JsonElement> f : d.getValue().getAsJsonObject().entrySet())
                if (!rec.getAsJsonObject().has(f.getKey())) rec.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
        resolve(db);
        wire();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The live data (seed plus what the app posted), for checks. */
    public JsonObject data() { return db; }

    /** Lifetime of the tokens issued from now on. */
    public void setTokenTtlSeconds(long seconds) { tokenTtlMs = seconds * 1000L; }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Seed dates are relative to today: "@d+7" (dd/MM/yyyy), "@ms-30" (epoch millis), "@mes-1" (yyyy-MM), "@mes-1/10" (day 10 of that month), "@ymd+2" (yyyyMMdd), "@ymd+2/1100" (yyyyMMddHHmm); "@api/x" is this server's URL of x. */
    void resolve(JsonElement e) {
        Iterable<? extends Map.Entry<?, JsonElement>> kids = e.isJsonObject() ? e.getAsJsonObject().entrySet() : null;
        if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) { JsonElement r = rel(a.get(i)); if (r != null) a.set(i, r); else resolve(a.get(i)); } }
        if (kids != null) for (Map.Entry<?, JsonElement> k : kids) { JsonElement r = rel(k.getValue()); if (r != null) k.setValue(r); else resolve(k.getValue()); }
    }

    JsonElement rel(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        if (e.getAsString().startsWith("@api/")) return new JsonPrimitive(baseUrl() + e.getAsString().substring(5));
        Matcher m = Pattern.compile("^@(d|ms|mes|ymd)([+-]\\d+)(?:/(\\d+))?$").matcher(e.getAsString());
        if (!m.matches()) return null;
        Calendar c = Calendar.getInstance(); int n = Integer.parseInt(m.group(2).replace("+", ""));
        if (m.group(1).equals("mes")) {
            c.set(Calendar.DAY_OF_MONTH, 1); c.add(Calendar.MONTH, n);
            if (m.group(3) == null) return new JsonPrimitive(new SimpleDateFormat("yyyy-MM").format(c.getTime()));
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(3)));
        } else c.add(Calendar.DAY_OF_MONTH, n);
        c.set(Calendar.HOUR_OF_DAY, 10); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        if (m.group(1).equals("ymd")) return new JsonPrimitive(new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + (m.group(3) == null ? "" : m.group(3)));
        return m.group(1).equals("ms") ? new JsonPrimitive(c.getTimeInMillis()) : new JsonPrimitive(new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    void r(String verb, String pattern, H h) { add(verb, pattern, false, h); }
    void open(String verb, String pattern, H h) { add(verb, pattern, true, h); }

    void add(String verb, String pattern, boolean open, H h) {
        Route rt = new Route(); rt.verb = verb; rt.open = open; rt.h = h;
        int qm = pattern.indexOf('?');
        if (qm >= 0) pattern = pattern.substring(0, qm);
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start())));
            re.append(m.group(1).equals("path") ? "(.+)" : "([^/;]*)");
            rt.names.add(m.group(1)); last = m.end();
        }
        re.append(Pattern.quote(pattern.substring(last)));
        rt.re = Pattern.compile(re.toString());
        routes.add(rt);
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200; String type = "application/json; charset=utf-8"; byte[] out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith(PREFIX)) throw new Fail(404, "404", "Not found");
            String rel = raw.substring(PREFIX.length());
            Req req = new Req(); req.verb = ex.getRequestMethod(); req.path = rel;
            Route rt = null;
            for (Route c : routes) {
                Matcher m = c.re.matcher(rel);
                if (c.verb.equals(req.verb) && m.matches()) {
                    rt = c;
                    for (int i = 0; i < c.names.size(); i++) req.p.put(c.names.get(i), dec(m.group(i + 1).replace("+", "%2B")));
                    break;
                }
            }
            if (rt == null) throw new Fail(404, "404", "No existe " + req.verb + " " + rel);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) req.q.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
            byte[] in = readAll(ex.getRequestBody());
            if (in.length > 0) {
                try { req.body = new JsonParser().parse(new String(in, StandardCharsets.UTF_8)); }
                catch (JsonParseException e) { throw new Fail(400, "400", "JSON inválido"); }
            }
            req.auth = ex.getRequestHeaders().getFirst("Authorization");
            req.user = bearer(req.auth, false);
            if (!rt.open && req.user == null) throw new Fail(401, "401", "Token ausente, inválido o vencido");
            Object res;
            synchronized (db) { res = rt.h.run(req); }
            if (res instanceof Raw) { type = ((Raw) res).type; out = ((Raw) res).data; }
            else out = G.toJson(res == null ? new JsonObject() : res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code; out = error(f.num, f.getMessage(), f.info).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500; out = error("500", String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    static String error(String num, String msg, JsonObject info) {
        JsonObject d = new JsonObject(); d.addProperty("errNumber", num); d.addProperty("errMessage", msg);
        if (info != null) d.add("errInfo", info);
        JsonObject e = new JsonObject(); e.add("data", d); e.addProperty("responseTime", System.currentTimeMillis());
        e.addProperty("message", G.toJson(obj("status", num, "message", msg))); // the Spring-style services (turnos) carry the backend's error as JSON here
        return G.toJson(e);
    }

    static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream(); byte[] buf = new byte[8192]; int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    // ------------------------------------------------------------------ generic JSON collection core

    JsonArray coll(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); db.add(name, e); }
        return e.getAsJsonArray();
    }

    static JsonElement get(JsonElement o, String path) {
        for (String k : path.split("\\.")) {
            if (o == null || !o.isJsonObject()) return null;
            o = o.getAsJsonObject().get(k);
        }
        return o == null || o.isJsonNull() ? null : o;
    }

    static String str(JsonElement e) { return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        a = a.trim(); b = b.trim();
        if (a.equalsIgnoreCase(b)) return true;
        if (a.matches("\\d.*[/-].*") && b.matches("\\d.*[/-].*")) return day(a) > 0 && day(a) == day(b);
        try { return Double.parseDouble(a) == Double.parseDouble(b); } catch (NumberFormatException e) { return false; }
    }

    /** Records whose fields equal the given values (pairs field, value); a null value or a field the record lacks doesn't filter; a value "a,b" matches either. */
    JsonArray find(String name, String... kv) { return find(coll(name), kv); }

    static JsonArray find(JsonArray list, String... kv) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonElement e : list) {
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] == null || kv[i + 1].isEmpty()) continue;
                JsonElement f = get(e, kv[i]);
                if (f == null) continue;
                boolean ok = false;
                for (String v : kv[i + 1].split(",")) ok |= same(str(f), v);
                if (!ok) continue outer;
            }
            out.add(e);
        }
        return out;
    }

    JsonObject one(String name, String... kv) {
        for (int i = 1; i < kv.length; i += 2) if (kv[i] == null) throw new Fail(400, "400", "Falta " + kv[i - 1]);
        JsonArray a = find(name, kv);
        if (a.size() == 0) throw new Fail(404, "404", "No encontrado en " + name);
        return a.get(0).getAsJsonObject();
    }

    JsonObject copy(JsonElement e) { return e.deepCopy().getAsJsonObject(); }

    /** Days as yyyyMMdd from dd/MM/yyyy, yyyy-MM-dd[...], yyyyMMdd[...], or epoch millis. */
    static long day(String s) {
        if (s == null || s.trim().isEmpty()) return -1;
        s = s.trim();
        Matcher m = Pattern.compile("^(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4})").matcher(s);
        if (m.find()) return Long.parseLong(m.group(3)) * 10000 + Long.parseLong(m.group(2)) * 100 + Long.parseLong(m.group(1));
        m = Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})?").matcher(s);
        if (s.matches("\\d{13,}")) return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(Long.parseLong(s))));
        if (m.find()) return Long.parseLong(m.group(1)) * 10000 + Long.parseLong(m.group(2)) * 100 + (m.group(3) == null ? 1 : Long.parseLong(m.group(3)));
        return -1;
    }

    static JsonArray between(JsonArray list, String field, String from, String to) {
        long a = day(from), b = day(to); JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            long d = day(str(get(e, field)));
            if (d < 0 || ((a < 0 || d >= a) && (b < 0 || d <= b))) out.add(e);
        }
        return out;
    }

    /** Copies of the records with the given date fields as the API sends them ("yyyyMMdd"), without the app-side "tipoEstudioInt". */
    JsonArray compact(JsonArray list, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = copy(e); c.remove("tipoEstudioInt");
            for (String f : fields) if (day(str(c.get(f))) > 0) c.addProperty(f, String.valueOf(day(str(c.get(f)))));
            out.add(c);
        }
        return out;
    }

    /** Keeps the records inside the box x1..x2 (longitude) / y1..y2 (latitude) of coordenada_0/1, nearest to x0,y0 first. */
    static JsonArray area(JsonArray list, Req r) {
        String lngField = "coordenada_0_coordinate", latField = "coordenada_1_coordinate";
        double x0 = num(r.s("x0")), y0 = num(r.s("y0"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list) {
            double x = num(str(get(e, lngField))), y = num(str(get(e, latField)));
            if (r.s("x1") != null && r.s("x2") != null && r.s("y1") != null && r.s("y2") != null) {
                double xa = num(r.s("x1")), xb = num(r.s("x2")), ya = num(r.s("y1")), yb = num(r.s("y2"));
                if (x < Math.min(xa, xb) || x > Math.max(xa, xb) || y < Math.min(ya, yb) || y > Math.max(ya, yb)) continue;
            }
            out.add(e);
        }
        if (!Double.isNaN(x0) && !Double.isNaN(y0))
            out.sort(Comparator.comparingDouble(e -> Math.hypot(num(str(get(e, lngField))) - x0, num(str(get(e, latField))) - y0)));
        JsonArray a = new JsonArray(); out.forEach(a::add); return a;
    }

    static double num(String s) { try { return Double.parseDouble(s); } catch (Exception e) { return Double.NaN; } }

    JsonObject insert(String name, JsonObject rec) { coll(name).add(rec); return rec; }

    int remove(String name, String... kv) {
        JsonArray all = coll(name), gone = find(all, kv); int n = 0;
        for (JsonElement e : gone) if (all.remove(e)) n++;
        return n;
    }

    String next() { return String.valueOf(seq.incrementAndGet()); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : kv[i + 1] == null ? JsonNull.INSTANCE : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static String now(String fmt) { return new SimpleDateFormat(fmt).format(new Date()); }

    // ------------------------------------------------------------------ sessions

    JsonArray users() { return coll("users"); }

    JsonObject bearer(String header, boolean allowExpired) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        long[] s = tokens.get(header.substring(7).trim());
        if (s == null || (!allowExpired && s[1] < System.currentTimeMillis())) return null;
        return users().get((int) s[0]).getAsJsonObject();
    }

    /** The AuthUser reply: a fresh token with its expiry (yyyyMMddHHmmss), the security block and the user. */
    JsonObject issue(JsonObject u) {
        byte[] b = new byte[24]; random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        long exp = System.currentTimeMillis() + tokenTtlMs;
        tokens.put(token, new long[]{indexOf(users(), u), exp});
        JsonObject user = copy(u.get("user"));
        return obj("token", token, "exp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(exp)),
                "seguridad", u.get("seguridad"), "modelEspecifico", user);
    }

    static int indexOf(JsonArray a, JsonElement e) { for (int i = 0; i < a.size(); i++) if (a.get(i) == e) return i; return -1; }

    JsonObject login(Req r) {
        JsonObject b = r.b();
        if (db.has("disponible") && !db.get("disponible").getAsBoolean()) throw new Fail(503, "100", "Servicio no disponible");
        String app = r.b("app.version"), min = str(get(db, "versionMinimaLogin"));
        if (app != null && min != null && cmpVersion(app, min) < 0) throw new Fail(403, "1004", "Versión obsoleta");
        boolean byName = b.has("usrLoginName");
        String doc = byName ? r.b("usrLoginName") : r.b("documento"), tipo = r.b("tipodoc");
        JsonObject u = null;
        for (JsonElement e : users()) {
            JsonObject c = e.getAsJsonObject();
            if (byName ? same(str(get(c, "usrLoginName")), doc) || same(str(get(c, "user.docu_nro")), doc)
                    : same(str(get(c, "user.docu_nro")), doc) && same(str(get(c, "user.docu_tipo")), tipo)) { u = c; break; }
        }
        String key = tipo + "/" + doc;
        if (failures.getOrDefault(key, 0) >= 5) throw new Fail(401, "1005", "Usuario bloqueado por intentos fallidos");
        if (u == null || !Objects.equals(str(u.get("password")), r.b("password"))) {
            failures.merge(key, 1, Integer::sum);
            throw new Fail(401, failures.get(key) >= 5 ? "1005" : "401", "Usuario o contraseña incorrectos");
        }
        failures.remove(key);
        String err = str(u.get("error"));
        if (err != null) {
            Fail f = new Fail(err.equals("1003") || err.equals("1004") ? 403 : 412, err, "Usuario con estado " + err);
            if (u.has("fechaAlta")) f.info = obj("fechaAlta", u.get("fechaAlta"));
            throw f;
        }
        return issue(u);
    }

    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Checks that the member (contra) belongs to the logged-in user's contract. */
    void own(Req r, String contra) {
        String mine = str(get(r.user, "user.contra"));
        if (contra == null) throw new Fail(400, "400", "Falta el contrato");
        if (mine == null || !same(mine, contra)) throw new Fail(403, "403", "El contrato no corresponde al usuario");
    }

    /** Checks that the user id is the logged-in user's. */
    String me(Req r, String id) {
        if (!same(id, str(get(r.user, "user.id_user")))) throw new Fail(403, "403", "Usuario distinto del de la sesión");
        return id;
    }

    JsonObject afiliado(String contra, String inte) {
        JsonObject a = copy(one("afiliados", "inte.contra", contra, "inte.inte", inte));
        for (JsonElement c : find("contratos", "contra", contra)) // contract-wide data (plan, address, company) the member doesn't override
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet()) if (!a.has(e.getKey()) && !e.getKey().equals("contra")) a.add(e.getKey(), e.getValue());
        JsonArray grupo = new JsonArray();
        for (JsonElement e : find("afiliados", "inte.contra", contra)) if (!same(str(get(e, "inte.inte")), inte)) grupo.add(get(e, "inte")); // the others: the app puts the member first itself
        a.add("grupo", grupo);
        return a;
    }


    // ------------------------------------------------------------------ the endpoints (jobs.md §4)

    void wire() {
        // access and session
        open("POST", "v0/auth-login", this::login);
        open("POST", "v0/auth-refresh", r -> {
            JsonObject u = bearer(r.auth, true);
            if (u == null) throw new Fail(401, "401", "Token inválido");
            return issue(u);
        });
        r("POST", "v0/log/login/usuario", r -> insert("accesos", copy(r.b())));
        r("GET", "V1.6/afiliados/afiliado/{contrato}/{integrante}", r -> {
            own(r, r.s("contrato"));
            JsonObject a = afiliado(r.s("contrato"), r.s("integrante"));
            String term = str(get(last(coll("terminos")), "id_terminos"));
            JsonObject perm = a.has("permisos") ? a.getAsJsonObject("permisos") : new JsonObject();
            perm.addProperty("terminosAceptados", find("aceptaciones", "id_user", str(get(r.user, "user.id_user")), "id_terminos", term).size() > 0);
            a.add("permisos", perm);
            return a;
        });
        r("POST", "V0/uploadProductos", r -> {
            JsonObject u = one("users", "user.id_user", me(r, r.s("id_user")));
            JsonObject a = one("afiliados", "inte.contra", r.s("contra"), "inte.inte", r.s("inte"), "inte.documento", r.s("docu_nro"));
            JsonObject m = a.getAsJsonObject("inte"), us = u.getAsJsonObject("user");
            us.add("contra", m.get("contra")); us.add("inte", m.get("inte")); us.add("prepaga", m.get("prepaga"));
            u.getAsJsonObject("seguridad").addProperty("prepagaAsociada", true);
            u.remove("error");
            return null;
        });
        r("GET", "V1.0/mobile-clientes/mobile-app-version", r -> coll("appVersions"));
        r("GET", "V1/auth/app/mobile-clientes/planes/{plan}", r -> {
            JsonArray a = find("modulosAutorizados", "plan", r.s("plan"));
            return a.size() > 0 ? a.get(0) : one("modulosAutorizados", "plan", "default");
        });
        r("GET", "V1.0/mobile-clientes/modulos", r -> db.get("modulosHabilitados"));
        r("GET", "v1/afiliado/credencial/validacion/{contra}/{inte}", r -> {
            JsonArray a = find("afiliados", "inte.contra", r.s("contra"), "inte.inte", r.s("inte"));
            if (a.size() == 0) throw new Fail(404, "404", "Credencial inexistente");
            JsonObject m = a.get(0).getAsJsonObject().getAsJsonObject("inte");
            return obj("respuesta", obj("valida", true, "contra", m.get("contra"), "inte", m.get("inte"), "apellido", m.get("apellido"),
                    "nombre", m.get("nombre"), "nroDocu", m.get("documento"), "fechaNacimiento", m.get("fechaNacimiento")));
        });
        // password recovery (the Authorization comes from the service login)
        r("POST", "v0/afiliado/recupero-pass/send-pin/mail", r -> {
            JsonObject b = r.b(); JsonObject u = null;
            for (JsonElement e : users())
                if (same(str(get(e, "user.docu_nro")), str(b.get("numDoc"))) && (b.get("tipoDoc") == null || same(str(get(e, "user.docu_tipo")), str(b.get("tipoDoc"))))) u = e.getAsJsonObject();
            if (u == null) throw new Fail(404, "404", "Usuario inexistente");
            String pin = String.format("%06d", random.nextInt(1000000));
            String id = str(get(u, "user.id_user")), mail = str(get(u, "user.email"));
            insert("pines", obj("id_user", id, "pin", pin, "origen", r.s("origen")));
            return obj("status", "OK", "idUsuario", Long.parseLong(id), "email", mail.replaceAll("(?<=.).(?=[^@]*@)", "*"), "data", true);
        });
        r("POST", "v1/afiliado/recupero-pass/validar-pin", r -> {
            String t = r.b("token"), pin = r.b("entidad_user");
            JsonArray a = find("pines", "id_user", t, "pin", pin);
            if (a.size() == 0) a = find("pines", "id_user", pin, "pin", t);
            if (a.size() == 0 || pin == null || t == null) throw new Fail(400, "400", "PIN incorrecto");
            a.get(0).getAsJsonObject().addProperty("validado", true);
            return obj("status", "OK");
        });
        H pass = r -> {
            JsonObject b = r.b();
            String p1 = str(b.get("pass")), p2 = str(b.get("repass")), id = str(b.get("id_usuario"));
            JsonObject u = null;
            for (String[] c : new String[][]{{p1, p2, id}, {p2, id, p1}}) { // accepts the fields in either order the app fills them
                JsonArray a = find("users", "user.id_user", c[2]);
                if (c[2] != null && a.size() > 0 && Objects.equals(c[0], c[1])) { u = a.get(0).getAsJsonObject(); p1 = c[0]; }
            }
            boolean member = !r.user.has("usrLoginName");
            if (u == null && member && Objects.equals(p1, p2)) u = r.user;
            boolean pinOk = false; // the service login may only change a password whose PIN was validated
            if (u != null) for (JsonElement e : find("pines", "id_user", str(get(u, "user.id_user")))) pinOk |= get(e, "validado") != null;
            // ... or a forced change after a login with passNew=1 (A8), or the v2 change that names the member's own document (U5)
            if (u != null) pinOk |= "1".equals(str(get(u, "user.passNew"))) || (b.has("nroDocu") && same(str(b.get("nroDocu")), str(get(u, "user.docu_nro"))));
            if (u != null && (member ? u != r.user : !pinOk)) throw new Fail(403, "403", "Sin permiso para cambiar esa contraseña");
            if (u == null || p1 == null || p1.length() < 4) throw new Fail(400, "400", "Las contraseñas no coinciden o el usuario no existe");
            u.addProperty("password", p1);
            if (u.has("user")) u.getAsJsonObject("user").addProperty("passNew", "0");
            if ("1003".equals(str(u.get("error")))) u.remove("error");
            return obj("status", "OK", "mensaje", "Contraseña actualizada");
        };
        r("POST", "v1/afiliado/recupero-pass/update-password", pass);
        r("POST", "v2/afiliado/recupero-pass/update-password", pass);
        // home
        r("GET", "V1/modulos/deshabilitados", r -> find("modulos", "entidad", r.s("entidad"), "canal", r.s("canal")));
        r("GET", "v1.1/novedades", r -> find("novedades", "contra", r.s("contra"), "inte", r.s("inte"), "canal", r.s("canal")));
        // credentials
        H plan = r -> {
            own(r, r.s("contrato"));
            return one("planes", "prepaga", r.s("prepaga"), "idPlan", planOf(r.s("contrato"), r.s("cobertura")));
        };
        r("GET", "v0/afiliados/prepaga/{prepaga}/contrato/{contrato}/cobertura/{cobertura}", plan);
        r("POST", "v0/credenciales/provisorias", r -> {
            JsonObject b = r.b(); own(r, r.b("contra"));
            JsonObject a = one("afiliados", "inte.contra", r.b("contra"), "inte.inte", r.b("inte"));
            int secu = find("credencialesProvisorias", "contra", r.b("contra"), "integrante", r.b("inte")).size() + 1;
            String cred = str(get(a, "inte.credencialFullID")) + String.format("%04d", secu); // 19 digits, as the app's SVG lays them out
            Calendar c = Calendar.getInstance(); SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            String desde = f.format(c.getTime()); c.add(Calendar.DAY_OF_MONTH, 30);
            insert("credencialesProvisorias", obj("prepaga", b.get("prepaga"), "contra", b.get("contra"), "integrante", b.get("inte"),
                    "credencialProvisoria", obj("credencial", cred, "vigen_desde", desde, "vigen_hasta", f.format(c.getTime()), "emi_fecha", desde, "secuencia_emi", secu, "soli_origen", "MOBILE")));
            return obj("jbpmProcess", seq.incrementAndGet(), "workflow_id", seq.incrementAndGet(), "llamado_id", 0, "etapa_id", 1,
                    "mapBodyResponseBundleEspecifico", obj("secuencia_emi", secu, "credencial", cred));
        });
        r("GET", "v0/credenciales/provisorias", r -> { own(r, r.s("contra")); return find("credencialesProvisorias", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "integrante", r.s("intes")); });
        r("GET", "v7/credenciales-digitales/{prepaga}/{contra}/{inte}", r -> {
            own(r, r.s("contra")); JsonObject m = afiliado(r.s("contra"), r.s("inte"));
            JsonArray a = find("credencialesDigitales", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte"));
            return a.size() > 0 ? a.get(0) : obj("credencialDigital", false, "cantidadModificaciones", 0, "fechaAntiguedad", get(m, "inte.fechaIngreso"), // a member without one yet (C5): inactive, no photo
                    "selfie", obj("sizeInBytes", 0, "fileName", null, "urlPublicacion", null),
                    "credencial", obj("id", get(m, "inte.credencial"), "planUsuario", get(m, "plan.nombre"), "afiliado", str(get(m, "inte.apellido")) + ", " + str(get(m, "inte.nombre")),
                            "tipoDeCredencial", obj("id", "1", "descripcion", "Digital"), "estadoCredencial", obj("id", "I", "descripcion", "Inactiva")));
        });
        r("PUT", "v1/credenciales-digitales/{prepaga}/{contra}/{inte}", r -> {
            own(r, r.s("contra"));
            JsonObject c = one("credencialesDigitales", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte"));
            c.addProperty("cantidadModificaciones", (c.has("cantidadModificaciones") ? c.get("cantidadModificaciones").getAsInt() : 0) + 1);
            c.add("selfie", obj("sizeInBytes", r.body == null ? 0 : r.body.toString().length(), "fileName", "selfie_" + r.s("contra") + "_" + r.s("inte") + ".png", "urlPublicacion", baseUrl() + "imagenes/selfie/" + r.s("contra") + "/" + r.s("inte") + ".png"));
            return c;
        });
        r("POST", "v2/credenciales-digitales/{prepaga}/{contra}/{inte}", r -> {
            own(r, r.s("contra"));
            JsonObject a = afiliado(r.s("contra"), r.s("inte"));
            remove("credencialesDigitales", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte"));
            long t = System.currentTimeMillis();
            JsonArray docs = new JsonArray(); // the sizes of the DNI photos posted, as the selfie's
            if (get(r.b(), "documentos.items") != null) for (JsonElement d : get(r.b(), "documentos.items").getAsJsonArray()) docs.add(obj("fileName", get(d, "fileName"), "sizeInBytes", get(d, "sizeInBytes")));
            insert("credencialesDigitales", obj("prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte"), "credencialDigital", true, "cantidadModificaciones", 0,
                    "fechaAntiguedad", get(a, "inte.fechaIngreso"), "documentos", docs,
                    "selfie", obj("sizeInBytes", get(r.b(), "selfie.sizeInBytes"), "fileName", "selfie_" + r.s("contra") + "_" + r.s("inte") + ".png", "urlPublicacion", baseUrl() + "imagenes/selfie/" + r.s("contra") + "/" + r.s("inte") + ".png"),
                    "credencial", obj("id", get(a, "inte.credencial"), "fechaVigenciaDesde", t, "fechaVigenciaHasta", t + 365L * 86400000, "planUsuario", get(a, "plan.nombre"),
                            "afiliado", str(get(a, "inte.apellido")) + ", " + str(get(a, "inte.nombre")), "tipoDeCredencial", obj("id", "1", "descripcion", "Digital"),
                            "estadoCredencial", obj("id", "A", "descripcion", "Activa", "fechaEstado", t), "nroEmision", 1)));
            String id = next();
            return obj("jbpmProcess", id, "business_key", "CRED-" + id, "mapBodyResponseBundleEspecifico", obj("solicitudAfilmed", obj("id", id)));
        });
        r("POST", "v1/afiliados/credenciales/compartir3", r -> {
            String id = next(); JsonObject b = copy(r.b()); b.addProperty("id", id); insert("compartidas", b);
            return obj("link", baseUrl() + "credenciales/compartidas/" + id);
        });
        r("POST", "v2/afiliados/credencialdigital/token/guardar", r -> { insert("tokensCredencial", copy(r.b())); return obj("status", "OK"); });
        r("GET", "imagenes/selfie/{contra}/{inte}", r -> png(0x3366cc));
        open("GET", "imagenes/{tipo}/{id}", r -> png(0xff0000 + (r.s("id").hashCode() & 0xffff)));
        // plan and coverage
        r("GET", "V0/cobertura/plan/{plan}/descuento/{descuento}/pdf", r -> pdf("Cobertura plan " + r.s("plan") + " - descuento " + r.s("descuento")));
        r("GET", "V0/coberturas/{nombrePdf}/pdf", r -> new Raw("text/plain", Base64.getEncoder().encode(pdf("Cobertura " + r.s("nombrePdf")).data)));
        r("GET", "V0/afiliados/webclientes/coberturas/prepaga/{prepaga}/contra/{contra}/inte/{inte}", r -> { own(r, r.s("contra")); return one("coberturas", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte")); });
        r("GET", "V0/afiliados/prepaga/{prepaga}/contrato/{contra}/cobertura/{plan}/descuento", r -> {
            own(r, r.s("contra"));
            return obj("coberturaAfiliado", one("descuentos", "prepaga", r.s("prepaga"), "plan", planOf(r.s("contra"), r.s("plan"))));
        });
        // provider directory
        r("GET", "V0/consumos/mobileclientes/vacunas", r -> {
            own(r, r.s("contra"));
            return between(find("vacunas", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte")), "fecha", r.s("fechaDesde"), r.s("fechaHasta"));
        });
        r("GET", "V2/cartilla/guardias/especialidades/", r -> marcadas("especialidades", "guardia"));
        r("GET", "V1.0/cartilla/especialidades/", r -> coll("especialidades"));
        r("GET", "v1.0/cartilla/internacion/especialidades", r -> marcadas("especialidades", "internacion"));
        r("GET", "v6/cartilla/{cartilla}/razonSocial", r -> {
            Map<String, JsonArray> g = new LinkedHashMap<>();
            String q = r.s("apellido") == null ? "" : r.s("apellido").toLowerCase(); // the app joins the words with "*"
            for (JsonElement e : find("prestadores", "carti", r.s("cartilla")))
                if (Arrays.stream(q.split("\\*")).allMatch(str(get(e, "ape_razon")).toLowerCase()::contains)) g.computeIfAbsent(str(get(e, "Especialidad")), k -> new JsonArray()).add(e);
            JsonArray out = new JsonArray();
            g.forEach((k, v) -> out.add(obj("especialidad", k, "prestadores", v)));
            return out;
        });
        r("GET", "v0/cartilla/{especialidad}/planes/{plan}/geo;x1={x1};y1={y1};x2={x2};y2={y2};x0={x0};y0={y0}/centros", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : coll("prestadores"))
                if (same(str(get(e, "nroespe")), r.s("especialidad")) || same(str(get(e, "Especialidad")), r.s("especialidad"))) a.add(e);
            return area(find(a, "carti", r.s("plan")), r);
        });
        r("GET", "v1/cartilla/centros/Vacunatorios", r -> find(servicio("VACUNATORIO"), "Centro_Propio", r.s("propio")));
        r("GET", "V1.0/cartilla/{cartilla}/opticas", r -> area(find(servicio("OPTICA"), "carti", r.s("cartilla")), r));
        r("GET", "V1.0/cartilla/{cartilla}/vacunatorios", r -> area(find(servicio("VACUNATORIO"), "carti", r.s("cartilla")), r));
        // the app sends the specialty's name (the text of the row chosen)
        r("GET", "V1.0/cartilla/{cartilla}/clinicasInternacion", r -> area(find(servicio("INTERNACION"), "carti", r.s("cartilla"), "Especialidad", r.s("especialidad")), r));
        r("GET", "V1.3/cartilla/{cartilla}/guardias", r -> area(find(servicio("GUARDIA"), "carti", r.s("cartilla"), "nroespe", r.s("especialidad")), r));
        r("GET", "v0/farmacias/geolocalizacion", r -> area(coll("farmacias"), r));
        r("GET", "v0/cartilla/favoritos/usuarios/{user}/prestadores", r -> {
            JsonArray out = new JsonArray();
            me(r, r.s("user"));
            for (JsonElement f : find("favoritos", "id_user", r.s("user"))) out.add(prestador(str(get(f, "id_prest"))));
            return out;
        });
        r("POST", "v0/cartilla/favoritos", r -> {
            String user = me(r, r.b("id_user")), pre = str(prestador(r.b("id_prestad") != null ? r.b("id_prestad") : r.b("prestad")).get("id_prest"));
            if (find("favoritos", "id_user", user, "id_prest", pre).size() == 0) insert("favoritos", obj("id_user", user, "id_prest", pre));
            return obj("mensaje", "Favorito agregado", "status", "OK", "prestadorAdded", pre);
        });
        r("DELETE", "v0/cartilla/favoritos/usuarios/{user}/prestadores/{prestador}", r -> {
            // the app names the provider by its "prestad" number (CartillaItem.getPrestador)
            String user = me(r, r.s("user"));
            int n = 0;
            for (JsonElement e : find("prestadores", "prestad", r.s("prestador"))) n += remove("favoritos", "id_user", user, "id_prest", str(get(e, "id_prest")));
            if (n == 0) throw new Fail(404, "404", "No era favorito");
            return obj("status", "OK", "prestadorRemoved", r.s("prestador"));
        });
        r("GET", "v1.0/solr/prestadores/{id}/detalle", r -> {
            JsonObject p = prestador(r.s("id"));
            JsonArray esp = new JsonArray();
            for (JsonElement e : find("prestadores", "prestad", str(p.get("prestad")))) esp.add(obj("Especialidad", get(e, "Especialidad"), "nroespe", get(e, "nroespe")));
            JsonObject dom = new JsonObject();
            for (String k : new String[]{"id_prest", "Habilitado_drapp", "Habilitado_smmp", "Habilitado_turnos_drapp", "deno_loca", "deno_barr", "LugarAtencionId", "calle", "numero", "piso", "depto", "cp", "tele", "lun", "mar", "mier", "jue", "vie", "sab", "dom"})
                if (p.has(k)) dom.add(k, p.get(k));
            JsonArray doms = new JsonArray(); doms.add(dom);
            return obj("detalle", p, "domicilios", doms, "especialidades", esp);
        });
        r("GET", "v1.0/prestadores/{id}", r -> { JsonElement c = get(prestador(r.s("id")), "calificaciones"); return c != null ? c : obj("calificaciones", new JsonArray()); });
        // appointments
        r("GET", "v0/turnos/{id_aplicativo}/especialidades", r -> porEdad(find("turnosEspecialidades", "sexo", r.s("sexo")), r.s("edad")));
        r("GET", "v0/turnos/{id_aplicativo}/prestadores", r -> find("turnosPrestadores", "especialidad", r.s("especialidad"), "centro", r.s("centro"), "practica", r.s("practica"), "sexo", r.s("sexoPrestador")));
        r("POST", "v0/turnos/mobileClientes/tomados", r -> {
            JsonObject c = r.b().has("criteria") ? r.b().getAsJsonObject("criteria") : r.b();
            own(r, str(c.get("contra")));
            StringBuilder intes = new StringBuilder();
            if (c.has("intes")) for (JsonElement i : c.getAsJsonArray("intes")) intes.append(intes.length() > 0 ? "," : "").append(str(get(i, "inte")));
            return between(find("turnos", "contra", str(c.get("contra")), "prepaga", str(c.get("prepaga")), "inte", intes.toString()), "fechaDesde", str(c.get("fechaDesde")), str(c.get("fechaHasta")));
        });
        r("DELETE", "v1/turnos/{id_aplicativo}/{id_turno}/{contra}", r -> {
            own(r, r.s("contra"));
            JsonObject t = turno(r.s("id_turno"), r.s("contra"));
            coll("turnos").remove(t); freeSlot(t);
            insert("turnosAnulados", obj("idConsulta", r.s("id_turno"), "contra", r.s("contra"), "motivo", r.body));
            return obj("estadoOk", "S", "mensajerespuesta", "Turno anulado");
        });
        r("GET", "v1.0/turnos/{id_aplicativo}/centros", r -> {
            JsonArray out = new JsonArray(); // a centre lists its specialties as "10,20,30"
            for (JsonElement c : porEdad(find("turnosCentros", "practica", r.s("practica")), r.s("edad")))
                if (r.s("especialidad") == null || ("," + str(get(c, "especialidad")) + ",").contains("," + r.s("especialidad") + ",")) out.add(c);
            return out;
        });
        r("GET", "v0/turnos/{id_aplicativo}/practicas", r -> porEdad(find("turnosPracticas", "especialidad", r.s("especialidad"), "sexo", r.s("sexo")), r.s("edad")));
        r("GET", "v0/turnos/{id_aplicativo}/preparaciones", r -> obj("preparacion", one("preparaciones", "prestacion.id", r.s("prestacion"))));
        r("POST", "V1/archivos/rudi/guardar", r -> {
            String id = next(); JsonObject b = copy(r.b()); b.addProperty("nroTramite", id); insert("archivosTurnos", b);
            return obj("businessKey", "LAB-" + id, "observaciones", b.get("observaciones"), "origen", "Mobile", "pk", obj("nroTramite", Long.parseLong(id), "tipoTramite", "LAB"),
                    "imagenesArchivo", b.has("imagenesArchivo") ? b.get("imagenesArchivo") : obj("items", new JsonArray()));
        });
        r("POST", "v0/turnos/{id_aplicativo}/primerosDisponibles", r -> {
            JsonObject b = r.b().has("criteria") ? r.b().getAsJsonObject("criteria") : r.b();
            String centros = b.has("centros") ? b.get("centros").toString().replaceAll("[\\[\\]\" ]", "") : str(b.get("centro"));
            // the first ones: the free slots of the first day that has any, from fechaDesde on (the app keeps the day it asked for)
            JsonArray free = new JsonArray(), out = new JsonArray(); long first = Long.MAX_VALUE;
            for (JsonElement e : between(find("turnosDisponibles", "centro", centros, "idEspecialidad", "0".equals(str(b.get("idEspecialidad"))) ? null : str(b.get("idEspecialidad")), "prestador", str(b.get("prestad"))), "fecha", str(b.get("fechaDesde")), null))
                if (!get(e, "tomado").getAsBoolean() && day(str(get(e, "fecha"))) >= Long.parseLong(now("yyyyMMdd"))) { free.add(e); first = Math.min(first, day(str(get(e, "fecha")))); }
            for (JsonElement e : free) if (day(str(get(e, "fecha"))) == first) out.add(e);
            return out;
        });
        r("GET", "v1.0/turnos/afiliados/{prepaga}/{contra}/integrantes/{inte}", r -> {
            own(r, r.s("contra"));
            JsonObject a = afiliado(r.s("contra"), r.s("inte"));
            return obj("respuesta", obj("datosrespuesta", obj("estado", "OK", "mensajerespuesta", "OK"), "fecha", now("dd/MM/yyyy"), "idcliente", 1, "socioInfo", obj("socio", socio(a))));
        });
        r("POST", "V1/turnos/orden/grabar", r -> { insert("ordenesTurno", copy(r.b())); return obj("response", "Orden grabada", "status", "OK"); });
        r("DELETE", "v1/smmp-turnos/dr-app/cancelarTurno", r -> {
            own(r, r.s("contra"));
            JsonObject t = turno(r.s("turnoId"), r.s("contra"));
            coll("turnos").remove(t); freeSlot(t); return null;
        });
        r("GET", "v0/ebooking", r -> { own(r, r.s("contra")); return socio(afiliado(r.s("contra"), r.s("inte"))); });
        r("GET", "v1.0/turnos/sistemas/{tipo}/afiliados/{prepaga}/{contra}/integrantes/{inte}/totalTurnos", r -> {
            own(r, r.s("contra"));
            int n = find("turnos", "contra", r.s("contra"), "inte", r.s("inte"), "espe", r.s("especialidad")).size();
            int max = db.has("maxTurnos") ? db.get("maxTurnos").getAsInt() : 3;
            String ok = n < max ? "Ok" : "Max";
            return obj("respuesta", obj("resultado", obj("codigo", ok, "descripcion", n + " turnos tomados"), "datosrespuesta", obj("estado", ok, "mensajerespuesta", String.valueOf(n)),
                    "fecha", now("dd/MM/yyyy"), "idcliente", 1, "idmensaje", next()));
        });
        r("GET", "v1.0/smmp-turnos/dr-app/turnosDisponibles", r -> {
            JsonArray out = new JsonArray(); // DrApp's free slots of a provider's place, from the day asked on, as "yyyy-MM-ddTHH:mm:00-0300"
            for (JsonElement e : between(find("drAppTurnos", "prestador", r.s("prestador"), "lugarAtencion", r.s("lugarAtencion")), "fecha", r.s("fecha"), null))
                if (!get(e, "tomado").getAsBoolean()) out.add(obj("fecha", drAppFecha(e), "minutos", get(e, "minutos"), "drapp", get(e, "drapp")));
            return out;
        });
        r("POST", "v1.0/smmp-turnos/dr-app/tomarTurno", r -> {
            JsonObject b = r.b(); String id = next();
            own(r, r.b("afiliado.contra"));
            JsonObject p = one("prestadores", "prestad", r.b("fenbevo.prestador"), "LugarAtencionId", r.b("fenbevo.lugarAtencion")); // the professional's place
            for (JsonElement e : find("drAppTurnos", "prestador", r.b("fenbevo.prestador"), "lugarAtencion", r.b("fenbevo.lugarAtencion")))
                if (drAppFecha(e).equals(str(b.get("fecha")))) e.getAsJsonObject().addProperty("tomado", true);
            insert("turnos", obj("idConsulta", id, "consul_id", id, "contra", get(b, "afiliado.contra"), "inte", get(b, "afiliado.inte"), "prepaga", get(b, "afiliado.prepaga"),
                    "fechaDesde", str(b.get("fecha")).replaceAll("\\D", "").substring(0, 12), "hora", str(b.get("fecha")).substring(11, 16), "espeDeno", b.get("especialidad"), "prestador_id", get(b, "fenbevo.prestador"), "tipoTurno", "DRAPP", "estado_turno", "Confirmado", "drApp", b.get("drapp"),
                    "domicilio", str(p.get("calle")) + " " + str(p.get("numero")), "consultorio", p.get("deno_loca"), "titular", obj("prestador", p.get("prestad"), "apeRazon", p.get("ape_razon"), "nombreAbre", p.get("nombre_abre"))));
            return obj("status", "OK", "turnoId", id);
        });
        r("POST", "v3/turnos/{id_aplicativo}/alta", r -> {
            JsonObject t = r.b().has("turno") ? r.b().getAsJsonObject("turno") : r.b();
            own(r, str(t.get("contra")));
            JsonObject slot = null;
            for (JsonElement e : find("turnosDisponibles", "centro", str(t.get("centro")), "fecha", str(t.get("fecha")), "hora", str(t.get("hora")), "idConsultorio", str(t.get("idConsultorio"))))
                if (!get(e, "tomado").getAsBoolean()) { slot = e.getAsJsonObject(); break; }
            if (slot == null) throw new Fail(409, "409", "El turno ya no está disponible");
            slot.addProperty("tomado", true);
            String id = next();
            JsonObject esp = find("turnosEspecialidades", "espe", str(t.get("idEspecialidad"))).size() > 0 ? find("turnosEspecialidades", "espe", str(t.get("idEspecialidad"))).get(0).getAsJsonObject() : new JsonObject();
            insert("turnos", obj("idConsulta", id, "consul_id", id, "contra", t.get("contra"), "inte", t.get("inte"), "prepaga", t.get("prepaga"), "nombre", t.get("nombre"),
                    "fechaDesde", str(slot.get("fecha")) + str(slot.get("hora")), "fechaHasta", str(slot.get("fecha")) + str(slot.get("hora")), "hora", slot.get("hora"),
                    "practica", t.has("practicas") && t.getAsJsonArray("practicas").size() > 0 ? t.getAsJsonArray("practicas").get(0) : null, "id_centro", slot.get("centro"), "domicilio", slot.get("centroDesc"),
                    "consultorio", slot.get("consultorio"), "espe", t.get("idEspecialidad"), "espeDeno", esp.get("abre"), "titular", slot.get("titular"),
                    "estado_turno", "Confirmado", "tipoTurno", "PRESENCIAL", "slot", slot.get("id")));
            return obj("ticket", obj("consulta_id", id, "requiereAdjuntarOrden", false));
        });
        r("GET", "v2/turnos/{id_aplicativo}/{id_turno}/{contra}", r -> {
            own(r, r.s("contra"));
            JsonObject t = turno(r.s("id_turno"), r.s("contra"));
            JsonArray c = t.has("id_centro") ? find("turnosCentros", "idcentro", str(t.get("id_centro"))) : new JsonArray(); // a DrApp booking has its own place
            JsonObject ti = t.has("titular") && t.get("titular").isJsonObject() ? t.getAsJsonObject("titular") : new JsonObject();
            JsonObject re = t.has("reemplazo") && t.get("reemplazo").isJsonObject() ? t.getAsJsonObject("reemplazo") : obj("apeRazon", "", "nombreAbre", ""); // "afiliado" names the substitute professional, if any
            return obj("afiliado", obj("apellido", re.get("apeRazon"), "nombre", re.get("nombreAbre"), "contra", t.get("contra"), "inte", t.get("inte"), "prepaga", t.get("prepaga"), "descPrepaga", "Fenbevo"),
                    "centro", obj("descripcion", c.size() > 0 ? get(c.get(0), "centro") : t.get("consultorio"), "direccion", c.size() > 0 ? get(c.get(0), "domicilio") : t.get("domicilio"), "web", null),
                    "descEspecialidad", t.get("espeDeno"), "fechaHora", str(t.get("fechaDesde")) + " " + str(t.get("hora")), "mensaje", t.get("observacion"), "observacion", t.get("observacion"),
                    "titular", obj("ape_razon", ti.get("apeRazon"), "nombreAbre", ti.get("nombreAbre")), "requiereAutorizacionPrevia", "S".equals(str(t.get("requiere_autoriz_prev"))),
                    "preparacion", find("preparaciones", "prestacion.id", str(t.get("practica"))).size() > 0 && t.has("practica") ? find("preparaciones", "prestacion.id", str(t.get("practica"))).get(0) : null);
        });
        // emergency queue
        r("POST", "v0/guardias/cola", r -> {
            JsonObject b = r.b();
            JsonObject m = miembroPorDocumento(r, r.b("documento"));
            JsonArray cs = find("centrosGuardia", "id", r.b("sucursalId"));
            if (cs.size() == 0) throw new Fail(404, "404", "Centro inexistente");
            JsonObject centro = cs.get(0).getAsJsonObject(); String sid = r.b("serviceId"), desc = null;
            int ahead = 0; // those already waiting, as the service's status counts them, then the tickets taken here
            for (JsonElement s : centro.getAsJsonArray("services")) if (same(str(get(s, "id")), sid)) { desc = str(get(s, "description")); ahead = get(s, "currentStatus.count").getAsInt(); }
            if (desc == null) throw new Fail(404, "404", "Servicio inexistente en el centro");
            for (JsonElement t : coll("tickets")) if (same(str(get(t, "organizationId")), str(centro.get("id"))) && same(str(get(t, "serviceId")), sid)) ahead++;
            long id = seq.incrementAndGet();
            JsonObject t = obj("id", id, "taskId", id, "integrante", m, "taskNum", "G" + (100 + ahead), "organizationDescription", centro.get("description"), "organizationId", Long.parseLong(str(centro.get("id"))),
                    "serviceId", Long.parseLong(sid), "serviceDescription", desc, "actualizado", System.currentTimeMillis(), "estimatedWaitTime", 10 * ahead, "peopleAhead", ahead, "state", 1,
                    "documento", b.get("documento"));
            insert("tickets", t);
            return obj("resultado", t, "token", b.get("token"));
        });
        r("DELETE", "v0/guardias/cola/{ticket}", r -> {
            if (remove("tickets", "id", r.s("ticket"), "documento", r.b("documento")) == 0) throw new Fail(404, "404", "Ticket inexistente");
            return obj("resultado", "OK");
        });
        r("POST", "v0/guardias/cola/consulta", r -> {
            JsonArray out = new JsonArray();
            if (r.b().has("integrantes")) for (JsonElement i : r.b().getAsJsonArray("integrantes"))
                out.add(obj("integrante", get(i, "integrante"), "tickets", get(i, "documento") == null ? new JsonArray() : find("tickets", "documento", str(get(i, "documento"))), "token", get(i, "token")));
            return out;
        });
        H servicios = r -> obj("resultado", coll("serviciosGuardia"), "token", r.b().get("token"));
        r("POST", "v0/guardias/especialidades", servicios);
        r("POST", "v0/guardias/especialidades/tem", servicios);
        r("POST", "v0/guardias/especialidades/{servicioGuardia}/centros", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : coll("centrosGuardia")) for (JsonElement s : c.getAsJsonObject().getAsJsonArray("services")) if (same(str(get(s, "id")), r.s("servicioGuardia"))) {
                JsonObject o = copy(c); o.add("services", new JsonArray()); o.getAsJsonArray("services").add(s); out.add(o); break; // that service only: the app takes a centre's first
            }
            return obj("resultado", out, "token", r.b().get("token"));
        });
        // studies
        r("POST", "v7/pacientes/informesMedicos", r -> {
            own(r, r.b("contra"));
            return obj("informes", compact(between(find("informes", "contra", r.b("contra"), "inte", r.b("inte")), "fecha", r.b("fechaDesde"), r.b("fechaHasta")), "fecha"),
                    "laboratorio", compact(between(find("laboratorio", "contra", r.b("contra"), "inte", r.b("inte")), "fecha", r.b("fechaDesde"), r.b("fechaHasta")), "fecha"));
        });
        r("GET", "v0/pacientes/{contra}/integrantes;nacimiento={nacim};documento={documento}/{inte}/estudios/clinica/informes/{idinforme}/imagen/{idimagen}", r -> {
            own(r, r.s("contra"));
            JsonObject i = one("informes", "contra", r.s("contra"), "inte", r.s("inte"), "idInforme", r.s("idinforme"));
            return pdf("Informe " + str(i.get("nombre")) + " del " + str(i.get("fecha"))); // its only caller saves a PDF; the images are the viewer's
        });
        r("GET", "V4/pacientes/{Contra}/{tipoDocumento}/{documento}/integrantes/estudios/laboratorio/ordenes/origen/{nroEstudio}/{origen}", r -> {
            own(r, r.s("Contra"));
            JsonObject o = one("laboratorio", "contra", r.s("Contra"), "numero", r.s("nroEstudio"), "origen", r.s("origen"));
            return pdf("Laboratorio orden " + str(o.get("numero")) + " - " + str(o.get("nombre")) + " - " + str(o.get("estado")));
        });
        r("POST", "v1.0/pacientes/estudios/laboratorio/ordenes/autorizar", r -> {
            JsonObject o = one("laboratorio", "numero", r.b("numero"), "origen", r.b("origen"));
            own(r, str(o.get("contra")));
            o.addProperty("autorizaWeb", !"0".equals(r.b("autorizaWeb"))); o.addProperty("estado", "Autorizada");
            return null;
        });
        r("POST", "v1/pacientes/imagenes/generar-url/token", r -> { String t = next(); insert("urlsImagen", obj("token", t, "pedido", r.body)); return obj("token", t, "url", baseUrl() + "visor/imagenes?urltoken=" + t); });
        r("POST", "v2/mobile/estudios/imagenes/laboratorio", r -> { String t = next(); insert("urlsImagen", obj("token", t, "pedido", r.body)); return obj("token", t, "url", baseUrl() + "visor/laboratorio?urltoken=" + t); });
        open("GET", "visor/{tipo}", r -> { one("urlsImagen", "token", r.s("urltoken")); return png(0x202020); });
        // invoices and prescriptions
        r("GET", "v1/webclientes/{contra}/integrantes/{inte}/facturas", r -> { own(r, r.s("contra")); return compact(between(find("facturas", "contra", r.s("contra"), "inte", r.s("inte")), "fechaEmision", r.s("desde"), r.s("hasta")), "fechaEmision", "fechaVenc", "fechaUpload"); });
        r("GET", "v0/facturas/download", r -> {
            String url = r.s("urlb64"); // the app sends the invoice's url as the list gave it
            JsonObject f = one("facturas", "url", url); own(r, str(f.get("contra")));
            return pdf("Factura " + str(f.get("tipo")) + " " + str(f.get("ptovta")) + "-" + str(f.get("numero")) + " importe $" + str(f.get("importe")) + " vence " + str(f.get("fechaVenc")));
        });
        r("GET", "V4/recetas", r -> {
            own(r, r.s("contra"));
            JsonArray out = new JsonArray();
            for (JsonElement e : find("recetas", "contra", r.s("contra"), "inte", r.s("inte"))) { JsonObject c = copy(e); c.remove("itemsPrescriptos"); c.remove("urlPDF"); for (String k : new String[]{"fechaPrescripcion", "fechaAlta"}) { String[] d = str(c.get(k)).split("/"); if (d.length == 3) c.addProperty(k, d[2] + "-" + d[1] + "-" + d[0]); } out.add(c); }
            return obj("receta", out);
        });
        r("GET", "V0/recetas/{nroReceta}/mobile", r -> { own(r, r.s("contra")); return one("recetas", "nroReceta", r.s("nroReceta"), "contra", r.s("contra")); });
        r("GET", "recetas/{nroReceta}/pdf", r -> {
            JsonObject x = one("recetas", "nroReceta", r.s("nroReceta")); own(r, str(x.get("contra")));
            return pdf("Receta " + str(x.get("nroReceta")) + " - " + str(x.get("nomApePaciente")) + " - Dr. " + str(x.get("nomApeMedico")));
        });
        // account
        r("POST", "v1/cliente/{prepaga}/{contra}/{inte}/cuenta/emails/2", r -> {
            own(r, r.s("contra"));
            String mail = r.b("mail");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "400", "E-mail inválido");
            JsonObject a = one("afiliados", "inte.contra", r.s("contra"), "inte.inte", r.s("inte"));
            JsonArray mails = new JsonArray(); mails.add(obj("dirEmail", mail, "tipoMailDesc", "Particular", "tipoMailId", "2"));
            a.add("emails", mails);
            return obj("mensaje", "Cambio correcto.");
        });
        r("GET", "v0/afiliado/comprobar/cbu", r -> cbuValido(r.s("cbu")) ? obj("codigo", 0, "mensaje", "CBU válido") : obj("codigo", 1, "mensaje", "CBU inválido"));
        r("GET", "v0/afiliado/webclientes/consulta/cbu/prepaga/{prepaga}/contra/{contra}/inte/{inte}", r -> {
            own(r, r.s("contra"));
            JsonArray a = find("cbus", "contra", r.s("contra"));
            return a.size() > 0 ? a.get(0) : obj("cbu", null, "cuit", null, "mensajeError", "No hay CBU registrado");
        });
        r("POST", "v0/afiliado/guardar/cbu/cuit", r -> {
            own(r, r.b("contra"));
            if (!cbuValido(r.b("cbu")) || (r.b("cuit") != null && !cuitValido(r.b("cuit")))) return obj("mensaje", "Datos inválidos");
            remove("cbus", "contra", r.b("contra"));
            insert("cbus", obj("contra", r.b("contra"), "cbu", r.b("cbu"), "cuit", r.b("cuit"), "titular", r.b("titular"), "mensajeError", null));
            return obj("mensaje", "Se ha actualizado 1registro.");
        });
        r("POST", "v0/afiliado/validacion/cbu/cuit", r -> obj("codigoRespuesta", cbuValido(r.b("cbu")) && cuitValido(r.b("cuit")) ? "CBU_OK" : "CBU_CUIT_NO_COINCIDE"));
        // e-consultation
        r("GET", "V1/econsulta/doc24/especialidades", r -> obj("signature", next(), "data", obj("timestamp", now("yyyy-MM-dd'T'HH:mm:ss"), "especialidades", find("econsultaEspecialidades", "tipoConsulta", r.s("tipoConsulta")))));
        r("GET", "V1/econsulta/doc24/motivos", r -> obj("signature", next(), "data", obj("timestamp", now("yyyy-MM-dd'T'HH:mm:ss"), "motivos", find("econsultaMotivos", "id_especialidad", r.s("idEspecialidad")))));
        r("GET", "v1.1/credencial-vigente/{prepaga}/{contra}/{inte}", r -> {
            own(r, r.s("contra"));
            JsonObject c = one("credencialesDigitales", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte")).getAsJsonObject("credencial");
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            return obj("id", c.get("id"), "planUsuario", c.get("planUsuario"), "fechaVigenciaDesde", f.format(new Date(c.get("fechaVigenciaDesde").getAsLong())), "fechaVigenciaHasta", f.format(new Date(c.get("fechaVigenciaHasta").getAsLong())));
        });
        r("POST", "V2/econsulta/doc24/invitacion", r -> {
            one("econsultaEspecialidades", "id_especialidad", r.b("id_especialidad"));
            int id = (int) seq.incrementAndGet(); JsonObject b = copy(r.b()); b.addProperty("id_invitacion", id); insert("invitaciones", b);
            return obj("signature", next(), "data", obj("timestamp", now("yyyy-MM-dd'T'HH:mm:ss"), "id_invitacion", id, "url_email", baseUrl() + "econsulta/sala/" + id, "url_sms", baseUrl() + "econsulta/sala/" + id));
        });
        // branches, phones, promoter
        r("GET", "v0/sucursales/geolocalizacion", r -> area(coll("sucursales"), r));
        r("GET", "v0/telefonos/utiles/{plan}", r -> find("telefonos", "plan", r.s("plan")));
        r("POST", "V0/afiliados/redesSociales", r -> { own(r, r.b("contra")); remove("redesSociales", "contra", r.b("contra"), "inte", r.b("inte")); return insert("redesSociales", copy(r.b())); });
        r("GET", "V0/cuentaEmpresa/whatsApp/telefono", r -> db.get("whatsapp"));
        open("GET", "V1.0/maestros/domicilios/provincias", r -> obj("provincias", find("domicilios", "nivel", "provincia")));
        open("GET", "V1.0/maestros/domicilios/provincias/{provincia}/partidos", r -> obj("partidos", find("domicilios", "nivel", "partido", "provincia", r.s("provincia"))));
        open("GET", "V1.0/maestros/domicilios/provincias/{provincia}/partidos/{partido}/localidades", r -> obj("localidades", find("domicilios", "nivel", "localidad", "provincia", r.s("provincia"), "partido.pk.id", r.s("partido"))));
        open("GET", "V1.0/maestros/domicilios/provincias/{provincia}/localidades/{localidad}/barrios", r -> obj("barrios", find("domicilios", "nivel", "barrio", "provincia", r.s("provincia"), "localidad.pk.id", r.s("localidad"))));
        r("POST", "v1/comercializar/salud/asesor", r -> insert("solicitudesAsesor", copy(r.b())));
        // procedures
        r("GET", "v1/afiliados;prepaga={id_prepaga}/contratos/{contra}/autorizaciones", r -> {
            own(r, r.s("contra"));
            JsonArray out = new JsonArray();
            String intes = r.s("intes") != null ? r.s("intes") : "";
            for (String i : intes.split(",")) out.add(obj("inte", i, "Tramites", find("tramites", "contra", r.s("contra"), "inte", i)));
            return out;
        });
        r("POST", "v1/personas;param1={prepaga};param2={contra};param3={inte}/afiliado/autorizaciones", r -> {
            own(r, r.s("contra"));
            JsonObject t = one("tramites", "contra", r.s("contra"), "Nro_Auto_To_PDF", r.b("nro_auto"));
            return pdf("Autorizacion " + str(t.get("NroAutorizacion")) + " - " + str(t.get("detalle")) + " - " + str(t.get("Prestador")) + " (" + r.s("tipo") + ")");
        });
        r("GET", "v1/tramites", r -> db.get("tramitesDisponibles"));
        r("POST", "v0/archivos", r -> {
            long id = seq.incrementAndGet(); JsonObject b = copy(r.b()); b.addProperty("nroTramite", id); insert("archivosTramites", b);
            return obj("pk", obj("nroTramite", id, "tipoTramite", get(b, "pk.tipoTramite") != null ? get(b, "pk.tipoTramite") : new JsonPrimitive("RUDI")), "files", new JsonArray());
        });
        for (String path : new String[]{"v3/tramites/autorizaciones", "v1/tramites/autorizaciones/mdc", "v1.0/app-mobile-clientes/tramites/solicitud-web"})
            r("POST", path, r -> altaTramite(r));
        r("GET", "v2/afiliados/isafiliadovuc/{prepa}/{contra}/{inte}", r -> new JsonPrimitive(get(afiliado(r.s("contra"), r.s("inte")), "vuc") != null));
        // history
        r("GET", "v0/smmp-encuestas/TRANSREM/motivos-desconocimiento", r -> find("motivosDesconocimiento", "encuesta", "TRANSREM"));
        r("GET", "v0/smmp-encuestas/CONSFARMA/motivos-desconocimiento", r -> find("motivosDesconocimiento", "encuesta", "CONSFARMA"));
        r("GET", "v1.0/smmp-encuestas/CONSFARMA/items", r -> coll("itemsEncuesta"));
        r("GET", "v1.0/smmp-consumos", r -> {
            own(r, r.s("contra"));
            JsonArray a = find("consumos", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte"), "mes", mes(r.s("fecha")));
            JsonObject out = obj("farmacias", new JsonArray(), "liquidadas", new JsonArray(), "transacciones", new JsonArray());
            for (JsonElement e : a) for (String k : new String[]{"farmacias", "liquidadas", "transacciones"}) if (get(e, "consumos." + k) != null) out.getAsJsonArray(k).addAll(get(e, "consumos." + k).getAsJsonArray());
            return out;
        });
        r("GET", "v1.0/smmp-consumos/reportes/ultimos", r -> {
            own(r, r.s("contra"));
            JsonArray out = new JsonArray();
            for (JsonElement e : find("consumos", "prepaga", r.s("prepaga"), "contra", r.s("contra"), "inte", r.s("inte")))
                if (r.s("fecha") == null || str(get(e, "mes")).compareTo(mes(r.s("fecha"))) <= 0) out.add(obj("mes", String.valueOf(new SimpleDateFormat("yyyy-MM").parse(str(get(e, "mes"))).getTime()), "consumos", get(e, "consumos")));
            return out;
        });
        r("POST", "v0/smmp-encuestas", r -> {
            if (r.body == null || !r.body.isJsonArray()) throw new Fail(400, "400", "Se espera una lista de encuestas");
            for (JsonElement p : r.body.getAsJsonArray()) {
                insert("encuestas", copy(p));
                List<JsonElement> hs = new ArrayList<>(); // the visits (transaction), settled items (file number) and pharmacy items (pharmacy, prescription and item numbers) it is about
                for (JsonElement c : coll("consumos")) {
                    for (String k : new String[]{"liquidadas", "transacciones"}) {
                        JsonElement l = get(c, "consumos." + k);
                        if (l != null) for (JsonElement h : l.getAsJsonArray())
                            if (same(str(get(h, "transaccion")), str(get(p, "especifico.transaccion"))) || same(str(get(h, "expediente.numero")), str(get(p, "especifico.expediente.numero")))) hs.add(h);
                    }
                    JsonElement fs = get(c, "consumos.farmacias");
                    if (fs != null) for (JsonElement f : fs.getAsJsonArray()) if (same(str(get(f, "farmacia.codigo")), str(get(p, "especifico.farmacia.codigo"))))
                        for (JsonElement rc : get(f, "recetas").getAsJsonArray()) if (same(str(get(rc, "numero")), str(get(p, "especifico.receta.numero"))))
                            for (JsonElement it : get(rc, "items").getAsJsonArray()) if (same(str(get(it, "numero")), str(get(p, "especifico.item.numero")))) hs.add(it);
                }
                for (JsonElement h : hs) {
                    h.getAsJsonObject().addProperty("encuestada", true);
                    JsonElement its = get(p, "generico.items"); // a rating carries items; a report of an unknown consumption only its reason
                    if (its != null && its.isJsonArray() && its.getAsJsonArray().size() > 0) h.getAsJsonObject().add("puntuacion", get(its.getAsJsonArray().get(0), "puntuacion"));
                    else if (get(p, "generico.motivoDesconoc") != null) h.getAsJsonObject().add("motivoDesconocimiento", get(p, "generico.motivoDesconoc"));
                }
            }
            return null;
        });
        // terms, comments, regulation
        r("GET", "v0/terminos", r -> coll("terminos"));
        r("POST", "v0/terminos/usuario/{user_id}/aceptar", r -> {
            me(r, r.s("user_id"));
            one("terminos", "id_terminos", r.b("id_terminos"));
            insert("aceptaciones", obj("id_user", r.s("user_id"), "id_terminos", r.b().get("id_terminos"), "dispositivo", r.b().get("dispositivo"), "fecha", now("yyyy-MM-dd HH:mm:ss")));
            return obj("resultado", "OK");
        });
        r("POST", "v0/comment", r -> { JsonObject c = copy(r.b()); c.addProperty("id_user", str(get(r.user, "user.id_user"))); insert("comentarios", c); return obj("resultado", "OK"); });
        open("POST", "v0/login-issue", r -> { insert("problemasLogin", copy(r.b())); return obj("resultado", "OK"); });
        open("GET", "pdf/formularios/reglamento.pdf", r -> pdf(str(db.get("reglamento"))));
        // DrApp's phone lookup: a national mobile number (area code and number, 10 digits) in international form
        open("GET", "phone", r -> { String d = r.s("number").replaceAll("\\D", ""); return d.length() == 10 ? obj("number", "+549" + d) : new JsonObject(); });
        // the caller-supplied paths of the CTMD and RUDI submissions (tramitesDisponibles "path")
        r("POST", "{path}", r -> { if (!r.path.contains("tramites")) throw new Fail(404, "404", "No existe POST " + r.path); return altaTramite(r); });
    }

    static JsonElement last(JsonArray a) { return a.size() == 0 ? null : a.get(a.size() - 1); }

    /** "2026-11", from a date or a month given as yyyy-MM / MM/yyyy. */
    static String mes(String fecha) {
        if (fecha == null) return null;
        Matcher m = Pattern.compile("^(\\d{1,2})/(\\d{4})$").matcher(fecha.trim());
        if (m.find()) return m.group(2) + "-" + (m.group(1).length() == 1 ? "0" : "") + m.group(1);
        long d = day(fecha);
        return d < 0 ? fecha : String.format("%04d-%02d", d / 10000, d / 100 % 100);
    }

    /** The plan code for a "cobertura" value that may be a member (inte) of the contract or a plan code. */
    String planOf(String contra, String cobertura) {
        JsonArray c = find("contratos", "contra", contra);
        String plan = c.size() > 0 ? str(get(c.get(0), "plan.codigoPlan")) : null;
        boolean inte = same(str(get(c.size() > 0 ? c.get(0) : null, "plan.nombre")), cobertura);
        for (JsonElement e : find("afiliados", "inte.contra", contra)) inte |= same(str(get(e, "inte.inte")), cobertura);
        return plan != null && inte ? plan : cobertura;
    }

    /** The records whose flag is true (a record without it is left out). */
    JsonArray marcadas(String name, String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll(name)) if (same(str(get(e, flag)), "true")) out.add(e);
        return out;
    }

    JsonArray servicio(String tipo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll("prestadores")) { JsonElement t = get(e, "Tipo_Servicio"); if (t != null && t.toString().contains("\"" + tipo + "\"")) out.add(e); }
        return out;
    }

    JsonObject prestador(String id) {
        for (JsonElement e : coll("prestadores")) if (same(str(get(e, "id_prest")), id) || same(str(get(e, "prestad")), id)) return e.getAsJsonObject();
        for (JsonElement e : coll("farmacias")) if (same(str(get(e, "id")), id) || same(str(get(e, "id_prest")), id)) return e.getAsJsonObject();
        throw new Fail(404, "404", "Prestador inexistente");
    }

    /** Keeps the entries whose edadMin..edadMax (when given) hold the age. */
    static JsonArray porEdad(JsonArray a, String edad) {
        if (edad == null) return a;
        double e = num(edad); JsonArray out = new JsonArray();
        for (JsonElement x : a) {
            double min = get(x, "edadMin") == null ? 0 : num(str(get(x, "edadMin"))), max = get(x, "edadMax") == null ? 200 : num(str(get(x, "edadMax")));
            if (Double.isNaN(e) || (e >= min && e <= max)) out.add(x);
        }
        return out;
    }

    JsonObject turno(String id, String contra) {
        for (JsonElement e : find("turnos", "contra", contra)) if (same(str(get(e, "idConsulta")), id) || same(str(get(e, "consul_id")), id)) return e.getAsJsonObject();
        throw new Fail(404, "404", "Turno inexistente");
    }

    static String drAppFecha(JsonElement slot) { String f = str(get(slot, "fecha")); return f.substring(0, 4) + "-" + f.substring(4, 6) + "-" + f.substring(6, 8) + "T" + f.substring(8, 10) + ":" + f.substring(10, 12) + ":00-0300"; }

    void freeSlot(JsonObject t) { if (t.has("slot")) for (JsonElement s : find("turnosDisponibles", "id", str(t.get("slot")))) s.getAsJsonObject().addProperty("tomado", false); }

    static JsonObject socio(JsonObject a) {
        JsonArray tel = a.has("telefonos") ? a.getAsJsonArray("telefonos") : new JsonArray();
        return obj("email", get(a, "emails") != null && a.getAsJsonArray("emails").size() > 0 ? get(a.getAsJsonArray("emails").get(0), "dirEmail") : "",
                "telefono1", tel.size() > 0 ? tel(tel.get(0)) : "", "telefono2", tel.size() > 1 ? tel(tel.get(1)) : "");
    }

    static String tel(JsonElement t) { return (str(get(t, "ddn")) == null ? "" : str(get(t, "ddn"))) + (str(get(t, "caracteristica")) == null ? "" : str(get(t, "caracteristica"))) + str(get(t, "numero")); }

    JsonObject miembroPorDocumento(Req r, String doc) {
        for (JsonElement e : find("afiliados", "inte.contra", str(get(r.user, "user.contra")))) if (same(str(get(e, "inte.documento")), doc)) return get(e, "inte").getAsJsonObject();
        throw new Fail(404, "404", "El documento no pertenece al grupo familiar");
    }

    Object altaTramite(Req r) {
        JsonObject b = r.b();
        JsonElement af = b.has("afiliado") ? b.get("afiliado") : b;
        String contra = str(get(af, "contra")), inte = str(get(af, "inte"));
        if (contra == null) { contra = str(get(r.user, "user.contra")); inte = str(get(r.user, "user.inte")); }
        own(r, contra);
        String id = next(), tipo = str(b.has("tipoTramite") ? b.get("tipoTramite") : b.has("tipo_tramite") ? b.get("tipo_tramite") : b.has("tipoRudi") ? b.get("tipoRudi") : get(b, "tramite.tipoTramite.descripcion") != null ? get(b, "tramite.tipoTramite.descripcion") : new JsonPrimitive(r.path));
        JsonElement det = b.has("observacion") ? b.get("observacion") : b.has("comentario") ? b.get("comentario") : b.get("titulo");
        insert("tramites", obj("contra", contra, "inte", inte, "TramiteId", id, "nro_tramite_bpm", id, "detalle", det,
                "detalle_tramite", tipo, "TipoAutorizacion", tipo, "tipo_autorizacion", tipo, "fecha", now("dd/MM/yyyy"), "create", System.currentTimeMillis(),
                "Estado_BPM", "Pendiente", "tipo_proceso_bpm", "Gestion Autorizaciones", "path", r.path,
                "estadoResult", obj("estado", "Pendiente", "aprobado", "No", "descarga", "No", "mostrarAclaracion", "No", "nro_tramite", id, "documentacion", new JsonArray()), "solicitud", b));
        return obj("resultado", "OK", "nroTramite", id, "nro_tramite", id, "status", "OK");
    }

    // ------------------------------------------------------------------ files

    static Raw pdf(String text) {
        String t = text.replaceAll("[()\\\\]", " ");
        String content = "BT /F1 14 Tf 40 780 Td (" + t + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n"); List<Integer> off = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { off.add(s.length()); s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = s.length();
        s.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) s.append(String.format("%010d 00000 n \n", o));
        s.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Raw("application/pdf", s.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A 4x4 PNG of one colour. */
    static Raw png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 4; y++) { raw.write(0); for (int x = 0; x < 4; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); } }
            Deflater d = new Deflater(); d.setInput(raw.toByteArray()); d.finish();
            byte[] buf = new byte[256]; int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 4, 0, 0, 0, 4, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return new Raw("image/png", out.toByteArray());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length); byte[] t = type.getBytes(StandardCharsets.ISO_8859_1); d.write(t); d.write(data);
        CRC32 c = new CRC32(); c.update(t); c.update(data); d.writeInt((int) c.getValue());
    }

    // ------------------------------------------------------------------ bank data checks (real CBU / CUIT check digits)

    static boolean cbuValido(String cbu) {
        if (cbu == null || !cbu.matches("\\d{22}")) return false;
        int[] w1 = {7, 1, 3, 9, 7, 1, 3}, w2 = {3, 9, 7, 1, 3, 9, 7, 1, 3, 9, 7, 1, 3};
        int s = 0; for (int i = 0; i < 7; i++) s += (cbu.charAt(i) - '0') * w1[i];
        if ((10 - s % 10) % 10 != cbu.charAt(7) - '0') return false;
        s = 0; for (int i = 0; i < 13; i++) s += (cbu.charAt(8 + i) - '0') * w2[i];
        return (10 - s % 10) % 10 == cbu.charAt(21) - '0';
    }

    static boolean cuitValido(String cuit) {
        if (cuit == null) return false;
        cuit = cuit.replace("-", "");
        if (!cuit.matches("\\d{11}")) return false;
        int[] w = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2}; int s = 0;
        for (int i = 0; i < 10; i++) s += (cuit.charAt(i) - '0') * w[i];
        int dv = 11 - s % 11; dv = dv == 11 ? 0 : dv == 10 ? 9 : dv;
        return dv == cuit.charAt(10) - '0';
    }
}
