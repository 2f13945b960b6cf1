/*
 * Shows the main menu as four groups of letter buttons, and lets the user pick an option by
 * swiping across a group's letters to spell its word. onCreate reads the display metrics, finds
 * the 34 buttons by resource name and sizes them, adds an ad banner when a network is present, and
 * advances a start counter that decides when the upgrade dialog appears. onWindowFocusChanged
 * stores each button's window rectangle in buttonBounds, and onTouchEvent hit-tests touches
 * against those rectangles to build selectedButtons, selectedFlags and currentWord. On release it
 * compares the spelled word with four string resources, then posts a delayed start runnable and a
 * delayed reset runnable.
 */
package com.tordalin.woggle.de.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GoProListener so the upgrade dialog can call openGoProMarket on this activity.
 */
public class MenuActivity extends android.support.v4.app.FragmentActivity implements GoProListener {
	/**
	 * Hit boxes in window coordinates, parallel to menuButtons. Entries stay null until the window
	 * first gains focus, and they are rebuilt on every later focus gain.
	 */
	private Rect[] buttonBounds = new Rect[34];
    /**
     * Buttons in the order they were swiped. A new button can only be chained to the last entry.
     * Cleared on every ACTION_UP.
     */
    private List selectedButtons = new ArrayList();
    /**
     * Built on ACTION_UP by joining the selected buttons' texts in swipe order. It is compared and
     * then reset to empty in the same event.
     */
    private String currentWord = "";
    /**
     * selectedFlags[i] is true while menuButtons[i] is in selectedButtons, and every entry is set
     * false on ACTION_UP.
     */
    boolean[] selectedFlags = new boolean[34];
	
    // settings for responsive UI
    private float density;
    private int screenWidth;
    private int screenHeight;
    private float aspectRatio;
    private float paddingFactor;
    /**
     * Screen width in dp divided by 320. Every dp size in layoutMenuButtons is multiplied by it,
     * so the menu keeps its proportions on wider screens.
     */
    private float widthScale;
    
    // check for an active network connection
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
             = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first. A network that exists but is not connected also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
	
	// opens the pro version in the market
	@Override
    public void openGoProMarket(android.support.v4.app.DialogFragment dialog) {
        // Opens the store listing through a market: URI. The upgrade dialog calls this through
        // GoProListener.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.woggle.de.pro"));
        startActivity(intent);
    }
	
	// AD
	private AdView adView;
	
	/**
	 * Never reassigned in this class, so the ad and dialog branches depend only on adsShown and
	 * goProCount.
	 */
	private boolean adsAllowed = true;
    /**
     * Set once in onCreate from isNetworkAvailable. adView is only created when this and
     * adsAllowed are both true, which is why the lifecycle methods test both flags before touching
     * adView.
     */
    private boolean adsShown = false;
	
	/**
	 * Index layout: 0–7 first-game letters, 8–15 two-player letters, 16–23 settings letters and
	 * 24–33 high-score letters, filled by findMenuButtons.
	 */
	Button[] menuButtons = new Button[34];
	
	 /**
	  * Main-thread handler that delays the screen change and the button reset after a release.
	  */
	 private final Handler handler = new Handler();
	
    // GoPro Dialog variables
    private int goProCount;
    /**
     * Unit passed to setTextSize, set to COMPLEX_UNIT_DIP in onCreate. Before that it is 0, which
     * setTextSize reads as pixels.
     */
    private int textSizeUnit;
	private SharedPreferences popupPrefs; // SharedPreferences for Goprodialog
	
    private SharedPreferences settingsPrefs; // shared preferences for settings
    private boolean toastEnabled;
    
