/* Stand-in for XXPermissions (not served): asks Android for runtime permissions and reports what was granted.
   It can't receive onRequestPermissionsResult of an arbitrary Activity, so after asking it checks the
   permissions again when the activity resumes (after the system dialog), or on the next main-loop turn
   when they are already granted by then. */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        String[] names = permissions.toArray(new String[0]);
        if (isGranted(activity, names)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ActivityCompat.requestPermissions(activity, names, REQUEST_CODE);
        new ResultWatcher(callback).start();
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's own page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Reports the outcome once: on the activity's next resume, or on the next turn if all are granted. */
    private final class ResultWatcher implements Application.ActivityLifecycleCallbacks, Runnable {
        private final OnPermissionCallback callback;
        private boolean done;

        ResultWatcher(OnPermissionCallback callback) {
            this.callback = callback;
        }

        void start() {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            if (isGranted(activity, permissions.toArray(new String[0]))) {
                finish(true);
            }
        }

        private void finish(boolean report) {
            if (done) {
                return;
            }
            done = true;
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (report) {
                report();
            }
        }

        private void report() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(name);
                } else {
                    denied.add(name);
                    // After a refusal, no rationale means the system won't ask again.
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity) {
                finish(true);
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                finish(false);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
