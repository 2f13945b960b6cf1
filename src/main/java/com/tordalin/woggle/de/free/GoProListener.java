package com.tordalin.woggle.de.free;

import android.support.v4.app.DialogFragment;

/**
 * Any activity hosting GoProDialogFragment must implement this; onAttach casts to it.
 */
public interface GoProListener {
    public void openGoProMarket(DialogFragment dialog);
}
