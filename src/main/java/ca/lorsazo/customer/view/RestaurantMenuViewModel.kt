/*
 * Contract for the menu categories dialog. It outputs category rows and a dismiss signal, takes
 * row and cancel clicks, and reports Screen.RESTAURANT_MENU_CATEGORIES to ScreenViewModel.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal abstract class RestaurantMenuViewModel : ScreenViewModel(Screen.RESTAURANT_MENU_CATEGORIES), RestaurantMenuComponent {
    abstract val menuCategories: Observable<List<MenuCategoryViewItem>>
    abstract val dismissDialog: Observable<Unit>

    abstract val menuCategoryClicked: Consumer<MenuCategoryViewItem>
    abstract val cancelButtonClicked: Consumer<Unit>
}
