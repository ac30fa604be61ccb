/*
 * Robolectric tests for searching the Highway Code sections and the personal notes. search()
 * starts SearchAct with an ACTION_SEARCH intent and waits for its background work to end. The
 * tests then read the list, the action bar titles and the page a row opens. Two tests set the
 * ad-load counter and the license table to check when the banner appears. The notes test shadows
 * SearchManager to catch which activity the menu's search is aimed at, then submits a query to
 * that activity the way the search dialog would.
 */
package com.pririlin.TheHighwayCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Robolectric shows no search dialog: this records which searchable activity it was started for. */
    @Implements(SearchManager.class)
    public static class RecordingSearchManager extends ShadowSearchManager {
        /**
         * Set by startSearch below and read by the notes test after its menu click; it holds the
         * last component searched for.
         */
        static ComponentName searched;

        @Implementation
        protected void startSearch(String initialQuery, boolean selectInitialQuery, ComponentName launchActivity,
                Bundle appSearchData, boolean globalSearch) {
            // Only the target activity is kept; the initial query, app data and global flag are
            // dropped.
            searched = launchActivity;
        }
    }

    /**
     * A null query still adds the extra, with no value, which is how the tests cause a failed
     * search. The progress bar going GONE is taken as the sign that the background search has
     * finished.
     */
    private static SearchAct search(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        SearchAct act = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
        TestSupport.waitFor(() -> act.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return act;
    }

    /**
     * The banner is looked for only as the last child of the layout. It counts only while it is
     * VISIBLE, so a banner view that was added but never loaded reads as no banner.
     */
    private static boolean showsBanner(SearchAct act) {
        LinearLayout layout = act.findViewById(R.id.linearlayout);
        View last = layout.getChildAt(layout.getChildCount() - 1);
        return last instanceof g1.g_2 && last.getVisibility() == View.VISIBLE;
    }

    private static String page(android.app.Activity act) {
        return shadowOf((WebView) act.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aQueryListsItsMatchesAndARowOpensTheSectionMarked() {
        MainActivity main = TestSupport.startApp();
        // The query is upper case but it matches "Cycling" and "bicycle", so matching ignores
        // case. It gives two rows, with "4. Cycling at junctions" at position 1.
        SearchAct act = search("CYCL");

        ListView list = act.findViewById(R.id.RemedyList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("4. Cycling at junctions", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        assertEquals("Search for 'CYCL'", act.getSupportActionBar().getTitle().toString());
        assertEquals("Total 2 Records Found", act.getSupportActionBar().getSubtitle().toString());

        // A search that fails (no query) shows no records, not the last search's; the earlier
        // screen's rows still open their own sections.
        assertEquals("Total 0 Records Found", search(null).getSupportActionBar().getSubtitle().toString());
        // The intent is read from main's shadow although the row belongs to act; the test relies
        // on started activities being recorded for the whole app.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Row 0 opens section "3", passed as a String extra and not as an int.
        assertEquals("3", open.getStringExtra("SessionID"));
        ShowCompaniesAct section = Robolectric.buildActivity(ShowCompaniesAct.class, open).setup().get();
        // The opened section wraps each match in mark tags but keeps the text's own case: "CYCL"
        // marks "cycl" inside "bicycle".
        assertTrue(page(section).contains("At night a bi<mark>cycl</mark>e needs"));
    }

    @Test
    public void unlicensedTheBannerComesOnlyOnceShowAdAllowsIt() {
        // With the counter at AdLoadCnt - 1, the first search shows no banner and the next one
        // does. For example, if AdLoadCnt is 5, the counter starts at 4, and the banner first
        // appears on the second search.
        Constants.SavePrefInt(Constants.ADLOADCNT, BuildConfig.AdLoadCnt - 1, RuntimeEnvironment.getApplication());
        assertFalse(showsBanner(search("speed")));
        assertTrue(showsBanner(search("speed")));
    }

    @Test
    public void licensedNeverShowsTheBanner() {
        // A row with IsLicense 1 in the license table makes the app count as licensed. Even with
        // the counter already at AdLoadCnt, no banner is shown.
        new MySQLiteHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO " + MySQLiteHelper.LICENSE_TABLE + " (IsLicense) VALUES (?)", new Object[]{1});
        Constants.SavePrefInt(Constants.ADLOADCNT, BuildConfig.AdLoadCnt, RuntimeEnvironment.getApplication());
        assertFalse(showsBanner(search("speed")));
    }

    @Test
    @Config(shadows = RecordingSearchManager.class)
    public void theMenuSearchesNotesByTitleOrTextAndARowOpensTheNote() throws Exception {
        // "TYRE" matches note 5 by its title "Tyres" and note 8 by "tyre" in its text, but not
        // note 9. That gives two rows, with Lights at position 1.
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        String insert = "INSERT INTO " + Constants.DB_NOTE_NAME + " (NoteNo, NoteTitle, Note) VALUES (?, ?, ?)";
        db.getWritableDatabase().execSQL(insert, new Object[]{5, "Tyres", "Check the tread depth"});
        db.getWritableDatabase().execSQL(insert, new Object[]{8, "Lights", "Check the tyre pressure too"});
        db.getWritableDatabase().execSQL(insert, new Object[]{9, "Fuel", "Fill up"});

        MainActivity main = TestSupport.startApp();
        // The menu item opens the system search, and the shadow records the activity it is aimed
        // at instead of showing a dialog.
        shadowOf(main).clickMenuItem(R.id.action_search_notes);
        // The dialog is SearchNotes' own: its searchable, and on submit ACTION_SEARCH with the query to it.
        Bundle meta = main.getPackageManager().getActivityInfo(RecordingSearchManager.searched, PackageManager.GET_META_DATA).metaData;
        // The recorded activity's manifest meta-data must point at searchable_notes, or the query
        // would go to the wrong searchable.
        assertEquals(R.xml.searchable_notes, meta.getInt("android.app.searchable"));
        // Acts as the dialog's submit: ACTION_SEARCH with the query, aimed at the recorded
        // component.
        Intent submit = new Intent(Intent.ACTION_SEARCH).setComponent(RecordingSearchManager.searched).putExtra(SearchManager.QUERY, "TYRE");
        SearchNotes notes = Robolectric.buildActivity(SearchNotes.class, submit).setup().get();
        ListView list = notes.findViewById(R.id.RemedyList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lights. Check the tyre pressure too", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // With no query extra at all, the list shows no records instead of an error.
        SearchNotes failed = Robolectric.buildActivity(SearchNotes.class, new Intent(Intent.ACTION_SEARCH)).setup().get();
        assertEquals("Total 0 Records Found", failed.getSupportActionBar().getSubtitle().toString());
        // Position 1 is Lights, so the note opens with SrNo 8 as a long and its title as
        // SectionName.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(notes).getNextStartedActivity();
        assertEquals(8L, open.getLongExtra("SrNo", 0));
        assertEquals("Lights", open.getStringExtra("SectionName"));
        ShowPersonalNote shown = Robolectric.buildActivity(ShowPersonalNote.class, open).setup().get();
        // The opened note puts its title on the toolbar and its text in the WebView page.
        assertEquals("Lights", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle());
        assertTrue(page(shown).contains("Check the tyre pressure too"));
    }
}
