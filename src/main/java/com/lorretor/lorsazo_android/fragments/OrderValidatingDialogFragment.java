/*
 * Abstract dialog base that snapshots the order's address, order type and requested time from the
 * shared order manager when first created, and carries them across recreation through the
 * saved-state bundle. A subclass finishes by calling dismissOrUpdate, which either closes at once
 * or sends a validateCart request. The reply goes to the subscription built in setupSubscriptions,
 * so that method must have run before dismissOrUpdate. On success the returned cart and restaurant
 * are applied and the dialog closes. On failure a warning offers two choices: clear the cart and
 * restart on the restaurant list, or write the snapshot back.
 */
package com.lorretor.lorsazo_android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import org.koin.java.KoinJavaComponent;

import ca.lorsazo.customer.activities.MainActivity;
import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.dialogs.WarningDialogFragment;
import ca.lorsazo.customer.features.cart.data.ValidateCartParams;
import ca.lorsazo.customer.features.order.data.OrderManager;
import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.order.model.Restaurant;
import ca.lorsazo.customer.shim.order.OrderType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart;
import com.lorretor.lorsazo_android.subbuilder.StateDialogFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;

import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;

public abstract class OrderValidatingDialogFragment extends StateDialogFragment {

    private final static String ADDRESS_KEY = "address";
    private final static String REQUESTED_TIME_KEY = "requested_time";
    private final static String ORDER_TYPE_KEY = "order_type";

    /**
     * Resolved lazily by Koin on the first getValue(), which happens only inside the subscription
     * callbacks; this type is separate from the shared managers.OrderManager used elsewhere in the
     * class.
     */
    private Lazy<OrderManager> orderManager = KoinJavaComponent.inject(OrderManager.class);

    /**
     * Snapshot of the order settings; the negative warning button writes these back to the shared
     * manager, and requestedTime and address may be null.
     */
    private RequestedTime requestedTime;
    private UserAddress address;
    private OrderType JOrderType;

    private SubBuilder<RestaurantAndCart> validateCartBuilder;

    /**
     * Defaults to true, so dismissOrUpdate validates unless
     * shouldValidateCartOnDismissOrUpdate(false) was called first.
     */
    private boolean shouldValidateCart = true;


    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.lorretor.lorsazo_android.managers.OrderManager sharedManager =
                com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager();

