package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * "Later" handler; it only calls dismiss() and never notifies the listener.
 */
class RateAppLaterListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;
    RateAppLaterListener(RateAppDialogFragment raDialogF){
        fragment = raDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.dismiss();
    }
}
