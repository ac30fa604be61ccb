/*
 * Launch screen that shows a themed HTML splash page in a WebView. On a background thread it
 * imports the bundled JSON asset into SQLite when the main table is missing or empty, then refills
 * search suggestions with up to 250 section names. When that work ends, the main thread opens
 * MainActivity with the parsed UI map ints as an extra and closes this screen. The private
 * database helpers each open a fresh MySQLiteHelper and swallow its exceptions, so a failure gives
 * a default (0, false, an empty list) instead of stopping the launch.
 */
package com.pririlin.TheHighwayCode;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashScreen extends AppCompatActivity {

    static SearchRecentSuggestions suggestions;
    protected InitTask initTask;
    protected Exception exception;
    public PendingIntent mAlarmSender = null;
    public Context cont;

    /**
     * Row count of the named table. Any exception from the helper gives 0, which onCreate treats
     * like an empty table, so the import runs.
     */
    private long getTblCount(String Tblname){

        long Count = 0;
        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            Count = db.getTableCount(Tblname);
        } catch(Exception ex) {

        }

        return Count;
    }

    /**
     * Parses the MAP text of the first andrUIMap row into ints, one per comma-separated piece. No
     * row, or a helper that throws, gives no ints.
     */
    private int[] getUIMap() {
        ArrayList<UIMap> uiMaps = new ArrayList<>();
        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            uiMaps = db.getAllUIMAP("andrUIMap");
        } catch(Exception ex) {

        }
        if (uiMaps.isEmpty()) {
            return new int[0];
        }
        // All kinds of whitespace are stripped before splitting so that pieces such as " 2\n"
        // still parse; e.g. "1, 2,\n3" becomes "1,2,3" and gives [1, 2, 3].
        String temp = uiMaps.get(0).getMAP().replaceAll(" ", "");
        temp = temp.replaceAll("\\s+", "");
        temp = temp.replaceAll("\\r|\\n", "");
        // split drops trailing empty pieces, so "1,2," gives two entries. An empty MAP gives one
        // entry [""] and so the result [0].
        String[] tempArray = temp.split(",");
        int [] mapArray = new int[tempArray.length];

        for(int i = 0; i < tempArray.length; ++i) {
            String number = tempArray[i];
            try {
                // A piece that is not an int, such as the empty one in "1,,3", leaves its slot at
                // the default 0. The array keeps one slot per piece, here [1, 0, 3].
                mapArray[i] = Integer.parseInt(number);
            } catch (final NumberFormatException e) {
            }
        }
        return mapArray;
    }

    /**
     * An exception from the helper reports false, which onCreate treats as a missing table and so
     * imports.
     */
    private Boolean isTableExists(String Tblname){

        Boolean isTblExists = false;
        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            isTblExists = db.isTableExists(Tblname,true,null);
        } catch(Exception ex) {

        }

        return isTblExists;
    }
    /**
     * Returns true only for an extra-large screen layout whose density is one of the listed
     * buckets (DENSITY_DEFAULT equals DENSITY_MEDIUM). For example, an xlarge screen at 480 dpi
     * returns false. On an xlarge screen the context must be an Activity, because it is cast to
     * read the display metrics.
     */
    public static boolean isTabletDevice(Context activityContext) {
        boolean device_large = ((activityContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE);

        if (device_large) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int densityDpi = metrics.densityDpi;

            if (densityDpi == DisplayMetrics.DENSITY_HIGH
                    || densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || densityDpi == DisplayMetrics.DENSITY_TV
                    || densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                device_large = true;
            } else {
                device_large = false;
            }
        }
        return device_large;
    }
    /**
     * Hands the parsed rows to the helper for storage. A failure is swallowed, so
     * importBundledData goes on to the next part.
     */
    private void updateCase (ArrayList<UICase> sectionList, String locale,String jlocation) {

        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            db.updateUICase(sectionList, locale, "");
        } catch(Exception ex) {

        }
    }

    /**
     * Same pattern as updateCase, for the UI map rows.
     */
    private void updateMap (ArrayList<UIMap> sectionList, String locale,String jlocation) {

        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            db.updateUIMAP(sectionList, locale, "");
        } catch(Exception ex) {

        }
    }

    /**
     * Same pattern as updateCase, for the fancy-adapter rows.
     */
    private void updateuiFancyAdapters (ArrayList<UIFancyAdapter> sectionList, String locale,String jlocation) {

        MySQLiteHelper db ;
        try {
            db = new MySQLiteHelper(this);
            db.updateUIFancyAdapter(sectionList, locale, "");
        } catch(Exception ex) {

        }
    }
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These ints go to MainActivity as the DUMMY_NODES extra. They are read from the database on
     * each call, so they include the import when called after it.
     */
    public int[] getDemoNodes() {
        return getUIMap();
    }

    /**
     * Reads the whole asset, sized by available(), into one UTF-8 string. Returns null when the
     * asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = getAssets().open("law-app-b608c-8wa5hxqc0t3-export.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * First-run import: stores each part of the bundled JSON asset, the main table's rows last.
     */
    private void importBundledData() {
        // A null from loadJSONFromAsset makes this parse throw before any table is written; the
        // catch in onCreate absorbs it.
        JsonObject json = JsonParser.parseString(loadJSONFromAsset()).getAsJsonObject();
        updateMap(fromJson(json, Constants.DB_UIMAP_NAME, UIMap.class), "", "");
        updateCase(fromJson(json, Constants.DB_UICASE_NAME, UICase.class), "", "");
        updateuiFancyAdapters(fromJson(json, Constants.DB_UIFANCY_ADAPTER_NAME, UIFancyAdapter.class), "", "");
        // Since onCreate decides whether to import by looking at the main table alone, writing
        // that table last means a run that throws before this point leaves it as it was, and the
        // next launch tries the import again.
        new MySQLiteHelper(this).updateCompaniesAct2013(fromJson(json, Constants.DB_MAIN_TABLE_FOR_JSON, incometaxact1961.class));
    }

    /**
     * Deserialises the array under the key into an ArrayList of the given type. The parameterized
     * TypeToken makes Gson build T objects rather than maps. A missing key gives null.
     */
    private static <T> ArrayList<T> fromJson(JsonObject json, String key, Class<T> type) {
        return new Gson().fromJson(json.get(key), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Runs the same suggestion refresh as the executor in onCreate, then starts MainActivity after
     * a fixed 5 s delay.
     */
    public class InitTask extends AsyncTask<Context, Integer, String> {

        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public String doInBackground(Context... args) {
            try {
                MySQLiteHelper db = new MySQLiteHelper(getApplicationContext());

                try {
                    String[] array = db.getSectionNames("THC");
                    Arrays.sort(array, Collections.reverseOrder());
                    SearchRecentSuggestions suggestions = new SearchRecentSuggestions(SplashScreen.this,
                            SuggestionProvider.AUTHORITY, SuggestionProvider.MODE);
                    suggestions.clearHistory();
                    // Saves at most 250 suggestions, indices 0 to 249 of the reverse-sorted names.
                    // With 300 names, the last 50 in that order are left out.
                    for (int i = 0; (i < array.length && i != 250); i++) {
                        suggestions.saveRecentQuery(array[i], null);
                    }
                } catch (
                        Exception ex) {

                }

            } catch (Exception e) {
            }
            // Returned even when the database work threw, since both catches are empty.
            return "SUCCESS";
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals("ERROR")) {
                return;
            }
            try {
                // The Handler binds to the thread running onPostExecute, which is the main thread,
                // so the delayed start runs on the UI thread 5000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String versionName = getPackageManager()
                                    .getPackageInfo(getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Intent i = new Intent(SplashScreen.this, MainActivity.class);
                        i.putExtra("DUMMY_NODES", getDemoNodes());
                        startActivity(i);
                        finish();
                    }
                }, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is picked and applied before super.onCreate so the window and views are built
        // with that style.
        ThemeHelper.UpdateThemeSelected(getResources().getStringArray(R.array.AppThemes)[1], this);
        super.setTheme(ThemeHelper.getAppStyle(this));
        super.onCreate(savedInstanceState);

        // From API 35, EdgeToEdge sets the bar styles. SystemBarStyle.auto is given the primary
        // colour for both its light and dark variants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final int primaryColor = ThemeHelper.getColorPrimaryColor(this);
            // Set the system bar styles from the primary theme color
            EdgeToEdge.enable(
                    this,
                    SystemBarStyle.auto(
                            primaryColor,
                            primaryColor
                    ),
                    SystemBarStyle.auto(
                            primaryColor,
                            primaryColor
                    )
            );
        } else {
            final Window window = getWindow();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // translucent status cleared.
            window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor (ThemeHelper.getColorPrimaryColor(this));
        }
        setContentView(R.layout.activity_splash_screen);

        // Apply edge-to-edge insets handling
        View rootView = findViewById(R.id.linearlayout);
        if (rootView != null) {
            InsetsHelper.applyEdgeToEdge(rootView, null, null);
        }
        exception = null;
        // The WebView setup sits inside a Throwable catch, so a device whose WebView fails to load
        // still reaches the database work and the navigation below.
        try {
            LinearLayout rl = (LinearLayout) findViewById(R.id.linearlayout);
            WebView webView = (WebView) rl.findViewById(R.id.master_webview);
            webView.getSettings().setBuiltInZoomControls(true);
            StringBuffer html = new StringBuffer();
            final String bgcolor = ThemeHelper.getSplashBackgroundColor(this);
            webView.loadDataWithBaseURL("", html.append(
                            "<html><head>" + "<style type=\"text/css\">" + ".auto-style2 {" +
                                    "\ttext-align: center;" + "}" + ".auto-style5 {" +
                                    "\tfont-size: xx-large;" + "\tcolor:blue" + "}" + ".auto-style6 {" +
                                    "\tcolor: #000000;" + "}" + ".auto-style8 {" +
                                    "\tfont-size: 50pt;" + "\ttext-decoration: underline;" +
                                    "\tfont-weight: normal;" + "}" + ".auto-style9 {" +
                                    "\tcolor: #512106;" + "}" + ".auto-style12 {" +
                                    "\tfont-size: xx-large;" + "\tcolor: #053A74" + "}" +
                                    ".auto-style13 {" + "\tfont-size: xx-large;" + "\tcolor: #702D08;" +
                                    "\t" + "}" + ".auto-style14 {" + "\tfont-size: 50pt;" +
                                    "\t" + "}" + ".auto-style15 {" +
                                    "\tcolor: #00FFFF;" + "}" + ".auto-style20 {" +
                                    "\tcolor: "+ ThemeHelper.getSplashScreenTextColor(this)+";" +
                                    "\ttext-decoration: underline;" + "}" + "</style>" +
                                    "<style> " + "@font-face {" + "    font-family: 'feast';" +
                                    "    src: url('file:///android_asset/font/literataregular.ttf');" + "}" +
                                    "body {" + "font-family: 'feast';" + "}" + "</style>" +
                                    "</head><body style=\"background-color: " + bgcolor + "\">" + "    <table width=\"100%\" height=\"100%\">" +
                                    "        <tr>" + "            <td valign=\"center\" class=\"auto-style2\">" +
                                    "                <h6 class=\"auto-style5\">"
                                    + "\t\t\t\t<span class=\"auto-style14\">"
                                    + "\t\t\t\t<span class=\"auto-style20\">"
                                    + "\t\t\t\t<strong>"
                                    + "\t\t\t\t" + getString(R.string.app_name) + "</strong></span></span><span class=\"auto-style15\"><span class=\"auto-style8\"></span></span><span class=\"auto-style9\"></strong></span></h6>"
                                    + "\t\t\t\t" + "            <img src=\"file:///android_asset/anim/splash.png\" height=\"320\" width=\"320\">" +
                                    "            \t<br>" + "\t        </td>" + "        </tr>" +
                                    "        <tr>" + "            <td valign=\"center\" class=\"auto-style2\">" +
                                    "            \t\t\t\t<br class=\"auto-style5\"></span>"
                                    + "&nbsp;<img src=\"file:///android_asset/anim/animation.gif\" width=\"224\" >" +
                                    "            \t\t\t\t<br>" +
                                    "            \t<br>" +
                                    "            \t<br>" +
                                    "            \t<br>"
                                    + "\t\t\t\t<span class=\"auto-style20\"><strong>\n" +
                                    "\t\t\t\t\t\t\t<em>v 4.30</em>\n" +
                                    "\t\t\t\t\t\t\t</strong></span>\n" +
                                    "</td>" + "        </tr>" + "    </table>" +
                                    "</body>"
                    )
                            .toString(),
                    "text/html",
                    "utf-8",
                    null);
            // A transparent view background lets the activity layout show through while the page
            // loads.
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Scale 1 combined with overview mode and a wide viewport makes the WebView zoom out
            // to fit the page width on screen.
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
        } catch (Throwable e) {
            Log.e("SplashScreen", "WebView init failed", e);
        }
        // A single worker thread runs the database work. The Handler on the main looper brings
        // control back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
                             @Override
                             public void run() {

                                 // Load section names into search suggestions on a background thread
                                 try {
                                     // Imports only on first run or after the main table has been
                                     // emptied. A helper error also counts as missing or empty.
                                     if (!isTableExists(Constants.DB_MAIN_TABLE) || getTblCount(Constants.DB_MAIN_TABLE) == 0) {
                                         importBundledData();
                                     }
                                     MySQLiteHelper db = new MySQLiteHelper(getApplicationContext());
                                     try {
                                         String[] array = db.getSectionNames("THC");
                                         Arrays.sort(array, Collections.reverseOrder());
                                         SearchRecentSuggestions suggestions = new SearchRecentSuggestions(SplashScreen.this,
                                                 SuggestionProvider.AUTHORITY, SuggestionProvider.MODE);
                                         // History is cleared first so each launch replaces the
                                         // stored suggestions rather than adding to them.
                                         suggestions.clearHistory();
                                         for (int i = 0; (i < array.length && i != 250); i++) {
                                             suggestions.saveRecentQuery(array[i], null);
                                         }
                                     }  catch(Exception ex) {
                                     }

                                 } catch (Exception e) {
                                 }

                                 // Posted whatever the outcome of the work above, since its
                                 // exceptions are caught.
                                 handler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         // The activity may already be gone when the work
                                         // finishes, for example after the user backs out.
                                         // Starting MainActivity is then skipped.
                                         if (isDestroyed()) {
                                             return;
                                         }
                                         try {
                                             String versionName = getPackageManager()
                                                     .getPackageInfo(getPackageName(), 0).versionName;
                                     } catch (PackageManager.NameNotFoundException e) {
                                         e.printStackTrace();
                                     }
                                     Intent i = new Intent(SplashScreen.this, MainActivity.class);
                                     // getDemoNodes reads the database here on the main thread,
                                     // after the import has finished.
                                     i.putExtra("DUMMY_NODES", getDemoNodes());
                                     startActivity(i);
                                     // finish removes the splash from the back stack, so Back from
                                     // MainActivity does not return here.
                                     finish();

                                     }
                                 });
                             }
                         }
        );
        // shutdown lets the queued task run to completion, then frees the thread and accepts no
        // new tasks.
        executor.shutdown();
    }
}
