/*
 * Callback a host implements to receive the name entered in the dialog.
 */
package com.tordalin.woggle.de.free;

import android.support.v4.app.DialogFragment;

public interface NameEntryDialogListener {
    public void onNameEntered(DialogFragment dialog, String name);
}
