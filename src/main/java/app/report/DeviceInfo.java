package app.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import java.util.TimeZone;

/**
 * Device and user values for the report fields, and the background handler the report tasks run
 * on. The host app hands in its context once with init before it reports.
 */
public final class DeviceInfo {

    // Current user's id (B2), set by the host app
    public static String userId = "";

    static Context context;

    private static Handler handler;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
