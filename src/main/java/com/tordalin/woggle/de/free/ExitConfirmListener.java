package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Positive-button handler; it uses the listener set in onAttach, so the fragment must be attached
 * when clicked.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitDialogFragment fragment;
    ExitConfirmListener(ExitDialogFragment exDialogF)
    {
        fragment = exDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Send the positive button event back to the
        // host activity
        fragment.listener.onExitConfirmed(fragment);
    }
}
