package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Bridge for menu navigation. menuDidLoad takes input, and selectCategory emits the chosen
 * category.
 */
interface RestaurantMenuComponent {
    val menuDidLoad: Consumer<String>
    val selectCategory: Observable<String>
}
