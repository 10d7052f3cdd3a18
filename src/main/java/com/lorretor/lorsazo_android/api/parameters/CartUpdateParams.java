/*
 * Copies cart-creation parameters and adds the ID of the cart to update.
 */
package com.lorretor.lorsazo_android.api.parameters;

import com.annimon.stream.Optional;

/**
 * Update Cart Parameters
 */
public class CartUpdateParams extends CartCreateParams {

  /** Cart ID of Cart to update. */
  public final String cartId;

  /**
   * Constructor.
   */
  public CartUpdateParams(CartCreateParams createParams, final String cartId) {
    // The referral code is forced empty, so the inherited getParameters never sends it on an
    // update.
    super(createParams.restaurantId, createParams.customerId, createParams.type,
            createParams.accuracy, createParams.latitude, createParams.longitude,
            createParams.requestedTime, createParams.lineItems, Optional.empty());

    this.cartId = cartId;
  }
}
