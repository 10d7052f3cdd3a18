/*
 * Shows an alert that cannot be cancelled, telling the user a payment failed, and runs an optional
 * callback when they press OK. create builds the fragment, stores the callback and shows it on the
 * given FragmentManager in one call.
 */
package com.lorretor.lorsazo_android.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;

/**
 * The dialog fragment to display the payment failed.
 */
public class PaymentFailedDialogFragment extends DialogFragment {
    /**
     * Tag passed to show, so the fragment can later be found with findFragmentByTag.
     */
    public static final String TAG =  "PaymentFailedDialogFragment";

    /**
     * Starts empty, so pressing OK with no callback set runs nothing.
     */
    private Optional<Runnable> callback = Optional.empty();

    public static PaymentFailedDialogFragment create(FragmentManager fragmentManager, Runnable callback) {
        PaymentFailedDialogFragment paymentFailedDialogFragment = new PaymentFailedDialogFragment();
        paymentFailedDialogFragment.setArguments(new Bundle());
        paymentFailedDialogFragment.setCallback(callback);
        // Blocks dismissal by back press, so the user has to press OK.
        paymentFailedDialogFragment.setCancelable(false);
        paymentFailedDialogFragment.show(fragmentManager, TAG);

        return paymentFailedDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.fpfd_payment_failed);
        builder.setMessage(R.string.fpfd_payment_failed_message);
        // The lambda reads callback when the button is clicked, so a callback set after the dialog
        // is built is still used.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> callback.ifPresent(Runnable::run));

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, hence the guard.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setCallback(Runnable callback) {
        // A null argument leaves any earlier callback in place rather than clearing it.
        if (callback != null) {
            this.callback = Optional.of(callback);
        }
    }

}
