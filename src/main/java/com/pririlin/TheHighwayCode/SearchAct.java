/*
 * Searches the app's database in the background for the "query" intent extra, lists the matches
 * and opens ShowCompaniesAct for the tapped one. onCreate styles the window and toolbar, logs the
 * query, sets mCtx and starts LoadDataForActivity. That task fills catlist off the UI thread, then
 * posts RefreshDB and the optional banner setup to the UI thread, and onPostExecute puts the query
 * and match count in the action bar. catlist, ActId, SectionName and SrNo share indices with list
 * positions, so the click handler reads the tapped row's data from the arrays. adView stays null
 * unless the banner path runs, and every lifecycle hook checks for that.
 */
package com.pririlin.TheHighwayCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import g1.e_2;
import g1.f_2;
import g1.g_2;
import g1.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAct extends AppCompatActivity {
	/**
	 * Replaced as a whole by the background task; entry i gives row i of the list and slot i of
	 * the three arrays below.
	 */
	public ArrayList<incometaxact1961> catlist;
	String ActId[];
    String SectionName[];
    int SrNo[];
    ListView listView;
    ProgressBar spinner;
    Context mCtx;
    String query;
    /* for ad*/
    private g_2 adView;

	private FirebaseAnalytics mFirebaseAnalytics;
    
	/**
	 * A database failure leaves the result false and shows a snackbar, so an unreadable license
	 * flag is treated as unlicensed and the ad path can still run.
	 */
	private Boolean getIsLicense()
	{
		Boolean isLicense = false;
		try
		{
			MySQLiteHelper db = new MySQLiteHelper(this);
			isLicense = db.getIsLicense();
		}
		catch (Exception ex)
		{
			View myview=findViewById(R.id.linearlayout);
    		Snackbar.make(myview, R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
		}
		return isLicense;
	}
    
    /**
     * initlist must run first so the arrays match catlist's size. Each row label is "ActId.
     * SectionName", so ActId "12" and SectionName "Speed" give "12. Speed". This touches views, so
     * the task calls it through runOnUiThread.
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
                // The activity is started through MainActivity.con rather than this activity,
                // which is why FLAG_ACTIVITY_NEW_TASK is set. The query is read again from the
                // intent, not from the query field.
                Intent intent = new Intent(MainActivity.con, ShowCompaniesAct.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required for starting from outside an activity.
                intent.putExtra("SessionID", Integer.toString(SrNo[position]));
                intent.putExtra("CalledFromSearch", "true");
                intent.putExtra("search_query",getIntent().getStringExtra("query"));
                MainActivity.con.startActivity(intent);
            }
        });
    }

    /**
     * Each array is sized to catlist.size() and filled by index, so an empty result gives
     * zero-length arrays and an empty list. Each serial number is cast to int.
     */
    public void initlist() {
        int len = catlist.size();
        SectionName = new String[len];
        ActId = new String[len];
        SrNo = new int[len];
        for (int i = 0; i < catlist.size(); i++) {
        	SrNo[i]=(int) catlist.get(i).getsrNo();
            ActId[i] = catlist.get(i).getActId();
            SectionName[i] = catlist.get(i).getSectionName();
        }
    }
    
    /**
     * The search runs in doInBackground and the view work in a posted runnable. onPreExecute and
     * onPostExecute show and hide the spinner around them.
     */
    public class LoadDataForActivity extends AsyncTask<Void, Void, Void> {
		String data1, data2;
		@Override
		public void onPreExecute() {
			spinner.setVisibility(View.VISIBLE);
		}
		@Override
		public Void doInBackground(Void... params) {
			try
			{
		        // mCtx is used because the background thread needs a Context, and onCreate sets it
		        // before the task starts.
		        MySQLiteHelper db = new MySQLiteHelper(mCtx);
		        catlist = db.searchCompaniesAct2013(query, "THC");
			}
			catch (Exception ex)
			{
				// Any failure leaves an empty list, so RefreshDB and the subtitle count still have
				// a list to read and show zero rows.
				catlist = new ArrayList<incometaxact1961>();
			}
			// RefreshDB and the banner code create and attach views, which must happen on the UI
			// thread.
			runOnUiThread(new Runnable() {
	            public void run() {
	            	RefreshDB();
	            	
	            	// The banner is built only when the license flag is false and Constants.ShowAd
	            	// also allows it. Otherwise adView stays null.
	            	if (getIsLicense()==false)
	            	{
		            	if (Constants.ShowAd(mCtx)==true)
						{
		            		// make AdView object
		                    adView = new g_2(mCtx);
		                    adView.setAdSize(f_2.h);
		                    adView.setAdUnitId(getString(R.string.banner_ad_id));
		
		                    // get layout, add AdView
		                    LinearLayout layout = (LinearLayout) findViewById(R.id.linearlayout);
		                    layout.addView(adView);
		                    e_2 adRequest;
		                    // The boolean preference stored under the key userEUShowOptionsValue
		                    // picks the request. When it is true the request is built from a plain
		                    // builder. When it is false an extras bundle is attached to the
		                    // builder first.
		                    if(Constants.getPreferencesBoolean(
		        							getApplicationContext().getResources()
		        									.getString(
		        											R.string.userEUShowOptionsValue),
		        													getApplicationContext()))
		                    {
		                    	adRequest = new e_2(new I0.f_2(27));
		                    }
		                    else
		                    {	
			                	Bundle extras = new Bundle();
			                	extras.putString("npa","1");
			                	I0.f_2 requestBuilder = new I0.f_2(27);
			                	requestBuilder.i(extras);
			        			adRequest = new e_2(requestBuilder);
		                    }
		                    
		                    // The two fixed id strings are copied into a mutable list and passed
		                    // to MobileAds.a with m_2.DEFAULT. This runs each time the banner path
		                    // is taken.
		                    List<String> testDeviceIds = Arrays.asList("F20CCC28CE2EE73CCA6D2F26E6D03794", "8A1644F6BABC8FED8C8963EB384B9F11");
		                    ArrayList<String> deviceIds = new ArrayList<String>();
		                    deviceIds.addAll(testDeviceIds);
		                    MobileAds.a(new g1.n_2(deviceIds, m_2.DEFAULT));
		                    // Start loading the ad in the background.
		                    adView.b(adRequest);
						}
	            	}
	            }
			});
			return null;
        }
		@Override
		public void onPostExecute(Void result) {
               spinner.setVisibility(View.GONE);
              
                 getSupportActionBar().show();
                 // Makes Back Arrow disappear
                 getSupportActionBar().setHomeButtonEnabled(false);
                 getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.ic_rsearch));
                 // Each text is wrapped in a font tag with the theme's title colour, and
                 // Html.fromHtml turns that into styled text for the toolbar.
                 getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(mCtx) + "\">Search for '" + query+"'</font>"));
                 getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(mCtx) + "\">Total "+catlist.size()+" Records Found</font>"));
                 getSupportActionBar().setBackgroundDrawable(ThemeHelper.getMainBackground(mCtx));
                 getSupportActionBar().setElevation(0);	
        }
     }
    
    @SuppressLint("NewApi") @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The theme is set before super.onCreate so that inflated views pick it up.
    	setTheme(ThemeHelper.getAppStyle(this));
    	super.onCreate(savedInstanceState);
    	// At the VANILLA_ICE_CREAM API level and above, system bars are drawn edge to edge in the
    	// primary colour. Lower levels colour the status bar through window flags instead.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        {
            int color = ThemeHelper.getColorPrimaryColor(this);
            EdgeToEdge.enable(this, SystemBarStyle.auto(color, color), SystemBarStyle.auto(color, color));
        } else {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ThemeHelper.getColorPrimaryColor(this));
        }
        setContentView(R.layout.activity_search);

        final View rootView = findViewById(R.id.linearlayout);
        final View toolbarView = findViewById(R.id.toolbar);
        // Insets are applied only if the root layout exists, and the toolbar is passed so it can
        // be offset too.
        if (rootView != null) {
            InsetsHelper.applyEdgeToEdge(rootView, toolbarView, null);
        }
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackground(ThemeHelper.getMainBackground(this));
        
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        spinner = (ProgressBar) findViewById(R.id.progressBar1);
        spinner.setVisibility(View.VISIBLE);
        spinner.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ThemeHelper.getTitleTextColorInt(this), BlendModeCompat.SRC_ATOP));
        
        
        Intent intent = getIntent();
    	query = intent.getStringExtra("query");
    	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    	toolbar.setBackground(ThemeHelper.getMainBackground(this));
        setSupportActionBar(toolbar);
        // The analytics event with the query and app name is sent only when a query is present.
        // Without a query the title shows a wait message until onPostExecute replaces it.
        if(query!=null)
        {
        	Bundle params = new Bundle();
            params.putString("Search", query);
            params.putString("AppName", getString(R.string.app_name));
            mFirebaseAnalytics.a(params, "Search_App");
        	getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(this) + "\">Search for '" + query+"'</font>"));
        }
        else
        {
        	getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" +ThemeHelper.getTitleTextColor(this) + "\">Please wait... </font>"));
        }
        getSupportActionBar().setBackgroundDrawable(ThemeHelper.getMainBackground(this));
        
    	// This must be set before the task starts, because doInBackground and its runnable use
    	// mCtx.
    	mCtx=this;
    	
    	LoadDataForActivity l=new LoadDataForActivity();
        // THREAD_POOL_EXECUTOR lets the search run in parallel with other AsyncTasks instead of
        // waiting in the default serial queue.
        l.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    @Override
	public void onDestroy() {
		// These null checks skip the adView calls for licensed users, or when ShowAd declined,
		// because no banner was created.
		if (null != adView) {
			adView.a();
    	}
		super.onDestroy();
	}
    
    @Override
	public void onStart() {
		super.onStart();
	}
    
    @Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		if (null != adView) {
			// This is called before super.onPause and is guarded by the same null check as
			// onDestroy.
			adView.c();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != adView) {
			// This is called after super.onResume and is skipped when no banner was built.
			adView.d();
		}
	}

}
