package com.fendario.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zzh.myframework.net.MyApi;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host part (not app code): what the start and the tests share to run the app in Robolectric. One
 * backend replacement per JVM, with the fendario.server setting pointing the app at it; a fresh
 * app state for each run (Robolectric keeps static state between tests, so ARouter is initialised
 * again on the new Application and the default EventBus is dropped); idling the main looper while
 * the network runs on RxJava io threads; following the activities the app starts; and the visible
 * texts of a screen.
 */
public final class Host {

    private static BackendServer backend;

    private Host() {
    }

    /**
     * The backend replacement, started on first use; the setting points the app at it.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            final BackendServer server = BackendServer.start();
            System.setProperty(MyApi.SERVER_PROPERTY, server.url());
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            backend = server;
        }
        return backend;
    }

    /**
     * Makes the app's static helpers work on the current Application: ARouter is initialised on it
     * (its init runs once per JVM otherwise and would keep the first test's Application), the
     * default EventBus starts empty, Glide is rebuilt.
     */
    public static void resetApp() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(classOf("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(classOf("com.alibaba.android.arouter.core.Warehouse"), "clear");
        ARouter.init(app);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider caches the storage roots of the first Application in the JVM.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Glide.tearDown();
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs everything due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds (results of network calls arrive from io
     * threads); false when it still does not hold after timeoutMillis.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next activity intent the app started (from any context), or null; it is taken off the queue. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The manifest's launcher activity. */
    public static Activity launchLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return launch(intent);
    }

    /**
     * Follows the activities the app starts, from the given one, until the screen has not changed
     * for settleMillis (nothing started, same texts) or timeoutMillis have passed. Returns the
     * activity on top.
     */
    public static Activity settle(Activity activity, long settleMillis, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        long stableSince = System.currentTimeMillis();
        List<String> last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = nextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                activity = launch(next);
                stableSince = System.currentTimeMillis();
                last = null;
                continue;
            }
            List<String> texts = visibleTexts(activity);
            if (!texts.equals(last)) {
                last = texts;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince >= settleMillis) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return activity;
    }

    /** The texts of the shown TextViews (buttons included) of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under this view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
