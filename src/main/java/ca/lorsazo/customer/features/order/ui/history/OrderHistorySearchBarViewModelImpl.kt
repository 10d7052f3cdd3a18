/*
 * Runs an order-history search bar on Rx relays. View events come in through the Consumer
 * properties, are wired in init into query, focus and icon state, and go out as Observables
 * delivered on the injected scheduler. The query decides the icon, which is Search when empty and
 * Back otherwise, and whether the clear button shows. The current icon then decides what an icon
 * click or a back press does.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.ui.IconState
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.deeplink.QueuedActions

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

    private val clearSearchRetainingFocusRelay = PublishRelay.create<Boolean>()
    private val clearSearchClickRelay = PublishRelay.create<Unit>()
    private val searchIconClickRelay = PublishRelay.create<Unit>()
    private val searchActionDoneRelay = PublishRelay.create<Unit>()
    private val scrollToTopRelay = PublishRelay.create<Unit>()

    /**
     * Starts as Search and is then overwritten from the query stream in init, so it always matches
     * whether the query is empty.
     */
    private val searchIconRelay = BehaviorRelay.createDefault<IconState>(IconState.Search)
    private val searchFocusedRelay = BehaviorRelay.createDefault(false)
    private val searchQueryRelay = BehaviorRelay.createDefault("")
    /**
     * This is the focus state sent to the view. It is fed by the view's own focus events, by
     * clearing, by icon clicks and by the done action, while searchFocusedRelay only carries raw
     * view input.
     */
    private val isFocusedRelay = BehaviorRelay.createDefault(false)

    override val searchQueryChanged: Consumer<String>
        get() = searchQueryRelay
    override val clearSearchClick: Consumer<Unit>
        get() = clearSearchClickRelay
    override val searchIconClick: Consumer<Unit>
        get() = searchIconClickRelay
    override val searchFocused: Consumer<Boolean>
        get() = searchFocusedRelay

    override val searchActionDone: Consumer<Unit>
        get() = searchActionDoneRelay

    override val scrollToTop: Observable<Unit> = scrollToTopRelay
        .observeOn(scheduler)

    override val searchIcon: Observable<Int> = searchIconRelay
        .map { it.icon }
        .observeOn(scheduler)

    override val isFocused: Observable<Boolean> = isFocusedRelay.observeOn(scheduler)

    override val searchQuery: Observable<String> = searchQueryRelay.observeOn(scheduler)

    /**
     * Emits only when the query flips between empty and non-empty. Typing "a" then "ab" shows the
     * button once.
     */
    override val isClearSearchVisible: Observable<Boolean> = searchQueryRelay
        .map { query -> query.isNotEmpty() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    init {
        // The clear button passes true so focus stays in the field. The Back icon and a back press
        // pass false to clear and drop focus.
        disposables += clearSearchClickRelay.map { true }.subscribe(clearSearchRetainingFocusRelay)

        disposables += clearSearchRetainingFocusRelay.subscribe {
            searchQueryRelay.accept("")
            isFocusedRelay.accept(it)
        }

        disposables += searchFocusedRelay.subscribe(isFocusedRelay)

        // withLatestFrom reads the icon at click time. With Back the click clears and unfocuses,
        // and with Search it only requests focus.
        disposables += searchIconClickRelay.withLatestFrom(searchIconRelay)
            .map { it.second }
            .subscribe {
                when (it) {
                    IconState.Back -> clearSearchRetainingFocusRelay.accept(false)
                    IconState.Search -> isFocusedRelay.accept(true)
                }
            }
        disposables += searchActionDoneRelay.map { false }.subscribe(isFocusedRelay)

        // For example, "" maps to Search and "pizza" maps to Back.
        disposables += searchQueryRelay
            .map {
                when {
                    it.isEmpty() -> IconState.Search
                    else -> IconState.Back
                }
            }
            .subscribe(searchIconRelay)

        // Scroll to the top on icon clicks, focus and query changes once all have emitted
        disposables += Observables.combineLatest(
            searchIconClickRelay,
            isFocusedRelay.filter { it },
            searchQueryRelay.distinctUntilChanged()
        ).map { }
            .subscribe(scrollToTopRelay)
    }

    /**
     * Returns true when it consumed the press by clearing a non-empty search. Otherwise it returns
     * false so the caller handles back normally.
     */
    override fun backPressed(): Boolean {
        return when (searchIconRelay.value) {
            IconState.Back -> {
                clearSearchRetainingFocusRelay.accept(false)
                true
            }
            else -> false
        }
    }
}
