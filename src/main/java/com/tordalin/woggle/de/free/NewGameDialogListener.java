/*
 * Callback a host implements to learn a new game was confirmed.
 */
package com.tordalin.woggle.de.free;

import android.support.v4.app.DialogFragment;

public interface NewGameDialogListener {
    public void onNewGameConfirmed(DialogFragment dialog);
}
