/*
 * Drives a free-item offer dialog: it reports the modal as displayed, loads the offered item when
 * the view is created or retry is clicked, and maps the result to a loading, error or success
 * state. Button clicks become navigation events: negative goes back, and positive turns the latest
 * success state into the parameters for adding the item. State and navigation are both delivered
 * on the injected scheduler, while the click consumers accept input on any thread.
 */
package ca.lorsazo.customer.features.freeitems.ui

import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.menuv2.data.MenuItemNetwork
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.MenuParams
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import common.feature.menuitem.model.MenuItemDetails
import common.feature.menuitem.model.MenuItemOptionGroup
import common.feature.menuitem.network.MenuItemNetworkError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import types.Either

class FreeItemViewModelImpl(
        private val resources: Resources,
        private val menuItemNetwork: MenuItemNetwork,
        private val orderManager: OrderManager,
        private val formatter: ICurrencyFormatter,
        private val rfoService: RfoAndroidService,
        private val params: FreeItemParams,
        scheduler: Scheduler
) : FreeItemViewModel() {

    /**
     * Starts as Loading and replays its latest value, so a view that subscribes late still gets
     * the current state. A retry does not reset it to Loading; the previous state stays until the
     * new result arrives.
     */
    private val stateRelay: BehaviorRelay<FreeItemState> = BehaviorRelay.createDefault(FreeItemState.Loading)
    private val negativeClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val positiveClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val retryClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<FreeItemNavigation> = PublishRelay.create()

    override val negativeCLicked: Consumer<Unit> = negativeClickedRelay
    override val positiveClicked: Consumer<Unit> = positiveClickedRelay
    override val retryClicked: Consumer<Unit> = retryClickedRelay
    override val state: Observable<FreeItemState> = stateRelay.observeOn(scheduler)
    override val navigateTo: Observable<FreeItemNavigation> = navigateToRelay.observeOn(scheduler)

    override val requestedTime: Long?
        get() = orderManager.requestedTimeOrNull

    init {
        // Sent once, when the view model is constructed. The result is ignored; only the
        // subscription is kept so it is disposed with the others.
        disposables += rfoService.modalDisplayed(params.offerId, params.cartId).subscribe()

        // switchMap drops any request still in flight when a new retry or view-created event
        // arrives, so only the newest result reaches the state.
        disposables += Observable.merge(retryClickedRelay, viewCreatedRelay)
                .switchMap { getMenuItemDetails() }
                .map { createFreeItemState(it) }
                .subscribe(stateRelay)

        disposables += negativeClickedRelay
                .map { FreeItemNavigation.Back }
                .subscribe(navigateToRelay)

        // A positive click is ignored until a Success state has been emitted, because
        // withLatestFrom only pairs it with a value that already exists.
        disposables += positiveClickedRelay
            .withLatestFrom(stateRelay.ofType(FreeItemState.Success::class.java))
            .map { (_, state) ->
                FreeItemNavigation.AddItem(buildParams(state))
            }
            .subscribe(navigateToRelay)
    }

    /**
     * Values come from the offer params and the order manager. The item is passed as a Left of
     * MenuParams holding its preview name and image, and the trailing flags are positional.
     */
    private fun buildParams(state: FreeItemState.Success): MenuItemParams {
        val restaurantId = params.restaurantId
        val orderType = orderManager.selectedOrderType
        val menuParams = MenuParams(
                params.itemId,
                state.itemPreviewName,
                state.previewImageUrl.orNull(),
                GoogleTagManager.ItemPhoto.NONE
        )
        val showSpecialInstructions = params.showSpecialInstructions
        val offerId = params.offerId
        val requiredAmount = params.orderTotalRequired
        return MenuItemParams(
                restaurantId,
                orderType,
                arrow.core.Either.Left(menuParams),
                showSpecialInstructions,
                false,
                false,
                true,
                offerId,
                requiredAmount,
                false
        )
    }

    /**
     * Every kind of network error maps to the same Error state.
     */
    private fun createFreeItemState(response: Either<MenuItemNetworkError, MenuItemDetails>): FreeItemState =
            when (response) {
                is Either.Left -> {
                    FreeItemState.Error
                }

                is Either.Right -> {
                    createSuccessState(response.value)
                }
            }

    /**
     * A missing description becomes an empty string, and a null image URL becomes an empty Option.
     */
    private fun createSuccessState(menuItemDetails: MenuItemDetails) = FreeItemState.Success(
            getMainDescription(
                    optionsStatus = getOptionsStatus(menuItemDetails.options),
                    itemName = menuItemDetails.name,
                    offerAmountRequired = params.orderTotalRequired
            ),
            menuItemDetails.name,
            menuItemDetails.description ?: "",
            formatter.formatCentsToDollars(menuItemDetails.centsPrice),
            menuItemDetails.imageUrl.toOption()
    )

    /**
     * The template is chosen from the option status and filled with the formatted required order
     * total first, then the item name. For example, a required total of 1500 cents is formatted by
     * the currency formatter before it is inserted.
     */
    private fun getMainDescription(
            optionsStatus: OptionsStatus,
            itemName: String,
            offerAmountRequired: Long
    ): String {
        val template = when (optionsStatus) {
            OptionsStatus.NO_OPTIONS -> resources.getString(R.string.free_item_description_no_options)
            OptionsStatus.OPTIONAL_OPTIONS -> resources.getString(R.string.free_item_description_with_options)
            OptionsStatus.MANDATORY_OPTIONS -> resources.getString(R.string.free_item_description_with_mandatory_options)
        }
        return String.format(
                template,
                formatter.formatCentsToDollars(offerAmountRequired),
                itemName
        )
    }

    /**
     * combineLatest emits only after both order streams have produced a value. After that, each
     * change to the requested time or order type triggers a new fetch, and switchMapSingle
     * discards the older request. The cast only widens the success type to the Either that the
     * state mapping expects.
     */
    private fun getMenuItemDetails(): Observable<Either<MenuItemNetworkError, MenuItemDetails>> =
            Observables.combineLatest(
                    orderManager.requestedTime,
                    orderManager.orderType
            )
                    .switchMapSingle { (requestTime, orderType) ->
                        menuItemNetwork.getMenuItemDetails(
                                params.restaurantId,
                                params.itemId,
                                orderType,
                                requestTime
                        ).map { it as Either<MenuItemNetworkError, MenuItemDetails> }
                    }

    /**
     * Mandatory is checked before optional. For example, groups with minimums 0 and 1 give
     * MANDATORY_OPTIONS, groups with minimums 0 and 0 give OPTIONAL_OPTIONS, and an empty list
     * gives NO_OPTIONS.
     */
    private fun getOptionsStatus(options: List<MenuItemOptionGroup>): OptionsStatus =
            when {
                options.isEmpty() -> OptionsStatus.NO_OPTIONS
                options.any { group -> group.minimum > 0 } -> OptionsStatus.MANDATORY_OPTIONS
                else -> OptionsStatus.OPTIONAL_OPTIONS
            }

    enum class OptionsStatus {
        NO_OPTIONS, OPTIONAL_OPTIONS, MANDATORY_OPTIONS
    }
}
