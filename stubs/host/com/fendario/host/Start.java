package com.fendario.host;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part (not app code): the start. Starts the backend replacement and points the app at it,
 * lets Robolectric create the Application (LgoApp) from the manifest, launches the manifest's
 * launcher activity, follows each activity the app starts until the screen settles, and prints
 * the visible texts of that screen.
 * <p>
 * Run: {@code mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}
 * (surefire's default includes do not match it, so {@code mvn test} does not run it).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startBackend() {
        Host.backend();
    }

    @Test
    public void start() throws ClassNotFoundException {
        // Robolectric's file descriptors for Glide's local loads are never closed; their CloseGuard
        // warnings would follow the screen's texts.
        ReflectionHelpers.callStaticMethod(Class.forName("dalvik.system.CloseGuard"), "setEnabled",
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        Host.resetApp();
        Activity activity = Host.settle(Host.launchLauncher(), 2000, 60000);
        StringBuilder out = new StringBuilder();
        out.append("== ").append(activity.getClass().getName()).append(" (backend ")
                .append(Host.backend().url()).append(") ==\n");
        for (String text : Host.visibleTexts(activity)) {
            out.append(text).append('\n');
        }
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("-- dialog --\n");
                for (String text : Host.visibleTexts(dialog.getWindow().getDecorView())) {
                    out.append(text).append('\n');
                }
            }
        }
        System.out.print(out);
        System.out.flush();
    }
}
