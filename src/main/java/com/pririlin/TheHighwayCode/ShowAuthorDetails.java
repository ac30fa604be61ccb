/*
 * Shows the bundled about page in a WebView, swapping its fixed colours for the current theme's
 * colours. Close returns to MainActivity with integers parsed from the database under
 * "DUMMY_NODES", then finishes. Back is ignored, so Close is the only in-app way out. Any
 * exception during setup is caught and reported with a snackbar. getUIMap reads the map list, and
 * getDemoNodes exposes it to the Close handler.
 */
package com.pririlin.TheHighwayCode;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

public class ShowAuthorDetails extends AppCompatActivity {
	ArrayList<String> name = new ArrayList<String>();
    static int swipe;
	private Button close;
    WebView mWebView;
    
    /**
     * The empty body swallows the Back press, so the user leaves only through Close.
     */
    @Override
    public void onBackPressed() {
    	// Disable Back Button
    }
    
    /** Called when the activity is first created. */
 	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		setTheme(ThemeHelper.getAppStyle(this));
 		super.onCreate(savedInstanceState);	 
 		
	    // All setup after super.onCreate is in this try. Any failure, including a missing view,
	    // ends in the snackbar on Master_Layout.
	    try {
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

	     	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	     		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.activity_show_author_details);

	        final View rootView = findViewById(R.id.linearlayout);
	        if (rootView != null) {
	            InsetsHelper.applyEdgeToEdge(rootView, null, null);
	        }
        
	        LinearLayout layout = (LinearLayout) findViewById(R.id.linearlayout);
	        layout.setBackground(ThemeHelper.getMainBackground(this));
		 	 
		 	
			mWebView = (WebView) findViewById(R.id.help_webview);
			AssetManager assetManager = getAssets();
			InputStream input;
			try {
				// The buffer is sized from available() and filled by one read, and new String uses
				// the platform default charset.
				input = assetManager.open("aboutapp.html");
				// Read the entire resource into a local byte buffer.
			    int size = input.available();
			    byte[] buffer = new byte[size];
			    input.read(buffer);
			    input.close();
			    String text = new String(buffer);
			    // Each replaceAll matches an exact literal in the asset. If the asset's inline
			    // colour text changes, that colour is no longer themed. None of the three patterns
			    // contains regex metacharacters, so they match literally.
			    String ntext = text.replaceAll("color: #0000FF","color: "+ThemeHelper.getShowAuthorWebPageHeaderTextColor(this));
			    String ntext1 = ntext.replaceAll("color: #000000;text-align: justify;","color: "+ThemeHelper.getShowAuthorWebPageTextColor(this)+";text-align: justify;");
			    String ntext2 = ntext1.replaceAll("<body style=\"background-color: #FFFFFF\">","<body style=\"background-color: "+ThemeHelper.getShowAuthorWebPageBackgroundColor(this)+"\">");
			    // The assets base URL lets relative links and images in the page resolve to files
			    // in assets.
			    mWebView.loadDataWithBaseURL("file:///android_asset/", ntext2, "text/html", "utf-8", null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// A transparent WebView lets the layout's themed background show behind the page.
			mWebView.setBackgroundColor(Color.TRANSPARENT);
			
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.getSettings().setDisplayZoomControls(false);
			mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			// Open the main screen with the UI map and close this activity
     		close=(Button)findViewById(R.id.close);
     		close.setBackground(ThemeHelper.getButtonShowAuthorBackground(this));
     		close.setTextColor(ThemeHelper.getButtonShowAuthorTextColor(this));
	 		// Closing shows a loading toast and passes the parsed integer array to MainActivity.
	 		// finish then drops this screen from the back stack.
	 		close.setOnClickListener(new View.OnClickListener() {
	 			@Override
	 			public void onClick(View arg0) {		 			
	 			    Toast.makeText(ShowAuthorDetails.this, R.string.load_data, Toast.LENGTH_LONG).show();
	 			    Intent returnIntent = new Intent(ShowAuthorDetails.this, MainActivity.class);
	 			    returnIntent.putExtra("DUMMY_NODES", getDemoNodes());
	 			    startActivity(returnIntent);
	 			    finish();
	 			}
	 		});
	     }
	     catch (Exception ex) {
	    	 View myview=findViewById(R.id.Master_Layout);
	    	 Snackbar.make(myview, R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
	     }    	 
    }
    
    /**
     * Uses only the first andrUIMap row's MAP, a comma-separated list of integers. No row, or a
     * helper that throws, gives no integers.
     */
    private int[] getUIMap()
	{
		ArrayList<UIMap> catlist2 = new ArrayList<UIMap>();
		try
		{
			MySQLiteHelper db1 = new MySQLiteHelper(this);
	        catlist2 = db1.getAllUIMAP("andrUIMap");
		}
		catch (Exception ex)
		{
		}
		// No rows, or a helper exception that leaves the empty list, gives an empty array before
		// getMAP is read.
		if (catlist2.isEmpty()) {
			return new int[0];
		}
		String myUIMAP=catlist2.get(0).getMAP();
		// All whitespace, including line breaks, is stripped, so " 3, 5,\n7" becomes "3,5,7" and
		// parses to [3, 5, 7].
		String myUIMAP1 = myUIMAP.replaceAll(" ", "");
		myUIMAP1 = myUIMAP1.replaceAll("\\s+","");
		myUIMAP1 = myUIMAP1.replaceAll("\\r|\\n","");
        // Split using the comma 

		String myUIMAP2[]=myUIMAP1.split(",");
    	int[] myInt = new int[myUIMAP2.length];
    	// An entry that fails to parse stays 0, so "3,x,7" gives [3, 0, 7]. An empty MAP splits
    	// into one empty string and gives [0].
    	for (int i=0; i < myUIMAP2.length; i++ ) {
  	        String stringValue = myUIMAP2[i];
  	        try {
  	            //Convert String to int 
  	        	myInt[i] = Integer.parseInt(stringValue);
  	        }
  	        catch (NumberFormatException nfe) {
  	        }
        }
    	return myInt;
	}
    
    /**
     * This is the public accessor used by the Close handler, and it rereads the database on each
     * call.
     */
    public int[] getDemoNodes() {
    	return getUIMap();
    }
   
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	if (null != close) {
			close = null;
    	}
    	
		if (null != name) {
			name = null;
    	}
		// Destroying the WebView releases its resources. Nulling the field afterwards prevents any
		// later use of the destroyed view.
		if (mWebView!=null) {
			mWebView.destroyDrawingCache();
			mWebView.destroy();
			mWebView=null;
		}
    	
    }
 
}
