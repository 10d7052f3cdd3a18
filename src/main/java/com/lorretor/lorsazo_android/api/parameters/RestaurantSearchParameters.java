package com.lorretor.lorsazo_android.api.parameters;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;
import ca.lorsazo.customer.shim.order.OrderType;

import java.util.HashMap;
import java.util.Map;

/**
 * Restaurant search parameters.
 */
public class RestaurantSearchParameters {

    private static final String JSON_KEY_ORDER_TYPE = "order_type";
    private static final String JSON_KEY_ORDER_TIME = "requested_time";
    private static final String JSON_KEY_LATITUDE = "lat";
    private static final String JSON_KEY_LONGITUDE = "lon";

    /** Order type used to filter results. */
    public final OrderType orderType;

    /** The absolute time in milliseconds for the date the order should be delivered/picked up. */
    public final Optional<Long> requestedTime;

    /** Search center latitude and longitude. */
    public final Optional<LatLng> location;

    /**
     * Constructor requires all parameters.
     */
    public RestaurantSearchParameters(final OrderType orderType,
                                      final Optional<Long> requestedTime,
                                      final Optional<LatLng> location) {
        this.orderType = orderType;
        this.requestedTime = requestedTime;
        this.location = location;
    }

    /**
     * Keys here are snake_case, unlike the camelCase keys in CartCreateParams.
     */
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();

        // The order type is sent as plain toString(), without the upper-casing CartCreateParams
        // applies.
        params.put(JSON_KEY_ORDER_TYPE, orderType.toString());
        // Time in epoch milliseconds. It is left out entirely when absent.
        requestedTime.ifPresent(time -> params.put(JSON_KEY_ORDER_TIME, time));

        // Latitude and longitude are added together or not at all, so a search never carries only
        // one coordinate.
        location.ifPresent(loc ->  {
            params.put(JSON_KEY_LATITUDE, loc.latitude);
            params.put(JSON_KEY_LONGITUDE, loc.longitude);
        });

        return params;
    }
}
