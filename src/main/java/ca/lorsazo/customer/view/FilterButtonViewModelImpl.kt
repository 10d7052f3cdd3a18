/*
 * Drives a floating filter button from relays: the view pushes clicks, padding, visibility and
 * scroll positions in, and the class exposes icon, extend, padding and visibility streams
 * delivered on the injected scheduler. The icon follows the sort option from
 * RestaurantSortingService, and the extend flag comes from each scroll delta. Subscriptions made
 * in init go into the inherited disposables.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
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

    companion object {
        /**
         * Threshold for the scroll delta, computed once for the class because it sits in the
         * companion object.
         */
        private val filterButtonScrollOffset = getDp(150)
    }

    private val buttonClickedRelay = PublishRelay.create<Unit>()
    private val filterButtonPaddingRelay = PublishRelay.create<Int>()
    /**
     * Each item is (new y, old y); init destructures it in that order.
     */
    private val scrollWithOffsetRelay = PublishRelay.create<Tuple2<Int, Int>>()

    /**
     * BehaviorRelay, so a view that subscribes late still receives the current icon.
     */
    private val buttonIconRelay = BehaviorRelay.create<Int>()
    /**
     * PublishRelay: a subscriber sees only extend values emitted after it subscribes.
     */
    private val buttonExtendRelay = PublishRelay.create<Boolean>()
    private val buttonVisibleRelay = BehaviorRelay.create<Boolean>()

    override val filterButtonClicked: Observable<Unit> =
        buttonClickedRelay.observeOn(scheduler)

    override val buttonClicked: Consumer<Unit> = buttonClickedRelay

    override val filterButtonPadding: Consumer<Int> = filterButtonPaddingRelay

    override val buttonIcon: Observable<Int> = buttonIconRelay.observeOn(scheduler)

    override val buttonExtend: Observable<Boolean> = buttonExtendRelay.observeOn(scheduler)

    override val buttonPadding: Observable<Int> =
        filterButtonPaddingRelay.distinctUntilChanged().observeOn(scheduler)

    override val buttonVisible: Observable<Boolean> =
        buttonVisibleRelay.distinctUntilChanged().observeOn(scheduler)

    override val filterButtonVisibility: Consumer<Boolean> = buttonVisibleRelay

    override val scrollWithOffset: Consumer<Tuple2<Int, Int>> = scrollWithOffsetRelay

    init {
        // distinctUntilChanged keeps a repeated sort option from re-emitting the same icon.
        disposables += sortingService.getSortOption()
            .distinctUntilChanged()
            .map { option ->
                when (option) {
                    // Both default options show the plain icon; any other option switches to the
                    // selected icon.
                    SortOption.DEFAULT_DELIVERY, SortOption.DEFAULT_PICKUP -> R.drawable.ic_filter
                    else -> R.drawable.ic_filter_selected
                }
            }
            .subscribe(buttonIconRelay)

        // Example: y 500 after 480 gives a delta of 20, which emits true whenever the offset
        // exceeds 20; a jump equal to or larger than the offset emits false.
        disposables += scrollWithOffsetRelay
            .map { (yValue, oldYValue) ->
                (yValue - oldYValue) < filterButtonScrollOffset
            }
            .subscribe(buttonExtendRelay)

        // Hands the click relay to the inherited trigger with the RestaurantSortClicked
        // engagement.
        trigger(buttonClickedRelay, GoogleTagManager.Engagement.RestaurantSortClicked)
    }
}
