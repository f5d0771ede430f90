package app.report;

import android.os.Build;

/**
 * The device's Android SDK level (B5).
 */
final class SdkInfo {

    static int getVersion() {
        return Build.VERSION.SDK_INT;
    }

}
