/*
 * Runs the app start under Robolectric through TestSupport.runSplash, which returns the intent
 * handed to the main screen. The tests then check the imported tables, the search suggestions, the
 * parsing of the stored map, and the main screen's list, click and menu. The asserted counts and
 * titles come from the bundled data: seven sections, three cases and three levels.
 */
package com.pririlin.TheHighwayCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartImportsTheAssetSavesSuggestionsAndHandsTheMapToMain() {
        Intent main = TestSupport.runSplash();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // On first start the map lists all seven sections in order.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7}, main.getIntArrayExtra("DUMMY_NODES"));
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        assertEquals(7, db.getTableCount(Constants.DB_MAIN_TABLE));
        assertEquals(3, db.getTableCount(Constants.DB_UICASE_NAME));
        assertEquals(3, db.getTableCount(Constants.DB_UIFANCY_ADAPTER_NAME));

        // The suggestion provider answers a typed prefix with the saved section names.
        Uri uri = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        ArrayList<String> names = new ArrayList<>();
        // waitFor retries the query until two names come back, and the list is cleared on each
        // pass so every retry starts afresh.
        TestSupport.waitFor(() -> {
            names.clear();
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                    .query(uri, null, " ?", new String[]{"Cycl"}, null)) {
                while (c.moveToNext()) {
                    names.add(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
                }
            }
            return names.size() == 2;
        });
        assertTrue(names.contains("Cycle lights and clothing"));
        assertTrue(names.contains("Cycling at junctions"));
    }

    @Test
    public void laterStartKeepsTheDataAndParsesTheStoredMap() {
        TestSupport.runSplash();
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        // Deleting SrNo 7 marks the data: if a later start imported again, the count would be back
        // to 7.
        db.getWritableDatabase().delete(Constants.DB_MAIN_TABLE, "SrNo = ?", new String[]{"7"});
        UIMap map = new UIMap();
        // The stored map is parsed leniently. Pieces are trimmed, "x" becomes 0 and the trailing
        // empty piece is dropped, which gives {4, 2, 0, 1}.
        map.setMAP(" 4, 2,\r\n x ,1,");
        ArrayList<UIMap> maps = new ArrayList<>();
        maps.add(map);
        db.updateUIMAP(maps, "", "");

        Intent main = TestSupport.runSplash();

        // No second import: the deleted row stays gone and the stored map is the one read.
        assertEquals(6, db.getTableCount(Constants.DB_MAIN_TABLE));
        assertArrayEquals(new int[]{4, 2, 0, 1}, main.getIntArrayExtra("DUMMY_NODES"));

        // The main screen lists the sections in the map's order; the 0 names none and is skipped.
        ListView list = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.RemedyList);
        // Four nodes give three rows because 0 matches no SrNo.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("4. Cycling at junctions", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("2. Walking at night", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        assertEquals("1. Crossing the road on foot", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());

        // With no map row the start still hands on to the main screen, with no nodes.
        db.getWritableDatabase().delete(Constants.DB_UIMAP_NAME, null, null);
        // An empty map table still yields a non-null, empty node array.
        assertEquals(0, TestSupport.runSplash().getIntArrayExtra("DUMMY_NODES").length);
    }

    @Test
    public void mainListsTheSectionsAndARowOpensItsSection() {
        // startApp yields the main screen over the full first-start map, hence seven rows.
        MainActivity main = TestSupport.startApp();
        ListView list = main.findViewById(R.id.RemedyList);
        assertEquals(7, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("3. Cycle lights and clothing", row.getText().toString());

        // Clicking position 2 sends that row's SrNo, 3, as a string.
        list.performItemClick(row, 2, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("SessionID"));

        // The started intent is fed to a new ShowCompaniesAct, and its toolbar title and WebView
        // content are checked.
        ShowCompaniesAct section = Robolectric.buildActivity(ShowCompaniesAct.class, open).setup().get();
        assertEquals("3. Cycle lights and clothing", ((Toolbar) section.findViewById(R.id.toolbar)).getTitle());
        ShadowWebView page = shadowOf((android.webkit.WebView) section.findViewById(R.id.webview));
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("At night a bicycle needs a white front light"));
    }

    @Test
    public void mainMenuStartsSearchAndTheAboutScreen() throws Exception {
        MainActivity main = TestSupport.startApp();
        // Search goes to SearchAct, the searchable activity that MainActivity names.
        PackageManager pm = main.getPackageManager();
        // The android.app.default_searchable meta-data names SearchAct, and onSearchRequested uses
        // that activity.
        Bundle meta = pm.getActivityInfo(main.getComponentName(), PackageManager.GET_META_DATA).metaData;
        assertEquals(".SearchAct", meta.getString("android.app.default_searchable"));
        Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(main.getPackageName());
        assertEquals(SearchAct.class.getName(), pm.resolveActivity(search, 0).activityInfo.name);
        // clickMenuItem reports true because onOptionsItemSelected returns onSearchRequested's
        // result.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_search));

        shadowOf(main).clickMenuItem(R.id.action_author);
        assertEquals(ShowAuthorDetails.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
