/* Stand-in for Bugly crash reporting: the served package installs a crash handler that ends the
   process (under Robolectric, the whole test JVM) on any uncaught exception and uploads to its
   servers, so here crash reporting is switched off and crashes surface where they happen. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
