// Stand-in for the region's REST server (the real one cannot be had here).
// Part of the test tooling, not of the app. JDK only; listens on 127.0.0.1; state in memory, seeded from data/.
//
// Start alone:  javac -d /tmp/srv $(find stubs/server/src -name '*.java')
//               java -cp /tmp/srv mfcserver.RegionServer [port] [dataDir]
//   port: argument, else -Dmfcserver.port, else 0 (a free port); dataDir: argument, else -Dmfcserver.data,
//   else stubs/server/data. -Dmfcserver.now=2024-03-04T09:00 fixes the server's clock (local time of the seed zone).
// Tests: RegionServer s = RegionServer.start(0, dataDir); s.baseUrl(); ...; s.stop();
//
// Paths (relative to the base URL http://127.0.0.1:PORT/). [user] = needs "Authorization: Bearer <token>", else 401.
//   GET  mobile_api/v1/system/settings/eo                      portal settings (rest_api_url = this server)
//   GET  store/apps/details?id&hl                             app store page stand-in (HTML): the app's current version
//                                                              from the seed's store_versions; hl=ru labels it in Russian
//   GET  mobile_api/v1/auth/esia                               {url}: this server's login stand-in page esia/login?state=..
//   GET  esia/login?state=S                                    302 to <base>mobile_api/v1/auth/esia_done?code=C&state=S
//   GET  mobile_api/v1/auth/esia_done?code=C&state=S           one-time code -> {Bearer:{token}}; the newest token is the only one accepted
//   GET  mobile_api/v1/user [user]; GET mobile_api/v1/user/logout [user] (drops the token)
//   POST mobile_api/v1/user/my_devices [user] (kept per device_id; GET reads them back, stand-in only); POST mobile_api/v1/user/my_zenlavia {filial_id} [user] (toggles)
//   GET  mobile_api/v1/data/zenlavia?page&limit&name&lat&lon  offices: name filter, distance sort, paging
//   GET  mobile_api/v1/data/zenlavia/{slug}                    office details (counts, load history computed from bookings)
//   GET  mobile_api/v1/data/filial_free_time/{filialUuid}/{serviceTypeUuid}   free slots per day
//   GET  mobile_api/v1/data/filial_serving_time/{filialExtId}  {wait, serving} minutes
//   GET  mobile_api/v1/data/service_types; services?name&page&limit; services/{slug}; services_e; services_top
//   GET  mobile_api/v1/data/service-categories/{departments|life_situations|service_recipients}?page&limit
//   GET  mobile_api/v1/data/service-category/{kind}/{slug}?page&limit
//   GET  mobile_api/v1/data/services_calc_date/{service_slug}?filial&order_date=yyyy-MM-dd
//   GET  mobile_api/v1/cms/news?page&limit; cms/news/{slug}; cms/articles/{slug}
//   GET  mobile_api/v1/data/requests [user]
//   GET  mobile_api/v1/data/queuetickets?page&limit [user]; DELETE mobile_api/v1/data/queuetickets/{uuid} [user]
//   POST mobile_api/v1/feedbacks/reviews; GET mobile_api/v1/feedbacks/reviews (stand-in only: read the stored ones back)
//   GET  mobile_api/v1/data/vis_services; vis_services/{serviceType}; POST mobile_api/v1/data/vis_send;
//        GET mobile_api/v1/data/vis_send (stand-in only: read the stored claims back)
//   GET  rest/book/location; rest/book/service?mfc=; rest/book/service/multi-loc?mfc[]=..; rest/book/settings
//   GET  rest/book/dates?mfc&service; rest/book/dates/multi-loc?mfc[]&service; rest/book/times?mfc&service&date;
//        rest/book/times/multi-loc?mfc[]&service&date
//   POST rest/book; POST rest/book/move/{uid}; GET rest/book/get/{uid}; GET rest/api/chart/weekHistory/{filialUuid}
//   Questionnaire (the app's MkguApi is not written yet; these are the paths chosen for it) [user]:
//   GET  mkgu/requests?page&limit       the user's closed requests not rated yet (RequestForMarkResult list)
//   GET  mkgu/form/{orderNumber}        FormResult JSON (params.status OK / ORDER_NOT_FOUND / ORDER_NOT_CLOSED /
//                                       ALREADY_FILLED) with the questionnaire XML in "xml";
//                                       ?format=xml (or Accept: application/xml) gives the <mkgu:body> XML alone
//   POST mkgu/form/{orderNumber}        SaveMkguFormRequest JSON or <rate> XML; code 200 when saved, a second save
//                                       answers HTTP 200 with code 409 and data.status ALREADY_FILLED
// Unknown path -> 404, wrong method -> 405, bad input -> 400, all with a JSON error body {result:false, code, message}.
package mfcserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import mfcserver.Http.Err;
import mfcserver.Http.Req;
import mfcserver.Http.Res;
import mfcserver.Http.Route;
import mfcserver.Store.Cat;
import mfcserver.Store.Office;
import mfcserver.Store.Svc;
import mfcserver.Store.Ticket;

