/*
 * Turns the restaurant sort option and list scroll positions into filter button state, and passes
 * clicks, padding and visibility through. Each input Consumer is a relay the view pushes into, and
 * each output reads that relay or a derived one on the injected scheduler. The icon and scroll
 * subscriptions made in init are held in disposables.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class FilterButtonViewModelImpl(
    sortingService: RestaurantSortingService,
    val scheduler: Scheduler
) : FilterButtonViewModel() {

    // Output
    override val buttonIcon: Observable<Int>
    override val buttonExtend: Observable<Boolean>
    override val buttonPadding: Observable<Int>
    override val buttonVisible: Observable<Boolean>

    override val filterButtonClicked: Observable<Unit>

    // Input
    override val buttonClicked: Consumer<Unit>
    override val filterButtonPadding: Consumer<Int>
    override val filterButtonVisibility: Consumer<Boolean>
    override val scrollWithOffset: Consumer<Tuple2<Int, Int>>

    /**
     * Publish relays keep no value, so clicks, padding and scroll input reach only current
     * subscribers.
     */
    private val buttonClickedRelay = PublishRelay<Unit>()
    private val filterButtonPaddingRelay = PublishRelay<Int>()
    private val scrollWithOffsetRelay = PublishRelay<Tuple2<Int, Int>>()

    /**
     * Behavior relays replay their latest value, so a late subscriber still gets the current icon
     * and visibility.
     */
    private val buttonIconRelay = BehaviorRelay<Int>()
    private val buttonExtendRelay = PublishRelay<Boolean>()
    private val buttonVisibleRelay = BehaviorRelay<Boolean>()

    init {

        // Repeated sort options are skipped, so the icon only emits when the option changes.
        disposables += sortingService.getSortOption()
            .distinctUntilChanged()
            .map { sortOption ->
                when (sortOption) {
                    // Both default options show the plain icon, and any other option shows the
                    // selected one.
                    SortOption.DEFAULT_DELIVERY, SortOption.DEFAULT_PICKUP ->
                        R.drawable.ic_filter
                    else ->
                        R.drawable.ic_filter_selected
                }
            }
            .subscribe(buttonIconRelay)

        // The button stays extended while the difference between the two values is below the offset
        disposables += scrollWithOffsetRelay
            .map { (offset, distance) ->
                offset - distance < filterButtonScrollOffset
            }
            .subscribe(buttonExtendRelay)

        // Triggers
        buttonClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantSortClicked)

        // Inputs and outputs
        buttonClicked = buttonClickedRelay
        filterButtonPadding = filterButtonPaddingRelay
        // Visibility input goes straight into the relay behind buttonVisible, unmapped.
        filterButtonVisibility = buttonVisibleRelay
        scrollWithOffset = scrollWithOffsetRelay

        buttonIcon = buttonIconRelay.observeOn(scheduler)
        buttonExtend = buttonExtendRelay.observeOn(scheduler)
        // Padding equal to the previous value is dropped.
        buttonPadding = filterButtonPaddingRelay.distinctUntilChanged().observeOn(scheduler)
        buttonVisible = buttonVisibleRelay.observeOn(scheduler)
        filterButtonClicked = buttonClickedRelay.observeOn(scheduler)
    }

    companion object {
        /**
         * If getDp gives 150, offset 400 and distance 300 differ by 100, so the button stays
         * extended, while distance 200 gives 200 and collapses it.
         */
        private val filterButtonScrollOffset = 150.getDp()
    }
}
