/*
 * Holds an order type and a location for a time request and builds its parameter map, where the
 * order type is always present and each coordinate is added only when it is not zero.
 */
package com.lorretor.lorsazo_android.api.parameters;

import ca.lorsazo.customer.shim.order.OrderType;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters for time requests.
 */
public class TimeParameters {

  public static final String JSON_KEY_ORDER_TYPE = "order_type";

  public static final String JSON_KEY_LOCATION_LONG = "lon";

  public static final String JSON_KEY_LOCATION_LAT = "lat";

  public final OrderType type;

  public final double latitude;

  public final double longitude;

  public TimeParameters(final OrderType type,
                        final double latitude,
                        final double longitude) {
    this.type = type;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Generates a parameter key/value map. Zero coordinates are left out.
   * @return The parameter map.
   */
  public Map<String, Object> getParameterMap() {
    Map<String, Object> params = new HashMap<>();

    // The OrderType object is stored as is, not converted to a string.
    params.put(JSON_KEY_ORDER_TYPE, type);
    // Each coordinate is checked on its own, so latitude 0 with longitude 12.5 yields only lon.
    if (latitude != 0) {
      params.put(JSON_KEY_LOCATION_LAT, latitude);
    }
    if (longitude != 0) {
      params.put(JSON_KEY_LOCATION_LONG, longitude);
    }

    return params;
  }
}