        // On a fresh creation the current values are copied from the shared manager, and empty
        // Optionals become null.
        if (savedInstanceState == null) {
            address = sharedManager.getCustomerAddress().orElse(null);
            JOrderType = sharedManager.getOrderType();
            requestedTime = sharedManager.getRequestedTime().orElse(null);
        } else if (savedInstanceState.containsKey(ADDRESS_KEY)) {
            // On recreation the values come from onSaveInstanceState. The order type was stored as
            // its enum name, and valueOf throws if that string is missing or matches no constant.
            address = savedInstanceState.getParcelable(ADDRESS_KEY);
            JOrderType = OrderType.valueOf(savedInstanceState.getString(ORDER_TYPE_KEY));
            requestedTime = savedInstanceState.getParcelable(REQUESTED_TIME_KEY);
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ADDRESS_KEY, address);
        // The enum is stored by name() so that onCreate can rebuild it with OrderType.valueOf.
        outState.putString(ORDER_TYPE_KEY, JOrderType.name());
        outState.putParcelable(REQUESTED_TIME_KEY, requestedTime);
    }


    /**
     * Builds the single cart-validation subscription, keeps it in validateCartBuilder for
     * dismissOrUpdate, and returns it in a set of one.
     */
    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        // Executed when the validateCart request completes
        validateCartBuilder = new SubBuilder<RestaurantAndCart>(this, RestaurantAndCart.class)
                .setOnNext(restaurantAndCart -> {
                    // The server's cart and restaurant replace the local ones first, so that
                    // checkForCartMessages sees the validated cart before the dialog closes.
                    orderManager.getValue().updateCartWithRestaurant(restaurantAndCart.cart, restaurantAndCart.restaurant);
                    orderManager.getValue().checkForCartMessages(getFragmentManager());

                    dismiss();
                })
                .setOnError(throwable -> {
                    // Checks if our restaurant accepts pickup before we ask the user to order as pickup
                    Optional<Restaurant> restaurant = com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager().getCart()
                            .getRestaurant(com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager());
                    // A missing restaurant counts as not accepting pickup, which selects the
                    // no-pickup message.
                    boolean acceptsPickup = restaurant.isPresent() && restaurant.get().getAcceptsPickup();

                    // Instantiate the data for the warning dialog
                    String message = getResources().getString(acceptsPickup ? R.string.fdvo_alert_message : R.string.fdvo_alert_message_no_pickup);
                    WarningDialogFragment.DialogData dialogData = new WarningDialogFragment.DialogData(
                            R.string.fdvo_alert_title,
                            message,
                            R.string.fdvo_alert_ok,
                            android.R.string.cancel
                    );
                    // Action listener that determines what to do after we get the error

                    WarningDialogFragment.Companion.createDefault(getFragmentManager(), dialogData,
                            new WarningDialogFragment.DialogActionListener() {
                                @Override
                                public void onCancel(@NonNull WarningDialogFragment fragment) {
                                    fragment.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClicked(@NonNull WarningDialogFragment fragment) {
                                    // Restores the values captured in onCreate; ofNullable is
                                    // needed because requestedTime may be null.
                                    com.lorretor.lorsazo_android.managers.OrderManager orderManager =
                                            com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager();
                                    orderManager.setCurrentUserAddress(address);
                                    orderManager.setOrderType(JOrderType);
                                    orderManager.setRequestedTime(Optional.ofNullable(requestedTime));
                                    fragment.dismiss();
                                }

                                @Override
                                public void onPositiveButtonClicked(@NonNull WarningDialogFragment fragment) {
                                    // The activity is read before the warning is dismissed and is
                                    // then used to start the intent.
                                    android.app.Activity activity = fragment.getActivity();
                                    fragment.dismiss();
                                    orderManager.getValue().clearCart();
                                    Intent intent = MainActivity.newIntent(activity, MainActivity.Source.ORDER_REVIEW,
                                            MainActivity.Destination.RESTAURANTS);
                                    // NEW_TASK together with CLEAR_TASK drops the existing task's
                                    // activities, so MainActivity opens on restaurants as the root
                                    // of a new task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activity.startActivity(intent);
                                }
                            });
                    // The validating dialog closes as soon as the warning is shown, whatever the
                    // user then picks.
                    dismiss();
                });
        Set<SubBuilder<?>> subscriptions = new HashSet<>(1);
        subscriptions.add(validateCartBuilder);
        return subscriptions;
    }

    /**
     * Makes the dialog non-cancelable while validation may be in flight. It closes directly when
     * validation is off or there is no cart. Otherwise it sends validateCart with params built
     * from the shared manager and leaves closing to the subscription callbacks.
     */
    public void dismissOrUpdate() {
        getDialog().setCancelable(false);
        if (!shouldValidateCart || com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager().getCart() == null) {
            dismiss();
        } else {
            validateCartBuilder.setCachedObservableAndSubscribe(SkipApi.Companion.getApi().validateCart(
                    new ValidateCartParams(com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager())));
        }
    }

    public void shouldValidateCartOnDismissOrUpdate(boolean shouldValidateCart) {
        this.shouldValidateCart = shouldValidateCart;
    }


    /**
     * Disables the given views, such as buttons, to block repeat taps, then follows the same path
     * as the no-argument overload.
     */
    public void dismissOrUpdate(View... views) {
        Stream.of(views).forEach(view -> view.setEnabled(false));
        dismissOrUpdate();
    }
}
