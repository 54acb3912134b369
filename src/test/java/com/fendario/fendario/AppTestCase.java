package com.fendario.fendario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendario.host.BackendServer;
import com.fendario.host.Host;
import com.zzh.myframework.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Base of every test: Robolectric with the real LgoApp, one backend replacement per JVM (the
 * fendario.server setting points the app at it), and before each test a reset backend, empty
 * preferences (logged out) and fresh app state (ARouter on this test's Application, an empty
 * default EventBus).
 * <p>
 * Network calls run on RxJava io threads and deliver on the main looper, so after an action use
 * {@link #waitUntil} (or {@link #idle} for what is already due). ButterKnife clicks are debounced
 * until the main looper runs, so {@link #click} idles after each click.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * 10 s, the limit for every waitUntil.
     */
    private static final long TIMEOUT_MILLIS = 10000;

    /** The backend replacement: test hooks in its class Javadoc. */
    protected BackendServer backend;

    @Before
    public void setUpApp() {
        // The same backend serves every test in the JVM, so it is reset before each one.
        backend = Host.backend();
        backend.reset();
        // Cleared with commit, not apply, so the write is done before the app state is rebuilt
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().clear().commit();
        // Comes after the preferences are cleared so the rebuilt app starts logged out.
        Host.resetApp();
    }

    /** Logs the phone's user in (a buyer with step2 done, created if new) as LoginActivity would store it. */
    protected void login(String tel) {
        String token = backend.login(tel);
        SPUtils.getInstance().put("accessToken", token, true);
        SPUtils.getInstance().put("tokenType", "bearer", true);
        SPUtils.getInstance().put("step2", true, true);
        SPUtils.getInstance().put("loginPhone", tel);
    }

    /** Launches (create, start, resume, visible) an activity with these extras (may be null). */
    protected <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Host.launch(intent);
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        Host.idle();
    }

    /** Idles the main looper until the condition holds; fails the test after 10 s. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // idleUntil returns false on timeout, which fails the test with this message.
        assertTrue("timed out waiting for: " + what, Host.idleUntil(condition, TIMEOUT_MILLIS));
    }

    /**
     * Waits for the next activity the app starts (ARouter or startActivity, from any context),
     * checks that it is of this class and launches it with its intent.
     */
    protected <T extends Activity> T follow(Class<T> cls) {
        return Host.launch(started(cls));
    }

    /** The next intent the app starts, checked to name this class, without launching anything. */
    protected Intent started(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next intent the app starts and returns it without launching anything. */
    protected Intent nextStarted() {
        final Intent[] intent = new Intent[1];
        // The lambda cannot assign a local, so the intent it reads is kept in a one-element array.
        waitUntil("an activity to be started", () -> (intent[0] = Host.nextStartedActivity()) != null);
        // An intent with only an action has no component and fails here. pickFromGallery reads
        // such intents from Host.nextStartedActivity instead.
        assertNotNull(intent[0].getComponent());
        return intent[0];
    }

    /** Performs a click and runs what it posted. */
    protected void click(View view) {
        // performClick is true only when a click listener ran, so a view with no listener fails
        // here. Use tap for check boxes and radio buttons.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** A tap on a check box or radio button (they have no click listener of their own). */
    protected void tap(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    /** The shown texts of the activity's window, in layout order. */
    protected List<String> texts(Activity activity) {
        return Host.visibleTexts(activity);
    }

    /** The text of the latest toast, or null. */
    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text, once the list has it (laid out as the screen would). */
    protected View row(final RecyclerView list, final String text) {
        final View[] found = new View[1];
        waitUntil("a row " + text, () -> {
            // The list is measured 720 px wide and up to 4000 px high on every poll, because rows
            // arrive after the first layout and nothing else lays it out.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            // If several rows show the text, the last one found is returned.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.visibleTexts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A small JPEG in the app's cache dir, as a camera or the gallery would give it. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 40x25 px, filled with a colour taken from the name's hash. Different names then normally
        // give different bytes, which lets a test tell uploaded files apart.
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(name.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
