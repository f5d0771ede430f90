/*
 * Carries one report's arguments, including a sample value, to doReport on the handler thread.
 * reportIfAllowed builds it with sample 1 after its own sampling check has passed. Any positive
 * sample makes doReport skip its sampling and record that value as B31.
 */
package app.report;

import java.util.Map;

final class RetryReportTask implements Runnable {

    private String key;

    private int cacheType;

    private int result;

    private String failDetail;

    private Map<String, String> field;

    private Map<String, String> extraDetail;

    private boolean ping;

    private int sample;

    RetryReportTask(String key, int cacheType, int result, String failDetail, Map<String, String> field,
                    Map<String, String> extraDetail, boolean ping, int sample) {
        this.key = key;
        this.cacheType = cacheType;
        this.result = result;
        this.failDetail = failDetail;
        this.field = field;
        this.extraDetail = extraDetail;
        this.ping = ping;
        this.sample = sample;
    }

    @Override
    public final void run() {
        ReportDispatcher.doReport(key, cacheType, result, failDetail, field, extraDetail, ping, sample);
    }

}
