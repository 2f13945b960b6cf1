package com.tordalin.woggle.de.free;

import android.content.DialogInterface;

/**
 * Negative-button handler; it only calls dismiss() and never notifies the listener.
 */
class NewGameCancelListener implements DialogInterface.OnClickListener {
    final NewGameDialogFragment fragment;
    NewGameCancelListener(NewGameDialogFragment ngDialogF){
        fragment = ngDialogF;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        fragment.dismiss();
    }
}
