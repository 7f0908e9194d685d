// Stand-in for the region's REST server (the real one cannot be had here).
// Part of the test tooling, not of the app: free slots, bookings (queue tickets), ready dates.
package mfcserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import mfcserver.Store.Office;
import mfcserver.Store.Svc;
import mfcserver.Store.Ticket;

import static mfcserver.Json.map;
import static mfcserver.Json.num;
import static mfcserver.Json.obj;
import static mfcserver.Json.str;

/** Slots come from an office's weekly schedule; a booked slot is no longer free. */
final class Booking {
    static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
    static final DateTimeFormatter VISIT = DateTimeFormatter.ofPattern("dd-MM-yyyy, HH:mm");
    private static final Map<String, String> LETTERS = new LinkedHashMap<>();

    static {
        String[][] p = {{"ru_a", "А"}, {"ru_b", "Б"}, {"ru_v", "В"}, {"ru_g", "Г"}, {"ru_d", "Д"}, {"ru_e", "Е"}, {"ru_j", "Ж"},
                {"ru_z", "З"}, {"ru_i", "И"}, {"ru_k", "К"}, {"ru_l", "Л"}, {"ru_m", "М"}, {"ru_n", "Н"}, {"ru_o", "О"},
                {"ru_p", "П"}, {"ru_r", "Р"}, {"ru_s", "С"}};
        for (String[] x : p) LETTERS.put(x[0], x[1]);
    }

    private final Store st;

    Booking(Store st) { this.st = st; }

    int horizonDays() { return (int) num(st.booking, "horizonDays", 14); }

    boolean inHorizon(LocalDate d) {
        LocalDate today = st.today();
        return !d.isBefore(today) && d.isBefore(today.plusDays(horizonDays()));
    }

    /** Free start times of a service at an office on a day; ignore = the ticket being moved (its own slot counts as free). */
    List<LocalTime> freeTimes(Office f, Svc s, LocalDate day, String ignore) {
        List<LocalTime> out = new ArrayList<>();
        if (f == null || s == null || !s.book || !s.offices.contains(f) || !inHorizon(day)) return out;
        LocalTime[] h = f.hours(day.getDayOfWeek());
        if (h == null) return out;
        LocalDateTime now = st.now();
        int from = h[0].toSecondOfDay() / 60, to = h[1].toSecondOfDay() / 60;
        for (int m = from; m + f.slotMinutes <= to; m += f.slotMinutes) {
            LocalTime t = LocalTime.ofSecondOfDay(m * 60L);
            if (f.inBreak(t, t.plusMinutes(f.slotMinutes))) continue;
            LocalDateTime at = day.atTime(t);
            if (at.isAfter(now) && !booked(f, at, ignore)) out.add(t);
        }
        return out;
    }

    private boolean booked(Office f, LocalDateTime at, String ignore) {
        for (Ticket t : st.tickets.values()) if (t.office == f && t.start.equals(at) && !t.uuid.equals(ignore)) return true;
        return false;
    }

