// Local stand-in for the transport department's vehicle status pages, for development and tests.
// It serves the search page (GET /rcdlstatus/?pur_cd=102) and answers the JSF form post
// (POST /rcdlstatus/vahan/rcDlHome.xhtml) from the data in stubs/parivahan/vehicles.tsv.
// Run from the project root: java stubs/parivahan/ParivahanServer.java [port]
package parivahan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParivahanServer {
    static final String PAGE_PATH = "/rcdlstatus/";
    static final String POST_PATH = "/rcdlstatus/vahan/rcDlHome.xhtml";
    static final String VIEW_STATE = "javax.faces.ViewState";
    static final String NOT_FOUND = "Registration No. does not exist!!!";

    /** What a session was issued: the view state and the id of the search button. */
    record Session(String viewState, String buttonId) { }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> vehicles;

    private ParivahanServer(Map<String, Map<String, String>> vehicles) {
        this.vehicles = vehicles;
    }

    /** Binds 127.0.0.1 on the port (0 = any free port), loads the data and starts serving. */
    public static HttpServer start(int port) throws IOException {
        ParivahanServer stub = new ParivahanServer(load(Path.of("stubs/parivahan/vehicles.tsv")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                stub.handle(exchange);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Reads the tab-separated file: a header line naming the columns, then one vehicle a line. */
    static Map<String, Map<String, String>> load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        List<String> header = Arrays.asList(lines.get(0).split("\t", -1));
        Map<String, Map<String, String>> byNumber = new HashMap<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.size(); i++) {
                row.put(header.get(i), i < cells.length ? cells[i].trim() : "");
            }
            byNumber.put(row.get("number").toUpperCase(Locale.ROOT), row);
        }
        return byNumber;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String method = ex.getRequestMethod();
        if (method.equals("GET") && path.equals(PAGE_PATH) && "102".equals(parseForm(query).get("pur_cd"))) {
            String sessionId = token(16);
            Session session = new Session(token(24), "form_rcdl:j_idt" + (10 + random.nextInt(990)));
            sessions.put(sessionId, session);
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
            send(ex, 200, "text/html; charset=UTF-8", page(session));
        } else if (method.equals("POST") && path.equals(POST_PATH)) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            send(ex, 200, "text/xml; charset=UTF-8", answer(sessionOf(ex), parseForm(body)));
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "Not found: " + path);
        }
    }

    private String page(Session s) {
        return "<!DOCTYPE html>\n<html><head><title>RC Status</title></head><body>\n"
                + "<form id=\"form_rcdl\" name=\"form_rcdl\" method=\"post\" action=\"" + POST_PATH + "\""
                + " enctype=\"application/x-www-form-urlencoded\">\n"
                + "<input type=\"hidden\" name=\"form_rcdl\" value=\"form_rcdl\">\n"
                + "<label>Vehicle Number: <input type=\"text\" id=\"form_rcdl:tf_reg_no1\""
                + " name=\"form_rcdl:tf_reg_no1\" maxlength=\"6\"></label>\n"
                + "<input type=\"text\" id=\"form_rcdl:tf_reg_no2\" name=\"form_rcdl:tf_reg_no2\""
                + " maxlength=\"4\">\n"
                + "<button id=\"" + s.buttonId() + "\" name=\"" + s.buttonId() + "\" type=\"submit\">"
                + "Check Status</button>\n"
                + "<input type=\"hidden\" name=\"" + VIEW_STATE + "\" id=\"j_id1:" + VIEW_STATE + ":0\""
                + " value=\"" + s.viewState() + "\" autocomplete=\"off\">\n"
                + "</form>\n</body></html>\n";
    }

    /** Builds the JSF partial-response for a form post. */
    private String answer(Session s, Map<String, String> form) {
        if (s == null || !s.viewState().equals(form.get(VIEW_STATE))
                || !s.buttonId().equals(form.get("javax.faces.source"))
                || !form.containsKey(s.buttonId())) {
            return "<?xml version='1.0' encoding='UTF-8'?>\n<partial-response><error>"
                    + "<error-name>ViewExpired</error-name><error-message><![CDATA[Session expired,"
                    + " please reload the page.]]></error-message></error></partial-response>";
        }
        String number = (form.getOrDefault("form_rcdl:tf_reg_no1", "").trim()
                + form.getOrDefault("form_rcdl:tf_reg_no2", "").trim()).toUpperCase(Locale.ROOT);
        Map<String, String> v = vehicles.get(number);
        String html;
        if (v == null) {
            html = "<div id=\"form_rcdl:pnl_show\"><span class=\"ui-messages-error-summary\">"
                    + NOT_FOUND + "</span></div>";
        } else {
            String[][] rows = {
                {"Vehicle Class:", "-", "Registration Date:", v.get("regDate")},
                {"Registration No:", v.get("number"), "Maker / Model:", v.get("model")},
                {"Owner Name:", v.get("owner"), "Registering Authority:", v.get("rto")},
                {"Father's Name:", v.get("father"), "Address:", v.get("address")},
                {"Chassis No:", v.get("chassis"), "Fuel Type:", "-"},
                {"Engine No:", v.get("engineNo"), "Engine Capacity:", v.get("engineCapacity")},
                {"Colour:", v.get("colour"), "Fitness Upto:", "-"},
            };
            StringBuilder sb = new StringBuilder("<div id=\"form_rcdl:pnl_show\">\n")
                    .append("<div class=\"font-bold top-space bottom-space text-capitalize\">")
                    .append("Registering Authority: ").append(escape(v.get("rto"))).append("</div>\n")
                    .append("<table class=\"table table-condensed\">\n");
            for (String[] row : rows) {
                sb.append("<tr>");
                for (int i = 0; i < row.length; i++) {
                    sb.append(i % 2 == 0 ? "<td class=\"font-bold\">" : "<td>")
                            .append(escape(row[i])).append("</td>");
                }
                sb.append("</tr>\n");
            }
            html = sb.append("</table>\n</div>").toString();
        }
        return "<?xml version='1.0' encoding='UTF-8'?>\n<partial-response id=\"j_id1\"><changes>"
                + "<update id=\"form_rcdl:pnl_show\"><![CDATA[" + html + "]]></update>"
                + "<update id=\"j_id1:" + VIEW_STATE + ":0\"><![CDATA[" + s.viewState() + "]]></update>"
                + "</changes></partial-response>";
    }

    /** The session named by the request's JSESSIONID cookie, or null when none was issued. */
    private Session sessionOf(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1])) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    /** Decodes a query string or urlencoded body; a malformed one yields no fields. */
    static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        } catch (IllegalArgumentException malformed) {
            fields.clear();
        }
        return fields;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().withUpperCase().formatHex(b);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
