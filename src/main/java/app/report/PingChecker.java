package app.report;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Reachability of the report server: a TCP connection to its host and port within the timeout.
 */
final class PingChecker {

    static final int TIMEOUT = 3000;

    static boolean ping() {
        try (Socket socket = new Socket()) {
            URL url = new URL(ReportConfig.server);
            int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
