// Stand-in for the region's REST server (the real one cannot be had here).
// Part of the test tooling, not of the app: the in-memory state, seeded from the data files.
package mfcserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static mfcserver.Json.bool;
import static mfcserver.Json.dbl;
import static mfcserver.Json.list;
import static mfcserver.Json.map;
import static mfcserver.Json.num;
import static mfcserver.Json.obj;
import static mfcserver.Json.str;
import static mfcserver.Json.strings;

/** Seed data plus everything that changes while the server runs. Callers lock on the instance. */
final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter RU_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final String[] DAY_NAMES = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"};

    static final class Cat {
        long id; String slug, name, uuid;
    }

    static final class Office {
        long id, eoId, cpguId; String extId, uuid, slug, name, address, director, info;
        double lat, lon; int zoom, windows, slotMinutes, servingMinutes;
        List<String> emails, phones;
        final String[] schedule = new String[7];   // Monday..Sunday, "08:00-20:00" or "" = closed
        LocalTime breakStart, breakEnd;

        /** Opening and closing time of the given day, or null when closed. */
        LocalTime[] hours(DayOfWeek d) {
            String s = schedule[d.getValue() - 1];
            if (s == null || s.isBlank()) return null;
            String[] p = s.trim().split("-");
            return new LocalTime[]{LocalTime.parse(p[0].trim()), LocalTime.parse(p[1].trim())};
        }

        boolean inBreak(LocalTime from, LocalTime to) {
            return breakStart != null && from.isBefore(breakEnd) && to.isAfter(breakStart);
        }
    }

    static final class Svc {
        long id; int termDays; String extId, uuid, slug, name, body, paymentInfoText, serviceOrderingText, rejectReasonsText,
                serviceResultText, documentsText, otherText, prefix;
        boolean egpu, top, book, noCaseCount;
        Cat department; List<Cat> situations = new ArrayList<>(), recipients = new ArrayList<>();
        List<Office> offices = new ArrayList<>();
        List<Object> fields = new ArrayList<>(), otherDocuments, legalActsFiles, documentsFiles; // files: {name, filename}
    }

    static final class Ticket {
        String uuid, prefix, name, phone, email, caseCount, status = "Записан";
        int number; Svc svc; Office office; LocalDateTime start, regTime;
        Map<String, Object> fields = new LinkedHashMap<>();
        boolean userOwned;
    }

    final Clock clock;
    final ZoneId zone;
    final Map<String, Object> portal, booking, user, questionnaire, storeVersions;
    final List<Office> offices = new ArrayList<>();
    final Map<String, List<Cat>> categories = new LinkedHashMap<>();
    final List<Svc> services = new ArrayList<>();
    final List<Map<String, Object>> news = new ArrayList<>(), articles = new ArrayList<>(), requests = new ArrayList<>(),
            visServices = new ArrayList<>();
    final List<Long> userOffices = new ArrayList<>();

    // ---- state changed by calls ----
    private final SecureRandom random = new SecureRandom();
    final Set<String> loginStates = new HashSet<>();
    final Map<String, String> loginCodes = new HashMap<>();   // one-time code -> state it was issued for
    String token;                                             // the one bearer token accepted, null = signed out
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    final List<Map<String, Object>> reviews = new ArrayList<>();
    final List<Map<String, Object>> claims = new ArrayList<>();
    final Map<String, Map<String, Object>> mkguAnswers = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Integer> ticketCounters = new HashMap<>();   // office eo_id + date -> last number

    Store(Path dataDir, Clock baseClock) throws IOException {
        Map<String, Object> settings = load(dataDir, "settings.json");
        zone = ZoneId.of(str(settings, "timezone", "Europe/Moscow"));
        clock = baseClock != null ? baseClock : Clock.system(zone);
        portal = map(settings.get("portal"));
        booking = map(settings.get("booking"));
        storeVersions = map(settings.get("store_versions"));

        for (Object o : list(load(dataDir, "offices.json").get("offices"))) offices.add(office(map(o)));

        Map<String, Object> svcData = load(dataDir, "services.json");
        for (String kind : new String[]{"departments", "life_situations", "service_recipients"}) {
            List<Cat> cats = new ArrayList<>();
            for (Object o : list(svcData.get(kind))) {
                Map<String, Object> m = map(o);
                Cat c = new Cat();
                c.id = num(m, "id", 0);
                c.slug = str(m, "slug");
                c.name = str(m, "name");
                c.uuid = uuidOf(kind + ":" + c.slug);
                cats.add(c);
            }
            categories.put(kind, cats);
        }
        for (Object o : list(svcData.get("services"))) services.add(service(map(o)));

        Map<String, Object> content = load(dataDir, "content.json");
        for (Object o : list(content.get("news"))) news.add(map(o));
        for (Object o : list(content.get("articles"))) articles.add(map(o));

        Map<String, Object> userData = load(dataDir, "user.json");
        user = map(userData.get("user"));
        for (String slug : strings(user.get("offices"))) userOffices.add(need(officeBy(slug), "office " + slug).id);
        for (Object o : list(userData.get("requests"))) requests.add(map(o));

        Map<String, Object> extras = load(dataDir, "extras.json");
        for (Object o : list(extras.get("vis_services"))) visServices.add(map(o));
        questionnaire = map(extras.get("questionnaire"));
    }

    private static Map<String, Object> load(Path dir, String name) throws IOException {
        return map(Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)));
    }

    private static <T> T need(T v, String what) {
        if (v == null) throw new IllegalStateException("seed data: unknown " + what);
        return v;
    }

    static String uuidOf(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private Office office(Map<String, Object> m) {
        Office f = new Office();
        f.id = num(m, "id", 0);
        f.extId = str(m, "ext_id", String.valueOf(f.id));
        f.eoId = num(m, "eo_id", f.id);
        f.slug = str(m, "slug");
        f.uuid = str(m, "uuid", uuidOf("office:" + f.slug));
        f.name = str(m, "name");
        f.address = str(m, "address");
        f.director = str(m, "director");
        f.info = str(m, "info", "");
        f.lat = dbl(m, "lat", 0);
        f.lon = dbl(m, "lon", 0);
        f.zoom = (int) num(m, "zoom", 15);
        f.windows = (int) num(m, "windows", 1);
        f.cpguId = num(m, "cpguId", 0);
        f.slotMinutes = (int) num(m, "slotMinutes", 30);
        f.servingMinutes = (int) num(m, "servingMinutes", 15);
        f.emails = strings(m.get("emails"));
        f.phones = strings(m.get("phones"));
        List<String> days = strings(m.get("schedule"));
        for (int d = 0; d < 7; d++) f.schedule[d] = d < days.size() ? days.get(d) : "";
        String br = str(m, "break", "");
        if (!br.isBlank()) {
            String[] p = br.split("-");
            f.breakStart = LocalTime.parse(p[0].trim());
            f.breakEnd = LocalTime.parse(p[1].trim());
        }
        return f;
    }

    private Svc service(Map<String, Object> m) {
        Svc s = new Svc();
        s.id = num(m, "id", 0);
        s.extId = str(m, "ext_id", String.valueOf(s.id));
        s.slug = str(m, "slug");
        s.uuid = str(m, "uuid", uuidOf("service:" + s.slug));
        s.name = str(m, "name");
        s.body = str(m, "body");
        s.paymentInfoText = str(m, "paymentInfoText");
        s.termDays = (int) num(m, "termDays", 0);
        s.serviceOrderingText = str(m, "serviceOrderingText");
        s.rejectReasonsText = str(m, "rejectReasonsText");
        s.serviceResultText = str(m, "serviceResultText");
        s.documentsText = str(m, "documentsText");
        s.otherText = str(m, "otherText");
        s.egpu = bool(m, "egpu", false);
        s.top = bool(m, "top", false);
        s.book = bool(m, "book", false);
        s.noCaseCount = bool(m, "noCaseCount", false);
        s.prefix = str(m, "prefix", "ru_a");
        s.department = need(cat("departments", str(m, "department")), "department of " + s.slug);
        for (String c : strings(m.get("life_situations"))) s.situations.add(need(cat("life_situations", c), "life situation " + c));
        for (String c : strings(m.get("recipients"))) s.recipients.add(need(cat("service_recipients", c), "recipient " + c));
        for (String o : strings(m.get("offices"))) s.offices.add(need(officeBy(o), "office " + o));
        s.fields = list(m.get("fields"));
        s.otherDocuments = list(m.get("otherdocuments"));
        s.legalActsFiles = list(m.get("legalactsfiles"));
        s.documentsFiles = list(m.get("documentsfiles"));
        return s;
    }

    Cat cat(String kind, String slug) {
        for (Cat c : categories.getOrDefault(kind, List.of())) if (c.slug.equals(slug)) return c;
        return null;
    }

    /** Finds an office by any of its keys: slug, uuid, id, ext_id or eo_id. */
    Office officeBy(String key) {
        if (key == null) return null;
        for (Office f : offices)
            if (key.equals(f.slug) || key.equalsIgnoreCase(f.uuid) || key.equals(String.valueOf(f.id)) || key.equals(f.extId)) return f;
        for (Office f : offices) if (key.equals(String.valueOf(f.eoId))) return f;
        return null;
    }

    Office officeByEo(long eoId) {
        for (Office f : offices) if (f.eoId == eoId) return f;
        return null;
    }

    /** Finds a service by slug, uuid, id or ext_id. */
    Svc svcBy(String key) {
        if (key == null) return null;
        for (Svc s : services)
            if (key.equals(s.slug) || key.equalsIgnoreCase(s.uuid) || key.equals(String.valueOf(s.id)) || key.equals(s.extId)) return s;
        return null;
    }

    LocalDateTime now() { return LocalDateTime.now(clock).withSecond(0).withNano(0); }

    LocalDate today() { return now().toLocalDate(); }

    String newSecret() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    // ---- identity-portal login stand-in ----
    String newLoginState() {
        String st = newSecret().substring(0, 16);
        loginStates.add(st);
        return st;
    }

    /** The login page: trades a known state for a one-time code; null when the state is unknown. */
    String issueCode(String state) {
        if (state == null || !loginStates.remove(state)) return null;
        String code = newSecret();
        loginCodes.put(code, state);
        return code;
    }

    /** Trades a one-time code for the bearer token; null when the code is unknown, used or not for this state. */
    String exchangeCode(String code, String state) {
        String issuedFor = code == null ? null : loginCodes.get(code);
        if (issuedFor == null || (state != null && !state.equals(issuedFor))) return null;
        loginCodes.remove(code);
        token = newSecret();
        return token;
    }

    boolean validToken(String bearer) { return token != null && token.equals(bearer); }

    // ---- JSON views in the shapes the app's result classes read ----
    Map<String, Object> userJson() {
        List<Object> fl = new ArrayList<>();
        for (Long id : userOffices) {
            Office f = officeBy(String.valueOf(id));
            fl.add(obj("eo_id", f.eoId, "id", f.id));
        }
        return obj("id", num(user, "id", 1), "uuid", str(user, "uuid"), "name", str(user, "name"), "email", str(user, "email"),
                "phone", str(user, "phone"), "snils", str(user, "snils"), "zenlavia", fl);
    }

    /** FilialResult (offices list). */
    Map<String, Object> officeJson(Office f) {
        return obj("id", f.id, "ext_id", f.extId, "uuid", f.uuid, "name", f.name, "slug", f.slug, "pcs", f.windows, "eo_id", f.eoId,
                "map", obj("lat", f.lat, "lon", f.lon, "zoom", f.zoom), "address", f.address, "director", f.director,
                "emails", f.emails, "phones", f.phones);
    }

    String scheduleText(Office f) {
        StringBuilder b = new StringBuilder();
        for (DayOfWeek d : DayOfWeek.values()) {
            LocalTime[] h = f.hours(d);
            if (b.length() > 0) b.append("; ");
            b.append(DAY_NAMES[d.getValue() - 1]).append(' ').append(h == null ? "выходной" : TIME.format(h[0]) + "-" + TIME.format(h[1]));
        }
        if (f.breakStart != null) b.append("; перерыв ").append(TIME.format(f.breakStart)).append('-').append(TIME.format(f.breakEnd));
        return b.toString();
    }

    List<Object> scheduleJson(Office f) {
        List<Object> out = new ArrayList<>();
        for (DayOfWeek d : DayOfWeek.values()) {
            LocalTime[] h = f.hours(d);
            boolean brk = h != null && f.breakStart != null && f.inBreak(h[0], h[1]);
            out.add(obj("id", f.id * 10 + d.getValue(), "mfc", f.id, "endTime", h == null ? "" : TIME.format(h[1]), "holiday", h == null,
                    "endBreak", brk ? TIME.format(f.breakEnd) : null, "dayOfWeek", d.name(),
                    "startTime", h == null ? "" : TIME.format(h[0]), "startBreak", brk ? TIME.format(f.breakStart) : null,
                    "additionalInfo", f.info.isBlank() || d != DayOfWeek.MONDAY ? null : f.info));
        }
        return out;
    }

    Map<String, Object> catJson(Cat c) { return obj("id", c.id, "name", c.name, "slug", c.slug); }

    /** ServiceResult (services lists and details). */
    Map<String, Object> svcJson(Svc s) {
        List<Object> sit = new ArrayList<>(), rec = new ArrayList<>(), offs = new ArrayList<>();
        for (Cat c : s.situations) sit.add(catJson(c));
        for (Cat c : s.recipients) rec.add(catJson(c));
        for (Office f : s.offices) offs.add(obj("id", f.id, "ext_id", f.extId, "name", f.name, "slug", f.slug));
        return obj("id", s.id, "ext_id", s.extId, "uuid", s.uuid, "name", s.name, "body", s.body, "slug", s.slug,
                "paymentInfoText", s.paymentInfoText, "timeTermText", s.termDays + workingDays(s.termDays),
                "serviceOrderingText", s.serviceOrderingText, "rejectReasonsText", s.rejectReasonsText,
                "serviceResultText", s.serviceResultText, "documentsText", s.documentsText, "otherText", s.otherText,
                "egpu", s.egpu, "top", s.top, "department", catJson(s.department), "life_situations", sit, "recipients", rec,
                "otherdocuments", s.otherDocuments, "legalactsfiles", s.legalActsFiles, "documentsfiles", s.documentsFiles, "zenlavia", offs);
    }

    private static String workingDays(int n) {
        int d = n % 10, h = n % 100;
        return d == 1 && h != 11 ? " рабочий день" : d >= 2 && d <= 4 && (h < 12 || h > 14) ? " рабочих дня" : " рабочих дней";
    }

    Map<String, Object> newsJson(Map<String, Object> n, boolean withBody) {
        return obj("id", num(n, "id", 0), "name", str(n, "name"), "slug", str(n, "slug"), "intro_text", str(n, "intro_text", ""),
                "body", withBody ? str(n, "body") : null, "published_at", str(n, "published_at"), "created_at", str(n, "created_at"),
                "image", null, "gallery", List.of(), "attachments", List.of(),
                "settings", obj("favorite", bool(n, "favorite", false), "hide_image", true, "hide_from_index", false));
    }

    /** RequestStatusResult. */
    Map<String, Object> requestJson(Map<String, Object> r) {
        Svc s = svcBy(str(r, "service"));
        return obj("number", str(r, "number"), "status", str(r, "status"), "created_at", str(r, "created_at"),
                "snils", str(user, "snils"), "comment", str(r, "comment"), "is_new", bool(r, "is_new", false),
                "service", s == null ? null : obj("id", s.uuid, "name", s.name));
    }

    Map<String, Object> requestBy(String number) {
        for (Map<String, Object> r : requests) if (String.valueOf(number).equals(str(r, "number"))) return r;
        return null;
    }

    // ---- derived figures for an office ----
    /** Tickets of an office on one day that are still ahead of now. */
    int waitingToday(Office f) {
        LocalDateTime now = now();
        int n = 0;
        for (Ticket t : tickets.values()) if (t.office == f && t.start.toLocalDate().equals(now.toLocalDate()) && !t.start.isBefore(now)) n++;
        return n;
    }

    int servingNow(Office f) {
        LocalDateTime now = now();
        int n = 0;
        for (Ticket t : tickets.values())
            if (t.office == f && !t.start.isAfter(now) && t.start.plusMinutes(f.slotMinutes).isAfter(now)) n++;
        return Math.min(n, f.windows);
    }

    boolean openNow(Office f) {
        LocalDateTime now = now();
        LocalTime[] h = f.hours(now.getDayOfWeek());
        LocalTime t = now.toLocalTime();
        return h != null && !t.isBefore(h[0]) && t.isBefore(h[1]) && !f.inBreak(t, t.plusMinutes(1));
    }

    /** Booked tickets per weekday (1..7) and opening hour of an office; every opening hour is listed, zeros too. */
    List<int[]> weekLoad(Office f) {
        int[][] counts = new int[8][24];
        for (Ticket t : tickets.values()) if (t.office == f) counts[t.start.getDayOfWeek().getValue()][t.start.getHour()]++;
        List<int[]> out = new ArrayList<>();
        for (DayOfWeek d : DayOfWeek.values()) {
            LocalTime[] h = f.hours(d);
            if (h == null) continue;
            int last = h[1].getMinute() == 0 ? h[1].getHour() - 1 : h[1].getHour();
            for (int hour = h[0].getHour(); hour <= last; hour++) out.add(new int[]{d.getValue(), hour, counts[d.getValue()][hour]});
        }
        return out;
    }

    /** FilialDetailsResult. */
    Map<String, Object> officeDetailsJson(Office f) {
        Map<String, Object> m = officeJson(f);
        m.remove("pcs");
        m.put("windows", f.windows);
        m.put("work_schedule", obj("raw", scheduleText(f)));
        m.put("work_schedule_json", scheduleJson(f));
        m.put("count_waiting", waitingToday(f));
        m.put("count_serving", servingNow(f));
        List<Object> groups = new ArrayList<>(), avg = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (Svc s : services) {
            if (!s.offices.contains(f)) continue;
            if (seen.add(s.department.id))
                groups.add(obj("id", s.department.id, "ext_id", String.valueOf(s.department.id), "uuid", s.department.uuid, "name", s.department.name));
            if (s.book) avg.add(obj("id", s.id, "name", s.name, "sub_name", s.name, "time", f.servingMinutes + " мин"));
        }
        m.put("group", groups);
        m.put("avg_time", avg);
        List<Object> load = new ArrayList<>();
        for (int[] c : weekLoad(f)) load.add(obj("day", String.valueOf(c[0]), "hour", String.valueOf(c[1]), "value", String.valueOf(c[2])));
        m.put("load_history", load);
        m.put("open_windows", openNow(f) ? f.windows : 0);
        return m;
    }
}
