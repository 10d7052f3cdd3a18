/*
 * One class implements several functional interfaces plus a map marker click listener, and the
 * classId given to the constructor chooses the mapping that apply performs. accept, get, test and
 * onMarkerClick ignore classId: accept disables a View, and each of the other three delegates to
 * one fixed static method.
 */
package com.lorretor.lorsazo_android.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.order.model.Restaurant;
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.time.Instant;
import java.time.ZonedDateTime;

// Shared callback implementation; the function applied is chosen by classId
public final class OrderValidatingDialogFragmentCallbacks implements  GoogleMap.OnMarkerClickListener, Predicate, Function, Supplier, Consumer {
    /**
     * Read only by apply; the other callback methods behave the same for every id.
     */
    public final int classId;

    public OrderValidatingDialogFragmentCallbacks(int classId) {
        this.classId = classId;
    }

    /**
     * Casts the item to View, so any other type throws ClassCastException.
     */
    public final void accept(Object item) {
        ((View) item).setEnabled(false);
    }

    /**
     * Ids 5 and 9 box a Restaurant's pickup and open flags, 6 reads getRequestedTime, 7 turns a
     * ZonedDateTime into an Instant, and 8 turns an Instant into epoch milliseconds. Any id
     * without a case, such as 13, falls to default and returns the Restaurant's id. An item of the
     * wrong type throws ClassCastException.
     */
    public final Object apply(Object item) {
        switch (this.classId) {
            case 3:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$bqIlqZuK6hZCAIHAQyTwZcAWOJY((Fragment) item);
            case 4:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$g1VKATNSkp1x75Qtl5Ma4DpeLpg((RestaurantSummary) item);
            case 5:
                return Boolean.valueOf(((Restaurant) item).getAcceptsPickup());
            case 6:
                return ((RequestedTime) item).getRequestedTime();
            case 7:
                return ((ZonedDateTime) item).toInstant();
            case 8:
                return Long.valueOf(((Instant) item).toEpochMilli());
            case 9:
                return Boolean.valueOf(((Restaurant) item).isOpen());
            case 10:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$rVe_Bkicrz1MjVBxt7Sood7g_qw((Fragment) item);
            case 11:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$90UIPQgyIKipa3RehfKKW6uMJMA((Fragment) item);
            case 12:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$XUgKAMWfP22TwKHkvT8jTc0KcOQ((UserAddress) item);
            case 14:
                return ChooseTimeSelectorDialogFragment.$r8$lambda$NFkDriJOvzuyaLSAWjJQQxa2lGw((UserAddress) item);
            default:
                return ((Restaurant) item).getId();
        }
    }

    public final Object get() {
        return ChooseTimeSelectorDialogFragment.$r8$lambda$6_M0av_FjiQ6MThkssoLrE01H0Q();
    }

    public final boolean onMarkerClick(Marker marker) {
        return OrderParamsPageFragment.OrderParamsAdapter.OrderGetLocationHolder.$r8$lambda$_zu9oSkFtMX4UnkJ5op86ssvBiE(marker);
    }

    public final boolean test(Object item) {
        return ChooseTimeSelectorDialogFragment.$r8$lambda$2NkKsFWZFoO7Oam8fYETuTaTXk8((Fragment) item);
    }
}
