package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * "Later" handler; it only calls dismiss() and never notifies the listener.
 */
class GoProLaterListener implements DialogInterface.OnClickListener {
    final GoProDialogFragment fragment;
    GoProLaterListener(GoProDialogFragment gpDialogF){
        fragment = gpDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.dismiss();
    }
}
