package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Negative-button handler; it only calls dismiss() and never notifies the listener.
 */
class NameEntryCancelListener implements DialogInterface.OnClickListener {
    final NameEntryDialogFragment fragment;
    NameEntryCancelListener(NameEntryDialogFragment neDialogFragment){
        fragment = neDialogFragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.dismiss();
    }
}
