/*
 * Shows one shared alert dialog with an optional title, a message and an OK button, and runs an
 * optional callback when the dialog closes. All create overloads end in the four-argument form.
 * That form keeps a single instance in a static field and adds it through a fragment transaction
 * only when no instance is currently added. onCreateDialog reads the title and message back from
 * the arguments bundle. The callback lives only in a field, which onOkClicked and onDismiss share
 * so that it fires once per dialog.
 */
package com.lorretor.lorsazo_android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AlertDialogFragment extends DialogFragment {

    public static final String TAG = "AlertDialogFragment";

    private static final String MESSAGE_KEY = "message";
    private static final String TITLE_KEY   = "title";

    @Nullable
    private DialogClick clickAction;

    /**
     * Shared across all create calls; while this instance is added, later create calls show
     * nothing new.
     */
    private static AlertDialogFragment alertDialogFragment;

    public interface DialogClick {
        void onButtonClick();
    }

    public static void create(@NonNull FragmentManager manager, String message, DialogClick clickAction) {
        create(manager, null, message);
        // Applies to whichever instance the static field now holds, so if a dialog was already
        // showing, its callback is replaced by this one.
        alertDialogFragment.setDialogClick(clickAction);
    }

    public static void create(@NonNull FragmentManager manager, String message) {
        create(manager, null, message);
    }

    public static void create(@NonNull FragmentManager manager, String title, String message) {
        create(manager, title, message, null);
    }

    public static void create(@NonNull FragmentManager manager,
                              String title, String message,
                              DialogClick click) {
        // A new dialog is built only when none exists yet or the last one is no longer added to a
        // manager.
        if (alertDialogFragment == null || !alertDialogFragment.isAdded()) {
            alertDialogFragment = new AlertDialogFragment();

            Bundle arguments = new Bundle();
            arguments.putString(TITLE_KEY, title);
            arguments.putString(MESSAGE_KEY, message);

            alertDialogFragment.setArguments(arguments);
            alertDialogFragment.setDialogClick(click);

            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(alertDialogFragment, TAG);
            // Commits even after the host's state was saved; such a transaction can be lost when
            // that state is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Null when the caller used one of the overloads that take no title.
        String title = arguments.getString(TITLE_KEY);
        alertDialogBuilder.setTitle(title);

        String message = arguments.getString(MESSAGE_KEY);
        alertDialogBuilder.setMessage(message);

        // An AlertDialog button also dismisses the dialog after this handler runs, so onDismiss
        // always follows an OK click.
        alertDialogBuilder.setPositiveButton(android.R.string.ok, this::onOkClicked);

        return alertDialogBuilder.create();
    }

    private void onOkClicked(DialogInterface dialog, int id) {
        if (clickAction != null) {
            clickAction.onButtonClick();
            // Cleared so that the onDismiss that follows the OK click does not run the action a
            // second time.
            clickAction = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Reached with a non-null action when the dialog closes without OK, such as by back press,
        // so the action still runs once. The action is not stored in the arguments, so an instance
        // recreated from saved state has none.
        if (clickAction != null) {
            clickAction.onButtonClick();
        }
        super.onDismiss(dialog);
    }

    public void setDialogClick(@Nullable DialogClick clickAction) {
        this.clickAction = clickAction;
    }
}
