/*
 * Reads the int array extra "DUMMY_NODES" and matches each number against the SrNo of every stored
 * section, turning each match into an "ActId. SectionName" row. A tap looks up the row's position
 * in that same matched list and sends its SrNo as the "SessionID" string. The screen stores itself
 * in the static con before building any views.
 */
package com.pririlin.TheHighwayCode;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * The main screen: the sections that the map ("DUMMY_NODES") names, in its order, a tap opening one,
 * and a menu for the section and notes searches, the about screen and the rate-us and about dialogs.
 */
public class MainActivity extends AppCompatActivity {

    /** The running main screen; the search screens start their next screen from it. */
    public static Context con;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that every view built after it uses that
        // theme.
        setTheme(ThemeHelper.getAppStyle(this));
        super.onCreate(savedInstanceState);
        // The field is overwritten on every creation, so it refers to the most recently created
        // main screen.
        con = this;
        getWindow().setStatusBarColor(ThemeHelper.getColorPrimaryColor(this));
        setContentView(R.layout.activity_search);
        findViewById(R.id.linearlayout).setBackground(ThemeHelper.getMainBackground(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainBackground(this));
        toolbar.setTitleTextColor(ThemeHelper.getTitleTextColorInt(this));
        setSupportActionBar(toolbar);

        // An empty query matches every section, so this loads the whole main table in SrNo order.
        ArrayList<incometaxact1961> all = new MySQLiteHelper(this).searchCompaniesAct2013("", Constants.DB_MAIN_TABLE);
        // A node that names no section (0 for a bad piece of the map) is skipped.
        final ArrayList<incometaxact1961> sections = new ArrayList<incometaxact1961>();
        // The nodes set the order. With nodes {4, 2, 0, 1} the rows are sections 4, 2 and 1, and a
        // node repeated in the map shows its section twice.
        for (int node : getIntent().getIntArrayExtra("DUMMY_NODES")) {
            for (incometaxact1961 section : all) {
                if (section.getsrNo() == node) {
                    sections.add(section);
                }
            }
        }
        ArrayList<RemedyRowItem> rowItems = new ArrayList<RemedyRowItem>();
        for (incometaxact1961 section : sections) {
            rowItems.add(new RemedyRowItem(section.getActId() + ". " + section.getSectionName()));
        }
        ListView listView = (ListView) findViewById(R.id.RemedyList);
        listView.setAdapter(new RemedySearchBase(this, rowItems));
        // position can index sections directly because rowItems was built from it in the same
        // order, one row per section.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShowCompaniesAct.class);
            intent.putExtra("SessionID", Long.toString(sections.get(position).getsrNo()));
            startActivity(intent);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // This item returns the result of onSearchRequested; every other handled item returns
            // true.
            return onSearchRequested();
        } else if (id == R.id.action_search_notes) {
            ((SearchManager) getSystemService(SEARCH_SERVICE)).startSearch(null, false,
                    new ComponentName(this, SearchNotes.class), null, false);
        } else if (id == R.id.action_author) {
            startActivity(new Intent(this, ShowAuthorDetails.class));
        } else if (id == R.id.action_rate || id == R.id.action_about) {
            // The third argument picks the dialog: 0 for rate-us and 1 for about.
            ChangelogDialog.create(false, R.color.colorAccent, id == R.id.action_rate ? 0 : 1)
                    .show(getSupportFragmentManager(), "changelog");
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
