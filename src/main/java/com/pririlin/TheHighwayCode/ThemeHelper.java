/*
 * Resolves the stored theme name to an index on every call. Each getter uses that index to pick a
 * style from STYLES or a hex string from one column of COLOURS. Nothing is cached, so a choice
 * saved through UpdateThemeSelected is seen on the next call.
 */
package com.pririlin.TheHighwayCode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * The app's themes, one per R.array.AppThemes entry. The chosen entry is kept in the app's
 * preferences; an unknown or missing entry falls back to the first theme.
 */
public final class ThemeHelper {

    private static final String APP_THEME = "AppTheme";

    /**
     * Shares its indexes with the COLOURS rows and the R.array.AppThemes entries. Every entry
     * needs both a style and a colour row, or the lookup runs past the arrays.
     */
    private static final int[] STYLES = {R.style.AppTheme_Classic, R.style.AppTheme_Motorway};

    // Per theme: primary, title text (on the main background), main background, button
    // background, button text, page text, page background.
    private static final String[][] COLOURS = {
            {"#800101", "#800101", "#FFFFFF", "#800101", "#FFFFFF", "#800101", "#FFFFFF"},
            {"#0B3D91", "#FFFFFF", "#0B3D91", "#FFC107", "#000000", "#0B3D91", "#FFF8E1"},
    };

    private ThemeHelper() {
    }

    public static void UpdateThemeSelected(String theme, Context c) {
        Constants.SavePref(APP_THEME, theme, c);
    }

    private static int selected(Context c) {
        String[] themes = c.getResources().getStringArray(R.array.AppThemes);
        // indexOf gives -1 for a missing or unknown value, and max raises it to 0. The second
        // entry gives 1, which selects STYLES[1] and COLOURS[1].
        return Math.max(0, Arrays.asList(themes).indexOf(Constants.getPreferences(APP_THEME, c)));
    }

    private static String colour(Context c, int column) {
        return COLOURS[selected(c)][column];
    }

    public static int getAppStyle(Context c) {
        return STYLES[selected(c)];
    }

    public static int getColorPrimaryColor(Context c) {
        // parseColor reads the #RRGGBB strings in COLOURS and returns the packed int.
        return Color.parseColor(colour(c, 0));
    }

    /**
     * Returned as a string because pages insert it into HTML styles; getTitleTextColorInt parses
     * it for views.
     */
    public static String getTitleTextColor(Context c) {
        return colour(c, 1);
    }

    public static int getTitleTextColorInt(Context c) {
        return Color.parseColor(getTitleTextColor(c));
    }

    public static Drawable getMainBackground(Context c) {
        return new ColorDrawable(Color.parseColor(colour(c, 2)));
    }

    public static Drawable getButtonShowAuthorBackground(Context c) {
        return new ColorDrawable(Color.parseColor(colour(c, 3)));
    }

    public static int getButtonShowAuthorTextColor(Context c) {
        return Color.parseColor(colour(c, 4));
    }

    /**
     * The splash reuses the main background (column 2) and the title text colour (column 1).
     */
    public static String getSplashBackgroundColor(Context c) {
        return colour(c, 2);
    }

    public static String getSplashScreenTextColor(Context c) {
        return colour(c, 1);
    }

    public static String getAboutTextColor(Context c) {
        return colour(c, 5);
    }

    public static String getAboutWebPageBackgroundColor(Context c) {
        return colour(c, 6);
    }

    public static String getShowAuthorWebPageHeaderTextColor(Context c) {
        return colour(c, 0);
    }

    public static String getShowAuthorWebPageTextColor(Context c) {
        return colour(c, 5);
    }

    public static String getShowAuthorWebPageBackgroundColor(Context c) {
        return colour(c, 6);
    }
}
