/*
 * Turns the restaurant list's filter-button inputs into view state. The host pushes sort-dialog
 * params, visibility, padding, scroll offsets and clicks into relays exposed as Consumers. It
 * reads back icon, extend, padding, visibility and click streams, each delivered on the injected
 * scheduler. The icon follows whichever sort-option stream matches the latest dialog source, and
 * extension is recomputed for every scroll event.
 */
package ca.lorsazo.customer.features.restaurants.ui.filter

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.dp
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.features.restaurants.ui.restaurants.SortDialogFrom

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import com.lorretor.lorsazo_android.R

import arrow.core.Tuple2

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class FilterButtonViewModelImpl(
    sortingService: RestaurantSortingService,
    val scheduler: Scheduler
) : FilterButtonViewModel() {

    private val buttonClickedRelay = PublishRelay.create<Unit>()
    private val filterButtonPaddingRelay = PublishRelay.create<Int>()
    private val scrollWithOffsetRelay = PublishRelay.create<Tuple2<Int, Int>>()

    /**
     * Behavior relays replay their latest value, so a view that subscribes late still gets the
     * current icon, visibility and dialog params; the publish relays only deliver events sent
     * after subscription.
     */
    private val buttonIconRelay = BehaviorRelay.create<Int>()
    private val buttonExtendRelay = PublishRelay.create<Boolean>()
    private val buttonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val filterButtonFromRelay = BehaviorRelay.create<RestaurantSortDialogParams>()

    companion object {
        // Threshold for buttonExtend: with scrolledDown 900 and lastOffset 300 the distance is
        // 600, so the button collapses if this value is 600 or less.
        private val filterButtonScrollOffset = 150.dp
    }

    init {
        // The filter icon is highlighted when a non-default sort option is active
        disposables += filterButtonFromRelay.switchMap { params ->
            if (params.sortDialogFrom == SortDialogFrom.CUISINE) {
                // switchMap drops the previous sort stream whenever new params arrive, so only the
                // source matching the latest dialog origin drives the icon.
                sortingService.cuisineSortOption.map { Pair(it, params) }
            } else {
                sortingService.sortOption.map { Pair(it, params) }
            }
        }.distinctUntilChanged().map { (sortOption, params) ->
            val isFiltered = sortOption != SortOption.DEFAULT_DELIVERY &&
                    sortOption != SortOption.DEFAULT_PICKUP &&
                    sortOption != SortOption.PRIMARY_CUISINE(params.cuisineSearch)
            // An option equal to the delivery default, the pickup default or the primary cuisine
            // for the current cuisineSearch counts as unfiltered and keeps the plain icon.
            if (isFiltered) R.drawable.ic_filter_selected else R.drawable.ic_filter
        }.subscribe(buttonIconRelay)

        // The button stays extended while the scroll distance is below the offset
        disposables += scrollWithOffsetRelay.map { (scrolledDown, lastOffset) ->
            scrolledDown - lastOffset < filterButtonScrollOffset
        }.subscribe(buttonExtendRelay)

        buttonClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantSortClicked)
    }

    override val filterButtonClicked: Observable<Unit> = buttonClickedRelay.observeOn(scheduler)

    override val filterButtonFrom: Consumer<RestaurantSortDialogParams> = filterButtonFromRelay

    override val filterButtonVisibility: Consumer<Boolean> = buttonVisibleRelay

    override val filterButtonPadding: Consumer<Int> = filterButtonPaddingRelay

    override val scrollWithOffset: Consumer<Tuple2<Int, Int>> = scrollWithOffsetRelay

    override val buttonIcon: Observable<Int> = buttonIconRelay.observeOn(scheduler)

    override val buttonExtend: Observable<Boolean> = buttonExtendRelay.observeOn(scheduler)

    /**
     * Repeated identical paddings are filtered out, so the view only hears of changes.
     */
    override val buttonPadding: Observable<Int> = filterButtonPaddingRelay.distinctUntilChanged().observeOn(scheduler)

    override val buttonClicked: Consumer<Unit> = buttonClickedRelay

    override val buttonVisible: Observable<Boolean> = buttonVisibleRelay.observeOn(scheduler)
}