    List<LocalDate> freeDates(Office f, Svc s) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate d = st.today();
        for (int k = 0; k < horizonDays(); k++, d = d.plusDays(1)) if (!freeTimes(f, s, d, null).isEmpty()) out.add(d);
        return out;
    }

    /** DateResult list: each day with the offices (eo_id) that have a free slot. */
    List<Object> freeDatesMulti(List<Office> fs, Svc s) {
        TreeMap<LocalDate, List<Long>> by = new TreeMap<>();
        for (Office f : fs) for (LocalDate d : freeDates(f, s)) by.computeIfAbsent(d, x -> new ArrayList<>()).add(f.eoId);
        List<Object> out = new ArrayList<>();
        by.forEach((d, ids) -> out.add(obj("date", Store.DATE.format(d), "locations", ids)));
        return out;
    }

    /** TimeResult list: each free time with the offices (eo_id) that have it. */
    List<Object> freeTimesMulti(List<Office> fs, Svc s, LocalDate day) {
        TreeMap<LocalTime, List<Long>> by = new TreeMap<>();
        for (Office f : fs) for (LocalTime t : freeTimes(f, s, day, null)) by.computeIfAbsent(t, x -> new ArrayList<>()).add(f.eoId);
        List<Object> out = new ArrayList<>();
        by.forEach((t, ids) -> out.add(obj("time", Store.TIME.format(t), "locations", ids)));
        return out;
    }

    /** Free slots per day for one office and service (filial_free_time). */
    Map<String, Object> freeCounts(Office f, Svc s) {
        Map<String, Object> out = new LinkedHashMap<>();
        LocalDate d = st.today();
        for (int k = 0; k < horizonDays(); k++, d = d.plusDays(1)) out.put(Store.DATE.format(d), freeTimes(f, s, d, null).size());
        return out;
    }

    /**
     * Creates (old == null) or moves a booking from a RegistrationRequestModel body. The ticket belongs to
     * the signed-in user when the call carries the user's bearer or the customer's phone or e-mail is the user's.
     */
    Ticket book(Map<String, Object> body, Ticket old, boolean bearerUser) {
        Svc s = st.svcBy(str(body, "serviceId"));
        if (s == null || !s.book) throw new Http.Err(400, "Неизвестная услуга: " + str(body, "serviceId"));
        Office f = st.officeByEo(num(body, "mfcId", -1));
        if (f == null) throw new Http.Err(400, "Неизвестный офис: " + str(body, "mfcId"));
        if (!s.offices.contains(f)) throw new Http.Err(400, "Услуга не оказывается в этом офисе");
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(str(body, "start", ""), START);
        } catch (DateTimeParseException e) {
            throw new Http.Err(400, "Неверное время записи, нужно yyyy-MM-ddTHH:mm");
        }
        Map<String, Object> customer = map(body.get("customer"));
        String name = str(customer, "name", "").trim(), phone = str(customer, "phone", "").trim(), email = str(customer, "email", "").trim();
        if (name.isEmpty()) throw new Http.Err(400, "Не указано ФИО");
        if (phone.replaceAll("\\D", "").length() < 10) throw new Http.Err(400, "Неверный номер телефона");
        String caseCount = str(body, "caseCount");
        if (caseCount != null) {
            int n;
            try { n = Integer.parseInt(caseCount.trim()); } catch (NumberFormatException e) { n = -1; }
            if (n < 1 || n > num(st.booking, "maxCasesMobile", 3)) throw new Http.Err(400, "Недопустимое число дел: " + caseCount);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(body.get("fields")).entrySet())
            if (e.getValue() != null) fields.put(e.getKey().replace("\"", ""), String.valueOf(e.getValue()).replace("\"", ""));
        for (Object o : s.fields) {
            Map<String, Object> fd = map(o);
            String id = str(fd, "id");
            if (Json.bool(fd, "required", false) && String.valueOf(fields.getOrDefault(id, "")).isBlank() && !("COUNT_CASES".equals(id) && caseCount != null))
                throw new Http.Err(400, "Не заполнено поле: " + str(fd, "name"));
        }
        if (caseCount != null) fields.put("COUNT_CASES", caseCount.trim());
        if (!freeTimes(f, s, start.toLocalDate(), old == null ? null : old.uuid).contains(start.toLocalTime()))
            throw new Http.Err(409, "Время " + VISIT.format(start) + " недоступно для записи");

        Ticket t = old != null ? old : new Ticket();
        if (old == null) {
            t.uuid = UUID.randomUUID().toString();
            t.regTime = st.now();
        }
        boolean sameDayAndOffice = old != null && old.office == f && old.start.toLocalDate().equals(start.toLocalDate());
        if (!sameDayAndOffice) {
            String key = f.eoId + "/" + start.toLocalDate();
            t.number = st.ticketCounters.merge(key, 1, Integer::sum);
        }
        t.svc = s;
        t.office = f;
        t.start = start;
        t.prefix = s.prefix;
        t.name = name;
        t.phone = phone;
        t.email = email.isEmpty() ? null : email;
        t.caseCount = caseCount;
        t.fields = fields;
        t.userOwned = (old != null && old.userOwned) || bearerUser || matchesUser(phone, email);
        st.tickets.put(t.uuid, t);
        return t;
    }

    private boolean matchesUser(String phone, String email) {
        String up = str(st.user, "phone", "").replaceAll("\\D", ""), p = phone.replaceAll("\\D", "");
        boolean phoneMatch = up.length() >= 10 && p.length() >= 10 && up.substring(up.length() - 10).equals(p.substring(p.length() - 10));
        return phoneMatch || (!email.isEmpty() && email.equalsIgnoreCase(str(st.user, "email", "")));
    }

    static String computedNumber(Ticket t) {
        return LETTERS.getOrDefault(t.prefix, "") + String.format("%03d", t.number);
    }

    /** TicketResult. */
    static Map<String, Object> ticketJson(Ticket t) {
        return obj("uuid", t.uuid, "serviceUuid", t.svc.uuid, "serviceName", t.svc.name, "affiliateUuid", t.office.uuid,
                "affiliateAddress", t.office.address, "regTime", Store.STAMP.format(t.regTime), "prefix", t.prefix, "number", t.number,
                "cpguId", t.office.cpguId == 0 ? null : String.valueOf(t.office.cpguId), "requesterName", t.name, "fields", t.fields, "phone", t.phone, "email", t.email,
                "computed_number", computedNumber(t), "computed_status", t.status, "computed_datetime", VISIT.format(t.start));
    }

    /** The ticket as rest/book/get/{uid} gives it: TicketResult fields plus the office and the start. */
    static Map<String, Object> ticketDetailsJson(Ticket t) {
        Map<String, Object> m = ticketJson(t);
        m.put("start", START.format(t.start));
        m.put("caseCount", t.caseCount);
        m.put("filial", obj("id", t.office.id, "eo_id", t.office.eoId, "uuid", t.office.uuid, "name", t.office.name,
                "address", t.office.address));
        return m;
    }

    static Map<String, Object> bookedJson(Ticket t) {
        return obj("id", (long) (t.uuid.hashCode() & 0x7fffffff), "uuid", t.uuid, "computed_number", computedNumber(t));
    }

    /** ServiceResultNewEO. */
    static Map<String, Object> bookServiceJson(Svc s) {
        List<Object> fields = new ArrayList<>(), locs = new ArrayList<>();
        for (Object o : s.fields) {
            Map<String, Object> fd = map(o);
            fields.add(obj("id", str(fd, "id"), "name", str(fd, "name"), "description", str(fd, "description"),
                    "type", str(fd, "type", "STRING"), "required", Json.bool(fd, "required", false),
                    "defaultValue", str(fd, "defaultValue", ""), "minValue", fd.get("minValue"), "maxValue", fd.get("maxValue")));
        }
        for (Office f : s.offices) locs.add(f.eoId);
        return obj("children", List.of(), "fields", fields, "id", s.uuid, "locations", locs, "name", s.name, "type", "SERVICE",
                "selected", false, "noCaseCount", s.noCaseCount);
    }

    /** ZenlaviaResult (booking locations). */
    static Map<String, Object> locationJson(Office f) {
        return obj("address", f.address, "antiFraudEnabled", false, "children", List.of(), "cpguId", f.cpguId, "id", f.eoId,
                "name", f.name, "type", "location", "uuid", f.uuid, "selected", false, "eo_id", f.eoId);
    }

    /** Ready date: the term in working days after the order date, the office's open days (Mon-Fri without an office or
     *  for one never open); the fact date is the first day the office is open. */
    Map<String, Object> calcDate(Svc s, Office f, LocalDate order) {
        boolean byOffice = f != null && Arrays.stream(DayOfWeek.values()).anyMatch(w -> f.hours(w) != null);
        LocalDate d = order;
        for (int left = s.termDays; left > 0; ) {
            d = d.plusDays(1);
            if (byOffice ? f.hours(d.getDayOfWeek()) != null : d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) left--;
        }
        LocalDate fact = d;
        if (f != null) for (int k = 0; k < 7 && f.hours(fact.getDayOfWeek()) == null; k++) fact = fact.plusDays(1);
        return obj("reglament_date", Store.RU_DATE.format(d), "fact_date", Store.RU_DATE.format(fact));
    }
}
