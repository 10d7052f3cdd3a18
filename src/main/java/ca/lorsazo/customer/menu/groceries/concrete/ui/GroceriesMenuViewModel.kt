/*
 * Drives the groceries menu screen. Each navigation call sets currentScreenKey and runs fetchData,
 * which cancels the running load, emits loading, reads the order type and picks a loader by screen
 * type before emitting success or error on screenState. Root loads fetch the header and top
 * categories and publish the partner to the current-partner provider; branch and leaf loads fetch
 * sub-categories or products. Product previews and leaf products are cached in loadedProducts, and
 * search filters that cache by name. screenHistory is the back stack, and savedListPositions keeps
 * a scroll offset per screen key.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import ca.lorsazo.age.gate.usecases.IShouldShowAgeGateModal
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.favourites.api.repository.IFavouritesRepository
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesUseCases
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IPartnerPromotionAnalyticsDelegate
import ca.lorsazo.customer.menu.groceries.concrete.data.remoteconfig.IGroceriesFeatureFlags
import ca.lorsazo.customer.menu.groceries.concrete.extensions.toList
import ca.lorsazo.customer.menu.groceries.concrete.provider.ICustomerQueryInformationProvider
import ca.lorsazo.customer.menu.groceries.concrete.provider.IGarsatiaDeviceIdProvider
import ca.lorsazo.customer.menu.groceries.concrete.provider.IRfoModalParametersProvider
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item
import ca.lorsazo.customer.shim.order.OrderType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Groceries menu screen: the partner root (header and categories), a category's sub-categories
 * (branch) or its products (leaf), and searching within the products loaded so far. Every screen
 * opened is pushed on the breadcrumbs so back pops to the previous one.
 */
