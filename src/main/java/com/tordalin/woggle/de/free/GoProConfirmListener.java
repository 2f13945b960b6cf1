package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Pro-button handler; it uses the listener set in onAttach, so the fragment must be attached when
 * clicked.
 */
class GoProConfirmListener implements DialogInterface.OnClickListener {
    final GoProDialogFragment fragment;
    GoProConfirmListener(GoProDialogFragment gpDialogF)
    {
        fragment = gpDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Send the positive button event back to the host activity
        fragment.listener.openGoProMarket(fragment);
    }
}
