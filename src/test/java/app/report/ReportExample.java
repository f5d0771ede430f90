/*
 * Sends one report that asks for a network probe, with a path field and a two-line detail, and one
 * unsampled login report. It idles the report handler's looper, then prints the queue result, the
 * last probe status and detail, and every report the collector got. It asserts nothing; the output
 * is only there to be read.
 */
package app.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import reportcollector.ReportCollector;

/**
 * The README's example (mvn -q -Preport-example test): calls both public calls with a few fields
 * and prints what the report collector received. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExample {

    @Test
    public void run() throws Exception {
        ReportCollector collector = ReportCollector.start(0);
        ReportConfig.server = collector.url();
        DeviceInfo.init(RuntimeEnvironment.getApplication());
        DeviceInfo.userId = "10086";

        Map<String, String> field = new HashMap<>();
        field.put("B9", "order/list");
        Map<String, String> extraDetail = new HashMap<>();
        extraDetail.put("B44", "GET order/list\n502 Bad Gateway");
        ReportDispatcher.reportAsync("order_query", 1, -1, "server error", field, extraDetail, true);
        boolean queued = ReportDispatcher.reportIfAllowed("login", 0, 0, "", null, null, false, 0);

        // Reports run on the DeviceInfo handler's looper, so it is idled before the collector is
        // read.
        shadowOf(DeviceInfo.getHandler().getLooper()).idle();
        System.out.println("reportIfAllowed queued: " + queued);
        System.out.println("last probe (ProbeTask): " + NetworkState.status + " " + NetworkState.detail);
        for (Map<String, String> report : collector.reports()) {
            System.out.println("collector received: " + report);
        }
        collector.stop();
    }

}
