/*
 * Gates Android logcat output behind a static switch and prefixes each line with the calling
 * class's simple name and method. Long messages are split into 3000-character chunks, and each
 * chunk is logged by its own call. Every public level method checks isShowLog and forwards to
 * showLog with a level code from 0 to 4, an optional tag and an optional throwable. showLog finds
 * the caller from the stack, asks getMessageArr for the chunks and judge for which tag/throwable
 * combination applies, then issues one Log call per chunk. printObj serializes its argument
 * through JsonUtils.toJSONString before logging at debug level.
 */
package com.quanelio.hbb.user.utils;

import android.text.TextUtils;
import android.util.Log;

@SuppressWarnings("All")
public class LogUtil {
    /**
     * These level codes are matched by the switch in showLog. The public methods pass the same
     * numbers as literals, 0 for v through 4 for e.
     */
    public static final int V = 0;
    public static final int D = 1;
    public static final int I = 2;
    public static final int W = 3;
    public static final int E = 4;
    /**
     * A static boolean that is false by default, so nothing is logged and no stack walk happens
     * until it is set to true.
     */
    public static boolean isShowLog;
    /**
     * Base tag for every line; a caller's tag is appended after an underscore rather than
     * replacing it.
     */
    static final String TAG = "mylog_luohe";

    /**
     * Each wrapper adds exactly one stack frame between its caller and showLog, and the frame
     * index used in showLog depends on that.
     */
    public static void v(String msg) {
        if (isShowLog) {
            showLog(0, null, msg, null);
        }
    }

    public static void v(String tag, String msg) {
        if (isShowLog) {
            showLog(0, tag, msg, null);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isShowLog) {
            showLog(0, tag, msg, tr);
        }
    }

    public static void d(String msg) {
        if (isShowLog) {
            showLog(1, null, msg, null);
        }
    }

    /**
     * Null fields of obj appear in the output because toJSONString writes them; the title is used
     * as the tag.
     */
    public static void printObj(Object obj) {
        if (isShowLog) {
            showLog(1, null, JsonUtils.toJSONString(obj), null);
        }
    }

    public static void printObj(String title, Object obj) {
        if (isShowLog) {
            showLog(1, title, JsonUtils.toJSONString(obj), null);
        }
    }

    public static void d(String tag, String msg) {
        if (isShowLog) {
            showLog(1, tag, msg, null);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isShowLog) {
            showLog(1, tag, msg, tr);
        }
    }

    public static void i(String msg) {
        if (isShowLog) {
            showLog(2, null, msg, null);
        }
    }

    public static void i(String tag, String msg) {
        if (isShowLog) {
            showLog(2, tag, msg, null);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isShowLog) {
            showLog(2, tag, msg, tr);
        }
    }

    public static void w(String msg) {
        if (isShowLog) {
            showLog(3, null, msg, null);
        }
    }

    public static void w(String tag, String msg) {
        if (isShowLog) {
            showLog(3, tag, msg, null);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isShowLog) {
            showLog(3, tag, msg, tr);
        }
    }

    public static void e(String msg) {
        if (isShowLog) {
            showLog(4, null, msg, null);
        }
    }

    public static void e(String tag, String msg) {
        if (isShowLog) {
            showLog(4, tag, msg, null);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isShowLog) {
            showLog(4, tag, msg, tr);
        }
    }

