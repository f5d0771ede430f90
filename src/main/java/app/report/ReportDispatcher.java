/*
 * Queues report work on one shared handler and builds each report there. reportAsync and
 * reportIfAllowed post a ReportTask or RetryReportTask, optionally preceded by a ProbeTask.
 * Because that ProbeTask is posted first, its NetworkState update runs before doReport reads it.
 * doReport may replace the result from ping checks, applies sampling, fills the common B-keyed
 * fields and passes them to ReportConfig.upload.
 */
package app.report;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReportDispatcher {

    private static Handler handler = DeviceInfo.getHandler();

    // Builds the common report fields and uploads them; a positive sample skips the sampling check
    static void doReport(String key, int cacheType, int result, String failDetail,
                         Map<String, String> field, Map<String, String> extraDetail, boolean ping, int sample) {
        try {
            // Ping checks can replace the caller's result. A restricted network gives -288 and
            // skips the refresh; otherwise, no default network gives -4 and a failed ping gives
            // -3. Example: result 0 and a failed ping give -3, and failDetail "timeout" becomes
            // "ping failed, timeout".
            if (ping) {
                if (NetworkState.isNetworkRestricted()) {
                    result = -288;
                } else {
                    NetworkState.refresh();
                    if (!NetworkState.hasDefaultNetwork()) {
                        result = -4;
                    } else if (!PingChecker.ping()) {
                        result = -3;
                    }
                }
                if (result == -3) {
                    failDetail = "ping failed, " + failDetail;
                }
            }

            boolean allow;
            // A positive sample is trusted and recorded as B31. Zero makes ReportConfig compute a
            // rate from the key, cache type, result and fields, then decide whether the report is
            // sent.
            if (sample > 0) {
                allow = true;
            } else {
                sample = ReportConfig.computeSample(key, cacheType, result, field);
                allow = ReportConfig.isSampled(sample);
            }

            if (allow) {
                // These values are encoded in place, so the caller's map changes; absent keys are
                // skipped.
                if (extraDetail != null) {
                    if (extraDetail.containsKey("B44")) {
                        extraDetail.put("B44", FieldEncoder.encode(extraDetail.get("B44")));
                    }
                    if (extraDetail.containsKey("B49")) {
                        extraDetail.put("B49", FieldEncoder.encode(extraDetail.get("B49")));
                    }
                    if (extraDetail.containsKey("B47")) {
                        extraDetail.put("B47", FieldEncoder.encode(extraDetail.get("B47")));
                    }
                }
                // A null map is replaced, but a caller's map receives every added key. Device id
                // and IPv6 are added only when non-empty.
                if (field == null) {
                    field = new HashMap<>();
                }
                field.put("B31", sample + "");
                field.put("B7", result + "");
                field.put("B1", DeviceInfo.getUserAgent() + "");
                field.put("B2", DeviceInfo.userId + "");
                field.put("B30", DeviceInfo.getTimeZone() + "");
                field.put("B3", cacheType + "");
                String deviceId = DeviceInfo.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    field.put("B4", deviceId);
                }
                field.put("B5", SdkInfo.getVersion() + "");
                String ipv6 = NetworkState.getIpv6();
                if (!TextUtils.isEmpty(ipv6)) {
                    field.put("B29", ipv6);
                }

                // Extra detail, network type and failure detail are added only when this setting
                // reads 1. Failure detail is also left out for result -4.
                if (ReportConfig.getInt("access_report_detail", 0, 1, 1) == 1) {
                    if (extraDetail != null) {
                        field.putAll(extraDetail);
                    }
                    field.put("B6", NetworkState.getNetworkType() + "");
                    if (result != -4 && !TextUtils.isEmpty(failDetail)) {
                        field.put("B8", failDetail);
                    }
                }

                // Only result 0 counts as success; any exception is swallowed and the report is
                // dropped.
                ReportConfig.upload(key, result == 0, field, false, true);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void reportAsync(String key, int cacheType, int result, String failDetail,
                                   Map<String, String> field, Map<String, String> extraDetail, boolean ping) {
        if (ping) {
            handler.post(new ProbeTask());
        }
        handler.post(new ReportTask(key, cacheType, result, failDetail, field, extraDetail, ping));
    }

    public static boolean reportIfAllowed(String key, int cacheType, int result, String failDetail,
                                          Map<String, String> field, Map<String, String> extraDetail, boolean ping,
                                          int sample) {
        // Sampling is checked once with a fixed 1 and work is queued only when it passes. The
        // retry task carries sample 1, so doReport does not sample again.
        boolean allow = ReportConfig.isSampled(1);
        if (allow) {
            if (ping) {
                handler.post(new ProbeTask());
            }
            handler.post(new RetryReportTask(key, cacheType, result, failDetail, field, extraDetail, ping, 1));
        }
        return allow;
    }

}
