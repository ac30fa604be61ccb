/*
 * Robolectric unit tests for helpers and models. They cover the ad and click counters in
 * Constants, preference lists stored as JSON, the date and stream helpers, the JSON cache file and
 * the WebView auto-scroller. They also cover the note row adapter, Gson and Parcel round trips of
 * the models, and the law sort order. All of them use the application context, so preferences
 * written in one step are read by the next within a test.
 */
package com.pririlin.TheHighwayCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void countersStayFalseUntilTheirCapThenTrue() {
        // ShowAd gives false for the first AdLoadCnt calls and true on every later call. The click
        // limit works the same way against MAXWEBVIEWCONTEXTALLOWED.
        for (int i = 0; i < BuildConfig.AdLoadCnt; i++) {
            assertFalse(Constants.ShowAd(c));
        }
        assertTrue(Constants.ShowAd(c));
        assertTrue(Constants.ShowAd(c));
        for (int i = 0; i < BuildConfig.MAXWEBVIEWCONTEXTALLOWED; i++) {
            assertFalse(Constants.isWebViewClickLimitReached(c));
        }
        assertTrue(Constants.isWebViewClickLimitReached(c));
    }

    @Test
    public void preferenceListsIgnoreEmptyListsAndMalformedJson() {
        Constants.SavePrefListArray("list", Arrays.asList("a", "b"), c);
        // Saving an empty list is ignored, so the earlier two items survive.
        Constants.SavePrefListArray("list", Collections.emptyList(), c);
        assertEquals(Arrays.asList("a", "b"), Constants.getPrefListArray("list", c));
        // A plain string in the same key is not valid JSON, and it reads back as an empty list
        // rather than an exception.
        Constants.SavePref("list", "not [json", c);
        assertTrue(Constants.getPrefListArray("list", c).isEmpty());
    }

    @Test
    public void datesAndStreams() throws Exception {
        Date start = new Date(0);
        // 36 hours after the epoch the day count truncates to 1, and reversing the two dates gives
        // -1.
        Date later = new Date(TimeUnit.HOURS.toMillis(36));
        assertEquals(1, Constants.getUnitBetweenDates(start, later, TimeUnit.DAYS));
        assertEquals(-1, Constants.getUnitBetweenDates(later, start, TimeUnit.DAYS));
        // The result shows CRLF turned into LF and a newline added after the last line as well.
        assertEquals("a\nb\n", Constants.convertStreamToString(new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void createJsonFileReplacesAnExistingFile() throws Exception {
        // The second, shorter write must leave no tail of the first, so the file in the cache
        // directory holds exactly "{}".
        new WebSupport().createJsonFile(c, "data.json", new StringBuffer("{\"first\": \"a much longer text\"}"));
        new WebSupport().createJsonFile(c, "data.json", new StringBuffer("{}"));
        assertEquals("{}", new String(Files.readAllBytes(new File(c.getCacheDir(), "data.json").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void autoScrollerScrollsToTheEndAndTellsTheListenerOnce() {
        // A content height of 110 at scale 1 fixes the scroll range: the end is 110 minus the
        // view's height.
        WebView view = new WebView(c) {
            @Override
            public int getContentHeight() {
                return 110;
            }

            @Override
            public float getScale() {
                return 1f;
            }
        };
        WebViewAutoScroller scroller = new WebViewAutoScroller(view);
        int[] calls = new int[1];
        scroller.setScrollCompletedListener(() -> calls[0]++);
        scroller.startScrolling();
        // Idling the main looper for a second runs whatever the scroller posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(110 - view.getHeight(), view.getScrollY());
        // The listener must fire once in total, not once per step.
        assertEquals(1, calls[0]);
    }

    @Test
    public void personalNoteRowsShowIdTitleAndNote() {
        List<PersonalNoteRowItem> items = Collections.singletonList(new PersonalNoteRowItem(5, "Tyres", "Check the tread"));
        View row = new Adapter_PersonalNotes(c, items).getView(0, null, null);
        // The adapter renders the id followed by " ) ".
        assertEquals("5 ) ", ((TextView) row.findViewById(R.id.personalID)).getText().toString());
        assertEquals("Tyres", ((TextView) row.findViewById(R.id.personaltitle)).getText().toString());
        assertEquals("Check the tread", ((TextView) row.findViewById(R.id.persoanldate)).getText().toString());
    }

    /**
     * Writes the value, rewinds the parcel to 0 and reads it back through the CREATOR, so a field
     * missing on either side shows up as a wrong value.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void modelsReadTheirJsonKeysAndSurviveAParcel() {
        Gson gson = new Gson();
        // The keys are the JSON field names. Cnt stays a string, while the numeric fields come
        // back as longs.
        DbInfoList list = gson.fromJson("{\"Data\": [{\"SrNo\": 2, \"DbName\": \"THC\", \"Version\": 3, \"IsActive\": 1,"
                + " \"Cnt\": \"7\", \"DBNameInApp\": \"Code\", \"DBNNN\": \"n\", \"Keyword\": \"road\"}]}", DbInfoList.class);
        DbInfo info = roundTrip(list.getDbInfo().get(0), DbInfo.CREATOR);
        assertEquals(Arrays.asList(2L, "THC", 3L, 1L, "7", "Code", "n", "road"), Arrays.asList(info.getSrNo(), info.getDbName(),
                info.getVersion(), info.getIsActive(), info.getCnt(), info.getDBNameInApp(), info.getDBNNN(), info.getKeyword()));

        UIMap map = roundTrip(gson.fromJson("{\"SrNo\": 4, \"MAP\": \"1,2\"}", UIMap.class), UIMap.CREATOR);
        assertEquals(4, map.getSrNo());
        assertEquals("1,2", map.getMAP());
        UICase uiCase = roundTrip(gson.fromJson("{\"SrNo\": 5, \"CaseDescription\": \"Drivers\"}", UICase.class), UICase.CREATOR);
        assertEquals(5, uiCase.getSrNo());
        assertEquals("Drivers", uiCase.getCaseDescription());
        UIFancyAdapter level = roundTrip(gson.fromJson("{\"Level\": 6, \"LevelIDs\": \"3,4\"}", UIFancyAdapter.class), UIFancyAdapter.CREATOR);
        assertEquals(6, level.getLevel());
        assertEquals("3,4", level.getLevelIDs());
        // ActMap's JSON keys are CaseId and SectionId, read back through getCaseID and
        // getSectionID.
        ActMap act = roundTrip(gson.fromJson("{\"CaseId\": 7, \"SectionId\": 8}", ActMap.class), ActMap.CREATOR);
        assertEquals(7, act.getCaseID());
        assertEquals(8, act.getSectionID());
    }

    @Test
    public void lawsSortByDisplayNameUppercaseFirst() {
        List<CustomSelectLawHelper> laws = new ArrayList<>(Arrays.asList(
                new CustomSelectLawHelper("b", "b"), new CustomSelectLawHelper("a", "a"), new CustomSelectLawHelper("B", "B")));
        // The expected order "B a b" is case-sensitive: capital B sorts before both small letters.
        Collections.sort(laws);
        assertEquals("B a b", laws.get(0).strDisplayName + " " + laws.get(1).strDisplayName + " " + laws.get(2).strDisplayName);
    }
}
