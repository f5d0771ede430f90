package app.report;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Probes the report server over HTTP: status is its HTTP status (-1 when it can't be reached) and
 * detail the status message or the error.
 */
final class NetProbe {

    static int status;

    static String detail;

    static void probe() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ReportConfig.server).openConnection();
        conn.setConnectTimeout(PingChecker.TIMEOUT);
        conn.setReadTimeout(PingChecker.TIMEOUT);
        try {
            status = conn.getResponseCode();
            detail = conn.getResponseMessage();
        } catch (IOException e) {
            status = -1;
            detail = e.toString();
        } finally {
            conn.disconnect();
        }
    }

}
