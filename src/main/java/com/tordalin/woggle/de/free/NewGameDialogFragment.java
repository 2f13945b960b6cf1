/*
 * Builds a new-game confirmation dialog from the dialog_new_game layout with confirm and cancel
 * buttons. onAttach must run before any click, because it stores the host activity as the listener
 * that NewGameConfirmListener calls with onNewGameConfirmed. NewGameCancelListener only dismisses,
 * so the host is told only about confirmation.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

public class NewGameDialogFragment extends DialogFragment {

    /**
     * Package-private so NewGameConfirmListener can reach it; set in onAttach.
     */
    NewGameDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host missing NewGameDialogListener fails here on attach, named in the rethrown
            // message, not later on a click.
            listener = (NewGameDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NewGameDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent; the builder places it as the dialog's content.
        builder.setView(inflater.inflate(R.layout.dialog_new_game, null))
                // Add action buttons
                .setPositiveButton(R.string.dialog_positive, new NewGameConfirmListener(this))
                .setNegativeButton(R.string.dialog_negative, new NewGameCancelListener(this));

        return builder.create();
    }

}
