package com.tordalin.woggle.de.free;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Two-player countdown; both labels get identical text on every tick.
 */
public class Game2pCountDownTimer extends CountDownTimer {

    private TextView timerLabel;
    private Game2pActivity activity;
    private TextView timerLabelSecondary;

    public Game2pCountDownTimer(long duration,  long interval, Game2pActivity activity, TextView timerLabel, TextView timerLabelSecondary) {
        super(duration, interval/2);    // Halves the tick interval

        this.timerLabel = timerLabel;
        this.timerLabelSecondary = timerLabelSecondary;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.onTimerFinished();
    }

    @Override
    public void onTick(long millis) {
        millis += 1000;  //Adds one second to the remaining time shown
        // Example: 59,400 ms left becomes 60,400, giving 60 s, so 1 minute and 0 seconds, shown as
        // "1:00".
        int minutes = (int) Math.floor(millis  / 1000 / 60);
        int seconds = (int) (millis  / 1000) % 60;
        String secondsText = String.format(Locale.getDefault(), "%02d", seconds);  //just formats the text, so there would not be 3:4 instead of 3:04
        timerLabel.setText(minutes + ":" + secondsText);
        timerLabelSecondary.setText(minutes + ":" + secondsText);
    }
}
