/*
 * Pairs a restaurant-with-menu object and a cart in one object with public fields.
 */
package com.lorretor.lorsazo_android.api.response;

import com.lorretor.lorsazo_android.model.Cart;
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu;

public class RestaurantAndCart {
	public JRestaurantWithMenu restaurant;
	public Cart                cart;
}
