/*
 * Walks the app from its launcher activity through at most three screens under Robolectric and
 * prints each screen's visible texts. After each start the main looper is advanced fifteen
 * seconds. If the screen starts no activity by itself, the first visible button that print finds
 * is tapped and the looper is advanced again. The next started activity's intent then builds the
 * following screen, and the walk ends early when nothing is started.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, under Robolectric, and prints what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Limited to this app's package so that resolveActivity picks the app's own launcher
        // entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // setClassName changes launcher in place and returns it, so next is the same intent, now
        // with an explicit component.
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        for (int screen = 1; screen <= 3 && next != null; screen++) {
            // The activity class is loaded by name from the intent, so any activity the previous
            // screen started can be built.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
            Button button = print(activity.getWindow().getDecorView(), null);
            // Reading the next started activity removes it from the shadow's queue, so each intent
            // is handled once.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null && button != null) {
                System.out.println("-- tap \"" + button.getText() + "\"");
                button.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Prints the shown texts of a view tree and returns its first shown button. */
    private static Button print(View view, Button button) {
        // A hidden or gone view is skipped together with its whole subtree, so buttons inside it
        // are never returned.
        if (view.getVisibility() != View.VISIBLE) return button;
        // Text views with empty text print nothing and can't be chosen as the button.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "[button] " : "  ") + ((TextView) view).getText());
            if (button == null && view instanceof Button) button = (Button) view;
        } else if (view.getClass().getSimpleName().contains("ProgressBar")) {
            System.out.println("  (progress bar)");
        }
        if (view instanceof ViewGroup) {
            // The found button is passed down and back up, so the first visible button in
            // depth-first order is kept and later ones leave it unchanged.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) button = print(((ViewGroup) view).getChildAt(i), button);
        }
        return button;
    }
}
