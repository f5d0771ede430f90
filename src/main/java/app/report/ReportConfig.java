package app.report;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Configured values, sampling, and the upload to the report server.
 */
public final class ReportConfig {

    // The report server: this machine unless -Dreport.server names another URL
    public static String server = System.getProperty("report.server", "http://localhost:8765/report");

    // Configured values by name, filled by the host app; getInt uses its default for a name not set
    public static final Map<String, Integer> values = new ConcurrentHashMap<>();

    private static final Random random = new Random();

    // One report in sample goes out (0: none). Failures always go out; a success uses the rate
    // configured as sample_<key>, 1 when unset.
    static int computeSample(String key, int cacheType, int result, Map<String, String> field) {
        return result != 0 ? 1 : getInt("sample_" + key, 0, 10000, 1);
    }

    static boolean isSampled(int sample) {
        return sample > 0 && random.nextInt(sample) == 0;
    }

    static int getInt(String name, int min, int max, int def) {
        Integer value = values.get(name);
        return value == null ? def : Math.max(min, Math.min(max, value));
    }

    // POSTs the report as one name=value line per field (key and success first). The only caller
    // sends each report at once (batch false, immediate true); no batching is written.
    static void upload(String key, boolean success, Map<String, String> field, boolean batch, boolean immediate)
            throws IOException {
        StringBuilder body = new StringBuilder("key=" + key + "\nsuccess=" + success + "\n");
        for (Map.Entry<String, String> e : field.entrySet()) {
            body.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
        conn.setConnectTimeout(PingChecker.TIMEOUT);
        conn.setReadTimeout(PingChecker.TIMEOUT);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }

}
