/*
 * The contract for the menu item details view model. The view calls its input methods for taps,
 * option changes, quantities and special instructions, and it subscribes to the output Observables
 * for list rows, button state, loading, toolbar, messages, alerts and navigation. An alert emitted
 * on showAlert comes back through alertClicked. Screen exits are emitted on navigateTo as
 * MenuItemDetailsNavigation values.
 */
package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.Option
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import common.feature.menuitem.state.MenuItemButtonState
import common.feature.menuitem.state.MenuItemOptionState
import common.feature.menuitem.state.MenuItemState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MenuItemDetailsViewModel : ScreenViewModel(Screen.MENU_ITEM) {

    // inputs

    abstract fun addToCartClicked()

    /**
     * Receives the same alert instance that showAlert emitted, so an implementation can tell which
     * alert was answered and, for RestaurantChanged, read its loaded state.
     */
    abstract fun alertClicked(alert: MenuItemDetailsAlert)

    abstract fun backPressed()

    abstract fun checkOption(groupId: String, option: MenuItemOptionState)

    abstract fun decreaseQuantity()

    /**
     * Exposed as an RxJava Consumer rather than a method, so a stream of loaded states can be
     * passed straight to subscribe.
     */
    abstract val discardButtonClicked: Consumer<MenuItemState.Loaded>

    abstract fun increaseQuantity()

    abstract fun selectOption(groupId: String, option: MenuItemOptionState)

    abstract fun uncheckOption(groupId: String, option: MenuItemOptionState)

    abstract fun updateOptionQuantity(groupId: String, option: MenuItemOptionState, quantity: Int)

    abstract fun updateSpecialInstructions(value: String)

    // outputs
    abstract val buttonState: Observable<MenuItemButtonState>

    abstract val isLoading: Observable<Boolean>

    abstract val listItems: Observable<List<MenuItemListItem>>

    abstract val messages: Observable<List<String>>

    abstract val moveListToGroupOption: Observable<Int>

    abstract val navigateTo: Observable<MenuItemDetailsNavigation>

    abstract val showAlert: Observable<MenuItemDetailsAlert>

    abstract val toolbarImage: Observable<Option<String>>

    abstract val toolbarTitle: Observable<String>
}
