package com.quanelio.hbb.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.home.CityPickerActivity;
import com.quanelio.hbb.user.http.RequestHeader;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What the job tests share: the backend replacement on this machine (Constant.baseurl), a fresh
 * process state for each test, a user signed in as the login screen leaves one, calls to the
 * backend as another client, waiting for replies that arrive from the network, and following the
 * activity a screen starts.
 */
public final class Jobs {

    public static final int PORT = 18080;
    private static BackendServer server;
    private static boolean offline;
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static final AtomicInteger numbers = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    private Jobs() {
    }

    /** The backend replacement, started once per test JVM, and the app's cached service dropped. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(PORT);
        } else {
            // what an earlier test left in the process: replies still on their way (they would
            // build the cached service again around old screens), subscribers on the event bus,
            // the city it picked
            opened.clear();
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(50);
            }
            clear(EventBus.class, "defaultInstance");
            CityPickerActivity.name = null;
            if (offline) {
                server = BackendServer.start(PORT);
                offline = false;
            }
        }
        clear(RetrofitUtils.class, "mRetrofitService");
        return server;
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the backend replacement, so the app's calls fail; the next backend() starts it afresh. */
    public static void offline() {
        server.stop();
        offline = true;
    }

    /** A phone number no earlier test of this JVM used (the server keeps its users). */
    public static String newPhone() {
        return String.format("139%08d", numbers.incrementAndGet());
    }

    /**
     * Signs in as PhoneNumLoginActivity does after loginByMobile: token and customerSeqId in the
     * app's SharedPreferences, the number in MMKV, the agreement accepted.
     */
    public static String signIn(String phone) {
        post("shortmessage/bind?mobile=" + phone, null);
        JsonObject reply = post("appcustlogin/loginByMobile",
                "{\"mobile\":\"" + phone + "\",\"code\":\"" + backend().smsCode(phone) + "\"}");
        JsonObject data = JsonParser.parseString(reply.get("data").getAsString()).getAsJsonObject();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constant.SP_TOKEN, data.get("token").getAsString())
                .putString("customerSeqId", data.get("customerSeqId").getAsString())
                .putString("phoneNum", phone)
                .commit();
        MMKV.defaultMMKV().putString(Constant.PHONENUM, phone);
        MMKV.defaultMMKV().putBoolean(Constant.YSTK, true);
        return data.get("token").getAsString();
    }

    /**
     * A call to the backend replacement (a path under Constant.baseurl, or a whole URL) as another
     * client of the signed-in user would make it: GET when body is null, the app's stored token as
     * Authorization. The reply's text.
     */
    public static String fetch(String path, String body) {
        Request.Builder request = new Request.Builder()
                .url(path.startsWith("http") ? path : Constant.baseurl + path)
                .header("Authorization", RequestHeader.getToken(RuntimeEnvironment.getApplication()));
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), body));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As fetch, for a JSON reply. */
    public static JsonObject post(String path, String body) {
        return JsonParser.parseString(fetch(path, body)).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens start() and follow() opened, so that their polls stop; for a test's @After. */
    public static void closeScreens() {
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    /**
     * Starts, as Android would, the activity that {@code from} started last, which must be
     * {@code type}; closeScreens() destroys it.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return start(type, intent);
    }

    /** Starts activity type with intent, as Android would; closeScreens() destroys it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
