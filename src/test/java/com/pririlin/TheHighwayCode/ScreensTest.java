/*
 * Robolectric tests for the app's information screens and theme lookup. The helpers read back the
 * HTML a WebView was given, find a button by its label in a view tree, and open a menu dialog,
 * waiting for its fragment. The tests check the page colours, the back and close behaviour of the
 * author screen, and the store link from the rating dialog. They also check how a stored theme
 * name maps to a style and a title colour.
 */
package com.pririlin.TheHighwayCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Only content passed through loadDataWithBaseURL is seen here, so a page loaded by URL or by
     * plain loadData would not show up in these checks.
     */
    private static String page(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Searches depth-first in child order and returns the first Button whose label equals text
     * exactly, case included, or null if none matches. Callers call performClick on the result
     * directly, so a renamed button fails with a NullPointerException.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The menu click only commits the dialog fragment, so waitFor runs the looper until a fragment
     * tagged "changelog" is attached. Both the rate and about items are read through that one tag
     * and ChangelogDialog type.
     */
    private static Dialog openDialog(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("changelog") != null);
        return ((ChangelogDialog) main.getSupportFragmentManager().findFragmentByTag("changelog")).getDialog();
    }

    @Test
    public void aboutScreenShowsTheThemedPageIgnoresBackAndClosesToMain() {
        TestSupport.startApp();
        ShowAuthorDetails about = Robolectric.buildActivity(ShowAuthorDetails.class).setup().get();
        String html = page(about.findViewById(R.id.help_webview));
        // The CSS is matched as exact substrings, so even a change in spacing or in the order of
        // properties in the generated page breaks these checks.
        assertTrue(html.contains("h3 { color: #0B3D91; }"));
        assertTrue(html.contains("p { color: #0B3D91;text-align: justify; }"));
        assertTrue(html.contains("<body style=\"background-color: #FFF8E1\">"));

        // Back is swallowed: the activity is still not finishing afterwards, so close is the only
        // way off this screen.
        about.onBackPressed();
        assertFalse(about.isFinishing());

        // Close starts MainActivity with DUMMY_NODES holding 1 to 7 and finishes this screen in
        // the same step.
        about.findViewById(R.id.close).performClick();
        Intent main = shadowOf(about).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7}, main.getIntArrayExtra("DUMMY_NODES"));
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateUsDialogShowsTheThemedPageAndOpensTheStore() {
        MainActivity main = TestSupport.startApp();
        Dialog dialog = openDialog(main, R.id.action_rate);
        String html = page(dialog.findViewById(R.id.webview));
        assertTrue(html.contains("h3, p { color:#0B3D91; }"));
        assertTrue(html.contains("background-color: #FFF8E1"));

        // The label must match "Rate Us!" exactly, exclamation mark included, or button() returns
        // null.
        button(dialog.getWindow().getDecorView(), "Rate Us!").performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is the market scheme with the app's own package as the id.
        assertEquals("market://details?id=com.pririlin.TheHighwayCode", market.getDataString());
    }

    @Test
    public void aboutDialogShowsTheThemedPage() {
        Dialog dialog = openDialog(TestSupport.startApp(), R.id.action_about);
        String html = page(dialog.findViewById(R.id.webview));
        assertTrue(html.contains("p.note { color:#0B3D91; }"));
        assertTrue(html.contains("<body style=\"background-color: #FFF8E1\">"));
        // Only the presence of a Start button is checked here, not what pressing it does.
        assertTrue(button(dialog.getWindow().getDecorView(), "Start") != null);
    }

    @Test
    public void theStoredThemeChoosesStyleAndColours() {
        // UpdateThemeSelected stores a theme name, and getAppStyle and getTitleTextColor read it
        // back through the same context, so each pair of asserts sees the last name written.
        Context c = RuntimeEnvironment.getApplication();
        ThemeHelper.UpdateThemeSelected("Classic", c);
        assertEquals(R.style.AppTheme_Classic, ThemeHelper.getAppStyle(c));
        assertEquals("#800101", ThemeHelper.getTitleTextColor(c));
        ThemeHelper.UpdateThemeSelected("Motorway", c);
        assertEquals(R.style.AppTheme_Motorway, ThemeHelper.getAppStyle(c));
        assertEquals("#FFFFFF", ThemeHelper.getTitleTextColor(c));
        // A name with no theme of its own falls back to the Classic style, so "Unknown" gives
        // AppTheme_Classic.
        ThemeHelper.UpdateThemeSelected("Unknown", c);
        assertEquals(R.style.AppTheme_Classic, ThemeHelper.getAppStyle(c));
    }
}
