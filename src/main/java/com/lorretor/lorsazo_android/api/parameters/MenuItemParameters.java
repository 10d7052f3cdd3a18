/*
 * Carries the restaurant and menu item ids for a menu item request and turns the order type and
 * optional requested time into a parameter map.
 */
package com.lorretor.lorsazo_android.api.parameters;

import com.annimon.stream.Optional;
import ca.lorsazo.customer.shim.order.OrderType;
import com.lorretor.lorsazo_android.managers.models.RequestedTime;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import java.time.Instant;
import java.time.chrono.ChronoZonedDateTime;

public class MenuItemParameters {

    private static final String JSON_KEY_ORDER_TIME = "requested_time";
    private static final String JSON_KEY_ORDER_TYPE = "order_type";

    private final String restaurantId;
    private final String menuItemId;
    private final Optional<RequestedTime> requestedTime;
    private final OrderType orderType;

    public MenuItemParameters(final String restaurantId, final String menuItemId, final Optional<RequestedTime> requestedTime,
                              final OrderType orderType) {
        this.restaurantId = restaurantId;
        this.menuItemId = menuItemId;
        this.requestedTime = requestedTime;
        this.orderType = orderType;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    /**
     * order_type is always present; requested_time is added only when a time was given.
     */
    public Map<String, Object> getParameterMap() {
        final Map<String, Object> parameterMap = new HashMap<>();

        // A fixed locale keeps lowercasing independent of the device locale; for example a
        // toString of "PICKUP" becomes "pickup".
        parameterMap.put(JSON_KEY_ORDER_TYPE, orderType.toString().toLowerCase(Locale.CANADA));

        // The zoned time becomes an Instant and then milliseconds since the Unix epoch; an empty
        // Optional leaves the key out of the map.
        requestedTime.map(RequestedTime::requestedTime)
                .map(ChronoZonedDateTime::toInstant)
                .map(Instant::toEpochMilli)
                .ifPresent(epoch -> parameterMap.put(JSON_KEY_ORDER_TIME, epoch));

        return parameterMap;
    }

    public String getMenuItemId() {
        return menuItemId;
    }
}
