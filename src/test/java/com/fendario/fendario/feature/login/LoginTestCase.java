package com.fendario.fendario.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.service.BindAccountService;
import com.fendario.host.Host;
import com.zzh.myframework.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the login tests share: typing a phone and the code the backend sent, following a screen
 * started for a result and answering it, running BindAccountService as the system would.
 */
public abstract class LoginTestCase extends AppTestCase {

    /**
     * Its own phone, apart from the one the other test cases log in with.
     */
    static final String TEL = "13700001234";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and types the code the backend sent. */
    void enterPhoneAndCode(Activity a, final String tel) {
        type(a, R.id.etUsername, tel);
        click(a, R.id.tvGetCode);
        // The backend knows the code only once the request has reached it, so it is polled before
        // being typed.
        waitUntil("the code", () -> backend.captchaFor(tel) != null);
        type(a, R.id.etCode, backend.captchaFor(tel));
    }

    /** Waits for the started screen to finish, then gives its result to the caller as the system would. */
    void answer(Activity caller, Intent started, Activity screen) {
        waitUntil("the screen to finish", screen::isFinishing);
        // Only the result code is handed back; the result data is always null.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), null);
        idle();
    }

    /** Runs the started BindAccountService and returns the push account now bound. */
    String runBindAccount() {
        // The next started service must be BindAccountService; any service started before it and
        // not taken makes this fail.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BindAccountService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BindAccountService.class, service).create().startCommand(0, 1);
        return pushAccount();
    }

    static String pushAccount() {
        // The bound account is read from the push service's field; null when nothing is bound.
        return ReflectionHelpers.getField(LgoApp.getPushService(), "boundAccount");
    }

    static String userId() {
        long id = SPUtils.getInstance().getLong("userId");
        // A user id must be stored, and it is positive.
        assertTrue(id > 0);
        return String.valueOf(id);
    }

    /** Logs a new phone user in through the login screen; the user type is still to choose. */
    UserTypeActivity newUserAtUserType(String tel) {
        LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, tel);
        click(login, R.id.tvStart);
        // A new phone user gets the user type screen; the login screen stays open waiting for its
        // result.
        return Host.launch(started(UserTypeActivity.class));
    }
}
