/*
 * Turns restaurant menu updates and user input into tab-bar state for the restaurant details
 * screen. Each menu update stores the menu, rebuilds the tab list from its groups and republishes
 * the menu; tab clicks, scroll positions and show-menu taps are resolved against the latest stored
 * tabs or menu. The input consumers feed relays, and the outputs are delivered on the injected
 * scheduler.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.reactive.flatten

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
    /**
     * Starts empty, so the click and scroll pipelines always have a latest tab list to join with,
     * even before any menu arrives.
     */
    private val tabsRelay = BehaviorRelay.createDefault<List<TabStubs>>(emptyList())
    private val menuRelay = BehaviorRelay.createDefault<Option<Menu>>(None)

    private val tabClickedRelay = PublishRelay.create<Int>()
    private val scrollUpdatedRelay = PublishRelay.create<RestaurantDetailRow.GroupHeaderRow>()
    private val showMenuButtonClickedRelay = PublishRelay.create<Unit>()
    private val tabSelectedRelay = PublishRelay.create<TabStubs>()
    private val selectedTabUpdatedRelay = PublishRelay.create<Int>()
    private val showMenuCategoriesRelay = PublishRelay.create<Menu>()
    private val updateMenuCategoriesRelay = PublishRelay.create<Menu>()

    /**
     * Every selection emits, also one of the tab selected last, as when that tab is picked again
     * after the list was scrolled away from its group.
     */
    override val tabSelected: Observable<TabStubs> = tabSelectedRelay
        .observeOn(scheduler)
    /**
     * The index is a position in the current tab list and must be within it, or the lookup throws.
     */
    override val tabClicked: Consumer<Int> = tabClickedRelay
    override val tabBarOptions: Observable<List<TabStubs>> = tabsRelay.observeOn(scheduler)
    override val selectedTabUpdated: Observable<Int> = selectedTabUpdatedRelay
        .observeOn(scheduler)
    override val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow> = scrollUpdatedRelay
    override val showMenuCategories: Observable<Menu> =
        showMenuCategoriesRelay.observeOn(scheduler)
    override val restaurantsUpdated: Consumer<RestaurantWithMenu> =
        Consumer<RestaurantWithMenu> {
            // Stored before the tabs are rebuilt, so a show-menu tap after this update resolves to
            // this menu.
            menuRelay.accept(Some(it.menu))
            // Allergy and age verification groups get no tab
            tabsRelay.accept(it.menu.menuGroups
                .filter { menuGroup ->
                    menuGroup.id != RestaurantDetailRow.ViewType.ALLERGY_GROUP.toString() &&
                            !menuGroup.name.contains("Age Verification") }
                .map { group ->
                    TabStubs(
                        id = group.id,
                        name = group.name
                    )
                })
            // Tabs keep the menu group order, so a tab's index is its position among the groups
            // left after filtering.
            updateMenuCategoriesRelay.accept(it.menu)
        }
    override val showMenuButtonClicked: Consumer<Unit> = showMenuButtonClickedRelay
    override val updateMenuCategories: Observable<Menu> =
        updateMenuCategoriesRelay.observeOn(scheduler)

    init {
        disposables += tabClickedRelay
            .withLatestFrom(tabsRelay,
                BiFunction<Int, List<TabStubs>, TabStubs> { indexOfTab, list ->
                    list[indexOfTab]
                })
            .subscribe(tabSelectedRelay)

        // A header matching no tab name emits -1, such as the header of the allergy group that got
        // no tab.
        disposables += scrollUpdatedRelay
            .withLatestFrom(tabsRelay)
            .map { (groupHeaderRow, tabStubs) ->
                tabStubs.indexOfFirst { it.name == groupHeaderRow.name }
            }.subscribe(selectedTabUpdatedRelay)

        // Drops repeat taps inside the window: taps at 0, 300 and 600 ms pass only the 0 and 600
        // ms ones.
        disposables += showMenuButtonClickedRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(menuRelay.flatten(),
                BiFunction<Unit, Menu, Menu> { _, menu -> menu })
            .subscribe(showMenuCategoriesRelay)

        tabClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantDetailsTabClicked)
    }
}