    /**
     * Calling this directly rather than through a wrapper puts the frame count off by one. The
     * reported class and method then become those of the caller's caller.
     */
    public static void showLog(int level, String tag, String msg, Throwable tr) {

        // On Android's runtime, frames 0 and 1 belong to the stack-trace calls, 2 is showLog and 3
        // is the public wrapper. Index 4 is therefore the code that called the wrapper.
        String className = Thread.currentThread().getStackTrace()[4].getClassName();
        // Keeps only the simple name, so "com.a.Foo" becomes "Foo". A name ending in a dot is left
        // whole, since the cut would give an empty string.
        if (className != null && className.contains(".") && !className.endsWith(".")) {
            className = className.substring(className.lastIndexOf(".") + 1);
        }
        // Walks the stack a second time at the same depth, so the method name comes from the same
        // frame as the class name.
        String methodName = Thread.currentThread().getStackTrace()[4].getMethodName();
        // msg must be non-null, since getMessageArr reads its length straight away.
        String[] messageArr = getMessageArr(msg);
        // Types 1 to 4 select whether the tag is appended and whether tr is passed; every level
        // uses the same four shapes.
        int type = judge(tag, tr);
        // A level outside 0 to 4 matches no case and logs nothing.
        switch (level) {
            case V:
                switch (type) {
                    case 1:
                        int n = messageArr.length;
                        for (int idx = 0; idx < n; idx++) {
                            String message = messageArr[idx];
                            // Each chunk repeats the class and method prefix, so a 7000-character
                            // message becomes three lines that each begin "Foo onCreate ".
                            Log.v(TAG, className + " " + methodName + " " + message);
                        }
                        return;
                    case 2:
                        int k = messageArr.length;
                        for (int idx = 0; idx < k; idx++) {
                            String message = messageArr[idx];
                            // The throwable is passed with every chunk, so its stack trace is
                            // printed once per chunk.
                            Log.v(TAG, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    case 3:
                        int m = messageArr.length;
                        for (int idx = 0; idx < m; idx++) {
                            String message = messageArr[idx];
                            // With tag "net" the logcat tag becomes "mylog_luohe_net".
                            Log.v(TAG + "_" + tag, className + " " + methodName + " " + message);
                        }
                        return;
                    case 4:
                        int j = messageArr.length;
                        for (int idx = 0; idx < j; idx++) {
                            String message = messageArr[idx];
                            Log.v(TAG + "_" + tag, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    default:
                        return;
                }
            case D:
                switch (type) {
                    case 1:
                        int n = messageArr.length;
                        for (int idx = 0; idx < n; idx++) {
                            String message = messageArr[idx];
                            Log.d(TAG, className + " " + methodName + " " + message);
                        }
                        return;
                    case 2:
                        int k = messageArr.length;
                        for (int idx = 0; idx < k; idx++) {
                            String message = messageArr[idx];
                            Log.d(TAG, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    case 3:
                        int m = messageArr.length;
                        for (int idx = 0; idx < m; idx++) {
                            String message = messageArr[idx];
                            Log.d(TAG + "_" + tag, className + " " + methodName + " " + message);
                        }
                        return;
                    case 4:
                        int j = messageArr.length;
                        for (int idx = 0; idx < j; idx++) {
                            String message = messageArr[idx];
                            Log.d(TAG + "_" + tag, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    default:
                        return;
                }
            case I:
                switch (type) {
                    case 1:
                        int n = messageArr.length;
                        for (int idx = 0; idx < n; idx++) {
                            String message = messageArr[idx];
                            Log.i(TAG, className + " " + methodName + " " + message);
                        }
                        return;
                    case 2:
                        int k = messageArr.length;
                        for (int idx = 0; idx < k; idx++) {
                            String message = messageArr[idx];
                            Log.i(TAG, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    case 3:
                        int m = messageArr.length;
                        for (int idx = 0; idx < m; idx++) {
                            String message = messageArr[idx];
                            Log.i(TAG + "_" + tag, className + " " + methodName + " " + message);
                        }
                        return;
                    case 4:
                        int j = messageArr.length;
                        for (int idx = 0; idx < j; idx++) {
                            String message = messageArr[idx];
                            Log.i(TAG + "_" + tag, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    default:
                        return;
                }
            case W:
                switch (type) {
                    case 1:
                        int n = messageArr.length;
                        for (int idx = 0; idx < n; idx++) {
                            String message = messageArr[idx];
                            Log.w(TAG, className + " " + methodName + " " + message);
                        }
                        return;
                    case 2:
                        int k = messageArr.length;
                        for (int idx = 0; idx < k; idx++) {
                            String message = messageArr[idx];
                            Log.w(TAG, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    case 3:
                        int m = messageArr.length;
                        for (int idx = 0; idx < m; idx++) {
                            String message = messageArr[idx];
                            Log.w(TAG + "_" + tag, className + " " + methodName + " " + message);
                        }
                        return;
                    case 4:
                        int j = messageArr.length;
                        for (int idx = 0; idx < j; idx++) {
                            String message = messageArr[idx];
                            Log.w(TAG + "_" + tag, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    default:
                        return;
                }
            case E:
                switch (type) {
                    case 1:
                        int n = messageArr.length;
                        for (int idx = 0; idx < n; idx++) {
                            String message = messageArr[idx];
                            Log.e(TAG, className + " " + methodName + " " + message);
                        }
                        return;
                    case 2:
                        int k = messageArr.length;
                        for (int idx = 0; idx < k; idx++) {
                            String message = messageArr[idx];
                            Log.e(TAG, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    case 3:
                        int m = messageArr.length;
                        for (int idx = 0; idx < m; idx++) {
                            String message = messageArr[idx];
                            Log.e(TAG + "_" + tag, className + " " + methodName + " " + message);
                        }
                        return;
                    case 4:
                        int j = messageArr.length;
                        for (int idx = 0; idx < j; idx++) {
                            String message = messageArr[idx];
                            Log.e(TAG + "_" + tag, className + " " + methodName + " " + message, tr);
                        }
                        return;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 1: 无tag无异常, 2: 无tag有异常, 3: 有tag无异常, 4: 有tag有异常
     */
    public static int judge(String tag, Throwable tr) {
        // TextUtils.isEmpty treats null and "" alike, so an empty tag logs under the bare TAG.
        if (TextUtils.isEmpty(tag)) {
            if (tr == null) {
                return 1;
            }

            return 2;

        }

        if (tr == null) {

            return 3;

        }


        return 4;

    }

    // 按每段3000字符拆分日志内容
    public static String[] getMessageArr(String msg) {
        int length = msg.length();
        // Starts from D, whose value is 1, so an empty message still yields one empty chunk and is
        // logged as a bare prefix.
        int count = D;
        // Takes the ceiling of length / 3000: 6000 gives 2 chunks, and 6500 gives 3, the last
        // holding 500 characters.
        if (length % 3000 == 0) {
            if (length != 0) {
                count = length / 3000;
            }

        } else {
            count = length / 3000 + 1;
        }
        String[] messages = new String[count];
        for (int index = 0; index < count; index++) {
            // Only the last chunk may be shorter than 3000, so it runs to length instead of a
            // fixed end.
            if (index == count - 1) {
                messages[index] = msg.substring(index * 3000, length);
            } else {
                messages[index] =
                        msg.substring(index * 3000, (index + 1) * 3000);
            }
        }
        // The array always holds at least one element.
        return messages;
    }
}