class GroceriesMenuViewModel(
    private val groceriesUseCases: IGroceriesUseCases,
    private val currentPartnerProvider: ICurrentPartnerProvider,
    private val rfoModalParametersProvider: IRfoModalParametersProvider,
    private val favouritesRepository: IFavouritesRepository,
    internal val customerQueryInformationProvider: ICustomerQueryInformationProvider,
    private val garsatiaDeviceIdProvider: IGarsatiaDeviceIdProvider,
    private val cartManager: ICartManager,
    internal val args: GroceriesViewModelArgs,
    private val shouldShowAgeGateModal: IShouldShowAgeGateModal,
    private val partnerPromotionAnalyticsDelegate: IPartnerPromotionAnalyticsDelegate,
    override val cartStateHandler: ICartStateHandler,
    private val groceriesFeatureFlags: IGroceriesFeatureFlags,
) : IGroceriesMenuViewModel() {

    /**
     * Uses the partner id as its category id, with an empty name and ROOT type. It is the first
     * history entry and the initial screen key, and fetchRoot returns it as the list view state.
     */
    private val rootScreen = GroceriesCurrentScreenInformation(args.partnerId, "", GroceriesCurrentScreenType.ROOT)
    /**
     * Starts with the root, and neither pop method removes that first entry, so last() in
     * refreshLastState always finds an element.
     */
    private val screenHistory = mutableListOf(rootScreen)
    /**
     * Keyed by screen value, since the class supports copy() as data classes do, so two visits to
     * an equal screen share one saved offset.
     */
    private val savedListPositions = mutableMapOf<GroceriesCurrentScreenInformation, Int>()
    // Products shown so far, by id, so a search can look through them without another request.
    private val loadedProducts = linkedMapOf<String, Product>()
    /**
     * Kept so a new fetchData cancels the previous load; otherwise a slow earlier load could emit
     * after, and overwrite, the newer screen's state.
     */
    private var fetchJob: Job? = null

    override val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase =
        groceriesUseCases.groceriesButtonsEnabledUseCase

    override fun observeGroceriesButtonsEnabled(): Flow<Boolean> = groceriesButtonsEnabledUseCase.observeEnabled()

    override val screenState: MutableStatefulFlow<GroceriesScreenState> = MutableStatefulFlow()

    /**
     * A screen that was never saved starts at position 0, the top of the list.
     */
    override fun getSavedListPosition(currentScreen: GroceriesCurrentScreenInformation): Int =
        savedListPositions[currentScreen] ?: 0

    /**
     * Stores under whatever screen is current at call time, so it must be called before
     * currentScreenKey moves to the next screen.
     */
    override fun setSavedListPosition(position: Int) {
        savedListPositions[currentScreenKey.value] = position
    }

    /**
     * Copied from the header on each successful root load and stays false until then.
     */
    override var enableSpecialInstructions: Boolean = false
        private set

    override val currentPartner: Partner?
        get() = currentPartnerProvider.currentPartner

    /**
     * Starts at rootScreen; search, notifySearching, openScreen and refreshLastState replace it.
     */
    override val currentScreenKey: MutableStateFlow<GroceriesCurrentScreenInformation> = MutableStateFlow(rootScreen)

    override fun getCurrentScreenKey(): GroceriesCurrentScreenInformation = currentScreenKey.value

    /**
     * toList hands out a copy, so callers cannot change the back stack through it.
     */
    override val breadcrumbs: List<GroceriesCurrentScreenInformation>
        get() = screenHistory.toList()

    /**
     * Stays null until checkIfAgeGateModalRequired gets a Success, then holds that result's page
     * URL.
     */
    override val ageGateModalUrlFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    override val freeItemModalParamsFlow: Flow<FreeItemModalParams?> =
        rfoModalParametersProvider.getRfoModalParameters(args.partnerId)

    override val favouritesState: Flow<Event<FavouritesState>> =
        favouritesRepository.getFavouritesState().filterNotNull()

    /**
     * The override warning arrives as a pair; only its second element, the cart item, is passed
     * on.
     */
    override val overrideRestaurantAlert: Flow<CartItem?> =
        cartStateHandler.observeOverrideWarning().map { it.second }

    /**
     * Fixed at construction: the button shows only when the args carried a favourite status, even
     * a false one.
     */
    override val favouriteButtonVisible: Flow<Boolean> = MutableStateFlow(args.isFavourite != null)

    override val favouriteButtonEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Null when the args had no status; favouritesButtonClicked then asks the repository instead.
     */
    override val favouriteStatus: MutableStateFlow<Boolean?> = MutableStateFlow(args.isFavourite)

    override val customerQueryRequestedTime: Long?
        get() = customerQueryInformationProvider.getRequestedTime()

    /**
     * Written by every fetchData run before loading, so it is null until the first load starts.
     */
    override var orderType: OrderType? = null
        private set

    override fun deleteCartAndAddItem(cartItem: CartItem) {
        // Clearing and adding run in order in one coroutine, so the item is added only after the
        // cart has been cleared.
        viewModelScope.launch {
            cartStateHandler.clearCart()
            cartManager.addItem(args.partnerId, null, cartItem)
        }
    }

    override fun favouritesButtonClicked(partnerId: String) {
        // The status is read before the toggle, and the button stays disabled until the repository
        // call returns, so repeated taps cannot start overlapping toggles.
        val isFavourite = favouriteStatus.value ?: favouritesRepository.isFavourite(partnerId)
        favouriteButtonEnabled.value = false
        viewModelScope.launch {
            // The repository reports the outcome through favouritesState; the icon follows the cache.
            if (isFavourite) favouritesRepository.unFavouriteById(partnerId) else favouritesRepository.favouriteById(partnerId)
            // Reads the status back from the repository instead of negating isFavourite.
            favouriteStatus.value = favouritesRepository.isFavourite(partnerId)
            favouriteButtonEnabled.value = true
        }
    }

    override fun checkIfAgeGateModalRequired(partnerId: String) {
        // With the flag off no check runs and the URL flow keeps its value.
        if (!groceriesFeatureFlags.shouldShowAgeGateModal()) return
        viewModelScope.launch {
            val result = shouldShowAgeGateModal(partnerId)
            // Non-success results are ignored and leave the previous URL in place.
            if (result is Result.Success) ageGateModalUrlFlow.value = result.value.pageURL
        }
    }

    override fun emitMenuSearchItemList(searchStr: String) {
        // The query serves as both the screen name and searchQuery; the screen is not pushed on
        // screenHistory, so back returns to the last browsed screen.
        val searchScreen = GroceriesCurrentScreenInformation(args.partnerId, searchStr, GroceriesCurrentScreenType.SEARCHING, searchStr)
        currentScreenKey.value = searchScreen
        fetchData(searchScreen)
    }

    override suspend fun getCustomerQueryCoordinates(): Coordinates = customerQueryInformationProvider.getCoordinates()

    override suspend fun getCustomerQueryOrderType(): OrderType = customerQueryInformationProvider.getOrderType()

    override fun getCartItemIfExists(itemId: String): CartItem? = cartStateHandler.getCartItemById(itemId)

    override fun fetchData(currentScreen: GroceriesCurrentScreenInformation) {
        // Cancels before launching, so only the newest request can emit to screenState.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            screenState.emitLoading()
            // Read on every load and cached in orderType, so the tiles built below and callers of
            // orderType see the same value.
            val orderType = getCustomerQueryOrderType().also { this@GroceriesMenuViewModel.orderType = it }
            val formatters = args.localizedStringFormatters
            val result: Either<Throwable, GroceriesScreenState> = when (currentScreen.type) {
                GroceriesCurrentScreenType.ROOT -> fetchRoot(orderType)
                // The sub-category rows built here also add their preview products to
                // loadedProducts.
                GroceriesCurrentScreenType.BRANCH ->
                    groceriesUseCases.getPartnerCategorySubCategoryUseCase(args.partnerId, currentScreen.categoryId).toScreen { categories: List<Category> ->
                        GroceriesScreenState(null, GroceriesListViewState.CategorizedList(currentScreen), categories.toCategorizedList(formatters.localizedCounter, orderType).also { it.keepProducts() })
                    }
                // Each product is stored by id; a repeated id replaces the earlier entry.
                GroceriesCurrentScreenType.LEAF ->
                    groceriesUseCases.getPartnerCategoryProductsUseCase(args.partnerId, currentScreen.categoryId).toScreen { products: List<Product> ->
                        products.forEach { loadedProducts[it.id] = it }
                        GroceriesScreenState(null, GroceriesListViewState.ProductList(currentScreen), products.toGroceryProductTile(orderType))
                    }
                // Makes no request: matches case-insensitively against product names in the cache.
                // Query "mil" matches "Milk" and "Almond milk"; an empty query matches every
                // cached product.
                GroceriesCurrentScreenType.SEARCHING -> Either.Right(
                    GroceriesScreenState(
                        null,
                        GroceriesListViewState.ProductList(currentScreen),
                        loadedProducts.values.filter { it.name.contains(currentScreen.searchQuery, ignoreCase = true) }.toGroceryProductTile(orderType)
                    )
                )
                // An error screen recovers by loading the root again.
                GroceriesCurrentScreenType.ERROR -> fetchRoot(orderType)
            }
            // A Left becomes an error state carrying its Throwable; a Right becomes the success
            // state.
            when (result) {
                is Either.Left -> screenState.emitError(result.a)
                is Either.Right -> screenState.emitSuccess(result.b)
            }
        }
    }

    /**
     * Both requests run, header first. A categories failure is returned before the header result
     * is looked at, so it wins when both fail; a header failure is returned by toScreen below.
     */
    private suspend fun fetchRoot(orderType: OrderType): Either<Throwable, GroceriesScreenState> {
        val coordinates = getCustomerQueryCoordinates()
        val header = groceriesUseCases.getMenuInformationHeaderUseCase(
            args.partnerId,
            coordinates.latitude,
            coordinates.longitude,
            orderType.name,
            customerQueryRequestedTime,
            garsatiaDeviceIdProvider.getGarsatiaDeviceId(),
            args.isTopPlacement
        )
        val categories = groceriesUseCases.getPartnerCategoriesUseCase(args.partnerId)
        if (categories is Either.Left) return Either.Left(categories.a as Throwable)
        return header.toScreen { menuInformationHeader: MenuInformationHeader ->
            setPartnerInformation(menuInformationHeader)
            // Categories is a Right at this point, so the empty-list branch of fold is never
            // taken.
            val categorized = categories.fold({ emptyList() }, { (it as List<Category>).toCategorizedList(args.localizedStringFormatters.localizedCounter, orderType) })
            categorized.keepProducts()
            // The header row comes first, then one categorized row per category.
            val items: List<GroceriesStep3Item> =
                listOf(menuInformationHeader.toGroceriesListItem(customerQueryInformationProvider, args.localizedStringFormatters)) + categorized
            GroceriesScreenState(menuInformationHeader, GroceriesListViewState.CategorizedList(rootScreen), items)
        }
    }

    /**
     * Runs only inside a successful header result, so each successful root load publishes the
     * partner, sets it as last displayed and tracks one menu view.
     */
    private fun setPartnerInformation(header: MenuInformationHeader) {
        enableSpecialInstructions = header.menuItemSpecialInstructions
        val partner = Partner(header.id, header.name, header.deliveryFeeInformation.toList(), null, true, header.offers)
        currentPartnerProvider.setPartner(partner)
        currentPartnerProvider.lastDisplayedPartner = partner
        partnerPromotionAnalyticsDelegate.trackPartnerMenuView(header.id, header.offers)
    }

    /**
     * Stores each preview product under its reference id, the same key leaf loads use.
     */
    private fun List<GroceriesCategorizedListItem>.keepProducts() =
        forEach { item -> item.menuItems.forEach { loadedProducts[it.reference.id] = it.reference } }

    /**
     * Left payloads are cast to Throwable, so a non-Throwable Left throws ClassCastException;
     * Right payloads go to toState as T.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> Either<*, *>.toScreen(toState: suspend (T) -> GroceriesScreenState): Either<Throwable, GroceriesScreenState> =
        when (this) {
            is Either.Left -> Either.Left(a as Throwable)
            is Either.Right -> Either.Right(toState(b as T))
        }

    override fun notifySearching() {
        // Sets an empty-query search key without loading, so the current list stays until
        // emitMenuSearchItemList runs.
        currentScreenKey.value = GroceriesCurrentScreenInformation(args.partnerId, "", GroceriesCurrentScreenType.SEARCHING)
    }

    override fun onCategoryClick(categoryId: String?) {
        // A null id is ignored.
        categoryId ?: return
        // The name comes from the currently shown success list; it is empty when the state is not
        // a success or the id is not in it.
        val name = (screenState.currentState as? ca.lorsazo.customer.kotlin.State.Success)?.data?.groceriesList
            ?.filterIsInstance<GroceriesCategorizedListItem>()?.firstOrNull { it.id == categoryId }?.categoryName.orEmpty()
        // A category whose list carries sub-categories opens as a branch; the use case answers an
        // empty list for a leaf, which then shows its products.
        val screen = GroceriesCurrentScreenInformation(categoryId, name, GroceriesCurrentScreenType.BRANCH)
        viewModelScope.launch {
            // Fetched only to choose the screen type; when a branch opens, fetchData requests the
            // same sub-categories again.
            val subCategories = groceriesUseCases.getPartnerCategorySubCategoryUseCase(args.partnerId, categoryId)
            // A failure counts as not a leaf, so a branch opens and its own load surfaces the
            // error.
            val isLeaf = subCategories.fold({ false }, { (it as List<*>).isEmpty() })
            openScreen(if (isLeaf) screen.copy(type = GroceriesCurrentScreenType.LEAF) else screen)
        }
    }

    /**
     * Push, then set the key, then load, so the history top and the key match the screen being
     * loaded.
     */
    private fun openScreen(screen: GroceriesCurrentScreenInformation) {
        screenHistory.add(screen)
        currentScreenKey.value = screen
        fetchData(screen)
    }

    override fun popLastState() {
        // The root entry is never popped; at the root this just reloads it.
        if (screenHistory.size > 1) screenHistory.removeAt(screenHistory.lastIndex)
        refreshLastState()
    }

    override fun popBackToCategoryId(categoryId: String) {
        // The last match is kept and everything after it is dropped: [root, A, B, C] popped to A
        // becomes [root, A] and reloads A. Root's category id is the partner id, so passing that
        // id returns to the root.
        val index = screenHistory.indexOfLast { it.categoryId == categoryId }
        // An id not in the history leaves the stack and the screen unchanged.
        if (index < 0) return
        while (screenHistory.lastIndex > index) screenHistory.removeAt(screenHistory.lastIndex)
        refreshLastState()
    }

    override fun refreshLastState() {
        // Reloads the top of the history and makes it the current key; the pop methods call this
        // after trimming.
        val screen = screenHistory.last()
        currentScreenKey.value = screen
        fetchData(screen)
    }
}
