/* Stand-in for Tencent location's TencentLocationRequest (device SDK, native): the settings of a request. */
package com.tencent.map.geolocation;

/**
 * Only interval and allowGPS are read; request level, direction and indoor mode are kept but have
 * no effect, unlike in the Tencent SDK.
 */
public class TencentLocationRequest {

    long interval = 10000;
    boolean allowGPS = true;
    private int requestLevel;
    private boolean allowDirection;
    private boolean indoorLocationMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** milliseconds between updates */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }
}
