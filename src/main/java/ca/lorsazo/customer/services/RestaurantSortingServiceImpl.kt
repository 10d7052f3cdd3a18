/*
 * Keeps the sort options offered for the current order type, and the selected option, in two
 * behavior relays, and uses a chosen option to filter and sort restaurant lists. At construction,
 * one pipeline rebuilds the option list when the order type changes, using the latest requested
 * time. A second pipeline resets the selection to the order type's default when a new list no
 * longer contains it. Both subscriptions go into the injected CompositeDisposable, so they live
 * until that is disposed.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class RestaurantSortingServiceImpl(
    val orderManager: OrderManager,
    val disposable: CompositeDisposable,
    val scheduler: Scheduler
) : RestaurantSortingService {
    /**
     * Has no initial value, so getSortOptions subscribers receive nothing until the first option
     * list is built.
     */
    private val sortOptionsRelay: BehaviorRelay<List<SortOption>> = BehaviorRelay.create()
    /**
     * Starts at the delivery default whatever the order type is; a pickup list, which lacks
     * DEFAULT_DELIVERY, later triggers a reset to DEFAULT_PICKUP.
     */
    private val selectedSortOptionRelay: BehaviorRelay<SortOption> = BehaviorRelay.createDefault(
        SortOption.DEFAULT_DELIVERY
    )


    init {

        // Only distinct order type changes rebuild the list; the requested time is merely sampled,
        // so a time change alone does not rebuild it.
        disposable += orderManager.getOrderType()
            .forceAsyncBoundary(scheduler)
            .distinctUntilChanged()
            .withLatestFrom(orderManager.getRequestedTime())
            .map { (orderType, time) ->
                when (orderType) {
                    // Delivery with ASAP (Left) gives [SKIP_SCORE, DELIVERY_FEE, TIME_ESTIMATE,
                    // DEFAULT_DELIVERY]; a scheduled RequestTime (Right) drops TIME_ESTIMATE.
                    OrderType.DELIVERY -> {
                        listOf(SortOption.SKIP_SCORE, SortOption.DELIVERY_FEE) + when (time) {
                            is Either.Left -> listOf(SortOption.TIME_ESTIMATE)
                            is Either.Right -> emptyList()
                        } + SortOption.DEFAULT_DELIVERY
                    }
                    // Pickup with ASAP gives [DISTANCE, SKIP_SCORE, TIME_ESTIMATE,
                    // DEFAULT_PICKUP]; in both branches the default option comes last.
                    OrderType.PICKUP -> {
                        listOf(SortOption.DISTANCE, SortOption.SKIP_SCORE) + when (time) {
                            is Either.Left -> listOf(SortOption.TIME_ESTIMATE)
                            is Either.Right -> emptyList()
                        } + SortOption.DEFAULT_PICKUP
                    }
                }
            }
            .subscribe(sortOptionsRelay)

        // Example: switching from delivery to pickup while DELIVERY_FEE is selected yields a list
        // without it, so the selection resets to DEFAULT_PICKUP.
        disposable += sortOptionsRelay.distinctUntilChanged()
            .withLatestFrom(
                selectedSortOptionRelay,
                orderManager.getOrderType()
            )
            .filter { (options, selectedOption, _) ->
                !options.contains(selectedOption)
            }
            .map { (_, _, orderType) -> orderType }
            .subscribe(::clearSort)
    }

    override fun clearSortOption() {
        this.disposable += orderManager.getOrderType()
            .take(1)
            .subscribe(::clearSort)
    }

    override fun getSortOptions(): Observable<List<SortOption>> {
        return this.sortOptionsRelay
    }

    override fun getSortOption(): Observable<SortOption> {
        return this.selectedSortOptionRelay
    }

    override fun setSortOption(sortOption: SortOption) {
        this.selectedSortOptionRelay.accept(sortOption)
    }

    override fun <T : Restaurant> filterAndSort(
        restaurants: List<T>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<T> {
        // Filtering runs before sorting; None keeps every restaurant.
        val filtered = when (filter) {
            is None -> restaurants
            is Some -> restaurants.filter { filter.t.doesRestaurantMatch(it) }
        }
        // sortedWith is stable, so restaurants that compare equal keep their input order.
        return filtered.sortedWith(sortOption.kcomparator)
    }

    override fun trackFilterClick(option: SortOption) {
        when (option) {
            SortOption.SKIP_SCORE -> AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.RestaurantSortByScore)
            SortOption.MARKETING_FREE_DELIVERY -> AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.RestaurantSortByMarketingDeliveryFee)
            SortOption.DELIVERY_FEE -> AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.RestaurantSortByDeliveryFee)
            SortOption.TIME_ESTIMATE -> AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.RestaurantSortByTime)
            SortOption.DISTANCE -> AppMetricUtilities.trackGTMEvent(GoogleTagManager.Engagement.RestaurantSortByDistance)
            else -> {
                // Default options are not tracked
            }
        }
    }

    /**
     * The when has no else, so each new SortOption value needs a branch here; both defaults share
     * the clear-sorts label.
     */
    override fun getStringResource(sortOption: SortOption): Int {
        return when (sortOption) {
            SortOption.SKIP_SCORE -> R.string.vsb_skip_score
            SortOption.MARKETING_FREE_DELIVERY -> R.string.vsb_delivery_fee
            SortOption.DELIVERY_FEE -> R.string.vsb_delivery_fee
            SortOption.TIME_ESTIMATE -> R.string.vsb_time_estimate
            SortOption.DISTANCE -> R.string.vsb_distance
            SortOption.DEFAULT_PICKUP -> R.string.vsb_clear_sorts
            SortOption.DEFAULT_DELIVERY -> R.string.vsb_clear_sorts
        }
    }

    /**
     * Chooses the default option that matches the given order type.
     */
    private fun clearSort(orderType: OrderType) {
        selectedSortOptionRelay.accept(
            when (orderType) {
                OrderType.DELIVERY -> SortOption.DEFAULT_DELIVERY
                OrderType.PICKUP -> SortOption.DEFAULT_PICKUP
            }
        )
    }
}
