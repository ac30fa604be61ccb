/*
 * Turns the "SessionID" string back into a SrNo, scans every section for it and renders the match
 * through show. ShowPersonalNote reuses show for notes. The section text is HTML-escaped first,
 * and only after that is the escaped "search_query" wrapped in mark tags, when "CalledFromSearch"
 * is "true".
 */
package com.pririlin.TheHighwayCode;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.regex.Pattern;

/**
 * Shows the section whose SrNo comes as the "SessionID" extra. Opened from a search, the searched
 * words are marked in the text.
 */
public class ShowCompaniesAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeHelper.getAppStyle(this));
        super.onCreate(savedInstanceState);
        // SessionID must be a decimal string, as MainActivity's Long.toString produces; parseLong
        // throws otherwise.
        long srNo = Long.parseLong(getIntent().getStringExtra("SessionID"));
        for (incometaxact1961 section : new MySQLiteHelper(this).searchCompaniesAct2013("", Constants.DB_MAIN_TABLE)) {
            if (section.getsrNo() == srNo) {
                // Escaping before marking keeps the section text from adding markup of its own.
                // The query is escaped the same way so it still matches: "a&b" becomes "a&amp;b"
                // on both sides.
                String text = TextUtils.htmlEncode(section.getSectionText());
                if ("true".equals(getIntent().getStringExtra("CalledFromSearch"))) {
                    String query = TextUtils.htmlEncode(getIntent().getStringExtra("search_query"));
                    // quote makes regex characters literal, and $0 puts the match back with its
                    // own case: searching "night" turns "At Night" into "At <mark>Night</mark>".
                    text = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(text)
                            .replaceAll("<mark>$0</mark>");
                }
                show(this, section.getActId() + ". " + section.getSectionName(), text);
            }
        }
    }

    /**
     * Shows the title on the toolbar and the HTML body on the page, in the theme's colours.
     */
    static void show(AppCompatActivity activity, String title, String body) {
        activity.setContentView(R.layout.activity_show);
        activity.findViewById(R.id.linearlayout).setBackground(ThemeHelper.getMainBackground(activity));
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(ThemeHelper.getTitleTextColorInt(activity));
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // Colour 0 is fully transparent, so the layout's theme background shows behind the page.
        webView.setBackgroundColor(0);
        // The asset base URL lets the body refer to files under assets. The theme colour string
        // goes straight into the body's style.
        webView.loadDataWithBaseURL("file:///android_asset/", "<html><body style=\"color: "
                + ThemeHelper.getTitleTextColor(activity) + "\"><p>" + body + "</p></body></html>", "text/html", "utf-8", null);
    }
}
