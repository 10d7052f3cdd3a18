/*
 * Drives a menu-item customization screen: it loads either a menu item or an existing cart item,
 * turns it into list rows, a header, category tabs and a save-button state, and publishes these
 * through flows the screen collects. The constructor picks one of three modes from the screen
 * arguments, and that mode decides which load runs and how saving reaches the backend cart. Each
 * load stores its response in the data manager; later action events from that manager rebuild the
 * rows from it through the same mapper. Scroll and tab flows keep the list position and the
 * selected tab in step, and saving updates the cart and then asks the screen to navigate up.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel

import ca.lorsazo.customer.api.menuItem.model.MenuItemError
import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemAnalyticsDelegate
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemDelegate
import ca.lorsazo.customer.concrete.menuItem.domain.usecase.FetchItemSummaryUseCase
import ca.lorsazo.customer.concrete.menuItem.extensions.onScrolled
import ca.lorsazo.customer.concrete.menuItem.extensions.scrollOnTabSelected
import ca.lorsazo.customer.concrete.menuItem.extensions.toOptions
import ca.lorsazo.customer.concrete.menuItem.extensions.updateBackEndCart
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.IMenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDto
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.result.Result

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest

class MenuItemCategoriesViewModel(
    private val menuScreenArguments: MenuScreenArguments,
    private val menuItemDelegate: IMenuItemDelegate,
    private val itemSummaryUseCase: FetchItemSummaryUseCase,
    val itemSummaryMapper: ItemSummaryMenuItemDtoMapper,
    val dataManager: IMenuDataManager,
    private val cartBFFCreateUseCase: ICartBFFCreateUseCase,
    private val cartBFFAddItemToCartUseCase: ICartBFFAddItemToCartUseCase,
    private val cartUpdateItemUseCase: ICartUpdateItemUseCase,
    private val checkCartWipeRequiredUseCase: ICheckCartWipeRequiredUseCase,
    private val analyticsDelegate: IMenuItemAnalyticsDelegate
) : IMenuItemCategoriesViewModel() {

    /**
     * Wrapped in an Event and starting at false, so the screen only navigates after saveItem emits
     * true.
     */
    override val navigateUp: MutableStateFlow<Event<Boolean>> =
        MutableStateFlow(Event(false))
    override val categoryListDataFlow: MutableStatefulFlow<List<MenuItemsAdapter>> =
        MutableStatefulFlow()
    override val headerFlow: MutableStateFlow<MenuHeader?> = MutableStateFlow(null)
    override val categoriesFlow: MutableStateFlow<MenuCategories?> = MutableStateFlow(null)

    /**
     * Replays the latest state to new collectors, and dropping the oldest value means emit never
     * suspends. The Boolean records whether the update came from the add-to-cart button.
     */
    override val saveButtonStateFlow: MutableSharedFlow<Pair<Boolean, SaveButtonState>> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * With no replay, tab and position values emitted while nothing collects are lost.
     */
    override val selectedTab: MutableSharedFlow<Pair<Int, Boolean>> =
        MutableSharedFlow()
    override val selectedItemPosition: MutableSharedFlow<Int> = MutableSharedFlow()
    /**
     * Holds progress and collapsed state so the screen can restore its motion layout; it starts at
     * (0f, 0).
     */
    override val motionLayoutProgress: MutableStateFlow<Pair<Float, Int>> =
        MutableStateFlow(Pair(0.0f, 0))
    override val recyclerViewPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    private companion object {
        // The most recently created instance, which owns the shared add-to-cart flag.
        @Volatile
        private var liveInstance: MenuItemCategoriesViewModel? = null
    }

    private val state: MenuItemCategoriesState
    /**
     * Refers to the same object as state; it is handed to the mapper and to the cart update.
     */
    override val flowState: MenuItemCategoriesState

    /**
     * State and flowState must be assigned before fetchItem, which branches on state. For example,
     * cartId "c1" with no cartItemId gives AddItem with the flag cleared; both ids give UpdateItem
     * with the flag set; a null cartId gives Create whatever cartItemId holds.
     */
    init {
        state = when {
            menuScreenArguments.cartId != null && menuScreenArguments.cartItemId == null -> {
                addToCartClicked = false
                MenuItemCategoriesState.AddItem(
                    menuScreenArguments.partnerId,
                    menuScreenArguments.menuId,
                    menuScreenArguments.cartId,
                    menuScreenArguments.freeItemModel
                )
            }
            menuScreenArguments.cartId != null && menuScreenArguments.cartItemId != null -> {
                addToCartClicked = true
                MenuItemCategoriesState.UpdateItem(
                    menuScreenArguments.partnerId,
                    menuScreenArguments.menuId,
                    menuScreenArguments.cartId,
                    menuScreenArguments.cartItemId,
                    menuScreenArguments.freeItemModel
                )
            }
            else -> {
                addToCartClicked = false
                MenuItemCategoriesState.Create(
                    menuScreenArguments.partnerId,
                    menuScreenArguments.menuId,
                    menuScreenArguments.freeItemModel
                )
            }
        }
        flowState = state
        liveInstance = this

        fetchItem()
        viewModelScope.launch {
            // collectLatest cancels a rebuild still in progress when a newer action event arrives,
            // so only the latest data is mapped.
            dataManager.menuItemActionEvents.collectLatest {
                updateData(false)
            }
        }
    }

    /**
     * Reloads an item already in the cart. The same options are passed as both mapper inputs, and
     * the data manager receives a fresh conversion of the result for later rebuilds.
     */
    private fun fetchCartItemSummary(cartId: String, cartItemId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryListDataFlow.emitLoading()

            when (val result = menuItemDelegate.getCartItem(cartId, cartItemId)) {
                is Result.Success<MenuItemOptions> -> {
                    val options = result.value.toOptions()
                    val dto = ItemSummaryMenuItemDto(
                        options,
                        options,
                        flowState
                    )
                    val updatedItemSummary = itemSummaryMapper.transform(dto, false, true, 1)
                    dataManager.menuResponse(result.value.toOptions())
                    categoryListDataFlow.emitSuccess(updatedItemSummary.adapterItems)
                    headerFlow.emit(updatedItemSummary.header)
                    categoriesFlow.emit(updatedItemSummary.categories)
                    saveButtonStateFlow.emit(Pair(false, updatedItemSummary.saveButtonState))
                }
                is Result.Error<MenuItemError> -> {
                    val err = result.value
                    // Falls back to a plain Throwable so the list always gets an error state, even
                    // when the error carries no cause.
                    categoryListDataFlow.emitError(err.throwable ?: Throwable())
                }
            }
        }
    }

    /**
     * Each result the use case flow emits is handled on its own. A failure puts the list into its
     * error state; a success refreshes every output flow and then stores the summary for
     * updateData.
     */
    private fun fetchMenuItemSummary(
        partnerId: String,
        menuId: String,
        requestedTime: Long?,
        orderType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryListDataFlow.emitLoading()

            val params = FetchItemSummaryUseCase.Request(partnerId, menuId, requestedTime, orderType)
            itemSummaryUseCase.invoke(params)
                .collect { result ->
                    result.onFailure {
                        categoryListDataFlow.emitError(it)
                    }
                    result.onSuccess { itemSummary ->

                        // A missing or zero quantity starts at one
                        if ((itemSummary.userSelection.quantity ?: 0) == 0) {
                            itemSummary.userSelection.quantity = 1
                        }
                        val dto = ItemSummaryMenuItemDto(itemSummary, itemSummary, flowState)
                        val updatedItemSummary = itemSummaryMapper.transform(dto, false, true, 1)
                        categoryListDataFlow.emitSuccess(updatedItemSummary.adapterItems)
                        headerFlow.emit(updatedItemSummary.header)
                        categoriesFlow.emit(updatedItemSummary.categories)
                        saveButtonStateFlow.emit(Pair(false, updatedItemSummary.saveButtonState))
                        dataManager.menuResponse(itemSummary)
                    }
                }
        }
    }

    /**
     * Checks against the partner from the mode chosen at construction; the use case's result is
     * not used here.
     */
    override fun checkForCartWipeRequired() {
        viewModelScope.launch {
            val partnerId = state.partnerId

            checkCartWipeRequiredUseCase(partnerId)
        }
    }

    /**
     * AddItem and Create both load the menu's item summary by partner and menu; only UpdateItem
     * reads the existing cart item.
     */
    override fun fetchItem() {
        when (state) {
            is MenuItemCategoriesState.AddItem,
            is MenuItemCategoriesState.Create -> {
                fetchMenuItemSummary(
                    state.partnerId,
                    state.menuId,
                    menuScreenArguments.requestedTime,
                    menuScreenArguments.orderType
                )
            }
            is MenuItemCategoriesState.UpdateItem -> fetchCartItemSummary(
                state.cartId,
                state.cartItemId
            )
        }
    }

    fun getState() = state

    /**
     * Analytics is recorded at once, before the coroutine starts. The flag is set before the
     * callback runs, and the callback runs on the IO dispatcher, not the main thread.
     */
    override fun onAddToCartClicked(callback: () -> Unit) {
        analyticsDelegate.onAddToCartClicked(menuScreenArguments.partnerId)
        viewModelScope.launch(Dispatchers.IO) {
            addToCartClicked = true
            callback()
        }
    }

    /**
     * Only the instance recorded in liveInstance resets the flag, so clearing an older screen
     * cannot reset the flag a newer one relies on.
     */
    override fun onCleared() {
        super.onCleared()
        if (liveInstance === this) {
            liveInstance = null
            addToCartClicked = false
        }
    }

    /**
     * Each call starts another collector. A null category name is ignored, and a name not found
     * among the tabs gives -1, which emits nothing.
     */
    override fun onScroll(position: Int) {
        viewModelScope.launch {
            categoryListDataFlow.onScrolled(position).collectLatest { categoryName ->
                categoryName ?: return@collectLatest
                categoriesFlow.value?.let { categories ->
                    // Without tabs the first tab is selected
                    val index = categories.tabs?.indexOfFirst { it.second == categoryName } ?: 0
                    if (index >= 0) selectedTab.emit(Pair(index, true))
                }
            }
        }
    }

    /**
     * Forwards every list position resolved for the tab name, so the screen can scroll to that
     * category.
     */
    override fun onTabSelected(categoryName: String) {
        viewModelScope.launch {
            categoryListDataFlow.scrollOnTabSelected(categoryName).collectLatest {
                selectedItemPosition.emit(it)
            }
        }
    }


    /**
     * Analytics and the cart-restaurant update run whether or not a cart comes back; the current
     * cart is replaced only when one does. Navigation up is then always requested.
     */
    override fun saveItem() {
        viewModelScope.launch(Dispatchers.IO) {
            val cart = flowState.updateBackEndCart(
                dataManager,
                itemSummaryMapper,
                cartBFFCreateUseCase,
                cartBFFAddItemToCartUseCase,
                cartUpdateItemUseCase
            )

            analyticsDelegate.onCartUpdated()
            menuItemDelegate.setCartRestaurant()
            if (cart != null) menuItemDelegate.updateCurrentCart(cart)
            navigateUp.emit(Event(true))
        }
    }

    override fun saveMotionLayoutProgressAndState(progress: Float, collapsedState: Int) {
        motionLayoutProgress.value = Pair(progress, collapsedState)
    }

    /**
     * Rebuilds the rows from what the data manager holds. The list is marked completed first, and
     * if no sub-option is found it returns null without emitting rows or a button state.
     */
    override suspend fun updateData(calledFromAddCartButtonClick: Boolean): MenuScreenSummary? {
        categoryListDataFlow.emitCompleted()
        val subOption = dataManager.getSubOption("", "")
        subOption ?: return null
        val dto = ItemSummaryMenuItemDto(subOption, subOption, flowState)
        // Unlike the initial loads, which pass false, this passes the current add-to-cart flag, so
        // the mapper can render rows as they should look after an add-to-cart click.
        val updatedItemSummary = itemSummaryMapper
            .transform(
                dto,
                addToCartClicked,
                true,
                1
            )

        categoryListDataFlow.emitSuccess(updatedItemSummary.adapterItems)
        // Passes the caller's flag on, so collectors can tell a button-driven refresh from one
        // started by an action event.
        saveButtonStateFlow.emit(Pair(calledFromAddCartButtonClick, updatedItemSummary.saveButtonState))
        return updatedItemSummary
    }
}
