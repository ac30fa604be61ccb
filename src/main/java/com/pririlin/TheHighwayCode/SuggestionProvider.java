/*
 * Content provider that stores recent search queries. SplashScreen fills it through
 * SearchRecentSuggestions using this authority and mode.
 */
package com.pririlin.TheHighwayCode;

import android.content.SearchRecentSuggestionsProvider;

public class SuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.pririlin.TheHighwayCode.SuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
