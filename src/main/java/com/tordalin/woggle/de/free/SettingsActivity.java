/*
 * Shows one hints checkbox that mirrors a boolean in the app's private preferences. The checkbox
 * is on when nothing is stored yet, and each toggle is written back at once.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Settings: hints on or off, stored as "toastState" in the "settings" preferences.
 */
public class SettingsActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    private SharedPreferences settingsPrefs; // shared preferences for settings

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.Fade);
        setContentView(R.layout.activity_settings);
        // This runs after setContentView so that the font reaches the inflated views.
        GameUtils.applyRobotoFont(this, getWindow().getDecorView());

        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        CheckBox hints = (CheckBox) findViewById(R.id.hints);
        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write.
        hints.setChecked(settingsPrefs.getBoolean("toastState", true));
        hints.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // commit writes synchronously, so a screen that reads the flag right after sees the new
        // value.
        settingsPrefs.edit().putBoolean("toastState", isChecked).commit();
    }
}
