/*
 * Holds the restaurant review screen's arguments in one key-to-value map, filled once by
 * fromBundle and read by typed getters that cast each stored object back. The constructor is
 * private, so fromBundle is the only way to get an instance, and it either fills every key or
 * throws.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.restaurant;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData;

import java.util.HashMap;

/**
 * The arguments of the restaurant review screen, read back from the bundle that
 * CourierReviewFragmentDirections.ActionCourierFragmentToRestaurantFragment writes (same keys).
 * restaurantReviewStatus and restoAddress may be null; a missing or null value for any other key throws.
 */
public class RestaurantReviewFragmentArgs {
    private final HashMap arguments = new HashMap();

    private RestaurantReviewFragmentArgs() {
    }

    @NonNull
    public static RestaurantReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RestaurantReviewFragmentArgs args = new RestaurantReviewFragmentArgs();
        // Set before the first read, so the bundle can rebuild the OrderReviewData it holds.
        bundle.setClassLoader(RestaurantReviewFragmentArgs.class.getClassLoader());
        // The parcelable is copied as is, so a missing key stores null.
        args.arguments.put("restaurantReviewStatus", (OrderReviewData) bundle.getParcelable("restaurantReviewStatus"));
        // The four string keys are checked in this order, and the first null one throws, naming
        // that key. An empty string passes.
        for (String key : new String[]{"restaurantName", "ratingSelection", "customerId", "imageUrl"}) {
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put(key, value);
        }
        // Absence is tested with containsKey because getInt returns 0 for a missing key, which
        // would hide the missing argument.
        if (!bundle.containsKey("orderNumber")) {
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("orderNumber", Integer.valueOf(bundle.getInt("orderNumber")));
        // A missing restoAddress stores null rather than throwing.
        args.arguments.put("restoAddress", bundle.getString("restoAddress"));
        return args;
    }

    public OrderReviewData getRestaurantReviewStatus() {
        return (OrderReviewData) this.arguments.get("restaurantReviewStatus");
    }

    @NonNull
    public String getRestaurantName() {
        return (String) this.arguments.get("restaurantName");
    }

    @NonNull
    public String getRatingSelection() {
        return (String) this.arguments.get("ratingSelection");
    }

    @NonNull
    public String getCustomerId() {
        return (String) this.arguments.get("customerId");
    }

    public int getOrderNumber() {
        // fromBundle always stores orderNumber or throws, so every instance has a value to unbox
        // here.
        return ((Integer) this.arguments.get("orderNumber")).intValue();
    }

    @NonNull
    public String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    public String getRestoAddress() {
        return (String) this.arguments.get("restoAddress");
    }
}
