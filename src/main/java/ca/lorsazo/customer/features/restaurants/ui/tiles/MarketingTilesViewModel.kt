/*
 * Declares the reactive contract between a marketing-tiles view and its implementation. The view
 * pushes clicks, selections, drags and activity changes into the Consumer inputs. It observes the
 * Observable outputs for items, navigation, paging and the visible index.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import arrow.core.Tuple2
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.restaurants.model.MarketingTile
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MarketingTilesViewModel : AnalyticsViewModel() {

    companion object {
        const val CIRCULAR_PAGE_OFFSET = 1000
    }

    abstract val viewItems: Observable<List<MarketingTilesViewItem>>

    abstract val navigateTo: Observable<MarketingTilesNavigation>

    abstract val cardClicked: Consumer<MarketingTilesViewItem>

    abstract val itemSelected: Consumer<Tuple2<Int, Boolean>>

    abstract val userIsDragging: Consumer<Unit>

    abstract val switchToNextPage: Observable<Unit>

    abstract val visibleIndex: Observable<Int>

    abstract fun updateBrazeUser()

    abstract fun clearBrazeSubscriptions()

    /**
     * Activity changes arrive as Unit signals, so only when they happen carries information.
     */
    abstract val viewBecameActive: Consumer<Unit>

    abstract val viewBecameInActive: Consumer<Unit>

}
