/*
 * Gson type-adapter factory that maps a requested type to the adapter built by that class's static
 * typeAdapter method. Gson calls create for each type it must read or write, and a null result
 * tells it to try its other factories or built-in adapters.
 */
package com.lorretor.lorsazo_android.api.v2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorretor.lorsazo_android.api.response.AddressSuggestion;
import com.lorretor.lorsazo_android.api.response.Geocode;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;

final class AutoValueGson_AutoValueGsonAdapterFactory extends AutoValueGsonAdapterFactory {

    public AutoValueGson_AutoValueGsonAdapterFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class counts, so the TypeToken's generic arguments are ignored.
        Class<T> rawType = (Class<T>) type.getRawType();
        // Checks run top to bottom and the first match wins; isAssignableFrom also matches
        // subclasses, so a subclass of any listed type gets that type's adapter.
        if (AddressSuggestion.class.isAssignableFrom(rawType)) {
            // The unchecked cast holds because rawType is AddressSuggestion or a subtype of it,
            // and each call builds a new adapter bound to the given Gson.
            return (TypeAdapter<T>) AddressSuggestion.typeAdapter(gson);
        }
        if (Geocode.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Geocode.typeAdapter(gson);
        }
        if (Geocode.LatLgn.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Geocode.LatLgn.typeAdapter(gson);
        }
        if (OrderTrackerData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.typeAdapter(gson);
        }
        if (OrderTrackerData.DeliverySummary.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.DeliverySummary.typeAdapter(gson);
        }
        if (OrderTrackerData.DeliverySummary.AssignedCourier.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.DeliverySummary.AssignedCourier.typeAdapter(
                gson);
        }
        if (OrderTrackerData.EstimatedTimePadding.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.EstimatedTimePadding.typeAdapter(gson);
        }
        if (OrderTrackerData.MapSettings.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.MapSettings.typeAdapter(gson);
        }
        if (OrderTrackerData.Restaurant.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.Restaurant.typeAdapter(gson);
        }
        if (OrderTrackerData.Restaurant.Address.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.Restaurant.Address.typeAdapter(gson);
        }
        if (OrderTrackerData.Restaurant.Images.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.Restaurant.Images.typeAdapter(gson);
        }
        if (OrderTrackerData.ReviewDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.ReviewDetails.typeAdapter(gson);
        }
        if (OrderTrackerData.ReviewStatus.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderTrackerData.ReviewStatus.typeAdapter(gson);
        }
        // Example: a TypeToken for List<String> has raw type List, matches no check and falls
        // through here, leaving Gson to use its own collection adapter.
        return null;
    }
}
