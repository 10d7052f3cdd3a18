/*
 * Exposes the header's inputs as RxJava consumers whose element types are hidden.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.functions.Consumer

interface RestaurantDetailHeaderComponent {
    val summaryReceived: Consumer<*>

    val restaurantUpdated: Consumer<*>
}
