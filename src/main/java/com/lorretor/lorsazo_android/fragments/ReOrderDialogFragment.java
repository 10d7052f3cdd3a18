/*
 * Shows a three-button dialog that cannot be cancelled. create puts the title and secondary label
 * resource ids into the arguments, fixes the main label to the available-restaurants string,
 * attaches the callbacks and shows the dialog under TAG. onCreateDialog inflates the layout, fills
 * the texts from the arguments, and makes each button run its callback and then dismiss.
 */
package com.lorretor.lorsazo_android.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.lorsazo.customer.views.SimpleDialogFragment;

import com.lorretor.lorsazo_android.R;

public class ReOrderDialogFragment extends DialogFragment {

    public static final String TAG = "ReOrderDialogFragment";

    private static final String RESTAURANT_LIST = "restaurantList";
    private static final String SECONDARY_ACTION = "secondaryAction";
    private static final String TITLE = "title";

    /**
     * Set only through setDialogClick; unlike the labels, these are not written to the arguments
     * bundle.
     */
    private DialogClick secondaryActionClick;
    private DialogClick primaryActionClick;
    private DialogClick cancelAction;

    /**
     * title and secondaryAction are string resource ids; they are unboxed by putInt, so null
     * throws NullPointerException.
     */
    public static void create(FragmentManager fragmentManager,
                              Integer title,
                              Integer secondaryAction,
                              DialogClick primaryClick,
                              DialogClick secondaryClick,
                              DialogClick cancelClick) {

        ReOrderDialogFragment reOrderDialogFragment = new ReOrderDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(RESTAURANT_LIST, R.string.frhd_view_available_restaurants);
        bundle.putInt(SECONDARY_ACTION, secondaryAction);
        bundle.putInt(TITLE, title);

        reOrderDialogFragment.setDialogClick(primaryClick, secondaryClick, cancelClick);
        reOrderDialogFragment.setArguments(bundle);
        // With cancelable false, back presses and outside taps do not close the dialog, so only
        // the three buttons end it.
        reOrderDialogFragment.setCancelable(false);
        reOrderDialogFragment.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Used only for getDialogBuilder, which supplies the builder for the returned dialog.
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        // No parent is given because the builder's setView attaches the view to the dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reorder_handler_dialog, null, false);

        TextView title = view.findViewById(R.id.frhd_dialog_title);
        Button cancelButton = view.findViewById(R.id.frhd_cancel_button);
        Button mainAction = view.findViewById(R.id.frhd_main_action);
        Button secondaryAction = view.findViewById(R.id.frhd_secondary_action);

        // Setting values to the Dialog
        title.setText(getArguments().getInt(TITLE));
        mainAction.setText(getArguments().getInt(RESTAURANT_LIST));
        secondaryAction.setText(getArguments().getInt(SECONDARY_ACTION));

        // Each callback runs before the dismiss, and dismissAllowingStateLoss avoids an exception
        // if the click comes after state has been saved.
        mainAction.setOnClickListener(v -> {
            primaryActionClick.onButtonClick();
            dismissAllowingStateLoss();
        });

        secondaryAction.setOnClickListener(v -> {
            secondaryActionClick.onButtonClick();
            dismissAllowingStateLoss();
        });

        cancelButton.setOnClickListener(v -> {
            cancelAction.onButtonClick();
            dismissAllowingStateLoss();
        });

        return simpleDialogFragment.getDialogBuilder(getActivity())
                .setView(view)
                .create();
    }

    public void setDialogClick(DialogClick primaryActionClick, DialogClick secondaryActionClick, DialogClick cancelAction) {
        this.primaryActionClick = primaryActionClick;
        this.secondaryActionClick = secondaryActionClick;
        this.cancelAction = cancelAction;
    }

    /**
     * A single no-argument action, one per button, supplied by the caller of create.
     */
    public interface DialogClick {
        void onButtonClick();
    }
}