    // find menu button views
    public void findMenuButtons() {
        for (int i = 1; i <= 8; i++) {
          // Each id name is built at runtime; for example i = 3 looks up "game1p_3" and stores it
          // at index 2. The four loops fill indices 0–7, 8–15, 16–23 and 24–33 with no gaps.
          menuButtons[i - 1] = (Button) findViewById(getResources().getIdentifier("game1p_" + i, "id", getPackageName()));
       }
       
       for (int i = 1; i <= 8; i++) {
          menuButtons[i + 7] = (Button) findViewById(getResources().getIdentifier("game2p_" + i, "id", getPackageName()));
       }
       
       for (int i = 1; i <= 8; i++) {
          menuButtons[i + 15] = (Button) findViewById(getResources().getIdentifier("settings_" + i, "id", getPackageName()));
       }
       
       for (int i = 1; i <= 10; i++) {
          menuButtons[i + 23] = (Button) findViewById(getResources().getIdentifier("highscores_" + i, "id", getPackageName()));
       }
       
       // views resized in layoutMenuButtons
       subrootLayout = (TableLayout) findViewById(R.id.subroot_layout);
       logoView = (ImageView) findViewById(R.id.logo);
    }
	
	// responsive ui changes
    public void layoutMenuButtons() {
    	 // get base margin size based on screen density & adapt according to resize factor
    	float baseMarginDp = 1.0f;
    	
        // Example: density 3 and widthScale 1.125 (a 360dp screen) give 3 * 1.125 + 0.5 = 3.875,
        // truncated to 3 px.
        int base_margin = (int) ((baseMarginDp * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        
        // 20dp on a 320dp-wide screen, or 22.5dp on a 360dp one.
        float scaledTextSize = 20.0f * widthScale;        
        // Needs findMenuButtons to have filled all 34 slots, and onCreate to have set density,
        // widthScale, paddingFactor and textSizeUnit first.
        for (int i = 0; i <= 33; i++) { // set new text size
        	menuButtons[i].setTextSize(textSizeUnit, scaledTextSize); // set text size of all menu buttons          
        }
        
     // first column (0)
        TableRow.LayoutParams params_col1 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col1.gravity = Gravity.CENTER;
        params_col1.weight = 1; // equal size for buttons to get a perfect grid!
        // Each group gets its own params object. The buttons assigned in one loop share that same
        // instance.
        params_col1.column = 0;
        params_col1.setMargins(base_margin, base_margin, base_margin, base_margin);
        menuButtons[0].setLayoutParams(params_col1);
        
        // second column (1)
        TableRow.LayoutParams params_col2 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col2.gravity = Gravity.CENTER;
        params_col2.weight = 1;
        params_col2.column = 1;
        params_col2.setMargins(base_margin, base_margin, base_margin, base_margin);
        menuButtons[1].setLayoutParams(params_col2);
        
        // third column (2)
        TableRow.LayoutParams params_col3 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col3.gravity = Gravity.CENTER;
        params_col3.weight = 1;
        params_col3.column = 2;
        params_col3.setMargins(base_margin, base_margin, base_margin, base_margin);
        for (int i = 2; i <= 7; i++) { // column 2
        	menuButtons[i].setLayoutParams(params_col3);
        }
        
        // fifth column (4)
        TableRow.LayoutParams params_col5 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col5.gravity = Gravity.CENTER;
        params_col5.weight = 1;
        // Column 3 is never assigned in this method. The first-game letters use columns 0–2 and
        // the two-player letters use columns 4–6.
        params_col5.column = 4;
        params_col5.setMargins(base_margin, base_margin, base_margin, base_margin);
        menuButtons[8].setLayoutParams(params_col5);
       
        // sixth column (5)
        TableRow.LayoutParams params_col6 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col6.gravity = Gravity.CENTER;
        params_col6.weight = 1;
        params_col6.column = 5;
        params_col6.setMargins(base_margin, base_margin, base_margin, base_margin);
        menuButtons[9].setLayoutParams(params_col6);
        
        // seventh column (6)
        TableRow.LayoutParams params_col7 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_col7.gravity = Gravity.CENTER;
        params_col7.weight = 1;
        params_col7.column = 6;
        params_col7.setMargins(base_margin, base_margin, base_margin, base_margin);
        
        for (int i = 10; i <= 15; i++) { // column 6
        	menuButtons[i].setLayoutParams(params_col7);
        } 
        
        // settings and high scores rows: column 0
        TableRow.LayoutParams params_row1 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row1.gravity = Gravity.CENTER;
        params_row1.weight = 1;
        params_row1.column = 0;
        // The same pattern repeats below: settings letters 16–23 use columns 0, 1 and 2, and
        // high-score letters 24–33 use columns 4, 5 and 6.
        params_row1.setMargins(base_margin, base_margin, base_margin, base_margin);
        
    	for (int i = 16; i <= 21; i++) { // column 0
        	menuButtons[i].setLayoutParams(params_row1);
        }
        
        // column 1
        TableRow.LayoutParams params_row2 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row2.gravity = Gravity.CENTER;
        params_row2.weight = 1;
        params_row2.column = 1;
        params_row2.setMargins(base_margin, base_margin, base_margin, base_margin);
        
        menuButtons[22].setLayoutParams(params_row2);
            
        // column 2
        TableRow.LayoutParams params_row3 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row3.gravity = Gravity.CENTER;
        params_row3.weight = 1;
        params_row3.column = 2;
        params_row3.setMargins(base_margin, base_margin, base_margin, base_margin);
        
        menuButtons[23].setLayoutParams(params_row3);
        
        // column 4
        TableRow.LayoutParams params_row4 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row4.gravity = Gravity.CENTER;
        params_row4.weight = 1;
        params_row4.column = 4;
        params_row4.setMargins(base_margin, base_margin, base_margin, base_margin);

        // Seven high-score letters share column 4, one goes to column 5 and two go to column 6.
        for (int i = 24; i <= 30; i++) { // column 4
        	menuButtons[i].setLayoutParams(params_row4);
        }
        
        // column 5
        TableRow.LayoutParams params_row5 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row5.gravity = Gravity.CENTER;
        params_row5.weight = 1;
        params_row5.column = 5;
        params_row5.setMargins(base_margin, base_margin, base_margin, base_margin);
        
        menuButtons[31].setLayoutParams(params_row5);
        
        // column 6
        TableRow.LayoutParams params_row6 = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_row6.gravity = Gravity.CENTER;
        params_row6.weight = 1;
        params_row6.column = 6;
        params_row6.setMargins(base_margin, base_margin, base_margin, base_margin);
        
        for (int i = 32; i <= 33; i++) { // column 6
        	menuButtons[i].setLayoutParams(params_row6);
        }
        
        // root padding for wider buttons
        float rootPaddingDp1 = 24.0f + (26.0f * paddingFactor);
                
        // paddingFactor is near 0 on a 16:9 screen and near 1 on a 4:3 screen, so the padding runs
        // from about 24dp to 50dp before scaling. For example, 50 * 3 * 1.125 + 0.5 = 169.25,
        // which becomes 169 px.
        int rootPadding = (int) ((rootPaddingDp1 * density * widthScale) + 0.5);
        subrootLayout.setPadding(rootPadding, 0, rootPadding, 0);
        
        // logo margin
        float logoMarginBottomDp = 20.0f;
        // 20dp scaled the same way, used for the logo's left, right and bottom margins but not its
        // top.
        int logoMarginFinal = (int) ((logoMarginBottomDp * density * widthScale) + 0.5);
        
        TableLayout.LayoutParams params_logo = new TableLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_logo.gravity = Gravity.CENTER;
        params_logo.weight = 0.0f;
        params_logo.setMargins(logoMarginFinal, 0, logoMarginFinal, logoMarginFinal);
        logoView.setLayoutParams(params_logo);
    }
    
    private TableLayout subrootLayout; // root layout, padded for wide screens
    private ImageView logoView; // logo
    
    // open activities
    
    // opens the 1 player game
    public void openGame() {
        // None of the open methods finish this activity, so leaving the opened screen returns to
        // the menu.
        Intent openGame = new Intent(MenuActivity.this, GameActivity.class);
        startActivity(openGame);
    }
    
    // opens the two player game
    public void openGame2p() {
        Intent openGame2p = new Intent(MenuActivity.this, Game2pActivity.class);
        startActivity(openGame2p);
    }
    
    // opens the settings
    public void openSettings() {
        Intent openSettings = new Intent(MenuActivity.this, SettingsActivity.class);
        startActivity(openSettings);
    }
    
    // opens the high scores
    public void openHighScores() {
        Intent openHighScores = new Intent(MenuActivity.this, HighScoresActivity.class);
        startActivity(openHighScores);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_menu);
        
        // keep on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // disable screensaver
    	// The hardware volume keys adjust the music stream while this screen is shown.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	GameUtils.applyRobotoFont(this, getWindow().getDecorView());
    	
 // SETTINGS
        
        // shared preferences for settings
        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        
        // auto toast state
        toastEnabled = settingsPrefs.getBoolean("toastState", true);
        
        // GoPro counter (if counter is 0/first run, then skip popup!)
        
        // Shared Preferences for GoPro Dialog - will show only every 3rd start
        popupPrefs = getSharedPreferences("popups", MODE_PRIVATE);
        // Trace: the first start reads 0 and stores 1, the second stores 2, and the third finds 2,
        // stores 0 and shows the dialog. Each onCreate call counts, so the dialog appears on every
        // third one.
        goProCount = popupPrefs.getInt("goProNumber", 0); // the default value is zero -> because if is first start then skip!
         
        // window settings
        DisplayMetrics metrics = new DisplayMetrics();
       
        // Metrics
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, 1080 px at density 3 is 360dp, giving 1.125.
        widthScale = (metrics.widthPixels/metrics.density) /320.0f; // relative to a 320dp wide screen
        textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The cast to float avoids integer division; 1920 / 1080 gives 1.7778.
        aspectRatio = (float)screenHeight / screenWidth;
        // Maps the height-to-width ratio onto a range from 16:9 to 4:3: 1.7778 gives about 0.003
        // and 1.3333 gives about 1.0. Other ratios fall outside 0..1.
        paddingFactor = (1.779f - aspectRatio) / 0.4460001f;
        
        // find and layout menu buttons
        findMenuButtons();
        // Must come after findMenuButtons and the metric assignments above, because it reads the
        // views and every scale field.
        layoutMenuButtons();
        
        // ADVERTISEMENT
        // load ads only if a network connection is available
    	adsShown = isNetworkAvailable();
    	
        // Banner
        if (adsShown && adsAllowed){
            // Built in code and appended as the last child of root_layout.
            adView = new AdView(this);
          
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.BANNER);
            
            adContainer = (LinearLayout) findViewById(R.id.root_layout);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // width, height of the banner
            adContainer.addView(adView, params);
            
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);                    
        }
        // END AD
    	
