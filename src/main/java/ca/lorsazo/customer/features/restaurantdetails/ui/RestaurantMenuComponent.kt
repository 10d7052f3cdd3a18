/*
 * Connects menu loading and category picking: a host pushes a loaded Menu in and observes selected
 * categories as Strings.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface RestaurantMenuComponent {
    val menuDidLoad: Consumer<Menu>
    val selectCategory: Observable<String>
}
