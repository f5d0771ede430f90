/*
 * Carries one report's arguments to the handler thread and calls doReport with sample 0, so the
 * report goes through ReportConfig sampling. The maps are held by reference, so doReport's
 * in-place changes reach the caller's maps.
 */
package app.report;

import java.util.Map;

final class ReportTask implements Runnable {

    private String key;

    private int cacheType;

    private int result;

    private String failDetail;

    private Map<String, String> field;

    private Map<String, String> extraDetail;

    private boolean ping;

    ReportTask(String key, int cacheType, int result, String failDetail, Map<String, String> field,
               Map<String, String> extraDetail, boolean ping) {
        this.key = key;
        this.cacheType = cacheType;
        this.result = result;
        this.failDetail = failDetail;
        this.field = field;
        this.extraDetail = extraDetail;
        this.ping = ping;
    }

    @Override
    public final void run() {
        ReportDispatcher.doReport(key, cacheType, result, failDetail, field, extraDetail, ping, 0);
    }

}