    	// GoProDialog    	
        // shown after two skipped starts, then reset
        if (goProCount >= 2 && adsAllowed) { 
        	// Reset before showing the dialog so the next two starts are counted again. commit
        	// writes synchronously.
        	goProCount = 0;
 			SharedPreferences.Editor editor = popupPrefs.edit();
 			editor.putInt("goProNumber", goProCount);
 	        editor.commit(); // Commit the edits!
 	        GoProDialogFragment newFragment = new GoProDialogFragment();
	        // getSupportFragmentManager comes from the FragmentActivity base class.
	        newFragment.show(getSupportFragmentManager(), "GoProDialog");
        }
        else if (adsAllowed){
        	goProCount++;
        	SharedPreferences.Editor editor = popupPrefs.edit();
 			editor.putInt("goProNumber", goProCount);
 	        editor.commit(); // Commit the edits!
        }
        
        // END GoProDialog
    }
    
    private LinearLayout adContainer;

    
    // ADVERTISEMENT
    @Override
  	public void onDestroy() {
  	 super.onDestroy();
  	 if (adsShown == true && adsAllowed == true){
  	 adView.destroy();
  	 }
  	}
    
    @Override
  	public void onPause() {
  		super.onPause();
  		if (adsShown == true && adsAllowed == true){
  		adView.pause();
  		}
  	}
    
    @Override
  	public void onResume() {
  		super.onResume();
  		if (adsShown == true && adsAllowed == true){
  		adView.resume();
  		}
  	}
    
    @Override
    protected void onStart() {
    	super.onStart();
    	
    	// auto toast state
        toastEnabled = settingsPrefs.getBoolean("toastState", true);
    }
    
    ////////////////////////////////////
   	// ON TOUCH - main selection field
   	/////////////////////////////////
       
    // touch letter
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN, ACTION_MOVE and ACTION_UP are handled. Other actions do nothing, but
        // the event is still reported as consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                // Selection rule: the first button whose box holds the point is selected if
                // nothing is selected yet. Otherwise it is selected only if it is not already
                // selected and is the array neighbour (i-1 or i+1) of the last selected button. A
                // selection is therefore a run of consecutive indices in one direction, such as
                // 3,4,5 or 5,4,3, and it may cross a group edge such as 7 to 8.
                for (int i = 0; i <= 33; i++){
               		// By the time get(size - 1) is evaluated, the list is non-empty: a miss stops
               		// && early, and a hit on an empty list takes this first branch. The i >= 1 and
               		// i <= 32 checks keep i-1 and i+1 inside the array.
               		if (buttonBounds[i].contains(touchX, touchY) && selectedButtons.isEmpty()) {
               			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
                		selectedButtons.add(menuButtons[i]);
                		selectedFlags[i] = true;
                		// break stops at the first matching index, so if boxes overlap, the lower
                		// index wins.
                		break;
                	}else if(buttonBounds[i].contains(touchX, touchY) && !selectedButtons.contains(menuButtons[i]) && i >= 1
           							&& ((Button) selectedButtons.get(selectedButtons.size() - 1)).equals(menuButtons[i-1])){
               			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
                		selectedButtons.add(menuButtons[i]);
                		selectedFlags[i] = true;
                		break;
               		}else if(buttonBounds[i].contains(touchX, touchY) && !selectedButtons.contains(menuButtons[i]) && i <= 32
       							&& ((Button) selectedButtons.get(selectedButtons.size() - 1)).equals(menuButtons[i+1])){
           			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            		selectedButtons.add(menuButtons[i]);
            		selectedFlags[i] = true;
            		break;
           		}
                }
                break;
            }
            // Same selection rule as ACTION_DOWN, applied to each move sample.
            case MotionEvent.ACTION_MOVE: {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                for (int i = 0; i <= 33; i++){
               		if (buttonBounds[i].contains(touchX, touchY) && selectedButtons.isEmpty()) {
               			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
                		selectedButtons.add(menuButtons[i]);
                		selectedFlags[i] = true;
                		break;
                	}else if(buttonBounds[i].contains(touchX, touchY) && !selectedButtons.contains(menuButtons[i]) && i >= 1
           							&& ((Button) selectedButtons.get(selectedButtons.size() - 1)).equals(menuButtons[i-1])){
               			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
                		selectedButtons.add(menuButtons[i]);
                		selectedFlags[i] = true;
                		break;
               		}else if(buttonBounds[i].contains(touchX, touchY) && !selectedButtons.contains(menuButtons[i]) && i <= 32
       							&& ((Button) selectedButtons.get(selectedButtons.size() - 1)).equals(menuButtons[i+1])){
           			menuButtons[i].setBackgroundResource(R.drawable.button_clicked_small);
            		selectedButtons.add(menuButtons[i]);
            		selectedFlags[i] = true;
            		break;
           		}
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
            	// Texts are joined in swipe order. Swiping the first-game letters from index 7
            	// back to 0 spells that word reversed, so it only matches if the word reads the
            	// same both ways.
            	for (final Button element : (List<Button>) selectedButtons) {
                     this.currentWord += element.getText();
                }
            	
            	// A matching word turns its letters to the ok background, and the target screen
            	// starts 150 ms later, after the colour change has been drawn.
            	if (currentWord.equals(getString(R.string.game1p_1_8))){
            		for (final Button element : (List<Button>) selectedButtons) {
                        element.setBackgroundResource(R.drawable.word_ok_small);
            		}
            		
            		handler.postDelayed(new GameStartRunnable(MenuActivity.this), 150);	
            	} else if (currentWord.equals(getString(R.string.game2p_1_8))) {
            		for (final Button element : (List<Button>) selectedButtons) {
                        element.setBackgroundResource(R.drawable.word_ok_small);
                    }
            		
            		handler.postDelayed(new Game2pStartRunnable(MenuActivity.this), 150);	
            	} else if(currentWord.equals(getString(R.string.settings_1_8))){
            		for (final Button element : (List<Button>) selectedButtons) {
                        element.setBackgroundResource(R.drawable.word_ok_small);
                    }
            		
            		handler.postDelayed(new SettingsOpenRunnable(MenuActivity.this), 150);	
           		} else if(currentWord.equals(getString(R.string.highscores_1_10))){
            		for (final Button element : (List<Button>) selectedButtons) {
                        element.setBackgroundResource(R.drawable.word_ok_small);
                    }
            		
            		handler.postDelayed(new HighScoresOpenRunnable(MenuActivity.this), 150);	
           		} else if (!selectedButtons.isEmpty()) { // if an invalid word was typed out
           			for (final Button element : (List<Button>) selectedButtons) {
                        element.setBackgroundResource(R.drawable.word_invalid_small);
                    }
           			
           			if (toastEnabled){
           	    		Toast.makeText(getApplicationContext(),
           	    				"Swipe durch die Buchstaben, um die Option ausw\u00e4hlen, und ziehen weiter.", 1000).show();
           	    	}
           		}
            	 
           		// reset buttons
            		
            	handler.postDelayed(new ButtonResetRunnable(MenuActivity.this), 150);
            		               		
                // The reset runnable is posted on every release, matched or not. The selection
                // state is cleared at once, well before that runnable runs, so a new swipe can
                // begin immediately.
                this.selectedButtons.clear();
                
                for (int ix = 0; ix < this.selectedFlags.length; ix++) {
                    this.selectedFlags[ix] = false;
                }
               
                this.currentWord = "";
                
                break;
            }
        }
        return true;
    }
    
 // set bounds of touch event hit box
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
		final int[] loc = new int[2];
        // Focus gain comes after layout, so getLocationInWindow and the sizes reflect final
        // positions. Losing focus leaves the previous boxes in place.
        if (hasFocus) {
            for (int i = 0; i <= 33; i++){
            	menuButtons[i].getLocationInWindow(loc);
            	// With inset 0 the box is the whole button: a button at window (40,100) sized
            	// 80x60 gives Rect(40,100,120,160). An inset of 0.1 would pull each edge in by 10%
            	// of the size, giving Rect(48,106,112,154).
            	float inset = 0.00f; // hit box inset
            	int left = loc[0] + (int)(menuButtons[i].getWidth() * inset);
            	int top = loc[1] + (int)(menuButtons[i].getHeight()* inset);
            	int right = loc[0] + (int)(menuButtons[i].getWidth() * (1-inset));
            	int bottom =  loc[1] + (int)(menuButtons[i].getHeight()* (1-inset));
            	buttonBounds[i] = new Rect(left, top, right, bottom);
            }
           }
    } 
}
