/*
 * Robolectric tests for ReportDispatcher against a local ReportCollector. Each test points
 * ReportConfig.server at the collector, clears the config values and fixes the device identity. It
 * then posts reports and idles the DeviceInfo handler's looper before reading what arrived. The
 * tests check the common B fields, that a zero sample rate blocks reportAsync but not
 * reportIfAllowed, and how the network probe rewrites B7 and B8.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reportcollector.ReportCollector;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportDispatcherTest {

    private ReportCollector collector;

    private Context context;

    @Before
    public void setUp() throws Exception {
        collector = ReportCollector.start(0);
        ReportConfig.server = collector.url();
        // ReportConfig is static, so this clear stops a rate such as sample_pay from one test
        // leaking into the next.
        ReportConfig.values.clear();
        context = RuntimeEnvironment.getApplication();
        DeviceInfo.init(context);
        // Expected back as B2.
        DeviceInfo.userId = "u7";
        // Expected back as B4.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    // Waits until the report handler has run what was posted
    private List<Map<String, String>> received() {
        shadowOf(DeviceInfo.getHandler().getLooper()).idle();
        return collector.reports();
    }

    @Test
    public void reportAsyncSendsCommonFieldsAndDetail() throws Exception {
        Map<String, String> extra = new HashMap<>();
        // The newline and spaces check URL encoding: they come back as %0A and %20.
        extra.put("B44", "line 1\nline 2");
        extra.put("B7", "99");
        extra.put("B6", "mine");
        extra.put("B8", "mine");
        // The argument 2 comes back as B3, and the message "timeout" comes back as B8.
        ReportDispatcher.reportAsync("login", 2, 5, "timeout", null, extra, false);

        List<Map<String, String>> reports = received();
        assertEquals(1, reports.size());
        Map<String, String> r = reports.get(0);
        assertEquals("login", r.get("key"));
        assertEquals("false", r.get("success"));
        assertEquals(DeviceInfo.getUserAgent(), r.get("B1"));
        assertEquals("u7", r.get("B2"));
        assertEquals("2", r.get("B3"));
        assertEquals("dev-1", r.get("B4"));
        // The + "" turns the version into the string form that the collector's map holds.
        assertEquals(SdkInfo.getVersion() + "", r.get("B5"));
        // extraDetail overrides the common B7; B6 and B8 win over extraDetail
        assertEquals("99", r.get("B7"));
        assertEquals(NetworkState.getNetworkType(), r.get("B6"));
        assertEquals("timeout", r.get("B8"));
        String ipv6 = NetworkState.getIpv6();
        // An empty IPv6 address is expected to leave B29 out rather than send it empty.
        assertEquals(ipv6.isEmpty() ? null : ipv6, r.get("B29"));
        assertEquals(DeviceInfo.getTimeZone(), r.get("B30"));
        assertEquals("1", r.get("B31"));
        assertEquals("line%201%0Aline%202", r.get("B44"));
    }

    @Test
    public void reportIfAllowedBypassesSampling() {
        // A sample rate of 0 for the key pay is expected to drop reports sent through the sampled
        // path.
        ReportConfig.values.put("sample_pay", 0);
        ReportDispatcher.reportAsync("pay", 0, 0, "", null, null, false);
        assertTrue(received().isEmpty());

        // The true return means the report was queued despite the zero rate.
        assertTrue(ReportDispatcher.reportIfAllowed("pay", 0, 0, "", null, null, false, 0));
        List<Map<String, String>> reports = received();
        assertEquals(1, reports.size());
        assertEquals("true", reports.get(0).get("success"));
        assertEquals("1", reports.get(0).get("B31"));
        // An empty message is expected to leave B8 out.
        assertFalse(reports.get(0).containsKey("B8"));
    }

    @Test
    public void pingReplacesResult() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With background data restricted, the probe result replaces B7 with -288.
        shadowOf(cm).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        ReportDispatcher.reportAsync("a", 0, 0, "x", null, null, true);
        assertEquals("-288", received().get(0).get("B7"));

        shadowOf(cm).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED);
        // With the restriction off but no active default network, the code becomes -4.
        shadowOf(cm).setDefaultNetworkActive(false);
        ReportDispatcher.reportIfAllowed("b", 0, 0, "x", null, null, true, 0);
        List<Map<String, String>> reports = received();
        assertEquals("-4", reports.get(1).get("B7"));
        // no failure detail without a default network
        assertFalse(reports.get(1).containsKey("B8"));

        // a failed ping: the upload can't go either, the caller's map shows what was built
        shadowOf(cm).setDefaultNetworkActive(true);
        // Binding and then closing a ServerSocket yields a local port where nothing listens, so
        // the upload to it fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            ReportConfig.server = "http://localhost:" + closed.getLocalPort() + "/report";
        }
        Map<String, String> field = new HashMap<>();
        ReportDispatcher.reportAsync("c", 0, 0, "x", field, null, true);
        received();
        assertEquals("-3", field.get("B7"));
        assertEquals("ping failed, x", field.get("B8"));
        // Still two reports: the first two reached the collector, and the third went to the closed
        // port.
        assertEquals(2, collector.reports().size());
    }

}
