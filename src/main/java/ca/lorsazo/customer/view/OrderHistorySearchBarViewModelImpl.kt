/*
 * Drives the order history search bar's state from input relays that the view feeds. The init
 * subscriptions turn query text, clear clicks, icon clicks, focus changes and the keyboard done
 * action into query, focus and icon state. Outputs are re-emitted on the given scheduler. A
 * non-empty query shows the Back icon, which makes an icon click or back press clear the search
 * and drop focus. Every subscription is added to disposables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class OrderHistorySearchBarViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val preferences: Preferences,
    val orderManager: OrderManager,
    val queuedActions: QueuedActions,
    val scheduler: Scheduler
) : OrderHistorySearchBarViewModel() {

    /**
     * Shared clear path: the value is the focus to set after the query is emptied, true from the
     * clear button and false from the Back icon or a back press.
     */
    private val clearSearchRetainingFocusRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val clearSearchClickRelay: PublishRelay<Unit> = PublishRelay.create()
    private val searchIconClickRelay: PublishRelay<Unit> = PublishRelay.create()
    private val searchActionDoneRelay: PublishRelay<Unit> = PublishRelay.create()
    private val scrollToTopRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Derived from the query in init, so the Search default matches the initial empty query.
     */
    private val searchIconRelay: BehaviorRelay<IconState> = BehaviorRelay.createDefault(IconState.Search)
    private val searchFocusedRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val searchQueryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    private val isFocusedRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val searchQueryChanged: Consumer<String> = searchQueryRelay
    override val clearSearchClick: Consumer<Unit> = clearSearchClickRelay
    override val searchIconClick: Consumer<Unit> = searchIconClickRelay
    override val searchFocused: Consumer<Boolean> = searchFocusedRelay
    override val searchActionDone: Consumer<Unit> = searchActionDoneRelay
    override val scrollToTop: Observable<Unit> = scrollToTopRelay.observeOn(scheduler)
    override val searchIcon: Observable<Int> = searchIconRelay.map { it.icon }.observeOn(scheduler)

    override fun isFocused(): Observable<Boolean> = isFocusedRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val searchQuery: Observable<String> = searchQueryRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isClearSearchVisible: Observable<Boolean> = searchQueryRelay
        .map { it.isNotEmpty() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    init {
        disposables += clearSearchClickRelay
            .map { true }
            .subscribe(clearSearchRetainingFocusRelay)

        disposables += clearSearchRetainingFocusRelay
            .subscribe { retainFocus ->
                searchQueryRelay.accept("")
                isFocusedRelay.accept(retainFocus)
            }

        // View focus reports pass straight through, and isFocused drops repeated values.
        disposables += searchFocusedRelay.subscribe(isFocusedRelay)

        // withLatestFrom reads the icon shown at click time, so one icon can either clear or focus
        // depending on the query.
        disposables += searchIconClickRelay
            .withLatestFrom(searchIconRelay)
            .map { it.second }
            .subscribe { state ->
                when (state) {
                    is IconState.Back -> clearSearchRetainingFocusRelay.accept(false)
                    is IconState.Search -> isFocusedRelay.accept(true)
                }
            }

        disposables += searchActionDoneRelay
            .map { false }
            .subscribe(isFocusedRelay)

        disposables += searchQueryRelay
            .map { if (it.isEmpty()) IconState.Search else IconState.Back }
            .subscribe(searchIconRelay)

        // Emits only after an icon click, a true focus and a query have all arrived, then again on
        // any of them. For example, the first Search icon tap sets focus true and supplies the
        // click, which gives one scroll to top.
        disposables += Observables.combineLatest(
            searchIconClickRelay,
            isFocusedRelay.filter { it },
            searchQueryRelay.distinctUntilChanged()
        )
            .map { }
            .subscribe(scrollToTopRelay)
    }

    /**
     * Returns true (handled) only while the query is non-empty. Otherwise it returns false so the
     * caller handles back itself.
     */
    override fun backPressed(): Boolean {
        return if (searchIconRelay.value is IconState.Back) {
            clearSearchRetainingFocusRelay.accept(false)
            true
        } else false
    }
}
