package com.quanelio.hbb.user.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work of the one-key login off the main thread; callers post back with runOnUiThread.
 */
public class AliExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
