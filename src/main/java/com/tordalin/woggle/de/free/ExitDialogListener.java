/*
 * Callback a host activity implements to learn that exit was confirmed.
 */
package com.tordalin.woggle.de.free;

import android.support.v4.app.DialogFragment;

public interface ExitDialogListener {
    public void onExitConfirmed(DialogFragment dialog);
}
