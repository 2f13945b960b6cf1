/*
 * Shows a two-player ready screen where each player toggles a yes/no button, and returns RESULT_OK
 * once both are ready. onCreate reads the display metrics, then runs findViews, layoutViews and
 * the two update methods in that order, because the later steps use the views found first. The p1
 * and p2 halves get mirrored margins. p1Ready and p2Ready are the only state the toggle methods
 * share, and touches that reach the activity itself only show a hint toast.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class NewGame2pActivity extends Activity {
	// SharedPreferences
	private SharedPreferences settingsPrefs; // shared preferences for settings
	/**
	 * Read only in onCreate.
	 */
	private boolean toastEnabled;
	
	/**
	 * Screen width in dp divided by 533. Every margin and text size in layoutViews is multiplied
	 * by it.
	 */
	private float widthScale;
	private int textSizeUnit;
	private float density;
	private LinearLayout rootLayout;
	private LinearLayout mainLayoutP1;
	private LinearLayout mainLayoutP2;	
	private TextView titleP1;
	private TextView titleP2;
	private TextView readyTextP1;
	private TextView readyTextP2;
	private Button readyButtonP1;
	private Button readyButtonP2;
	private LinearLayout lineButtonsP1;
	private LinearLayout lineButtonsP2;	
	private Button backButtonP1;
	private Button backButtonP2;
	
	// find views
	public void findViews() {
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		mainLayoutP1 = (LinearLayout) findViewById(R.id.main_layout_p1);
		mainLayoutP2 = (LinearLayout) findViewById(R.id.main_layout_p2);
        titleP1 = (TextView) findViewById(R.id.title_p1);
        titleP2 = (TextView) findViewById(R.id.title_p2);
        readyTextP1 = (TextView) findViewById(R.id.ready_text_p1);
        readyTextP2 = (TextView) findViewById(R.id.ready_text_p2);
        readyButtonP1 = (Button) findViewById(R.id.ready_p1);
        readyButtonP2 = (Button) findViewById(R.id.ready_p2);
        lineButtonsP1 = (LinearLayout) findViewById(R.id.line_buttons_p1);
        lineButtonsP2 = (LinearLayout) findViewById(R.id.line_buttons_p2);
        backButtonP1 = (Button) findViewById(R.id.button_back_p1);
        backButtonP2 = (Button) findViewById(R.id.button_back_p2);
	}
	
	public void layoutViews() {
		 // get base margin size based on screen density
        int base_margin = (int) ((4 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        // Worked example: widthPixels 1066 at density 2 is 533dp, so widthScale is 1.0.
        // base_margin is then 4 * 2 + 0.5 = 8.5, truncated to 8 px; rootBase_margin is 16.5 → 16
        // and layoutMargin is 32.5 → 32.
        int rootBase_margin = (int) ((8 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        int lineButtonsP1PaddingLeft = (int) ((1 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        int readyButtonLeftR = (int) ((2 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        int readyButtonRightR = (int) ((4 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        int readyButtonLeftL = (int) ((9 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
        int layoutMargin = (int) ((16 * density * widthScale) + 0.5); // 0.5 for rounding by int conversion
      
        // root layout
        rootLayout.setPadding(rootBase_margin, 0, rootBase_margin, 0);
        
        // main Layout p1
        LinearLayout.LayoutParams params_main_p1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
        params_main_p1.gravity = Gravity.CENTER;
        // Width 0 with weight 1.0 lets the parent LinearLayout size this half by weight, and both
        // halves use 1.0.
        params_main_p1.weight = 1.0f;
        // The p1 and p2 blocks mirror each other. p1's outer margin is on the left and p2's on the
        // right. The titles, ready texts and button rows swap their top/bottom or left/right
        // margins the same way.
        params_main_p1.setMargins(readyButtonRightR, 0,0,0); 
        mainLayoutP1.setLayoutParams(params_main_p1);
        
        // main Layout p2
        LinearLayout.LayoutParams params_main_p2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
        params_main_p2.gravity = Gravity.CENTER;
        params_main_p2.weight = 1.0f;
        params_main_p2.setMargins(0,0,readyButtonRightR,0); 
        mainLayoutP2.setLayoutParams(params_main_p2);
        
        // title p1
        LinearLayout.LayoutParams params_title_p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params_title_p1.gravity = Gravity.CENTER;
        params_title_p1.weight = 0.0f; 
        params_title_p1.setMargins(0, 0, 0, layoutMargin);
        titleP1.setLayoutParams(params_title_p1);
        titleP1.setPadding(base_margin, base_margin, base_margin, base_margin);
        // Title text is 30dp on a 533dp-wide screen and scales with widthScale like the margins.
        titleP1.setTextSize(textSizeUnit, 30.0f * widthScale);
        
        // title p2
        LinearLayout.LayoutParams params_title_p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params_title_p2.gravity = Gravity.CENTER;
        params_title_p2.weight = 0.0f; 
        params_title_p2.setMargins(0, layoutMargin, 0, 0);
        titleP2.setLayoutParams(params_title_p2);
        titleP2.setPadding(base_margin, base_margin, base_margin, base_margin);
        titleP2.setTextSize(textSizeUnit, 30.0f * widthScale);
        
        // ready text p1
        LinearLayout.LayoutParams params_ready_text_p1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params_ready_text_p1.gravity = Gravity.CENTER;
        params_ready_text_p1.weight = 3.0f; 
        params_ready_text_p1.setMargins(readyButtonLeftR, readyButtonLeftR, readyButtonLeftL, readyButtonLeftR);
        readyTextP1.setLayoutParams(params_ready_text_p1);
        readyTextP1.setPadding(base_margin, base_margin, base_margin, base_margin);
        readyTextP1.setTextSize(textSizeUnit, 22.0f * widthScale);
        
        // ready text p2
        LinearLayout.LayoutParams params_ready_text_p2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params_ready_text_p2.gravity = Gravity.CENTER;
        params_ready_text_p2.weight = 3.0f; 
        params_ready_text_p2.setMargins(readyButtonLeftL, readyButtonLeftR, readyButtonLeftR, readyButtonLeftR);
        readyTextP2.setLayoutParams(params_ready_text_p2);
        readyTextP2.setPadding(base_margin, base_margin, base_margin, base_margin);
        readyTextP2.setTextSize(textSizeUnit, 22.0f * widthScale);
        
        // ready button p1
        LinearLayout.LayoutParams params_ready_buttons = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_ready_buttons.gravity = Gravity.CENTER;
        params_ready_buttons.weight = 1.0f; 
        params_ready_buttons.setMargins(lineButtonsP1PaddingLeft, lineButtonsP1PaddingLeft, lineButtonsP1PaddingLeft, lineButtonsP1PaddingLeft);
        // params_ready_buttons is shared with readyButtonP2, so editing it affects both ready buttons.
        readyButtonP1.setLayoutParams(params_ready_buttons);

        readyButtonP1.setPadding(base_margin, base_margin, base_margin, base_margin);
        readyButtonP1.setTextSize(textSizeUnit, 22.0f * widthScale);
        
        // ready button p2
        readyButtonP2.setLayoutParams(params_ready_buttons);
        readyButtonP2.setPadding(base_margin, base_margin, base_margin, base_margin);
        readyButtonP2.setTextSize(textSizeUnit, 22.0f * widthScale);
        
        // line Buttons p1
     	LinearLayout.LayoutParams params_line_buttons_p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params_line_buttons_p1.gravity = Gravity.CENTER_HORIZONTAL;
        params_line_buttons_p1.weight = 0.0f; 
        params_line_buttons_p1.setMargins(0, layoutMargin, 0, 0);
        lineButtonsP1.setLayoutParams(params_line_buttons_p1);   
        
     	
     	// line Buttons p2
     	LinearLayout.LayoutParams params_line_buttons_p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params_line_buttons_p2.gravity = Gravity.CENTER_HORIZONTAL;
        params_line_buttons_p2.weight = 0.0f; 
        params_line_buttons_p2.setMargins(0, 0, 0, layoutMargin);
        lineButtonsP2.setLayoutParams(params_line_buttons_p2); 
        
        // back button p1
        LinearLayout.LayoutParams params_back_buttons = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params_back_buttons.gravity = Gravity.CENTER;
        params_back_buttons.weight = 2.0f; 
        params_back_buttons.setMargins(0,0,0,0);
        // params_back_buttons is shared with backButtonP2 in the same way.
        backButtonP1.setLayoutParams(params_back_buttons);
        backButtonP1.setPadding(base_margin, base_margin, base_margin, base_margin);
        backButtonP1.setTextSize(textSizeUnit, 20.0f * widthScale);
        
    	// back button p2
    	backButtonP2.setLayoutParams(params_back_buttons);
        backButtonP2.setPadding(base_margin, base_margin, base_margin, base_margin);
        backButtonP2.setTextSize(textSizeUnit, 20.0f * widthScale);
	}
	
	/**
	 * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
	 */
	public void back(View v) {
		this.finish();
	}
	
	// ready states of both players
	private boolean p1Ready = false;
	private boolean p2Ready = false;
	
	/**
	 * Shows green with the yes string when ready, and red with no otherwise. Called from onCreate
	 * for the initial state and after each toggle.
	 */
	public void updateP1Ready() {
		if (p1Ready) {
			readyButtonP1.setBackgroundResource(R.drawable.word_ok);
			readyButtonP1.setText(getString(R.string.yes));
		} else {
			readyButtonP1.setBackgroundResource(R.drawable.word_invalid);
			readyButtonP1.setText(getString(R.string.no));
		}
	}
	
	public void changeReadyState_p1(View v) {
		// A tap toggles, so a second tap withdraws readiness. If p2 is already ready, one p1 tap
		// finishes the screen; two p1 taps leave it open.
		p1Ready = !p1Ready;
		updateP1Ready();
		
		// if both players are ready, finish with RESULT_OK
		if (p1Ready && p2Ready) {
			// send result
			setResult(Activity.RESULT_OK);
	        this.finish();
		}
	}
	
	public void changeReadyState_p2(View v) {
		// Same toggle-and-check as changeReadyState_p1 with the roles swapped. Whichever player
		// becomes ready second closes the screen.
		p2Ready = !p2Ready;
		updateP2Ready();
		
		// if both players are ready, finish with RESULT_OK
		if (p1Ready && p2Ready) {
			// send result
			setResult(Activity.RESULT_OK);
	        this.finish();
		}
	}
	
	public void updateP2Ready() {
		if (p2Ready) {
			readyButtonP2.setBackgroundResource(R.drawable.word_ok);
			readyButtonP2.setText(getString(R.string.yes));
		} else {
			readyButtonP2.setBackgroundResource(R.drawable.word_invalid);
			readyButtonP2.setText(getString(R.string.no));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_new_game2p);
        
        // keep on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // disable screensaver
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	GameUtils.applyRobotoFont(this, getWindow().getDecorView());
    	
     // SETTINGS
        
        // shared preferences for settings
        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        
        // auto toast state
        toastEnabled = settingsPrefs.getBoolean("toastState", true);
        
        // window settings
        DisplayMetrics metrics = new DisplayMetrics();
       
        // Metrics
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, 1280 px at density 2 is 640dp, giving 1.2.
        widthScale = (metrics.widthPixels/metrics.density) /533.0f; // relative to a 533dp wide screen
        // Set before layoutViews, which passes it to every setTextSize call.
        textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
        density = metrics.density;
      
    	findViews();
    	layoutViews();
    	// Both flags start false, so these calls paint both buttons red with the no text before
    	// any tap.
    	updateP1Ready();
    	updateP2Ready();
    }
    
 // touch outside the buttons
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches consumed by the buttons never reach this method. Only ACTION_DOWN shows the
        // hint, once per gesture, and every event returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
            	// toast
       		 if (toastEnabled){
        		Toast.makeText(getApplicationContext(), "Klick der \"Neues Spiel\" Taste oder rot/grün Taste" +
        				" NEIN/JA um den Zustand Ihrer Bereitschaft zu ändern.", 1000).show();
        		
        	}
                break;
            }
        }
        return true;
    }
}
