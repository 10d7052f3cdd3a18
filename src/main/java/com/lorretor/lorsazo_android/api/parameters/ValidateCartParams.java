/*
 * Gathers the restaurant and cart IDs, order type, requested time and address coordinates used to
 * validate a cart, taking them either from the given values or from an OrderManager, and turns
 * them into a request map. Both constructors go through initValue, so the fields are filled the
 * same way, and setOrderType can change the order type before toMap is called.
 */
package com.lorretor.lorsazo_android.api.parameters;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.managers.models.RequestedTime;
import com.lorretor.lorsazo_android.model.BasicAddress;
import com.lorretor.lorsazo_android.model.Cart;
import ca.lorsazo.customer.features.cart.data.OptionalConsumer;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.chrono.ChronoZonedDateTime;

/**
 * Validate cart parameters.
 */
public class ValidateCartParams {

    public String restaurantId;
    public String cartId;

    public OrderManager.OrderType orderType;
    public Optional<RequestedTime> requestedTime;

    public Double latitude;
    public Double longitude;

    public ValidateCartParams(Optional<Cart> cart,
                              Optional<BasicAddress> address,
                              OrderManager.OrderType orderType,
                              Optional<RequestedTime> requestedTime) {
        initValue(cart, address, orderType, requestedTime);
    }

    public ValidateCartParams(OrderManager orderManager) {
        // getCart may return null, so it is wrapped with ofNullable, while the other getters
        // already supply Optionals.
        initValue(Optional.ofNullable(orderManager.getCart()),
                orderManager.getCustomerAddress(),
                orderManager.getOrderType(),
                orderManager.getRequestedTime());
    }

    private void initValue(Optional<Cart> cart,
                           Optional<BasicAddress> address,
                           OrderManager.OrderType orderType,
                           Optional<RequestedTime> requestedTime) {
        // With no cart, both IDs are set to null, and toMap does not include them either way.
        OptionalConsumer.of(cart).ifPresent(cartValue -> {
            this.restaurantId = cartValue.restaurantId;
            this.cartId = cartValue.cartId;
        }).ifNotPresent(() -> {
            this.restaurantId = null;
            this.cartId = null;
        });

        this.orderType = orderType;
        this.requestedTime = requestedTime;
        // With no address, latitude and longitude become null, and toMap still puts both keys with
        // null values.
        this.latitude = address.map(basicAddress -> basicAddress.latLng.latitude).orElse(null);
        this.longitude = address.map(basicAddress -> basicAddress.latLng.longitude).orElse(null);
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("orderType", orderType);
        // The requested time is sent as the epoch milliseconds of its zoned date-time, and the key
        // is left out when no time is set.
        requestedTime.map(RequestedTime::requestedTime).map(ChronoZonedDateTime::toInstant).map(Instant::toEpochMilli)
                .ifPresent(date -> map.put("requestedTime", date));
        return map;
    }

    public void setOrderType(OrderManager.OrderType orderType) {
        this.orderType = orderType;
    }
}
