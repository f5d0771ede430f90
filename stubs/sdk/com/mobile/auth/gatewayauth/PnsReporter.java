/* Stand-in for the carrier one-key login SDK's PnsReporter (a sign-in service): the logging switch. */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
