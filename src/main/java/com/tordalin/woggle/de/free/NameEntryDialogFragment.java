/*
 * Builds an AlertDialog around the dialog_name_entry layout. The positive button's listener gets
 * this fragment and the name EditText, and the negative one gets this fragment. onAttach sets
 * listener before the dialog is created, so the button listeners can reach the host.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * Asks for the name of a new high score; the host activity must implement NameEntryDialogListener
 * or attaching throws.
 */
public class NameEntryDialogFragment extends DialogFragment {

    NameEntryDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name in the message, so the error
            // points at the host that lacks the interface.
            listener = (NameEntryDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NameEntryDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, since the builder's setView places the view in the dialog.
        View view = inflater.inflate(R.layout.dialog_name_entry, null);
        EditText input = (EditText) view.findViewById(R.id.name_input);
        builder.setView(view)
                .setPositiveButton(R.string.dialog_positive, new NameEntryConfirmListener(this, input))
                .setNegativeButton(R.string.dialog_negative, new NameEntryCancelListener(this));

        return builder.create();
    }
}
