package com.tordalin.woggle.de.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/** Swipes as a finger does: down on the first view, through the others, up on the last. */
final class Touch {
    private Touch() {
    }

    static void swipe(Activity activity, View... path) {
        long down = SystemClock.uptimeMillis();
        for (int k = 0; k <= path.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float[] at = centre(path[Math.min(k, path.length - 1)]);
            MotionEvent event = MotionEvent.obtain(down, down + k, action, at[0], at[1], 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Starts the activity as the app does, with the window focus that sets its hit boxes. */
    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().windowFocusChanged(true).get();
    }

    static float[] centre(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return new float[] {loc[0] + view.getWidth() / 2f, loc[1] + view.getHeight() / 2f};
    }

    /** Runs what the activity posted within the given time. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
