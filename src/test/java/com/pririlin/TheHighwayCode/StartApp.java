/*
 * Starts the app as the system would, without naming its first screen: the launcher activity comes
 * from the package manager, so it follows whatever the manifest declares. It waits, as
 * TestSupport.runSplash does, for that activity to start the next one. It then builds the next one
 * with the same intent and prints its title and list rows. Nothing is asserted; it fails only if a
 * step throws or the 20-second wait runs out.
 */
package com.pririlin.TheHighwayCode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric: the manifest's launcher activity, then the screen
 * it hands on to, and prints what that screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Any launcher that is not an Activity subclass fails here with a ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        // The next screen gets the exact intent the launcher started, extras included.
        Activity main = Robolectric.buildActivity(screen, next[0]).setup().get();

        System.out.println(launcher.getSimpleName() + " -> " + screen.getSimpleName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ListView list = main.findViewById(R.id.RemedyList);
        // Each row is built with no view to reuse and must be a TextView, or the cast throws.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}
