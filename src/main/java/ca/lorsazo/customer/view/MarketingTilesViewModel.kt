/*
 * Defines the contract for a marketing tiles view. The view pushes selection, drag, card click and
 * active or inactive events into the Consumers, and observes the Observables for items to render,
 * page switches and navigation targets.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class MarketingTilesViewModel: AnalyticsViewModel() {
    companion object {
        const val CIRCULAR_PAGE_OFFSET = 1000
    }
    abstract val viewItems: Observable<List<MarketingTilesViewItem>>
    abstract val navigateTo: Observable<MarketingTilesNavigation>
    abstract val itemSelected: Consumer<Tuple2<Int, Boolean>>
    abstract val switchToNextPage: Observable<Unit>
    abstract val userIsDragging: Consumer<Unit>
    abstract val cardClicked: Consumer<MarketingTilesViewItem>
    abstract val viewBecameActive: Consumer<Unit>
    abstract val viewBecameInActive: Consumer<Unit>
}
