/*
 * Holds the state of a collapsible app bar search field in Rx relays. Views push mode, query,
 * clicks and expansion progress in through Consumers and read derived state back as Observables,
 * most of them delivered on the given scheduler. The subscriptions set up in init chain the relays
 * together; for example, cancel clears the query before it resets the mode. Those subscriptions
 * are added to the view model's disposables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.core_android.extensions.nearlyEquals
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

class AppBarSearchViewModel(
  val scheduler: Scheduler,
) : IAppBarSearchViewModel() {

  /**
   * BehaviorRelays replay their latest value, so new subscribers get the current mode, query and
   * expansion at once, starting from NORMAL, an empty query and 0f.
   */
  private val modeRelay = BehaviorRelay.createDefault(SearchBarViewModes.NORMAL)
  private val searchQueryRelay = BehaviorRelay.createDefault("")
  private val cancelButtonClickedRelay = PublishRelay.create<Unit>()
  private val searchClickedRelay = PublishRelay.create<Unit>()
  private val searchSelectedRelay = PublishRelay.create<Unit>()
  private val expandedRelay = BehaviorRelay.createDefault(0f)
  private val searchExpandedRelay = BehaviorRelay.createDefault(false)
  private val clearSearchClickRelay = PublishRelay.create<Unit>()
  private val clearSearchRetainingFocusRelay = PublishRelay.create<Boolean>()
  private val showCancelButtonRelay = BehaviorRelay.createDefault(false)

  override val updateMode: Consumer<SearchBarViewModes> = modeRelay
  override val searchClicked: Consumer<Unit> = searchClickedRelay
  override val cancelButtonClicked: Consumer<Unit> = cancelButtonClickedRelay
  override val searchQueryChanged: Consumer<String> = searchQueryRelay
  /**
   * Both query inputs are the same searchQueryRelay, so a typed query and one set in code take the
   * same path.
   */
  override val updateSearchQuery: Consumer<String> = searchQueryChanged
  override val searchSelected: Observable<Unit> = searchSelectedRelay.observeOn(scheduler)
  override val expanded = expandedRelay
  override val clearSearchClick: Consumer<Unit> = clearSearchClickRelay
  override val searchExpanded: Observable<Boolean> = searchExpandedRelay.observeOn(scheduler)

  // updateMode and updateSearchQuery are backed by relays, which are also Observables
  override val searchingMode: Observable<Boolean> =
    (updateMode as Observable<SearchBarViewModes>).map { it == SearchBarViewModes.SEARCHING }.observeOn(scheduler)
  override val viewMode: Observable<SearchBarViewModes> =
    (updateMode as Observable<SearchBarViewModes>).observeOn(scheduler)
  override val searchQuery: Observable<String> =
    (updateSearchQuery as Observable<String>).observeOn(scheduler)

  /**
   * The initial empty query maps to false. Typing "a" and then "ab" emits true only once, because
   * distinctUntilChanged drops the repeat.
   */
  override val isClearSearchVisible: Observable<Boolean> =
    (updateSearchQuery as Observable<String>)
      .map { it.isNotEmpty() }
      .distinctUntilChanged()
      .observeOn(scheduler)

  override val canShowCancelButton: Observable<Boolean> = showCancelButtonRelay
  override val expandedProgress: Observable<Float> = expanded.subscribeOn(scheduler)

  init {
    searchClickedRelay
      .subscribe(searchSelectedRelay)
      .addTo(disposables)

    // A blank query such as "  " skips clearing and only resets the mode. The relays deliver
    // synchronously, so a non-blank query is emptied before NORMAL is emitted.
    cancelButtonClickedRelay
      .withLatestFrom(searchQueryRelay) { _, query -> query.isNotBlank() }
      .subscribe { showClear ->
        if (showClear)
          clearSearchClickRelay.accept(Unit)
        modeRelay.accept(SearchBarViewModes.NORMAL)
      }
      .addTo(disposables)

    clearSearchClickRelay
      .map { true }
      .subscribe(clearSearchRetainingFocusRelay)
      .addTo(disposables)

    clearSearchRetainingFocusRelay
      .subscribe {
        searchQueryRelay.accept("")
      }
      .addTo(disposables)


    // Progress 0.6 gives true, but exactly 0.5 gives false, because the test is strictly greater
    // than MOTION_MEDIUM.
    expandedRelay.subscribe {
      searchExpandedRelay.accept(it > MOTION_MEDIUM)
    }.addTo(disposables)

    // Emits on each change of either input and is true only while SEARCHING with progress
    // nearlyEquals 1.0. Both relays have defaults, so it emits immediately.
    Observable.combineLatest(modeRelay, expandedRelay) { viewMode, expandedProgress ->
      viewMode == SearchBarViewModes.SEARCHING && expandedProgress.nearlyEquals(MOTION_END)
    }.subscribe(showCancelButtonRelay)
      .addTo(disposables)
  }
}
