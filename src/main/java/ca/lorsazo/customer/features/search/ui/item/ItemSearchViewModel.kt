/*
 * Describes the item search screen's view model as reactive streams that the view binds to.
 * Outputs are RxJava Observables the view subscribes to, and inputs are Consumers the view pushes
 * events into. The row list is emitted as ItemSearchStub variants, and the click inputs take the
 * matching stub type back. The ScreenViewModel base is given Screen.ITEM_SEARCH as its screen.
 */
package ca.lorsazo.customer.features.search.ui.item

import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ItemSearchViewModel : ScreenViewModel(
    screen = Screen.ITEM_SEARCH
) {

    abstract val dismissConnectionErrorDialog: Observable<Unit>
    abstract val scrollToTop: Observable<Unit>
    /**
     * This is the only output that is not a stream: a nullable Long read directly rather than
     * observed.
     */
    abstract val requestedTime: Long?
    abstract val showAlerts: Observable<ItemSearchAlerts>
    abstract val isLoading: Observable<Boolean>
    abstract val isRefreshing: Observable<Boolean>
    abstract val itemsStubs: Observable<List<ItemSearchStub>>
    abstract val bottomPadding: Observable<Int>
    abstract val filterButtonVisibility: Observable<Boolean>
    abstract val hasItems: Observable<Boolean>
    abstract val hasNoContent: Observable<Boolean>
    abstract val noContentMessage: Observable<String>
    abstract val noContentMessageHighlight: Observable<String>
    abstract val navigateTo: Observable<ItemSearchViewNavigation>
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>

    // Inputs
    abstract val itemClicked: Consumer<ItemSearchStub.ItemStub>
    /**
     * Click inputs take the exact stub variant, so the clicked row's data goes back to the view
     * model unchanged.
     */
    abstract val restaurantClicked: Consumer<ItemSearchStub.RestaurantStub>
    abstract val swipeRefreshTriggered: Consumer<Unit>
    abstract val goBackClicked: Consumer<Unit>
    abstract val unknownErrorDialogClicked: Consumer<Unit>
    abstract val dismissConnectionErrorDialogPressed: Consumer<Unit>
    abstract val retryButtonPressed: Consumer<Unit>
    abstract val viewAllClicked: Consumer<ItemSearchStub.ViewAllStub>
    abstract val scrollChanged: Consumer<Int>
    abstract val cartButtonVisibilityChanged: Consumer<Boolean>
    abstract val filterButtonClicked: Consumer<Unit>
}
