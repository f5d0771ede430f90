/*
 * Holds one eagerly created shared instance whose add and remove calls ignore null.
 * removeAllActivity finishes each registered activity that is not already finishing, then empties
 * the set.
 */
package com.quanelio.hbb.user.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 已打开界面的登记表：登录过期时 removeAllActivity() 关闭全部界面。
 * 弱引用登记，未注销的界面被回收后自动移出。
 */
public class ActivityUtil {

    private static final ActivityUtil instance = new ActivityUtil();

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public void removeAllActivity() {
        // Looping over a strong copy stops entries from dropping out of the weak set mid-loop, and
        // lets the set change during the finish calls without breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
