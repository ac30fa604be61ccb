/*
 * Searches the user's personal notes for the "query" intent extra, lists the matches and opens
 * ShowPersonalNote for the tapped one. The whole search runs synchronously in onCreate, on the UI
 * thread, so the spinner is shown and hidden within that same call. catlist and the three parallel
 * arrays share indices with list positions. Note number, title and text are stored in SrNo, ActId
 * and SectionName respectively.
 */
package com.pririlin.TheHighwayCode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class SearchNotes extends AppCompatActivity {
	/**
	 * Entry i supplies SrNo, ActId and SectionName at index i and row i of the list.
	 */
	public ArrayList<PersonalNote> catlist;
	String ActId[];
    String SectionName[];
    int SrNo[];
    ListView listView;
    ProgressBar spinner;
    
    /**
     * Each label joins the title and note text, so title "Parking" and note "Check signs" give
     * "Parking. Check signs".
     */
    public void RefreshDB() {
        initlist();
        ArrayList<RemedyRowItem> rowItems = new ArrayList<RemedyRowItem>();
        for (int i = 0; i < catlist.size(); i++) {
            RemedyRowItem item = new RemedyRowItem(ActId[i] + ". " + SectionName[i]);
            rowItems.add(item);
        }
        //Display array in the listview
        listView = ((ListView) findViewById(R.id.RemedyList));
        listView.setBackgroundDrawable(ThemeHelper.getMainBackground(this));

        RemedySearchBase adapter = new RemedySearchBase(this, rowItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped note's number is widened back to long under "SrNo", and its title is
                // passed under "SectionName". The activity starts from this one even though the
                // intent is built with MainActivity.con.
                Intent intent = new Intent(MainActivity.con, ShowPersonalNote.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SrNo", (long) SrNo[position]);
                intent.putExtra("SectionName", ActId[position]);
                startActivity(intent);
            }
        });
    }

    /**
     * Despite their names, ActId holds note titles and SectionName holds note bodies. Note numbers
     * are cast to int.
     */
    public void initlist() {
        int len = catlist.size();
        SectionName = new String[len];
        ActId = new String[len];
        SrNo = new int[len];
        for (int i = 0; i < catlist.size(); i++) {
        	SrNo[i]=(int) catlist.get(i).getNoteNo();
            ActId[i] = catlist.get(i).getNoteTitle();
            SectionName[i] = catlist.get(i).getNote();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	setTheme(ThemeHelper.getAppStyle(this));
    	super.onCreate(savedInstanceState);	
        setContentView(R.layout.activity_search);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        spinner = (ProgressBar) findViewById(R.id.progressBar1);
        spinner.setVisibility(View.VISIBLE);
        spinner.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ThemeHelper.getTitleTextColorInt(this), BlendModeCompat.SRC_ATOP));
        
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
		linearlayout.setBackground(ThemeHelper.getMainBackground(this));
		
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ThemeHelper.getColorPrimaryColor(this));
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	    toolbar.setBackground(ThemeHelper.getMainBackground(this));
	    setSupportActionBar(toolbar);
	    getSupportActionBar().show();
	    // Makes Back Arrow disappear
	    getSupportActionBar().setHomeButtonEnabled(false);
	    getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.ic_rsearch));
		
        Intent intent = getIntent();
    	String query = intent.getStringExtra("query");
		// A database failure gives an empty list plus a snackbar, so RefreshDB and the count below
		// still run and report zero.
		try {
			MySQLiteHelper db = new MySQLiteHelper(this);
	        catlist = db.searchPersonalNote(query,"PersonalNote");
		} catch (Exception ex) {
			catlist = new ArrayList<PersonalNote>();
	        View myview=findViewById(R.id.linearlayout);
			Snackbar.make(myview, R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
        // This must follow the search, because RefreshDB reads catlist immediately.
        RefreshDB();
		spinner.setVisibility(View.GONE);
		getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(this) + "\">Search for '" + query+"'</font>"));
        // The count comes from catlist, so two matching notes show "Total 2 Records Found".
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(this) + "\">Total "+catlist.size()+" Records Found</font>"));
        getSupportActionBar().setBackgroundDrawable(ThemeHelper.getMainBackground(this));
        getSupportActionBar().setElevation(0);
    }
    
    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
 	public void onDestroy() {
 		
 		super.onDestroy();
 	}
 	
 	@Override
 	public void onPause() {
 		super.onPause();
 	}

 	@Override
 	public void onResume() {
 		super.onResume();
 	}
    
}
