/*
 * Lets a screen push a loaded Menu in and observe the category strings chosen from it.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Menu
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface RestaurantMenuComponent {
    val selectCategory: Observable<String>
    val menuDidLoad: Consumer<Menu>
}
