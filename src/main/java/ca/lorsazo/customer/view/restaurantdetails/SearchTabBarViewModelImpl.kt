/*
 * Keeps the restaurant-details tab bar's state in relays: view mode, search query, tab list and
 * menu sit in BehaviorRelays that always hold a latest value, while clicks and scroll headers pass
 * through PublishRelays. Inputs are exposed as Consumers and outputs as Observables delivered on
 * the given scheduler. The init block joins each input event to the latest state with
 * withLatestFrom and feeds the result to an output relay. restaurantsUpdated fills the tab list
 * and menu that tab clicks, scroll headers and the menu button look up.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Menu
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class SearchTabBarViewModelImpl(val scheduler: Scheduler) : SearchTabBarViewModel() {

    private val modeRelay = BehaviorRelay.createDefault(ViewMode.NORMAL)
    private val searchQueryRelay = BehaviorRelay.createDefault("")
    private val tabsRelay = BehaviorRelay.createDefault(emptyList<TabStubs>())
    /**
     * Starts as None; restaurantsUpdated wraps each new menu in Some.
     */
    private val menuRelay = BehaviorRelay.createDefault<Option<Menu>>(None)
    private val cancelButtonClickedRelay = PublishRelay.create<Unit>()
    private val tabClickedRelay = PublishRelay.create<Int>()
    private val scrollUpdatedRelay = PublishRelay.create<RestaurantDetailRow.GroupHeaderRow>()
    private val showMenuButtonClickedRelay = PublishRelay.create<Unit>()
    private val tabSelectedRelay = PublishRelay.create<TabStubs>()
    private val selectedTabUpdatedRelay = PublishRelay.create<Int>()
    private val showMenuCategoriesRelay = PublishRelay.create<Menu>()

    override val updateMode: Consumer<ViewMode> = modeRelay

    /**
     * Builds one tab per menu group in group order, so a tab's index matches its group's position
     * in the menu.
     */
    override val restaurantsUpdated: Consumer<RestaurantWithMenu> = Consumer {
        menuRelay.accept(Some(it.menu))
        tabsRelay.accept(it.menu.menuGroups.map { TabStubs (it.id, it.name) })
    }

    override val showMenuButtonClicked: Consumer<Unit> = showMenuButtonClickedRelay

    override val searchQueryChanged: Consumer<String> = searchQueryRelay

    override val tabClicked: Consumer<Int> = tabClickedRelay

    override val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow> = scrollUpdatedRelay

    override val cancelButtonClicked: Consumer<Unit> = cancelButtonClickedRelay

    override val searchQuery: Observable<String> = searchQueryRelay.observeOn(scheduler)

    override val viewMode: Observable<ViewMode> = modeRelay.observeOn(scheduler)

    override val selectedTabUpdated: Observable<Int> = selectedTabUpdatedRelay.observeOn(scheduler)

    override val showMenuCategories: Observable<Menu> = showMenuCategoriesRelay.observeOn(scheduler)

    /**
     * Every selection emits, also one of the tab selected last, as when that tab is picked again
     * after the list was scrolled away from its group.
     */
    override val tabSelected: Observable<TabStubs> = tabSelectedRelay.observeOn(scheduler)

    /**
     * distinctUntilChanged skips a tab list equal to the last one emitted, so re-sending the same
     * restaurant does not rebuild the bar.
     */
    override val tabBarOptions: Observable<List<TabStubs>> = tabsRelay.distinctUntilChanged().observeOn(scheduler)

    /**
     * The tab bar shows only in NORMAL mode, while the search bar and edit-text focus below follow
     * SEARCHING; in any other mode all three are false.
     */
    override val tabBarVisibility: Observable<Boolean> = modeRelay.map { it == ViewMode.NORMAL }.observeOn(scheduler)

    override val searchBarVisibility: Observable<Boolean> = modeRelay.map { it == ViewMode.SEARCHING }.observeOn(scheduler)

    override val editTextFocused: Observable<Boolean> = modeRelay.map { it == ViewMode.SEARCHING }.observeOn(scheduler)

    init {
        // A clicked position indexes the latest tab list, e.g. position 2 among three tabs emits
        // the third tab.
        disposables += tabClickedRelay
            .withLatestFrom(tabsRelay, BiFunction { pos: Int, tabs: List<TabStubs> -> tabs[pos] })
            .subscribe(tabSelectedRelay)

        // While scrolling in normal mode, select the tab whose name matches the visible group header
        disposables += scrollUpdatedRelay.withLatestFrom(tabsRelay, modeRelay)
            .filter { (_,_,mode) ->  mode == ViewMode.NORMAL }
            .map { (row,tabs,_) -> tabs.indexOfFirst { it.name == row.name } }
            .subscribe(selectedTabUpdatedRelay)

        // throttleFirst passes the first click and drops further clicks within 500 ms on the
        // scheduler, so a double tap opens the categories once.
        disposables += showMenuButtonClickedRelay
            .throttleFirst(500L, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(menuRelay.flatten(), BiFunction { _: Unit, menu: Menu ->
                menu
            })
            .subscribe(showMenuCategoriesRelay)

        // Cancel checks the latest query: non-blank text like "pizza" is cleared and tab 0
        // selected, while an empty or blank query like "  " is left as is.
        disposables += cancelButtonClickedRelay
            .withLatestFrom(searchQueryRelay, BiFunction { _: Unit, query: String ->
                query.isNullOrBlank().not()
            })
            .subscribe{ shouldResetSearchList ->
                if (shouldResetSearchList) {
                    searchQueryRelay.accept("")
                    selectedTabUpdatedRelay.accept(0)
                }
                // Runs after any reset, so subscribers see the cleared query before the mode
                // returns to NORMAL.
                modeRelay.accept(ViewMode.NORMAL)
            }

        tabClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantDetailsTabClicked)
    }
}
