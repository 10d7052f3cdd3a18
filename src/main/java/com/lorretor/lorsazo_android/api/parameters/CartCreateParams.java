package com.lorretor.lorsazo_android.api.parameters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import ca.lorsazo.customer.shim.order.OrderType;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Create Cart Parameters
 */
public class CartCreateParams {

  private static final String PARAM_KEY_CUSTOMER_ID = "customerId";
  private static final String PARAM_KEY_TYPE = "type";
  private static final String PARAM_KEY_ACCURACY = "accuracy";
  private static final String PARAM_KEY_LATITUDE = "latitude";
  private static final String PARAM_KEY_LONGITUDE = "longitude";
  private static final String PARAM_KEY_REQUESTED_TIME = "requestedTime";
  private static final String PARAM_KEY_LINE_ITEMS = "lineItems";
  private static final String PARAM_KEY_REFERRAL_CODE = "referralCode";

  /** Restaurant for which to create a cart. */
  public final String restaurantId;
  /** The customer ID to be associated with the cart. */
  public final Optional<String> customerId;
  /** The order type for which to create a cart: delivery or pickup. */
  public final OrderType type;
  /** The accuracy of the latitude and longitude values. */
  public final String accuracy;
  /** Customer location latitude. */
  public final double latitude;
  /** Customer location longitude. */
  public final double longitude;
  /** Requested order time. */
  public final Optional<Long> requestedTime;
  /** Items to add to the order. */
  public final List<OrderItemParams> lineItems;
  /** The promotional referral code to apply to the cart. */
  public final Optional<String> referralCode;

  /**
   * Constructor.
   */
  public CartCreateParams(final String restaurantId,
                          final Optional<String> customerId,
                          final OrderType type,
                          final String accuracy,
                          final double latitude,
                          final double longitude,
                          final Optional<Long> requestedTime,
                          final List<OrderItemParams> lineItems,
                          final Optional<String> referralCode) {

    this.restaurantId = restaurantId;
    this.customerId = customerId;
    this.type = type;
    this.accuracy = accuracy;
    this.latitude = latitude;
    this.longitude = longitude;
    this.requestedTime = requestedTime;
    this.lineItems = lineItems;
    this.referralCode = referralCode;
  }

  /**
   * Builds a new request map on each call. restaurantId is not included in it. Absent optionals
   * are left out as keys instead of being sent as null.
   */
  public Map<String, Object> getParameters() {
    Map<String, Object> params = new HashMap<>();

    // Locale.US keeps the upper-casing the same on every device. Under a Turkish locale, for
    // example, "i" would become a dotted capital I.
    params.put(PARAM_KEY_TYPE, type.toString().toUpperCase(Locale.US));
    // Each line item becomes its own nested map, kept in list order. An empty lineItems list is
    // sent as an empty list.
    params.put(PARAM_KEY_LINE_ITEMS, Stream.of(this.lineItems)
            .map(OrderItemParams::getParameters)
            .collect(Collectors.toList()));

    customerId.ifPresent(cust -> params.put(PARAM_KEY_CUSTOMER_ID, cust));
    requestedTime.ifPresent(time -> params.put(PARAM_KEY_REQUESTED_TIME, time));

    // Accuracy is put even when null. HashMap keeps null values, so the key is still sent.
    params.put(PARAM_KEY_ACCURACY, this.accuracy);
    params.put(PARAM_KEY_LATITUDE, this.latitude);
    params.put(PARAM_KEY_LONGITUDE, this.longitude);

    // The referral code is added only when present. CartUpdateParams always leaves it empty.
    referralCode.ifPresent(code -> params.put(PARAM_KEY_REFERRAL_CODE, code));

    return params;
  }
}
