/*
 * Defines the menu category sheet's view model, tagged with RESTAURANT_MENU_CATEGORIES, which also
 * serves as a RestaurantMenuComponent that a host drives.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantMenuViewModel : ScreenViewModel(
    screen = Screen.RESTAURANT_MENU_CATEGORIES,
), RestaurantMenuComponent {
    // INPUTS
    abstract val cancelButtonClicked: Consumer<Unit>
    /**
     * Receives the category item reported as clicked in the list.
     */
    abstract val menuCategoryClicked: Consumer<MenuCategoryViewItem>

    // OUTPUTS
    abstract val menuCategories: Observable<List<MenuCategoryViewItem>>
    /**
     * Each emission closes RestaurantMenuFragment's sheet.
     */
    abstract val dismissDialog: Observable<Unit>
}
