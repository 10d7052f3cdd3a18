/*
 * Shows a non-cancelable dialog telling the customer who is responsible for an order, choosing its
 * title and body from arguments packed by newInstance. The factory stores the restaurant name, the
 * delco flag, the order type and the busy flag in the fragment's arguments. onCreateView reads
 * them back each time the view is built, so they survive recreation of the fragment. Pressing the
 * button notifies the parent fragment through ResponsibilityInterface and then dismisses the
 * dialog.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.lorsazo.customer.shim.order.OrderType;

import com.lorretor.lorsazo_android.R;

public class ResponsibilityDialogFragment extends DialogFragment {

    public static String TAG = "responsibilityDialog";
    public static final String IS_RESTAURANT_BUSY = "isRestaurantBusy";
    private String restaurantName;
    private boolean isDelco;

    private static final String IS_DELCO = "isDelco";
    private static final String RESTAURANT_NAME = "restaurantName";
    private static final String ORDER_TYPE = "orderType";

    /**
     * The parent fragment has to implement this, because the button handler casts
     * getParentFragment() to this type.
     */
    public interface ResponsibilityInterface {
        void responsibilityConfirmed();
    }

    public static ResponsibilityDialogFragment newInstance(String restaurantName, boolean isDelco, OrderType orderType, boolean isRestaurantBusy) {
        ResponsibilityDialogFragment responsibilityDialogFragment = new ResponsibilityDialogFragment();
        Bundle args = new Bundle();
        args.putString(RESTAURANT_NAME, restaurantName);
        args.putBoolean(IS_DELCO, isDelco);
        args.putSerializable(ORDER_TYPE, orderType);
        args.putBoolean(IS_RESTAURANT_BUSY, isRestaurantBusy);
        responsibilityDialogFragment.setArguments(args);
        // With cancel disabled, back presses and outside touches leave the dialog open, so the
        // button is the way to close it.
        responsibilityDialogFragment.setCancelable(false);
        return responsibilityDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_responsibility, container, false);

        TextView title = (TextView) view.findViewById(R.id.dr_title);
        TextView body = (TextView) view.findViewById(R.id.dr_restaurant_responsible);
        Button gotItButton = (Button) view.findViewById(R.id.dr_got_it);

        isDelco = getArguments().getBoolean(IS_DELCO);
        restaurantName = getArguments().getString(RESTAURANT_NAME);

        // set texts
        if (getArguments().getBoolean(IS_RESTAURANT_BUSY, false)) {
            title.setText(getString(R.string.dr_busy_title, restaurantName));
            // A pickup order falls through to the delco body even when isDelco is false; only a
            // non-delco, non-pickup order gets the non-delco body.
            if (!isDelco && getArguments().getSerializable(ORDER_TYPE) != OrderType.PICKUP) {
                body.setText(R.string.dr_busy_non_delco);
            } else {
                body.setText(R.string.dr_busy_delco);
            }
        } else {
            title.setText(getActivity().getString(R.string.dr_title_on_time));
            // Pickup is tested before isDelco, so a pickup order shows the pickup text whatever
            // the delco flag says.
            if (getArguments().getSerializable(ORDER_TYPE) == OrderType.PICKUP) {
                body.setText(getActivity().getString(R.string.dr_on_time_pickup, restaurantName));
            } else if (isDelco){
                body.setText(getActivity().getString(R.string.dr_on_time_delco, restaurantName));
            } else {
                body.setText(getActivity().getString(R.string.dr_on_time_non_delco, restaurantName));
            }
        }

        gotItButton.setOnClickListener(v -> {
            // The dialog has to be shown through a fragment's child FragmentManager whose fragment
            // implements ResponsibilityInterface; the listener runs before dismiss().
            ResponsibilityInterface listener = (ResponsibilityInterface) getParentFragment();
            listener.responsibilityConfirmed();
            dismiss();
        });

        // Window features have to be requested before content is set, so the default title bar is
        // removed here, before the dialog receives its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    /**
     * Uses the fixed TAG so the shown dialog can be found again with findFragmentByTag(TAG).
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }
}
