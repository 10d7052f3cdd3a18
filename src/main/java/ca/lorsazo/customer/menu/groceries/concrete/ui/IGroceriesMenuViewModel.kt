/*
 * Declares the contract for the groceries menu screen's view model. The UI reads state from flows
 * covering screen state, button enablement, favourites, the age-gate and free-item modals, and
 * cart conflicts. It reads the customer's query context through suspend and plain getters. It
 * sends user actions back through commands that move between screens, each identified by a
 * GroceriesCurrentScreenInformation key.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import ca.lorsazo.customer.shim.order.OrderType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class IGroceriesMenuViewModel : ViewModel() {

    abstract val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase
    abstract fun observeGroceriesButtonsEnabled(): Flow<Boolean>

    /**
     * This is internal and mutable, so code in the same module can both observe and write the
     * screen state.
     */
    internal abstract val screenState: MutableStatefulFlow<GroceriesScreenState>

    /**
     * The getter is keyed by screen but the setter is not, so the screen a saved position belongs
     * to comes from state held inside the implementation.
     */
    abstract fun getSavedListPosition(currentScreen: GroceriesCurrentScreenInformation): Int
    abstract fun setSavedListPosition(position: Int)

    abstract val cartStateHandler: ICartStateHandler

    abstract val enableSpecialInstructions: Boolean

    /**
     * This is null when no partner is set, so callers must handle the null case.
     */
    abstract val currentPartner: Partner?

    abstract val currentScreenKey: MutableStateFlow<GroceriesCurrentScreenInformation>

    abstract fun getCurrentScreenKey(): GroceriesCurrentScreenInformation

    /**
     * This holds screen keys in a plain list rather than a flow, so readers get the value at the
     * moment they read it.
     */
    abstract val breadcrumbs: List<GroceriesCurrentScreenInformation>

    abstract val ageGateModalUrlFlow: Flow<String?>

    abstract val freeItemModalParamsFlow: Flow<FreeItemModalParams?>

    abstract fun deleteCartAndAddItem(cartItem: CartItem)

    abstract val favouritesState: Flow<Event<FavouritesState>>

    abstract val overrideRestaurantAlert: Flow<CartItem?>

    abstract val favouriteButtonVisible: Flow<Boolean>

    abstract val favouriteButtonEnabled: MutableStateFlow<Boolean>

    /**
     * The Boolean is nullable, so null is a third state alongside true and false.
     */
    abstract val favouriteStatus: MutableStateFlow<Boolean?>

    abstract fun favouritesButtonClicked(partnerId: String)

    abstract fun checkIfAgeGateModalRequired(partnerId: String)

    abstract fun emitMenuSearchItemList(searchStr: String)

    /**
     * These are suspend functions, so they must be called from a coroutine.
     */
    abstract suspend fun getCustomerQueryCoordinates(): Coordinates
    abstract suspend fun getCustomerQueryOrderType(): OrderType
    abstract val customerQueryRequestedTime: Long?
    abstract val orderType: OrderType?

    abstract fun getCartItemIfExists(itemId: String): CartItem?

    abstract fun fetchData(currentScreen: GroceriesCurrentScreenInformation)

    abstract fun notifySearching()
    abstract fun onCategoryClick(categoryId: String?)

    /**
     * These navigation commands take no callback and return nothing, so their results reach the UI
     * only through the exposed flows.
     */
    abstract fun popLastState()
    abstract fun popBackToCategoryId(categoryId: String)
    abstract fun refreshLastState()
}