import static mfcserver.Json.map;
import static mfcserver.Json.num;
import static mfcserver.Json.obj;
import static mfcserver.Json.str;

public final class RegionServer {
    private static final String V1 = "mobile_api/v1/";
    private final HttpServer server;
    private final ExecutorService pool;
    private final Store st;
    private final Booking booking;
    private final Mkgu mkgu;
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    private RegionServer(int port, Path dataDir, Clock clock) throws IOException {
        st = new Store(dataDir, clock);
        booking = new Booking(st);
        mkgu = new Mkgu(st);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "region-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        routes();
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from dataDir. */
    public static RegionServer start(int port, Path dataDir) throws IOException {
        return new RegionServer(port, dataDir, clockFromProperty());
    }

    /** As start(port, dataDir), with the server's clock given (for tests that need fixed dates). */
    public static RegionServer start(int port, Path dataDir, Clock clock) throws IOException {
        return new RegionServer(port, dataDir, clock);
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mfcserver.port", 0);
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("mfcserver.data", "stubs/server/data"));
        RegionServer s = start(port, data);
        System.out.println("listening on " + s.baseUrl());
    }

    private static Clock clockFromProperty() {
        String now = System.getProperty("mfcserver.now");
        if (now == null || now.isBlank()) return null;
        return new Clock() {   // starts at the given local time and runs on from there
            final long offset = LocalDateTime.parse(now).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
            public java.time.ZoneId getZone() { return java.time.ZoneId.systemDefault(); }
            public Clock withZone(java.time.ZoneId z) { return this; }
            public java.time.Instant instant() { return java.time.Instant.ofEpochMilli(System.currentTimeMillis() + offset); }
        };
    }

