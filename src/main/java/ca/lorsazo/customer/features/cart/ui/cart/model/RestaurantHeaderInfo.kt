/*
 * A CartViewHolderModels variant pairing a restaurant name with an OnAddItemClickListener; as a
 * data class, its equality also compares the listener.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

import ca.lorsazo.customer.features.cart.ui.cart.listener.OnAddItemClickListener

data class RestaurantHeaderInfo(
    val restaurantName: String,
    val onAddItemClickListener: OnAddItemClickListener
) : CartViewHolderModels()
