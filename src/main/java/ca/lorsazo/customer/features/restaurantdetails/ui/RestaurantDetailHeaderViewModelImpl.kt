/*
 * Builds the display state for a restaurant detail header from a restaurant summary, an optional
 * full menu, and the order manager's order type, cart and requested time. Callers push inputs
 * through the Consumer properties, which feed relays. The init block wires Rx pipelines that turn
 * those relays into Option- or list-valued BehaviorRelays. The public Observables expose those
 * relays on the given scheduler. Clicks on the info and score controls share one dialog event, and
 * the service fee text is loaded by a coroutine launched per restaurant id and order type. Every
 * subscription is added to disposables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.components.views.SkipScoreView
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.cart.model.FoodEstimate
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantFormatter
import ca.lorsazo.customer.features.restaurants.model.RestaurantCustomTaxType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.variableservicefee.domain.usecase.IGetVariableServiceFeeUseCase
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.orTrue
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R as AppR
import common.model.RichText
import common.services.ColorId
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

/**
 * Most outputs stay silent until summaryReceived has been called once, because most pipelines
 * below combine with the summary relay, which has no default value.
 */
class RestaurantDetailHeaderViewModelImpl(
    private val addressPreferences: IAddressPreferences,
    private val orderManager: OrderManager,
    private val restaurantFormatter: RestaurantFormatter,
    internal val resources: Resources,
    formatter: Formatter,
    internal val getVariableServiceFeeUseCaseForStep3: IGetVariableServiceFeeUseCase,
    scheduler: Scheduler
) : RestaurantDetailHeaderViewModel() {

    /**
     * Created without a default, so every combineLatest or withLatestFrom that includes it waits
     * for the first summary.
     */
    private val restaurantSummaryRelay = BehaviorRelay.create<RestaurantSummary>()
    /**
     * Starts as None so the pipelines can run from the summary alone; restaurantUpdated replaces
     * it with Some.
     */
    private val restaurantWithMenuRelay = BehaviorRelay.createDefault<Option<RestaurantWithMenu>>(None)

    private val nameRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val addressAndLicenseRelay = BehaviorRelay.createDefault<Option<String>>(None)
    /**
     * Pairs the score status with the open flag used by the skip-score view.
     */
    private val skipStatusRelay = BehaviorRelay.createDefault<Option<Tuple2<SkipScoreView.ScoreStatus, Boolean>>>(None)

    /**
     * An empty list means the text should be hidden; the public Observable filters empty lists
     * out.
     */
    private val estimatedDeliveryTimeRelay = BehaviorRelay.createDefault<List<RichText>>(emptyList())
    private val estimatedDeliveryFeeRelay = BehaviorRelay.createDefault<List<TextPart>>(emptyList())
    private val managesOwnDeliveryVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * PublishRelays hold no value, so these events reach only the subscribers present when they
     * fire.
     */
    private val extraInfoClickedRelay = PublishRelay.create<Unit>()
    private val skipScoreClickedRelay = PublishRelay.create<Unit>()
    private val showDialogRelay = PublishRelay.create<RestaurantDetailHeaderDialogs>()

    private val hazardMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val customTaxMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)

    /**
     * Defaults are the open-state tints until a menu reports the restaurant as closed.
     */
    private val rfoBackgroundTintRelay = BehaviorRelay.createDefault(R.attr.support_brand_02)
    private val rfoImageTintRelay = BehaviorRelay.createDefault(R.attr.support_brand_01)

    /**
     * Has no default and is never written in this class, so serviceFeeText emits nothing until
     * other code accepts a value.
     */
    internal val serviceFeeTextRelay = BehaviorRelay.create<String>()
    internal val serviceFeeVisibilityRelay = BehaviorRelay.createDefault(false)

    init {
        disposables.add(
            restaurantSummaryRelay
                .map { Some(it.locationName) }
                .subscribe(nameRelay)
        )


        // Example: with locationName "Main St" and no menu or license, the text is " | Main St";
        // with a license, a second " | " and the formatted license string are appended.
        disposables.add(
            Observables.combineLatest(restaurantSummaryRelay, restaurantWithMenuRelay)
                .map { (summary, menu) ->
                    val text1 = summary.locationName
                    // Null when there is no menu yet or the menu has no alcohol license, in which
                    // case orEmpty adds nothing.
                    val censusNumber = (menu as? Some)?.t?.alcoholLicense?.let { license ->
                        "$LINE_SEPARATOR${String.format(resources.getString(AppR.string.license_number), license)}"
                    }
                    Some("$LINE_SEPARATOR$text1${censusNumber.orEmpty()}")
                }
                .subscribe(addressAndLicenseRelay)
        )

        // A new restaurant shows the New status instead of a formatted score. The open flag
        // prefers the menu's isOpen and falls back to the summary's.
        disposables.add(
            Observables.combineLatest(restaurantSummaryRelay, restaurantWithMenuRelay)
                .map { (summary, menu) -> Tuple3(summary, menu, summary.score) }
                .map { (summary, menu, score) -> Tuple2(if (summary.isNew) SkipScoreView.ScoreStatus.New else SkipScoreView.ScoreStatus.SkipScore(formatter.formatScore(score)), (menu as? Some)?.t?.isOpen ?: summary.isOpen).toOption() }
                .subscribe(skipStatusRelay)
        )

        // True only for delivery orders at restaurants that are not delco, and recomputed on every
        // order-type change.
        disposables.add(
            Observables.combineLatest(restaurantSummaryRelay, orderManager.orderType)
                .map { (summary, orderType) -> !summary.isDelco && orderType == OrderType.DELIVERY }
                .subscribe(managesOwnDeliveryVisibleRelay)
        )

        // Loads the service fee text for the shown restaurant and the current order type.
        disposables.add(
            restaurantWithMenuRelay
                .flatten()
                .map { it.id }
                .let {
                    // Every new restaurant id or order type launches another update in
                    // viewModelScope.
                    Observables.combineLatest(it, orderManager.orderType)
                }
                .subscribe { (first, second) ->
                    viewModelScope.launch {
                        RestaurantServiceFeeUpdate(this@RestaurantDetailHeaderViewModelImpl, first, second).update()
                    }
                }
        )

        // The startWith(None) values let combineLatest fire as soon as a summary arrives, without
        // waiting for the cart to emit.
        disposables.add(
            Observables.combineLatest(
                restaurantSummaryRelay,
                orderManager.cart.map { it.foodEstimate.toOption() }.startWith(None as Option<FoodEstimate>),
                restaurantWithMenuRelay.startWith(None as Option<RestaurantWithMenu>)
            ).map { (summary, foodEstimate, menu) ->
                fetchEstimatedDeliveryTime(menu, summary, foodEstimate)
            }.subscribe(estimatedDeliveryTimeRelay)
        )

        // Recomputed whenever the summary or the menu changes.
        disposables.add(
            Observables.combineLatest(
                restaurantSummaryRelay,
                restaurantWithMenuRelay.startWith(None as Option<RestaurantWithMenu>)
            ).map { (summary, menu) ->
                estimatedDeliveryFee(menu, summary)
            }.subscribe(estimatedDeliveryFeeRelay)
        )

        // Both clicks open the same dialog. withLatestFrom drops clicks until the summary, order
        // type, requested time and current address have each emitted. Missing coordinates become
        // 0.0. The requested time passed on is orderManager.requestedTimeOrNull, read at click
        // time.
        disposables.add(
            Observable.merge(extraInfoClickedRelay, skipScoreClickedRelay)
                .withLatestFrom(
                    restaurantSummaryRelay,
                    orderManager.orderType,
                    orderManager.requestedTime,
                    addressPreferences.getCurrentAddress().flatten()
                ) { _, summary, orderType, requestedTime, address ->
                    RestaurantDetailHeaderDialogs.ExtraInfoDialog(
                        PartnerInformationModalParams(summary.id, address.coordinates?.latitude ?: 0.0, address.coordinates?.longitude ?: 0.0, orderType, orderManager.requestedTimeOrNull)
                    )
                }
                .subscribe(showDialogRelay)
        )

        // The first matching rule decides the hazard message.
        disposables.add(
            restaurantWithMenuRelay.flatten()
                .withLatestFrom(
                    orderManager.orderType,
                    orderManager.requestedTime
                ) { restaurant, orderType, requestedTime ->
                    Tuple3(restaurant, orderType == OrderType.DELIVERY, requestedTime.isRight())
                }
                .map { (restaurant, orderTypeIsDelivery, orderTypeIsAdvanced) ->
                    when {
                        // When is evaluated top to bottom, so a delivery order at a restaurant
                        // with no fees gets the outside-zone message even if the restaurant is
                        // also offline or closed.
                        orderTypeIsDelivery && restaurant.fees.isEmpty() -> resources.getString(AppR.string.rwm_outside_delivery_zone)

                        // An offline restaurant gets this message before any of the open or closed
                        // rules are checked.
                        !restaurant.isOnline -> resources.getString(AppR.string.rwm_offline)

                        // A Right requested time counts as an advanced order. Example: closed,
                        // advanced and pickup leads to the advanced-pickup string.
                        !restaurant.isOpen && orderTypeIsAdvanced && orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_advanced_delivery)
                        !restaurant.isOpen && orderTypeIsAdvanced && !orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_advanced_pickup)

                        // The delivery case gives the same string whether acceptsPickup is true or
                        // false.
                        !restaurant.isOpen && restaurant.acceptsPickup && orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_asap_delivery)
                        !restaurant.isOpen && restaurant.acceptsPickup && !orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_asap_pickup)

                        !restaurant.isOpen && !restaurant.acceptsPickup && orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_asap_delivery)
                        // This rule requires isOpen, so it covers an open restaurant that rejects
                        // pickup while a pickup order is selected.
                        restaurant.isOpen && !restaurant.acceptsPickup && !orderTypeIsDelivery -> resources.getString(AppR.string.rwm_closed_unavailable_pickup)

                        // When no earlier rule matched, delivery from a delco restaurant shows the
                        // restaurant's own hazardMessage, which becomes None if it is null.
                        orderTypeIsDelivery && restaurant.isDelco -> restaurant.hazardMessage

                        else -> null
                    }.toOption()
                }
                .subscribe(hazardMessageRelay)
        )

        disposables.add(
            restaurantWithMenuRelay.flatten()
                .map { it.restaurantCustomTaxes }
                .map {
                    // Only an alcohol-delivery tax with a rate above zero shows the message. A
                    // zero rate or an empty tax list gives None.
                    if (it.any { it.priceCategory == RestaurantCustomTaxType.ALCOHOL_DELIVERY && it.taxRate > 0.0 }) {
                        Some(resources.getString(AppR.string.message_custom_tax_alcohol))
                    } else {
                        None
                    }
                }
                .subscribe(customTaxMessageRelay)
        )

        // Closed restaurants switch both tints to their disabled attributes, and reopening
        // restores the brand attributes.
        disposables.add(
            restaurantWithMenuRelay.flatten()
                .map { it.isOpen }
                .subscribe {
                    rfoBackgroundTintRelay.accept(
                        if (it) R.attr.support_brand_02 else R.attr.disabled_01
                    )
                    rfoImageTintRelay.accept(
                        if (it) R.attr.support_brand_01 else R.attr.content_disabled
                    )
                }
        )

        extraInfoClickedRelay.trigger(
            GoogleTagManager.Engagement.RestaurantDetailsInformationClicked
        )
        skipScoreClickedRelay.trigger(
            GoogleTagManager.Engagement.RestaurantDetailsSkipScoreClicked
        )
    }

    override val summaryReceived: Consumer<RestaurantSummary> = restaurantSummaryRelay
    override val restaurantUpdated: Consumer<RestaurantWithMenu> = Consumer {
        // Stores the restaurant on the order manager before publishing it to the pipelines above.
        orderManager.offersLastDisplayedRestaurantHack = it
        restaurantWithMenuRelay.accept(Some(it))
    }
    override val nonDelcoWarningClicked: Consumer<Unit> = Consumer { showDialogRelay.accept(RestaurantDetailHeaderDialogs.NonDelcoDialog) }
    override val extraInfoClicked: Consumer<Unit> = extraInfoClickedRelay
    override val skipScoreClicked: Consumer<Unit> = skipScoreClickedRelay
    override val name: Observable<String> = nameRelay.flatten().observeOn(scheduler)
    override val addressAndLicense: Observable<String> = addressAndLicenseRelay.flatten().observeOn(scheduler)
    override val skipStatus: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>> = skipStatusRelay.flatten().observeOn(scheduler)
    /**
     * Empty lists never reach the view, so it keeps its last text, while extraInfoVisible still
     * turns false when the list is empty.
     */
    override val estimatedDeliveryTime: Observable<List<RichText>> = estimatedDeliveryTimeRelay.filter { it.isNotEmpty() }.observeOn(scheduler)
    override val estimatedDeliveryFee: Observable<List<TextPart>> = estimatedDeliveryFeeRelay.filter { it.isNotEmpty() }.observeOn(scheduler)
    override val extraInfoVisible: Observable<Boolean> = estimatedDeliveryTimeRelay.map { it.isNotEmpty() }.observeOn(scheduler)
    override val managesOwnDeliveryVisible: Observable<Boolean> = managesOwnDeliveryVisibleRelay.observeOn(scheduler)
    override val hazardMessage: Observable<String> = hazardMessageRelay.flatten().observeOn(scheduler)
    /**
     * Derived from the same relay as hazardMessage, so it turns false when the relay holds None.
     */
    override val hazardMessageVisibility: Observable<Boolean> = hazardMessageRelay.map { it.isDefined() }.observeOn(scheduler)
    override val customTaxMessage: Observable<String> = customTaxMessageRelay.flatten().observeOn(scheduler)
    override val customTaxMessageVisibility: Observable<Boolean> = customTaxMessageRelay.map { it.isDefined() }.observeOn(scheduler)
    override val rfoBackgroundTint: Observable<Int> = rfoBackgroundTintRelay.observeOn(scheduler)
    override val rfoImageTint: Observable<Int> = rfoImageTintRelay.observeOn(scheduler)
    override val serviceFeeText: Observable<String> = serviceFeeTextRelay.observeOn(scheduler)
    override val serviceFeeVisibility: Observable<Boolean> = serviceFeeVisibilityRelay.observeOn(scheduler)
    override val showDialog: Observable<RestaurantDetailHeaderDialogs> = showDialogRelay.observeOn(scheduler)

    /**
     * Uses the menu's converted summary when there is one, for distance, name and fees. The pass
     * flag is still read from the incoming summary's fees. The result is an empty list when the
     * distance is null, the order is not delivery, or the formatter returns nothing.
     */
    private fun estimatedDeliveryFee(
        menu: Option<RestaurantWithMenu>,
        summary: RestaurantSummary
    ): List<TextPart> {
        val restaurantSummary = when (menu) {
            is Some -> menu.t.toRestaurantSummary()
            else -> summary
        }
        // The selected order type is converted to OrderType by its name.
        return restaurantFormatter.getDeliveryInfo(
            restaurantSummary.distance ?: return emptyList(),
            restaurantSummary.locationName,
            restaurantSummary.fees,
            OrderType.valueOf(orderManager.selectedOrderType.name),
            summary.fees.any { it.pass != null }
        ).takeIf {
            isOrderTypeDelivery() && it.isNotEmpty()
        } ?: emptyList()
    }

    private fun fetchEstimatedDeliveryTime(
        menu: Option<RestaurantWithMenu>,
        summary: RestaurantSummary,
        estimatedFoodTime: Option<FoodEstimate>
    ): List<RichText> {
        // Some(!acceptsPickup) when a menu is loaded, and None until one arrives.
        val isPickupOnly = when (menu) {
            is Some -> Some(!menu.t.acceptsPickup)
            else -> None
        }
        // For pickup orders, no time is shown when isPickupOnly, defaulted through orTrue, holds.
        if (isPickupOnly.orTrue() && orderManager.selectedOrderType == OrderType.PICKUP) {
            return emptyList()
        }

        val frdTimeText = when {
            // An advanced (Right) requested time always shows the hours hint, before the open
            // state is checked.
            orderManager.selectedRequestedTime.isRight() -> resources.getString(AppR.string.tap_on_icon_to_view_hours)
            (menu as? Some)?.t?.isOpen ?: summary.isOpen -> {
                // The cart's food estimate replaces the summary's bounds when the cart has one.
                val minEstimatedTime = (estimatedFoodTime as? Some)?.t?.minEstimatedTime ?: summary.minEstimatedTime
                val maxEstimatedTime = (estimatedFoodTime as? Some)?.t?.maxEstimatedTime ?: summary.maxEstimatedTime
                // Each bound takes the larger of the two values, so a food estimate can only
                // lengthen the range. Example: a cart estimate of 25–40 and a summary of 15–30
                // give 25–40, while a cart estimate of 10–20 gives 15–30.
                val combinedMinEstimatedTime = maxOf(minEstimatedTime, summary.minEstimatedTime)
                val combinedMaxEstimatedTime = maxOf(maxEstimatedTime, summary.maxEstimatedTime)
                resources.getString(AppR.string.frd_open_time_estimate)
                    .format(combinedMinEstimatedTime, combinedMaxEstimatedTime)
            }
            else -> {
                val tempMenu = (menu as? Some)?.t
                // Null without a menu, but then tempMenu is null too, so the conversions below are
                // skipped and the hours hint is used.
                val timezone = tempMenu?.let { ZoneId.of(it.timezone) }
                // Tries today's opening time first, formatted in the restaurant's own time zone.
                val opensAtText = tempMenu?.opensAt?.let { time ->
                    val dateOpen = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), timezone)
                    resources.toShortTimeString(dateOpen)
                }?.let {
                    resources.getString(
                        AppR.string.frd_opens_at_time
                    ).format(it)
                }

                // Falls back to the next opening day, then to the hours hint.
                opensAtText ?: tempMenu?.hoursAvailable?.firstOrNull()?.let { nextReopening ->
                    val reopeningTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(nextReopening.openTime),
                        timezone
                    )
                    // Falls back to the first entry of hoursAvailable, formatted as a day.
                    resources.toShortWeekString(reopeningTime)
                }?.let {
                    resources.getString(AppR.string.frd_opens_at_day).format(it)
                } ?: resources.getString(AppR.string.tap_on_icon_to_view_hours)
            }
        }

        // A loaded menu with no fees on a delivery order hides the time entirely, which matches
        // the outside-zone hazard message.
        val isNoFeeRestaurant =
            menu is Some && menu.t.fees.isEmpty() && isOrderTypeDelivery()
        return when {
            isNoFeeRestaurant -> emptyList()
            else -> listOf(RichText(frdTimeText, ColorId.ContentSubdued))
        }
    }

    private fun isOrderTypeDelivery() = orderManager.selectedOrderType == OrderType.DELIVERY




    companion object {
        /**
         * Used both as the prefix before the location name and as the joiner before the license
         * text.
         */
        const val LINE_SEPARATOR = " | "
    }
}