    // ---- dispatch ----
    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            Route found = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                if (!rt.matches(r)) continue;
                pathKnown = true;
                if (rt.method.equals(r.method)) { found = rt; break; }
            }
            if (found == null) throw new Err(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found: /" + r.path);
            found.matches(r);   // sets the path variables of the chosen route
            synchronized (st) {
                res = found.handler.handle(r);
            }
        } catch (Err e) {
            res = Res.json(e.status, error(e.status, e.getMessage()));
        } catch (Exception e) {
            res = Res.json(500, error(500, String.valueOf(e)));
        }
        Http.send(ex, res);
    }

    private void on(String spec, Http.Handler h) { routes.add(new Route(spec, h)); }

    // ---- envelopes (ServerResultObject / ServerResultList) ----
    private Map<String, Object> stamp() {
        return obj("date", Store.STAMP.format(st.now()) + ".000000", "timezone_type", 3, "timezone", st.zone.getId());
    }

    private Res ok(Object data) {
        return Res.json(200, obj("result", true, "code", 200, "data", data, "errors", null, "timestamp", stamp(), "message", null));
    }

    /** A page of items (page from 1, limit null = everything) with the total before paging. */
    private Res page(List<?> items, Integer page, Integer limit) {
        int total = items.size(), p = page == null || page < 1 ? 1 : page;
        if (limit != null && limit < 0) throw new Err(400, "limit must not be negative");
        List<?> slice = items;
        if (limit != null && limit > 0) {
            int from = Math.min(total, (p - 1) * limit);
            slice = items.subList(from, Math.min(total, from + limit));
        }
        return Res.json(200, obj("result", true, "code", 200, "data", new ArrayList<>(slice), "errors", null, "timestamp", stamp(), "total", total));
    }

    private Res page(List<?> items, Req r) { return page(items, r.qInt("page"), r.qInt("limit")); }

    private Map<String, Object> error(int code, String message) {
        return obj("result", false, "code", code, "data", null, "errors", List.of(message), "timestamp", stamp(), "message", message);
    }

    private void user(Req r) {
        if (!st.validToken(r.bearer())) throw new Err(401, "Unauthenticated");
    }

    private static <T> T found(T v, String what) {
        if (v == null) throw new Err(404, what + " not found");
        return v;
    }

    private static LocalDate date(String s, String name) {
        try {
            return LocalDate.parse(s, Store.DATE);
        } catch (DateTimeParseException e) {
            throw new Err(400, name + " must be yyyy-MM-dd");
        }
    }

    private List<Object> services(Predicate<Svc> p) {
        List<Object> out = new ArrayList<>();
        for (Svc s : st.services) if (p.test(s)) out.add(st.svcJson(s));
        return out;
    }

    private Svc bookSvc(Req r) {
        Svc s = st.svcBy(r.need("service"));
        if (s == null || !s.book) throw new Err(400, "unknown service " + r.q("service"));
        return s;
    }

    private Office bookOffice(Req r) {
        Integer id = r.qInt("mfc");
        if (id == null) throw new Err(400, "missing parameter: mfc");
        return found(st.officeByEo(id), "office " + id);
    }

    private List<Office> bookOffices(Req r) {
        List<Office> out = new ArrayList<>();
        for (Long id : r.ints("mfc[]", "mfc")) out.add(found(st.officeByEo(id), "office " + id));
        if (out.isEmpty()) throw new Err(400, "missing parameter: mfc[]");
        return out;
    }

    private String owner(Req r) { return st.validToken(r.bearer()) ? "user" : "guest"; }

    private boolean claimed(String owner, String slug) {
        for (Map<String, Object> c : st.claims) if (owner.equals(c.get("owner")) && slug.equals(c.get("serviceType"))) return true;
        return false;
    }

    private Map<String, Object> visJson(Map<String, Object> v, boolean ordered) {
        return obj("slug", str(v, "slug"), "name", str(v, "name"), "orderExists", ordered, "description", str(v, "description"), "id", num(v, "id", 0));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- the routing table ----
    private void routes() {
        // portal settings and the identity-portal login stand-in
        on("GET " + V1 + "system/settings/eo", r -> {
            Map<String, Object> p = new java.util.LinkedHashMap<>(st.portal);
            p.put("rest_api_url", baseUrl);
            return ok(p);
        });
        on("GET " + V1 + "auth/esia", r -> ok(obj("url", baseUrl + "esia/login?state=" + st.newLoginState())));
        on("GET esia/login", r -> {
            String state = r.need("state"), code = st.issueCode(state);
            if (code == null) throw new Err(400, "unknown or already used login state");
            return Res.redirect(baseUrl + V1 + "auth/esia_done?code=" + code + "&state=" + state);
        });
        on("GET " + V1 + "auth/esia_done", r -> {
            if (r.q("error") != null) throw new Err(400, "login refused: " + r.q("error"));
            String token = st.exchangeCode(r.need("code"), r.q("state"));
            if (token == null) throw new Err(400, "unknown or already used code");
            return ok(obj("Bearer", obj("token", token)));
        });

        // the app store's page of an app (the update check reads its current version)
        on("GET store/apps/details", r -> {
            Object version = found(st.storeVersions.get(r.need("id")), "app");
            String label = "ru".equals(r.q("hl")) ? "Текущая версия" : "Current Version";
            return Res.text(200, "text/html; charset=utf-8", "<html><body><div class=\"hAyfc\"><div>" + label
                    + "</div> <span>" + version + "</span></div></body></html>");
        });

        // the user
        on("GET " + V1 + "user", r -> { user(r); return ok(st.userJson()); });
        on("GET " + V1 + "user/logout", r -> { user(r); st.token = null; return ok(null); });
        on("POST " + V1 + "user/my_devices", r -> {
            user(r);
            Map<String, Object> b = r.jsonBody();
            String id = str(b, "device_id");
            if (id == null || id.isBlank()) throw new Err(400, "device_id is required");
            String now = Store.STAMP.format(st.now());
            Map<String, Object> old = st.devices.get(id);
            Map<String, Object> d = obj("created_at", old == null ? now : old.get("created_at"), "device_id", id,
                    "device_token", b.get("device_token"), "id", old == null ? st.devices.size() + 1 : old.get("id"),
                    "os", b.get("os"), "app_ver", b.get("app_ver"),
                    "settings", b.get("settings"), "updated_at", now, "user_id", num(st.user, "id", 1));
            st.devices.put(id, d);
            return ok(d);
        });
        on("GET " + V1 + "user/my_devices", r -> { user(r); return ok(new ArrayList<Object>(st.devices.values())); });
        on("POST " + V1 + "user/my_zenlavia", r -> {
            user(r);
            Map<String, Object> b = r.jsonBody();
            if (!(b.get("filial_id") instanceof Number)) throw new Err(400, "filial_id (a number) is required");
            Office f = found(st.officeBy(String.valueOf(num(b, "filial_id", -1))), "office");
            if (!st.userOffices.remove(f.id)) st.userOffices.add(f.id);
            return ok(st.userJson());
        });

        // offices
        on("GET " + V1 + "data/zenlavia", r -> {
            String name = r.q("name");
            Double lat = r.qDouble("lat"), lon = r.qDouble("lon");
            if ((lat == null) != (lon == null)) throw new Err(400, "lat and lon go together");
            List<Office> fs = new ArrayList<>();
            for (Office f : st.offices)
                if (name == null || f.name.toLowerCase().contains(name.toLowerCase()) || f.address.toLowerCase().contains(name.toLowerCase())) fs.add(f);
            if (lat != null) fs.sort(Comparator.comparingDouble(f -> km(lat, lon, f.lat, f.lon)));
            List<Object> out = new ArrayList<>();
            for (Office f : fs) out.add(st.officeJson(f));
            return page(out, r);
        });
        on("GET " + V1 + "data/zenlavia/{slug}", r -> ok(st.officeDetailsJson(found(st.officeBy(r.var("slug")), "office"))));
        on("GET " + V1 + "data/filial_free_time/{filialUuid}/{serviceTypeUuid}", r -> {
            Office f = found(st.officeBy(r.var("filialUuid")), "office");
            Svc s = found(st.svcBy(r.var("serviceTypeUuid")), "service type");
            return ok(booking.freeCounts(f, s));
        });
        on("GET " + V1 + "data/filial_serving_time/{filialExtId}", r -> {
            Office f = found(st.officeBy(r.var("filialExtId")), "office");
            return ok(obj("wait", st.waitingToday(f) * f.servingMinutes / Math.max(1, f.windows), "serving", f.servingMinutes));
        });

        // services
        on("GET " + V1 + "data/service_types", r -> {
            List<Object> out = new ArrayList<>();
            for (Svc s : st.services) if (s.book) out.add(obj("id", s.uuid, "name", s.name));
            return page(out, r);
        });
        on("GET " + V1 + "data/services", r -> {
            String name = r.q("name");
            return page(services(s -> name == null || s.name.toLowerCase().contains(name.trim().toLowerCase())), r);
        });
        on("GET " + V1 + "data/services/{slug}", r -> ok(st.svcJson(found(st.svcBy(r.var("slug")), "service"))));
        on("GET " + V1 + "data/services_e", r -> page(services(s -> s.egpu), r));
        on("GET " + V1 + "data/services_top", r -> page(services(s -> s.top), r));
        on("GET " + V1 + "data/service-categories/{kind}", r -> {
            List<Cat> cats = found(st.categories.get(r.var("kind")), "category kind");
            List<Object> out = new ArrayList<>();
            for (Cat c : cats) out.add(st.catJson(c));
            return page(out, r);
        });
        on("GET " + V1 + "data/service-category/{kind}/{slug}", r -> {
            String kind = r.var("kind");
            found(st.categories.get(kind), "category kind");
            Cat c = found(st.cat(kind, r.var("slug")), "category");
            return page(services(s -> kind.equals("departments") ? s.department == c
                    : kind.equals("life_situations") ? s.situations.contains(c) : s.recipients.contains(c)), r);
        });
        on("GET " + V1 + "data/services_calc_date/{slug}", r -> {
            Svc s = found(st.svcBy(r.var("slug")), "service");
            LocalDate order = date(r.need("order_date"), "order_date");
            String filial = r.q("filial");
            Office f = filial == null ? null : st.officeBy(filial);
            if (filial != null && f == null) throw new Err(400, "unknown filial " + filial);
            return ok(booking.calcDate(s, f, order));
        });

        // news and articles
        on("GET " + V1 + "cms/news", r -> {
            List<Map<String, Object>> ns = new ArrayList<>(st.news);
            ns.sort(Comparator.comparing((Map<String, Object> n) -> str(n, "published_at", str(n, "created_at"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : ns) out.add(st.newsJson(n, false));
            return page(out, r);
        });
        on("GET " + V1 + "cms/news/{slug}", r -> {
            for (Map<String, Object> n : st.news)
                if (r.var("slug").equals(str(n, "slug")) || r.var("slug").equals(str(n, "id")))
                    return ok(obj("original", obj("result", true, "code", 200, "data", st.newsJson(n, true))));
            throw new Err(404, "news not found");
        });
        on("GET " + V1 + "cms/articles/{slug}", r -> {
            for (Map<String, Object> a : st.articles)
                if (r.var("slug").equals(str(a, "slug")))
                    return ok(obj("original", obj("result", true, "code", 200, "data", obj("id", str(a, "id"), "slug", str(a, "slug"),
                            "name", str(a, "name"), "body", str(a, "body"), "image", null, "gallery", List.of()))));
            throw new Err(404, "article not found");
        });

        // the user's requests and queue tickets
        on("GET " + V1 + "data/requests", r -> {
            user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : st.requests) out.add(st.requestJson(q));
            return page(out, r);
        });
        on("GET " + V1 + "data/queuetickets", r -> {
            user(r);
            List<Ticket> ts = new ArrayList<>();
            for (Ticket t : st.tickets.values()) if (t.userOwned) ts.add(t);
            ts.sort(Comparator.comparing((Ticket t) -> t.start));
            List<Object> out = new ArrayList<>();
            for (Ticket t : ts) out.add(Booking.ticketJson(t));
            return page(out, r);
        });
        on("DELETE " + V1 + "data/queuetickets/{uuid}", r -> {
            user(r);
            Ticket t = st.tickets.get(r.var("uuid"));
            if (t == null || !t.userOwned) throw new Err(404, "ticket not found");
            st.tickets.remove(t.uuid);
            return ok(obj("uuid", t.uuid));
        });

        // reviews and feedback
        on("POST " + V1 + "feedbacks/reviews", r -> {
            Map<String, Object> b = r.jsonBody();
            String name = str(b, "name", "").trim(), body = str(b, "body", "").trim(), email = str(b, "email");
            if (!(b.get("feedback_category_id") instanceof Number)) throw new Err(400, "feedback_category_id (a number) is required");
            Map<String, Object> settings = map(b.get("settings"));
            // a page comment (PAGE_* in settings) stands for the body, as the forms' drafts allow;
            // the feedback form (category 5) has no name field: it sends the message alone
            boolean paged = settings.keySet().stream().anyMatch(k -> k.startsWith("PAGE_") && !str(settings, k, "").isBlank());
            if ((name.isEmpty() && num(b, "feedback_category_id", 0) != 5) || (body.isEmpty() && !paged)) throw new Err(400, "name and body (or a page text) are required");
            if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+")) throw new Err(400, "bad e-mail");
            long cat = num(b, "feedback_category_id", 0);
            if (cat == 4 && !"true".equals(str(settings, "checkbox_dayu_soglasie"))) throw new Err(400, "consent is required");
            Map<String, Object> saved = obj("id", st.reviews.size() + 1, "name", name, "email", email, "body", body, "settings", settings,
                    "feedback_category_id", cat, "key", str(b, "key"), "user_id", st.validToken(r.bearer()) ? num(st.user, "id", 1) : null,
                    "created_at", Store.STAMP.format(st.now()));
            st.reviews.add(saved);
            return ok(obj("id", saved.get("id")));
        });
        on("GET " + V1 + "feedbacks/reviews", r -> page(new ArrayList<>(st.reviews), r));

        // additional paid services
        on("GET " + V1 + "data/vis_services", r -> {
            String who = owner(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : st.visServices) {
                boolean ordered = claimed(who, str(v, "slug"));
                for (Object i : Json.list(v.get("items"))) ordered |= claimed(who, str(map(i), "slug"));
                out.add(visJson(v, ordered));
            }
            return ok(out);
        });
        on("GET " + V1 + "data/vis_services/{serviceType}", r -> {
            String who = owner(r);
            for (Map<String, Object> v : st.visServices)
                if (r.var("serviceType").equals(str(v, "slug"))) {
                    List<Object> out = new ArrayList<>();
                    for (Object i : Json.list(v.get("items"))) out.add(visJson(map(i), claimed(who, str(map(i), "slug"))));
                    return ok(out);
                }
            throw new Err(404, "service type not found");
        });
        on("POST " + V1 + "data/vis_send", r -> {
            Map<String, Object> b = r.jsonBody();
            String type = str(b, "serviceType");
            boolean known = false;
            for (Map<String, Object> v : st.visServices) {
                known |= String.valueOf(type).equals(str(v, "slug"));
                for (Object i : Json.list(v.get("items"))) known |= String.valueOf(type).equals(str(map(i), "slug"));
            }
            if (!known) throw new Err(400, "unknown serviceType " + type);
            String who = owner(r);
            if (claimed(who, type)) throw new Err(409, "Заявка на эту услугу уже подана");
            st.claims.add(obj("id", st.claims.size() + 1, "owner", who, "organization", str(b, "organization"), "serviceType", type,
                    "created_at", Store.STAMP.format(st.now())));
            return ok("Заявка № " + st.claims.size() + " принята");
        });
        on("GET " + V1 + "data/vis_send", r -> page(new ArrayList<>(st.claims), r));

        // booking (queue tickets)
        on("GET rest/book/location", r -> {
            List<Object> out = new ArrayList<>();
            for (Office f : st.offices) {
                boolean any = false;
                for (Svc s : st.services) any |= s.book && s.offices.contains(f);
                if (any) out.add(Booking.locationJson(f));
            }
            return page(out, null, null);
        });
        on("GET rest/book/service", r -> {
            String mfc = r.need("mfc");
            Office f = mfc.matches("\\d+") ? st.officeByEo(Long.parseLong(mfc)) : null;
            if (mfc.matches("\\d+") && f == null) throw new Err(404, "office " + mfc + " not found");
            List<Object> out = new ArrayList<>();
            for (Svc s : st.services)
                if (s.book && (f != null ? s.offices.contains(f) : s.name.toLowerCase().contains(mfc.toLowerCase())))
                    out.add(Booking.bookServiceJson(s));
            return page(out, null, null);
        });
        on("GET rest/book/service/multi-loc", r -> {
            List<Office> fs = bookOffices(r);
            List<Object> out = new ArrayList<>();
            for (Svc s : st.services) {
                if (!s.book) continue;
                List<Object> locs = new ArrayList<>();
                for (Office f : fs) if (s.offices.contains(f)) locs.add(f.eoId);
                if (locs.isEmpty()) continue;
                Map<String, Object> j = Booking.bookServiceJson(s);
                j.put("locations", locs);
                out.add(j);
            }
            return page(out, null, null);
        });
        on("GET rest/book/settings", r -> ok(obj("shortTos", str(st.booking, "shortTos"), "fullTos", str(st.booking, "fullTos"),
                "maxCasesAdmin", num(st.booking, "maxCasesAdmin", 0), "maxCasesSite", num(st.booking, "maxCasesSite", 0),
                "maxCasesMobile", num(st.booking, "maxCasesMobile", 0), "maxCasesVoice", num(st.booking, "maxCasesVoice", 0))));
        on("GET rest/book/dates", r -> {
            Office f = bookOffice(r);
            Svc s = bookSvc(r);
            List<Object> out = new ArrayList<>();
            for (LocalDate d : booking.freeDates(f, s)) out.add(Store.DATE.format(d));
            return page(out, null, null);
        });
        on("GET rest/book/dates/multi-loc", r -> {
            List<Office> fs = bookOffices(r);
            return page(booking.freeDatesMulti(fs, bookSvc(r)), null, null);
        });
        on("GET rest/book/times", r -> {
            Office f = bookOffice(r);
            Svc s = bookSvc(r);
            List<Object> out = new ArrayList<>();
            for (java.time.LocalTime t : booking.freeTimes(f, s, date(r.need("date"), "date"), null)) out.add(Store.TIME.format(t));
            return page(out, null, null);
        });
        on("GET rest/book/times/multi-loc", r -> {
            List<Office> fs = bookOffices(r);
            return page(booking.freeTimesMulti(fs, bookSvc(r), date(r.need("date"), "date")), null, null);
        });
        on("POST rest/book", r -> ok(Booking.bookedJson(booking.book(r.jsonBody(), null, st.validToken(r.bearer())))));
        on("POST rest/book/move/{uid}", r -> {
            Ticket old = found(st.tickets.get(r.var("uid")), "ticket");
            return ok(Booking.bookedJson(booking.book(r.jsonBody(), old, st.validToken(r.bearer()))));
        });
        on("GET rest/book/get/{uid}", r -> ok(Booking.ticketDetailsJson(found(st.tickets.get(r.var("uid")), "ticket"))));
        on("GET rest/api/chart/weekHistory/{filialUuid}", r -> {
            Office f = found(st.officeBy(r.var("filialUuid")), "office");
            List<Object> out = new ArrayList<>();
            for (int[] c : st.weekLoad(f)) out.add(obj("day", c[0], "hour", c[1], "value", c[2]));
            return Res.json(200, out);
        });

        // the questionnaire
        on("GET mkgu/requests", r -> { user(r); return page(mkgu.requestsForMark(), r); });
        on("GET mkgu/form/{orderNumber}", r -> {
            user(r);
            String number = r.var("orderNumber");
            boolean xml = "xml".equalsIgnoreCase(r.q("format")) || (r.accept != null && r.accept.contains("xml") && !r.accept.contains("json"));
            if (!xml) return ok(mkgu.formJson(number));
            String status = mkgu.status(number);
            if (!status.equals("OK")) throw new Err(status.equals("ORDER_NOT_FOUND") ? 404 : 409, status);
            return Res.text(200, "application/xml; charset=utf-8", mkgu.formXml(number));
        });
        on("POST mkgu/form/{orderNumber}", r -> {
            user(r);
            String number = r.var("orderNumber"), status = mkgu.save(number, r.body);
            if (status.equals("OK")) return ok(obj("orderNumber", number, "status", status));
            int code = status.equals("ORDER_NOT_FOUND") ? 404 : 409;
            return Res.json(200, obj("result", false, "code", code, "data", obj("orderNumber", number, "status", status),
                    "errors", List.of(status), "timestamp", stamp(), "message", status));
        });
    }
}
