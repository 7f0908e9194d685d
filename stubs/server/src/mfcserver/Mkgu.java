// Stand-in for the region's REST server (the real one cannot be had here).
// Part of the test tooling, not of the app: the quality questionnaire (forms, answers, statuses).
package mfcserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static mfcserver.Json.bool;
import static mfcserver.Json.list;
import static mfcserver.Json.map;
import static mfcserver.Json.num;
import static mfcserver.Json.obj;
import static mfcserver.Json.str;

/** Statuses are the ones the app's MkguRepo checks: OK, ORDER_NOT_FOUND, ORDER_NOT_CLOSED, ALREADY_FILLED. */
final class Mkgu {
    private final Store st;

    Mkgu(Store st) { this.st = st; }

    String status(String orderNumber) {
        Map<String, Object> r = st.requestBy(orderNumber);
        if (r == null) return "ORDER_NOT_FOUND";
        if (!bool(r, "closed", false)) return "ORDER_NOT_CLOSED";
        if (st.mkguAnswers.containsKey(orderNumber)) return "ALREADY_FILLED";
        return "OK";
    }

    /** RequestForMarkResult list: the user's requests to rate, i.e. the closed ones not rated yet. */
    List<Object> requestsForMark() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : st.requests) {
            String number = str(r, "number");
            if (!bool(r, "closed", false) || st.mkguAnswers.containsKey(number)) continue;
            Store.Svc s = st.svcBy(str(r, "service"));
            Store.Office f = st.officeBy(str(r, "office"));
            Map<String, Object> answer = st.mkguAnswers.get(number);
            out.add(obj("comment", str(r, "comment"), "created_at", str(r, "created_at"),
                    "creation_filial_ext_id", f == null ? null : toInt(f.extId), "id", num(r, "id", 0),
                    "is_mkgu_rated", answer != null, "is_new", bool(r, "is_new", false), "issue_date", str(r, "issue_date"),
                    "issue_filial", f == null ? null : f.name, "issue_filial_ext_id", f == null ? null : toInt(f.extId),
                    "issue_filial_title", f == null ? null : f.address, "mkguStatus", status(number), "number", number,
                    "service", s == null ? null : s.name, "service_ext_id", s == null ? null : toInt(s.extId), "snils", str(st.user, "snils"),
                    "status", str(r, "status"), "sub_service", null, "sub_service_ext_id", null,
                    "updated_at", answer != null ? answer.get("saved_at") : str(r, "issue_date", str(r, "created_at"))));
        }
        return out;
    }

    private static Integer toInt(String s) {
        try { return Integer.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    private List<Map<String, Object>> blocks() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(st.questionnaire.get("blocks"))) out.add(map(o));
        return out;
    }

    private List<Map<String, Object>> indicators() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(st.questionnaire.get("indicators"))) out.add(map(o));
        return out;
    }

    /** FormResult (JSON), with the same questionnaire also as XML text under "xml". */
    Map<String, Object> formJson(String orderNumber) {
        String status = status(orderNumber);
        List<Object> form = new ArrayList<>();
        if (status.equals("OK")) {
            List<Object> inds = new ArrayList<>();
            for (Map<String, Object> ind : indicators()) {
                List<Object> values = new ArrayList<>();
                for (Object v : list(ind.get("values"))) {
                    Map<String, Object> vm = map(v);
                    values.add(obj("alt", str(vm, "alt"), "description", str(vm, "description"), "id", num(vm, "id", 0),
                            "max", null, "min", null, "title", str(vm, "title")));
                }
                inds.add(obj("description", str(ind, "description"), "id", num(ind, "id", 0), "queue", num(ind, "queue", 0),
                        "title", str(ind, "title"), "values", values, "values_cnt", values.size(), "view_as", "radio"));
            }
            form.add(obj("body", str(st.questionnaire, "title"), "id", 1, "indicators", inds, "indicators_cnt", inds.size(),
                    "indicators_max", inds.size(), "optional", false, "queue", 1));
        }
        return obj("form", form, "orderNumber", orderNumber,
                "params", obj("serviceType", str(st.questionnaire, "serviceType"), "status", status, "version", str(st.questionnaire, "version")),
                "xml", status.equals("OK") ? formXml(orderNumber) : null);
    }

    /** The questionnaire as <mkgu:body> XML (the FormsResponse shape the app's TikXml classes read); no whitespace between tags. */
    String formXml(String orderNumber) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        b.append("<mkgu:body xmlns:mkgu=\"urn:mfcserver:mkgu\" ID=\"").append(esc(orderNumber)).append("\"><FormsResponse>");
        b.append("<form service-type=\"").append(esc(str(st.questionnaire, "serviceType"))).append("\"><updated_at>")
                .append(esc(str(st.questionnaire, "updated_at", ""))).append("</updated_at><version>")
                .append(esc(str(st.questionnaire, "version"))).append("</version></form><blocks>");
        for (Map<String, Object> bl : blocks())
            b.append("<block id=\"").append(num(bl, "id", 0)).append("\" optional=\"").append(bool(bl, "optional", false))
                    .append("\" queue=\"").append(num(bl, "queue", 0)).append("\">").append(esc(str(bl, "title"))).append("</block>");
        b.append("</blocks><indicators>");
        for (Map<String, Object> ind : indicators()) {
            b.append("<indicator id=\"").append(num(ind, "id", 0)).append("\" block-id=\"").append(num(ind, "block", 0))
                    .append("\" view-as=\"radio\" queue=\"").append(num(ind, "queue", 0)).append("\"><title>")
                    .append(esc(str(ind, "title"))).append("</title>");
            if (str(ind, "description") != null) b.append("<description>").append(esc(str(ind, "description"))).append("</description>");
            b.append("<values>");
            for (Object v : list(ind.get("values"))) {
                Map<String, Object> vm = map(v);
                b.append("<value id=\"").append(num(vm, "id", 0)).append("\" data-type=\"int\"><title>")
                        .append(esc(str(vm, "title"))).append("</title></value>");
            }
            b.append("</values></indicator>");
        }
        return b.append("</indicators></FormsResponse></mkgu:body>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Saves the answers of one order. The body is the app's SaveMkguFormRequest JSON ({orderNum, params, rates:{indicator:value}})
     * or the XML with <rate indicator-id=".." value-id=".."/> elements. Returns the status after the call:
     * "OK" when saved, or the reason it was not (ALREADY_FILLED on a second save).
     */
    String save(String orderNumber, String body) {
        String status = status(orderNumber);
        if (!status.equals("OK")) return status;
        Map<String, Long> rates = new LinkedHashMap<>();
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.startsWith("<")) {
            Matcher m = Pattern.compile("<rate\\s+indicator-id=\"([^\"]*)\"\\s+value-id=\"([^\"]*)\"").matcher(trimmed);
            while (m.find()) rates.put(m.group(1).trim(), parseLong(m.group(2)));
            Matcher on = Pattern.compile("<orderNumber>([^<]*)</orderNumber>").matcher(trimmed);
            if (on.find() && !on.group(1).trim().equals(orderNumber)) throw new Http.Err(400, "orderNumber does not match the path");
        } else {
            Map<String, Object> req;
            try {
                req = map(Json.parse(trimmed));
            } catch (IllegalArgumentException e) {
                throw new Http.Err(400, e.getMessage());
            }
            String num = str(req, "orderNum");
            if (num != null && !num.equals(orderNumber)) throw new Http.Err(400, "orderNum does not match the path");
            for (Map.Entry<String, Object> e : map(req.get("rates")).entrySet())
                rates.put(e.getKey(), e.getValue() instanceof Number ? ((Number) e.getValue()).longValue() : parseLong(String.valueOf(e.getValue())));
        }
        if (rates.isEmpty()) throw new Http.Err(400, "no rates given");
        for (Map.Entry<String, Long> e : rates.entrySet()) {
            Map<String, Object> ind = null;
            for (Map<String, Object> i : indicators()) if (String.valueOf(num(i, "id", -1)).equals(e.getKey())) ind = i;
            if (ind == null) throw new Http.Err(400, "unknown indicator " + e.getKey());
            boolean ok = false;
            for (Object v : list(ind.get("values"))) ok |= num(map(v), "id", -1) == e.getValue();
            if (!ok) throw new Http.Err(400, "value " + e.getValue() + " is not an answer of indicator " + e.getKey());
        }
        st.mkguAnswers.put(orderNumber, obj("orderNumber", orderNumber, "rates", rates, "version", str(st.questionnaire, "version"),
                "saved_at", Store.STAMP.format(st.now())));
        return "OK";
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Http.Err(400, "value id must be a whole number: " + s);
        }
    }
}
