// Stand-in for the region's REST server (the real one cannot be had here).
// Part of the test tooling, not of the app: request parsing, routing table and response helpers.
package mfcserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    /** An error answer: the status and a message for the JSON error body. */
    static final class Err extends RuntimeException {
        final int status;

        Err(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(int status, Object value) {
            Res r = new Res();
            r.status = status;
            r.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res text(int status, String type, String text) {
            Res r = new Res();
            r.status = status;
            r.type = type;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res redirect(String location) {
            Res r = text(302, "text/html; charset=utf-8", "<html><body><a href=\"" + location.replace("&", "&amp;") + "\">continue</a></body></html>");
            r.headers.put("Location", location);
            return r;
        }
    }

    static final class Req {
        final String method, path, body;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final String authorization, accept;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            StringBuilder b = new StringBuilder();
            for (String seg : p.split("/")) if (!seg.isEmpty()) b.append(b.length() > 0 ? "/" : "").append(decode(seg));
            path = b.toString();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = decode(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : decode(kv.substring(eq + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            accept = ex.getRequestHeaders().getFirst("Accept");
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Err(400, "bad URL encoding");
            }
        }

        /** The token after "Bearer ", or null. */
        String bearer() {
            if (authorization == null) return null;
            String a = authorization.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        String need(String name) {
            String v = q(name);
            if (v == null) throw new Err(400, "missing parameter: " + name);
            return v;
        }

        Integer qInt(String name) {
            String v = q(name);
            if (v == null || v.equals("null")) return null;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Err(400, "parameter " + name + " must be a whole number");
            }
        }

        Double qDouble(String name) {
            String v = q(name);
            if (v == null || v.equals("null")) return null;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new Err(400, "parameter " + name + " must be a number");
            }
        }

        /** All whole numbers given under the names: repeated keys, "1,2" and "[1, 2]" all work. */
        List<Long> ints(String... names) {
            List<Long> out = new ArrayList<>();
            for (String n : names)
                for (String v : query.getOrDefault(n, List.of())) {
                    if (!v.matches("[\\[\\]\\d,\\s]*")) throw new Err(400, "parameter " + n + " must list whole numbers");
                    Matcher m = Pattern.compile("\\d+").matcher(v);
                    while (m.find()) out.add(Long.parseLong(m.group()));
                }
            return out;
        }

        Map<String, Object> jsonBody() {
            try {
                Object o = Json.parse(body);
                if (!(o instanceof Map)) throw new Err(400, "JSON object expected");
                return Json.map(o);
            } catch (IllegalArgumentException e) {
                throw new Err(400, e.getMessage());
            }
        }

        String var(String name) { return vars.get(name); }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /** One line of the routing table: "GET a/b/{x}". */
    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String spec, Handler handler) {
            String[] mp = spec.split(" ", 2);
            method = mp[0];
            parts = mp[1].split("/");
            this.handler = handler;
        }

        boolean matches(Req r) {
            String[] segs = r.path.isEmpty() ? new String[0] : r.path.split("/");
            if (segs.length != parts.length) return false;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int k = 0; k < segs.length; k++) {
                if (parts[k].startsWith("{")) vars.put(parts[k].substring(1, parts[k].length() - 1), segs[k]);
                else if (!parts[k].equals(segs[k])) return false;
            }
            r.vars.clear();
            r.vars.putAll(vars);
            return true;
        }
    }

    static void send(HttpExchange ex, Res res) throws IOException {
        ex.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = res.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
        ex.close();
    }
}
