package com.tordalin.woggle.de.free;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Single-label countdown; when it finishes, it hands over to the activity's onTimerFinished.
 */
public class GameCountDownTimer extends CountDownTimer {

    private TextView timerLabel;
    private GameActivity activity;

    public GameCountDownTimer(long duration,  long interval, GameActivity activity, TextView timerLabel) {
        super(duration, interval/2);    // Halves the tick interval

        this.timerLabel = timerLabel;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.onTimerFinished();
    }

    @Override
    public void onTick(long millis) {
        millis += 1000;  //Adds one second to the remaining time shown
        // Example: 124,500 ms left becomes 125,500, giving 125 s, so 2 minutes and 5 seconds,
        // shown as "2:05".
        int minutes = (int) Math.floor(millis  / 1000 / 60);
        int seconds = (int) (millis  / 1000) % 60;
        String secondsText = String.format(Locale.getDefault(), "%02d", seconds);  //just formats the text, so there would not be 3:4 instead of 3:04
        timerLabel.setText(minutes + ":" + secondsText);
    }
}
