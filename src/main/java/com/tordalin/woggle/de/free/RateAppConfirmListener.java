package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Rate-button handler; it uses the listener set in onAttach, so the fragment must be attached when
 * clicked.
 */
class RateAppConfirmListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;
    RateAppConfirmListener(RateAppDialogFragment raDialogF)
    {
        fragment = raDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Send the positive button event back to the host activity
        fragment.listener.onRateAppConfirmed(fragment);
    }
}
