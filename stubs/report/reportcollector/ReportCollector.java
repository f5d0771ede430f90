// Stand-in for the report server that app/report uploads to (the real one can't be had): a small
// HTTP server on this machine. A POST is one report, one name=value line per field; the collector
// keeps each as a map, in order, for tests and the example to read back. A GET (the probe) gets 200.
package reportcollector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportCollector {

    private final HttpServer http;

    private final List<Map<String, String>> reports = new ArrayList<>();

    private ReportCollector(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/report", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> report = new LinkedHashMap<>();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String line : body.split("\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        report.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
                synchronized (reports) {
                    reports.add(report);
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
    }

    /** Starts on the port (0: any free one). */
    public static ReportCollector start(int port) throws IOException {
        return new ReportCollector(port);
    }

    /** The URL to set as ReportConfig.server. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/report";
    }

    /** The reports received so far, oldest first. */
    public List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void stop() {
        http.stop(0);
    }

}
