/*
 * Hosts an AlertDialog configured by the caller. getDialogBuilder creates and stores a new builder
 * for the caller to fill in. show then builds the dialog from it and adds this fragment with a
 * transaction that tolerates state loss, and onCreateDialog hands back that dialog.
 * getDialogBuilder must be called before show.
 */
package ca.lorsazo.customer.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SimpleDialogFragment extends DialogFragment {

    private AlertDialog.Builder dialogBuilder;
    private Dialog dialog;

    public SimpleDialogFragment() {
    }

    public AlertDialog.Builder getDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        return dialogBuilder;
    }

    @SuppressLint("MissingSuperCall")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no dialog built through show, as in a fragment recreated by the framework with
        // empty fields, the fragment stops acting as a dialog.
        if (dialog == null) {
            super.setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        dialog = dialogBuilder.create();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Lets show be called after the host saved its state without throwing, though the
        // transaction can then be lost.
        ft.commitAllowingStateLoss();
    }
}
