/*
 * Positive-button handler for the name entry dialog; on click it passes the fragment and the
 * EditText's current text to the fragment's listener.
 */
package com.tordalin.woggle.de.free;

import android.content.DialogInterface;
import android.widget.EditText;

class NameEntryConfirmListener implements DialogInterface.OnClickListener {
    final NameEntryDialogFragment fragment;
    private final EditText input;
    NameEntryConfirmListener(NameEntryDialogFragment neDialogFragment, EditText _input)
    {
        fragment = neDialogFragment;
        // The field is read at click time, not at construction, so the name is whatever was typed
        // last, possibly empty.
        input =_input;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Send the positive button event back to the
        // host activity
        fragment.listener.onNameEntered(fragment, input.getText().toString());
    }
}
