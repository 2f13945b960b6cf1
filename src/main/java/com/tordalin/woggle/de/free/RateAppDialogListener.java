/*
 * Callback a host implements to learn the user chose to rate the app.
 */
package com.tordalin.woggle.de.free;

import android.support.v4.app.DialogFragment;

public interface RateAppDialogListener {
    public void onRateAppConfirmed(DialogFragment dialog);
}
