/*
 * Gathers preference keys, table names and other fixed values with static helpers that read and
 * write one SharedPreferences file named by SharePreferences. Each save helper opens that file,
 * edits one key and writes it back, and each getter supplies its own default when the key is
 * missing. ShowAd and isWebViewClickLimitReached build capped counters on the int helpers, and the
 * list helpers store a string list as Gson JSON.
 */
package com.pririlin.TheHighwayCode;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Constants {

    /**
     * Name of the single preferences file that every helper below opens in private mode.
     */
    public static final String SharePreferences = "thehighwaycodenotesandadvertisment";
    public static final String DB_MAIN_TABLE_FOR_JSON = "incometaxact1961";
    public static final String DB_MAIN_TABLE = "THC";

    public static final String DB_UIMAP_NAME = "andrUIMap";
    public static final String DB_UICASE_NAME = "andrUICase";
    public static final String DB_ACTMAP_NAME = "ActMap";
    public static final String DB_UIFANCY_ADAPTER_NAME = "andrUIFancyAdapter";
    public static final String DB_NOTE_NAME = "PersonalNote";
    public static final String DB_IND_PASS = "EoRlvws4CmH6g20M+IHqXsjRFnQGOO/LEdeaPVB91t4=\n";
    public static final String DBNAME_ENCRYPTED ="8wa5hxqc0t3";
    public static final int RewardAdAfterCount = 1;

    public static final String ADLOADCNT="AdLoadCnt";

    public static final String UPGRADEPROMPT_DATE = "UpgradePromptDate";
    public static final String UPGRADEPROMPT_DATE_NEXT_CLICK = "UpgradePromptDateNextClick";
    public static final String Android_UPGRADE_DATE_FORMAT = "dd-MMM-yyyy";
    public static final String ANDROID_UPGRADE_ALERT_ONCE ="android_alert_once";
    public static final String ANDROID_WEBVIEW_ALLOW_SELECTION ="androidwebviewallowselection";

    public static final String USERLOCALE="UserLocale";
    public static final String LOCALEFAVDATA="UserLocaleFavData";
    public static final String AUTOSCROLL_SETTING="AutoScrollValue";
    public static final String AUDIOSPEED="AudioSpeed";


    public static final String SHOW_ALERT_ONCE = "AlertOnce";


    public static final String LOOPAUDIO="LoopAudio";

    public static final String PROGRESS_REPORT="ProgressReport";
    public static final String PERMISSIONPROMPT="UserPermissionPrompt";
    public static final String TREE_EXPAND ="TreeExpand";
    public static final String TREE_COLLAPSE ="TreeCollapse";

    public static final String SHOW_THEME_SELECTION_ONCE = "ThemeSelector";


    public static final int RateUSLaunchDays=3;                   //defines for how many days you want your app
    //to launch before showing the rate dialog
    public static final int RateUSTimesUse=10;                    //defines for how many times you want your app
    //to  use before showing the rate dialog

    public static final String InAppPurchaseId = "thehighwaycodenotesandadvertisment";
    private static final String InAppPass = "IN_APP_PASS_PLACEHOLDER";

    public static String getInAppPass()
    {
        return InAppPass;
    }

    /**
     * TimeUnit.convert truncates toward zero, so 90 minutes between the dates gives 1 in HOURS,
     * and an end date before the start gives a negative count.
     */
    public static long getUnitBetweenDates(Date startDate, Date endDate,TimeUnit unit) {
        long unitTime = 0;
        long diffInMillisec = endDate.getTime() - startDate.getTime();

        unitTime = unit.convert(diffInMillisec,TimeUnit.MILLISECONDS);
        return unitTime;
    }

    public static String getCurrentDate()
    {
        Calendar cal = Calendar.getInstance();                              //Date Formatting come in java.text
        // Same pattern as Android_UPGRADE_DATE_FORMAT, formatted with the default locale, so the
        // month abbreviation follows the device language.
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(cal.getTime());
    }

    /**
     * Counter on key AdLoadCnt capped at BuildConfig.AdLoadCnt, which is 5: from a missing key
     * read as 0, calls one to five store 1 to 5 and return false, and the sixth finds 5, rewrites
     * 5 and returns true, as does each call after it while the stored value stays at 5.
     */
    public static boolean ShowAd(Context c)
    {
        int currcntvalue = getPreferencesInt(ADLOADCNT,c);
        if(currcntvalue>=BuildConfig.AdLoadCnt)
        {
            //controller shoud display ad
            SavePrefInt(ADLOADCNT,BuildConfig.AdLoadCnt,c);
            return true;
        }
        else
        {
            //controller should not display ad just increase the count and file
            currcntvalue = currcntvalue+1;
            SavePrefInt(ADLOADCNT,currcntvalue,c);
            return false;
        }
    }

    public static String getCurrentVersionCode(Context c)
    {
        // Returns versionName, for example "4.30", not the integer version code; "1.0" is the
        // fallback when the package lookup fails.
        String version = "1.0";
        try {
            PackageInfo pinfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void SavePref(String tag,String value,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=prefs.edit();

        e.putString(tag, value);

        // commit writes synchronously and returns only after the value is stored; SavePrefInt and
        // SavePrefBool do the same.
        e.commit();
    }

    public static void SavePrefInt(String tag,int value,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=prefs.edit();
        e.putInt(tag, value);
        e.commit();
    }

    public static void SavePrefFloat(String tag,float value,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=prefs.edit();

        e.putFloat(tag, value);
        // apply, unlike commit in the other save helpers, writes to disk in the background, though
        // later reads in this process see the new value at once.
        e.apply();
    }

    public static void SavePrefBool(String tag,boolean value,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=prefs.edit();

        e.putBoolean(tag, value);
        e.commit();
    }

    public static void SavePrefListArray(String tag, List<String> data,Context c)
    {
        // A null or empty list writes nothing, so any list saved earlier under the tag stays.
        if (data == null || data.isEmpty())
            return;
        SharedPreferences prefs = c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        editor.putString(tag, gson.toJson(data));
        editor.apply();
    }

    /**
     * Same capped counter as ShowAd with a limit of BuildConfig.MAXWEBVIEWCONTEXTALLOWED, which is
     * 10: the first ten calls store 1 to 10 and return false, and the eleventh and later calls
     * return true.
     */
    public static boolean isWebViewClickLimitReached(Context c)
    {
        int webviewcount = getPreferencesInt(ANDROID_WEBVIEW_ALLOW_SELECTION,c);
        if(webviewcount>=BuildConfig.MAXWEBVIEWCONTEXTALLOWED)
        {
            SavePrefInt(ANDROID_WEBVIEW_ALLOW_SELECTION,BuildConfig.MAXWEBVIEWCONTEXTALLOWED,c);
            return true;
        }
        else
        {
            webviewcount = webviewcount+1;
            SavePrefInt(ANDROID_WEBVIEW_ALLOW_SELECTION,webviewcount,c);
            return false;
        }

    }

    /**
     * Defaults when the key is missing differ by type: empty string here, 0 for ints, 1.0 for
     * floats and false for booleans.
     */
    public static String getPreferences(String tag,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        String date = prefs.getString(tag, "");

        return date;
    }

    public static int getPreferencesInt(String tag,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        int date = prefs.getInt(tag, 0);

        return date;
    }

    public static float getPreferencesFloat(String tag,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        float date = prefs.getFloat(tag, 1.0f); // getting float

        return date;
    }

    /**
     * The primitive result is boxed into Boolean, so callers never get null from this getter.
     */
    public static Boolean getPreferencesBoolean(String tag,Context c)
    {
        SharedPreferences prefs=c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        Boolean flag=prefs.getBoolean(tag,false);       // getting boolean

        return flag;
    }

    /**
     * A missing key, or stored text that is not a JSON string array, yields a new empty list
     * rather than an exception.
     */
    public static List<String> getPrefListArray(String tag,Context c)
    {
        SharedPreferences prefs = c.getSharedPreferences(SharePreferences, Context.MODE_PRIVATE);
        String prefString = prefs.getString(tag, null);
        if (prefString != null)
        {
            Gson gson = new Gson();

            try {
                return gson.fromJson(prefString,
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            }
            catch (JsonSyntaxException jse)
            {
                return new ArrayList<>();
            }
        }
        return new ArrayList<String>();
    }

    /**
     * Each line is re-terminated with "\n", so CRLF input comes out with plain newlines and the
     * result ends with a newline; closing the reader also closes the stream passed in.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }
}
