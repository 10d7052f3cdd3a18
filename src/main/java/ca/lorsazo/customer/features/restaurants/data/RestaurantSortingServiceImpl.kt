/*
 * Holds the reactive sort state for the restaurant list. An init pipeline rebuilds the offered
 * sort options whenever the order type or requested time changes. A second pipeline resets the
 * selected option to the order type's default when the new list no longer contains it. Selected
 * and cuisine sort choices live in relays that are exposed as observables. Sorting turns each
 * option into a comparator, with delivery-related options switched to or from their V2 variants by
 * a remote config flag, and each option also maps to a label resource and an analytics event.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.doesRestaurantMatch
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class RestaurantSortingServiceImpl(
        private val orderManager: OrderManager,
        private val remoteConfigService: RemoteConfigService,
        private val disposable: CompositeDisposable,
        private val analytics: Analytics,
        private val scheduler: Scheduler) : RestaurantSortingService {
    /**
     * Created without a value, so sortOptions emits nothing until the init pipeline produces its
     * first list.
     */
    private val sortOptionsRelay: BehaviorRelay<List<SortOption>> = BehaviorRelay.create()
    /**
     * Seeded with DEFAULT_DELIVERY, so the reset pipeline always has a selected option to compare
     * against.
     */
    private val selectedSortOptionRelay: BehaviorRelay<SortOption> = BehaviorRelay.createDefault(SortOption.DEFAULT_DELIVERY)
    /**
     * Created without a value, so cuisineSortOption subscribers receive nothing until
     * setCuisineSortOption is first called.
     */
    private val selectedCuisineSortOptionRelay: BehaviorRelay<SortOption> = BehaviorRelay.create()
    /**
     * Read from remote config on every access rather than cached, so each comparator lookup sees
     * the flag's current value.
     */
    private val defaultSortV2RemoteConfigFlag: Boolean
        get() = remoteConfigService.useDefaultSortV2()

    init {
        // combineLatest waits until both orderType and requestedTime have emitted, and
        // distinctUntilChanged drops a repeated pair so an unchanged list is not rebuilt.
        Observables.combineLatest(orderManager.orderType, orderManager.requestedTime)
            .forceAsyncBoundary(scheduler)
            .distinctUntilChanged()
            .map { (orderTye, requestedTime) ->
                when (orderTye) {
                    OrderType.DELIVERY -> {
                        val rightOptions = listOf(SortOption.SKIP_SCORE, SortOption.DELIVERY_FEE)
                        // A Left requested time adds TIME_ESTIMATE and a Right adds nothing; for
                        // example, delivery with Left gives [DEFAULT_DELIVERY, TIME_ESTIMATE,
                        // SKIP_SCORE, DELIVERY_FEE], and with Right gives [DEFAULT_DELIVERY,
                        // SKIP_SCORE, DELIVERY_FEE].
                        val leftOptions = when (requestedTime) {
                            is Either.Right -> requestedTime.b.let { emptyList<SortOption>() }
                            is Either.Left -> requestedTime.a.let { listOf(SortOption.TIME_ESTIMATE) }
                        }
                        listOf(SortOption.DEFAULT_DELIVERY).plus(leftOptions + rightOptions)
                    }
                    OrderType.PICKUP -> {
                        val rightOptions = listOf(SortOption.DISTANCE, SortOption.SKIP_SCORE)
                        val leftOptions = when (requestedTime) {
                            is Either.Right -> requestedTime.b.let { emptyList<SortOption>() }
                            is Either.Left -> requestedTime.a.let { listOf(SortOption.TIME_ESTIMATE) }
                        }
                        // The default option always comes first; for example, pickup with Left
                        // gives [DEFAULT_PICKUP, TIME_ESTIMATE, DISTANCE, SKIP_SCORE].
                        listOf(SortOption.DEFAULT_PICKUP).plus(leftOptions + rightOptions)
                    }
                }
            }
            .subscribe(sortOptionsRelay)
            .apply { disposable += this }

        // Resets the selection when a new option list lacks it; for example, switching from
        // delivery to pickup while DELIVERY_FEE is selected yields a list without it, so
        // DEFAULT_PICKUP is selected. List emissions are dropped until orderType has emitted,
        // because withLatestFrom needs a value from every source.
        sortOptionsRelay
            .distinctUntilChanged()
            .withLatestFrom(selectedSortOptionRelay, orderManager.orderType)
            .filter { (sortOptions, selectedSortOption) -> !sortOptions.contains(selectedSortOption) }
            .map { (_, _, orderType) -> orderType }
            .subscribe(::clearSort)
            .apply { disposable += this }
    }

    /**
     * Picks the default option that matches the order type; any other sort selection is discarded.
     */
    private fun clearSort(orderType: OrderType) = selectedSortOptionRelay.accept(
            when (orderType) {
                OrderType.DELIVERY -> SortOption.DEFAULT_DELIVERY
                OrderType.PICKUP -> SortOption.DEFAULT_PICKUP
            }
    )

    /**
     * With the flag on, the delivery fee, free delivery and default delivery options use their V2
     * comparators, and with it off they use the non-V2 ones. Either variant passed in therefore
     * gives the same comparator for a given flag value.
     */
    private fun getSortComparator(sortOption: SortOption): Comparator<Restaurant> =
            when (sortOption) {
                SortOption.DELIVERY_FEE -> {
                    if(defaultSortV2RemoteConfigFlag) SortOption.DELIVERY_FEE_V2.kcomparator else sortOption.kcomparator
                }
                SortOption.DELIVERY_FEE_V2 -> {
                    if(defaultSortV2RemoteConfigFlag) sortOption.kcomparator else SortOption.DELIVERY_FEE.kcomparator
                }
                SortOption.MARKETING_FREE_DELIVERY -> {
                    if(defaultSortV2RemoteConfigFlag) SortOption.MARKETING_FREE_DELIVERY_V2.kcomparator else sortOption.kcomparator
                }
                SortOption.MARKETING_FREE_DELIVERY_V2 -> {
                    if(defaultSortV2RemoteConfigFlag) sortOption.kcomparator else SortOption.MARKETING_FREE_DELIVERY.kcomparator
                }
                SortOption.DEFAULT_DELIVERY -> {
                    if(defaultSortV2RemoteConfigFlag) SortOption.DEFAULT_DELIVERY_V2.kcomparator else sortOption.kcomparator
                }
                SortOption.DEFAULT_DELIVERY_V2 -> {
                    if(defaultSortV2RemoteConfigFlag) sortOption.kcomparator else SortOption.DEFAULT_DELIVERY.kcomparator
                }
                SortOption.SKIP_SCORE,
                SortOption.DISTANCE,
                SortOption.TIME_ESTIMATE,
                SortOption.DEFAULT_PICKUP,
                is SortOption.PRIMARY_CUISINE -> sortOption.kcomparator
            }

    override fun clearSortOption() {
        // take(1) uses only the next order type emission, then completes. The subscription is
        // still added to disposable so it is released if the service is torn down first.
        orderManager.orderType.take(1).subscribe(::clearSort).apply { disposable += this }
    }

    /**
     * Filtering runs before sorting, and None keeps every restaurant. sortedWith returns a new
     * list and is stable, so restaurants that compare equal keep their input order.
     */
    override fun <T : Restaurant> filterAndSort(restaurants: List<T>, filter: Option<RestaurantSearch>, sortOption: SortOption): List<T> =
            when (filter) {
                is Some -> restaurants.filter { filter.t.doesRestaurantMatch(it) }
                is None -> restaurants
            }.sortedWith(getSortComparator(sortOption))

    override val cuisineSortOption: Observable<SortOption> get() = selectedCuisineSortOptionRelay

    override val sortOption: Observable<SortOption> get() = selectedSortOptionRelay

    override val sortOptions: Observable<List<SortOption>> get() = sortOptionsRelay

    /**
     * All default options and every cuisine option share the clear-sorts label.
     */
    override fun getStringResource(sortOption: SortOption): Int =
            when (sortOption) {
                SortOption.SKIP_SCORE -> R.string.vsb_skip_score
                SortOption.DELIVERY_FEE,
                SortOption.MARKETING_FREE_DELIVERY,
                SortOption.DELIVERY_FEE_V2,
                SortOption.MARKETING_FREE_DELIVERY_V2 -> R.string.vsb_delivery_fee
                SortOption.DISTANCE -> R.string.vsb_distance
                SortOption.TIME_ESTIMATE -> R.string.vsb_time_estimate
                SortOption.DEFAULT_PICKUP,
                SortOption.DEFAULT_DELIVERY,
                SortOption.DEFAULT_DELIVERY_V2,
                is SortOption.PRIMARY_CUISINE -> R.string.vsb_clear_sorts
            }

    override fun setCuisineSortOption(sortOption: SortOption) = selectedCuisineSortOptionRelay.accept(sortOption)

    override fun setSortOption(sortOption: SortOption) = selectedSortOptionRelay.accept(sortOption)

    /**
     * Compares only the wrapped restaurant, reusing the same comparator choice as filterAndSort,
     * and looks the comparator up again on each comparison.
     */
    override fun sortItemSearchRestaurant(restaurants: List<ItemSearchRestaurant>, sortOption: SortOption): List<ItemSearchRestaurant> =
            restaurants.sortedWith(Comparator { restaurantA, restaurantB ->
                getSortComparator(sortOption).compare(restaurantA.restaurant, restaurantB.restaurant)
            })

    /**
     * Default and cuisine options map to null, so selecting them sends no analytics event.
     */
    override fun trackFilterClick(option: SortOption) {
        when (option) {
            SortOption.SKIP_SCORE -> GoogleTagManager.Engagement.RestaurantSortByScore
            SortOption.MARKETING_FREE_DELIVERY,
            SortOption.MARKETING_FREE_DELIVERY_V2 -> GoogleTagManager.Engagement.RestaurantSortByMarketingDeliveryFee
            SortOption.DELIVERY_FEE,
            SortOption.DELIVERY_FEE_V2 -> GoogleTagManager.Engagement.RestaurantSortByDeliveryFee
            SortOption.DISTANCE -> GoogleTagManager.Engagement.RestaurantSortByDistance
            SortOption.TIME_ESTIMATE -> GoogleTagManager.Engagement.RestaurantSortByTime
            SortOption.DEFAULT_DELIVERY,
            SortOption.DEFAULT_PICKUP,
            SortOption.DEFAULT_DELIVERY_V2,
            is SortOption.PRIMARY_CUISINE -> null
        }?.also { analytics.trackEvent(it) }
    }
}
