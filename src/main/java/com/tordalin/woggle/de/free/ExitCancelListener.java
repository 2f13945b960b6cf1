package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Negative-button handler; it only calls dismiss() and never notifies the listener.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final ExitDialogFragment fragment;
    ExitCancelListener(ExitDialogFragment exDialogF){ fragment = exDialogF;}
    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.dismiss();
    }
}
