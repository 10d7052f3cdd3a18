/*
 * Renders the order header row: restaurant name, order number, pickup address, status label and a
 * reorder button. bindView configures the reorder button first and then fills the text and
 * colours. Tapping the pickup address opens map directions, and if the maps app cannot be launched
 * it falls back to a dialog linking to that app's store page. Tapping reorder records an analytics
 * event, shows progress and runs the ReOrderListener observable off the main thread, then restores
 * the button when the observable emits or fails. Analytics and the remote-config provider come
 * from Koin; the caller passes in the fragment manager and the listener.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider;
import ca.lorsazo.customer.features.order.data.CourierUtilities;
import ca.lorsazo.customer.features.order.model.Courier;
import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant;
import ca.lorsazo.customer.logging.logs.Timber;
import ca.lorsazo.customer.shim.order.OrderStatus;
import ca.lorsazo.customer.shim.order.OrderType;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;
import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import org.koin.java.KoinJavaComponent;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import ca.lorsazo.customer.views.SimpleDialogFragment;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import kotlin.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailRestaurantHolder implements SkipFlexHolder {

    /**
     * This fixed id is returned for every instance, whatever order is shown.
     */
    private static final long ID = 201L;
    static final int layout = R.layout.view_order_details_restaurant_row;

    private final OrderDetailed order;
    private final OrderTrackerRestaurant restaurant;
    /**
     * The fragment manager is used only to show the directions dialog when the maps app cannot be
     * launched.
     */
    private final FragmentManager fragmentManager;
    /**
     * Supplies the observable that runs each time the reorder button is tapped.
     */
    private final ReOrderListener reOrderClick;
    private final Courier courier;

    /**
     * Both dependencies are resolved through KoinJavaComponent.inject and only obtained on the
     * first getValue call.
     */
    private final Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
    /**
     * This provider is read on every bind to decide whether the reorder button's visibility
     * follows the restaurant's allowReordering flag.
     */
    private final Lazy<IHideReorderButtonRemoteConfigProvider> hideReorderButtonRemoteConfigProvider =
            KoinJavaComponent.inject(IHideReorderButtonRemoteConfigProvider.class);


    public DetailRestaurantHolder(OrderDetailed order, OrderTrackerRestaurant restaurant,
                                  Courier courier, FragmentManager fragmentManager, ReOrderListener reOrderClick) {
        this.order = order;
        this.courier = courier;
        this.restaurant = restaurant;
        this.fragmentManager = fragmentManager;
        this.reOrderClick = reOrderClick;
    }

    /**
     * Click handler for the pickup address. The clicked view is not used; the directions come from
     * the restaurant's full address.
     */
    private void onPickupAddressClicked(Context context, View view) {
        openRestoAddress(context);
    }

    private void openRestoAddress(Context context) {
        // The full address, not the short one shown on screen, is URL-encoded into the daddr query
        // parameter, so spaces and commas stay intact in the URI.
        String uri = "http://maps.google.com/maps?daddr=" +
                Uri.encode(restaurant.getAddress().getAddress());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            // Tying the intent to the maps package makes startActivity throw
            // ActivityNotFoundException when that app is absent. That exception leads to the
            // dialog below instead of another handler opening the link.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            final SimpleDialogFragment dialog = new SimpleDialogFragment();
            AlertDialog.Builder builder = dialog.getDialogBuilder(context);
            builder.setTitle(ca.lorsazo.customer.core_android.R.string.alert_directions_title);
            builder.setMessage(ca.lorsazo.customer.core_android.R.string.alert_google_maps_msg);
            builder.setPositiveButton(ca.lorsazo.customer.core_android.R.string.alert_download_maps_btn,
                    (dialogInterface, which) -> {
                        // The store link may also have no handler. That failure is swallowed, so
                        // the dialog button does nothing instead of crashing.
                        try {
                            context.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    });
            builder.setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel, null);
            // The dialog is shown through the caller's fragment manager under a fixed tag.
            dialog.show(fragmentManager, "directions-alert");
        }
    }

    private void setupReorderButton(ViewHolder holder) {
        // Visibility follows getAllowReordering only when the remote-config flag is on. With the
        // flag off, this method leaves the button's visibility untouched.
        if (hideReorderButtonRemoteConfigProvider.getValue().shouldHideReorderButtonForCannabis()) {
            holder.reorderButton.setVisibility(restaurant.getAllowReordering() ? View.VISIBLE : View.GONE);
        }

        // Accepted, awaiting-payment and pending orders hide the progress layout; every other
        // status shows it.
        if (order.getStatus() == OrderStatus.ACCEPTED || order.getStatus() == OrderStatus.AWAITING_PAYMENT
                || order.getStatus() == OrderStatus.PENDING) {
            holder.reorderProgress.setVisibility(View.GONE);
        } else {
            holder.reorderProgress.setVisibility(View.VISIBLE);
        }

        // The click listener is set again on each bind and captures this holder, so a tap updates
        // the views the row currently holds.
        holder.reorderButton.setOnClickListener(v -> reorderClicked(holder, v));
    }

    private void reorderClicked(ViewHolder holder, View view) {
        // track reorder click
        analytics.getValue().trackEvent(GoogleTagManager.Engagement.ReorderClicked.INSTANCE);

        // show progress
        holder.reorderProgress.setProgress(true);
        // Disabling the button before subscribing stops a second tap from starting another reorder
        // while the first is still running.
        holder.reorderButton.setEnabled(false);
        // disable Views and call the callback
        reOrderClick.onReorderClick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // Work is subscribed on the io scheduler and observed on the main thread, so
                    // these view updates run on the UI thread. Each emitted value turns progress
                    // off and enables the button again; its value is only logged.
                    Timber.d("&&&&&%s", result);
                    holder.reorderProgress.setProgress(false);
                    holder.reorderButton.setEnabled(true);
                })
                .doOnError(throwable -> {
                    // An error restores the same state as a result does, so the user can tap
                    // again. The empty error consumer in subscribe stops RxJava from raising
                    // OnErrorNotImplementedException.
                    holder.reorderProgress.setProgress(false);
                    holder.reorderButton.setEnabled(true);
                })
                .subscribe(result -> { }, throwable -> { });
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public boolean areContentsTheSame(Object object) {
        // This returns false for every object, so no comparison ever reports this row as
        // unchanged.
        return false;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        // The cast needs the adapter to pass this class's nested ViewHolder; any other holder type
        // throws ClassCastException.
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {
        // The reorder button is set up first; the rest of the method sets only text, colours,
        // clickability, visibility and the address click listener.
        setupReorderButton(holder);
        holder.restaurantTitle.setText(order.getRestaurant().getName());
        holder.orderNumberTextView.setText(holder.itemView.getResources().
                getString(R.string.aod_order_number, order.getNumber()));

        Context context = holder.itemView.getContext();
        // Only pickup orders show the short address, and it can be tapped for directions; other
        // order types hide it.
        if (order.getType() == OrderType.PICKUP) {
            holder.pickupAddressTextView.setVisibility(View.VISIBLE);
            holder.pickupAddressTextView.setText(restaurant.getAddress().getShortAddress());
            holder.pickupAddressTextView.setOnClickListener(v -> onPickupAddressClicked(context, v));
        } else {
            holder.pickupAddressTextView.setVisibility(View.GONE);
        }

        // Cancelled or rejected orders get a clickable status in the error colour; any other
        // status makes the status view non-clickable.
        if (order.getStatus() == OrderStatus.CANCELLED || order.getStatus() == OrderStatus.REJECTED) {
            holder.orderStatusTextView.setClickable(true);
            holder.orderStatusTextView.setText(holder.itemView.getResources().getString(R.string.vprr_order_cancelled));
            holder.orderStatusTextView.setTextColor(ContextExtKt.getColorFromAttr(context,
                    ca.lorsazo.customer.uikit.R.attr.support_error));
            holder.orderStatusTextView.setVisibility(View.VISIBLE);
        } else {
            holder.orderStatusTextView.setClickable(false);
            // CourierUtilities decides completion from the status, the courier and the order
            // number. Pickup orders and restaurants that are not delco then read "completed",
            // while delco delivery orders read "delivered", both in the brand colour.
            if (CourierUtilities.hasCourierCompletedTheOrder(order.getStatus(), courier, order.getNumber())) {
                holder.orderStatusTextView.setTextColor(ContextExtKt.getColorFromAttr(context,
                        ca.lorsazo.customer.uikit.R.attr.content_brand));
                if ((order.getType() == OrderType.PICKUP) || !restaurant.getDelco()) {
                    holder.orderStatusTextView.setText(holder.itemView.getResources().getString(R.string.vprr_order_completed));
                } else {
                    holder.orderStatusTextView.setText(holder.itemView.getResources().getString(R.string.vprr_order_delivered));
                }
                holder.orderStatusTextView.setVisibility(View.VISIBLE);
            } else {
                // Before completion the text is set from the order type, in the default colour.
                // Visibility is not changed in this branch.
                holder.orderStatusTextView.setTextColor(holder.defaultStatusTextColors);
                if (order.getType() == OrderType.PICKUP) {
                    holder.orderStatusTextView.setText(holder.itemView.getResources().getString(R.string.order_details_pickup));
                } else {
                    holder.orderStatusTextView.setText(holder.itemView.getResources().getString(R.string.order_details_delivery));
                }
            }
        }
    }


    public abstract static class ViewHolder extends SkipFlexViewHolder {
        private final MaterialProgressLayout reorderProgress;
        private final MaterialButton reorderButton;
        final TextView restaurantTitle;
        final TextView orderStatusTextView;
        final TextView orderNumberTextView;
        final TextView pickupAddressTextView;
        final ColorStateList defaultStatusTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            reorderProgress = (MaterialProgressLayout) itemView.findViewById(R.id.order_details_reorder_progress);
            reorderButton = (MaterialButton) itemView.findViewById(R.id.order_details_reorder_button);
            restaurantTitle = (TextView) itemView.findViewById(R.id.order_details_restaurant_title);
            orderStatusTextView = (TextView) itemView.findViewById(R.id.order_details_order_status);
            orderNumberTextView = (TextView) itemView.findViewById(R.id.order_details_order_text);
            pickupAddressTextView = (TextView) itemView.findViewById(R.id.order_details_pickup_address);
            // These colours are captured from the freshly inflated layout before any bind changes
            // them, so the not-completed branch can restore the original colours on a recycled
            // row.
            defaultStatusTextColors = orderStatusTextView.getTextColors();
        }
    }

    /**
     * The caller implements this. The returned observable is subscribed once per tap, and each
     * emitted Boolean only re-enables the button; its value is logged and otherwise ignored.
     */
    public interface ReOrderListener {
        Observable<Boolean> onReorderClick();
    }
}
