/*
 * Checks two rules of the HTTP layer without any server: RequestHeader.getToken reads the token
 * from the app's shared preferences, and BaseObserver sends values to onSuccess and errors to
 * onFailed. The plain Application set in @Config keeps the app's own startup out of these checks.
 */
package com.quanelio.hbb.user.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.quanelio.hbb.user.Constans.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The rules every service call rests on: the token sent as Authorization, and result routing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRulesTest {

    @Test
    public void tokenIsEmptyUntilStoredThenTheStoredOne() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored, the token reads as an empty string, not null.
        assertEquals("", RequestHeader.getToken(context));
        // commit() writes synchronously, so the next getToken sees the new value.
        context.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constant.SP_TOKEN, "").commit();
        // A token stored as empty reads the same as no token at all.
        assertEquals("", RequestHeader.getToken(context));
        context.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constant.SP_TOKEN, "t-1").commit();
        assertEquals("t-1", RequestHeader.getToken(context));
    }

    @Test
    public void observerRoutesResultsToOnSuccessAndErrorsToOnFailed() {
        List<String> seen = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                seen.add("ok:" + s);
            }

            @Override
            public void onFailed(Throwable e) {
                seen.add("failed:" + e.getMessage());
            }
        };
        // Both sources emit synchronously on the test thread, so seen is complete by the time of
        // the assertion, in subscription order.
        Observable.just("a").subscribe(observer);
        // The exception's message reaches onFailed unchanged.
        Observable.<String>error(new IllegalStateException("down")).subscribe(observer);
        assertEquals(List.of("ok:a", "failed:down"), seen);
    }
}
