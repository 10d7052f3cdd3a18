/*
 * Turns the rewards service's history states into observable UI state for a rewards history
 * screen: a list of row stubs, loading, empty and error flags, an animated points progress state,
 * an empty-state text and navigation events. The init block wires view creation and
 * pull-to-refresh to a service refresh and maps each service state to a RewardsResultState. That
 * shared stream is then fanned out by loadRewardsStubs and loadPointsProgress into BehaviorRelays,
 * which the public properties expose on the injected scheduler.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.history

import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.AnimationService
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.getOrNone
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsHistoryState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistoryEntry
import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.rewardsold.rewards.ui.history.RewardsHistoryStub
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import ca.lorsazo.customer.shim.payment.ChangeType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class RewardsHistoryViewModelImpl(
  val resources: Resources,
  private val rewardsFormatter: IRewardsFormatter,
  private val numberFormatter: INumberFormatter,
  private val dateFormatter: IDateFormatter,
  private val currencyFormatter: ICurrencyFormatter,
  private val rewardsService: RewardsService,
  private val animationService: AnimationService,
  val preferences: Preferences,
  val scheduler: Scheduler,
  private val rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider
) : RewardsHistoryViewModel() {
  /**
   * Starts with the generic empty body text; it is replaced only by the empty-state branch in
   * loadRewardsStubs.
   */
  private val tierDescriptionTextRelay =
    BehaviorRelay.createDefault<String>(resources.getString(R.string.frh_empty_view_body))
  private val pullToRefreshedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val rewardsStubsRelay: BehaviorRelay<List<RewardsHistoryStub>> = BehaviorRelay.create()
  private val loadingVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val emptyVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val errorVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  /**
   * Seeded with a zero-point state, so the first points animation starts counting from 0.
   */
  private val pointsProgressStateRelay: BehaviorRelay<ProfileRewardsPointsProgressState> =
    BehaviorRelay.createDefault(
      ProfileRewardsPointsProgressState.create(
        0,
        rewardsFormatter,
        numberFormatter,
        currencyFormatter,
        rewardsService.rewardsFormatter
      )
    )
  private val navigateToRelay: PublishRelay<RewardsHistoryViewNavigation> = PublishRelay.create()

  /**
   * Indexed by tier - 1 in getEntryStubs, so tier 1 maps to index 0 and tier 2 to index 1.
   */
  private val tierIcons =
    listOf(RewardsR.drawable.ic_rewards_tier1, RewardsR.drawable.ic_rewards_tier2)

  companion object {
    // Window for throttleLast in loadPointsProgress, so rapid point changes within half a second
    // start only one animation.
    private const val PROGRESS_ANIMATION_DELAY_MILLIS = 500L
  }

  init {
    // View creation is forwarded into the pull-to-refresh relay, so the first load and each manual
    // refresh take the same path to refreshRewardsHistory.
    disposables += viewCreatedRelay.subscribe(pullToRefreshedRelay)
    disposables += pullToRefreshedRelay.subscribe { rewardsService.refreshRewardsHistory() }

    val rewardsState: Observable<RewardsResultState> = rewardsService
      .rewardsHistoryState
      .map { state ->
        when (state) {
          is RewardsHistoryState.Loading -> RewardsResultState.Loading
          is RewardsHistoryState.Success -> {
            val entries = state.history.entries
            // Entries whose points delta is not confirmed become pending; every other entry counts
            // as confirmed history.
            val (pendingEntries, confirmedEntries) = entries.partition {
              !it.pointsDelta.isConfirmed
            }

            val entryStubs = if (pendingEntries.isEmpty() && confirmedEntries.isEmpty()) {
              // No history should have empty view stubs
              listOf()
            } else {
              val pendingStubs = getPendingStubs(pendingEntries)
              val historyStubs = getEntryStubs(confirmedEntries)
              // Example: two confirmed entries and one pending give LargeSeparator, E2, E1,
              // HistoryHeader, LargeSeparator, P1, PendingHeader; with PointsProgress added below,
              // that makes 8 stubs.
              listOf(RewardsHistoryStub.LargeSeparator) + historyStubs + pendingStubs
            }
            // A missing balance shows as 0 points rather than skipping the Data state.
            val points = when (val balance = state.history.balance) {
              is Some -> balance.t.confirmed
              is None -> 0
            }

            // PointsProgress is always appended, so an empty history yields exactly one stub,
            // which loadRewardsStubs treats as empty.
            RewardsResultState.Data(
              points,
              entryStubs + RewardsHistoryStub.PointsProgress
            )
          }
          is RewardsHistoryState.Error.Default -> RewardsResultState.Error.Default
          is RewardsHistoryState.Error.ConnectionError -> RewardsResultState.Error.ConnectionError
        }.exhaustive
      }
      .autoReplay()

    // on unrecoverable error go back
    disposables += rewardsState.filter { state ->
      state == RewardsResultState.Error.Default
    }.map {
      // Only Error.Default leaves the screen; a connection error stays and shows the error view
      // instead.
      RewardsHistoryViewNavigation.GoBack
    }.subscribe(navigateToRelay)

    loadRewardsStubs(rewardsState)

    loadPointsProgress(rewardsState)
  }

  private fun getEntryStubs(entries: List<RewardsHistoryEntry>): List<RewardsHistoryStub> {
    return if (entries.isNotEmpty()) {
      // Entries are sorted newest first, and the section header is added after them, at the end of
      // the returned list.
      entries
        .sortedByDescending { it.changeTime }
        .map {
          when (it.changeType) {
            ChangeType.TIER_CHANGE -> {
              val description = it.description.orEmpty()
              // A tier outside 1..2 has no icon in the two-entry list, so the stub gets no tier
              // icon.
              val tiers = it.tier.flatMap { tier: Int ->
                tierIcons.getOrNone(tier - 1)
              }
              // changeTime is read as epoch milliseconds and shown in the device's default time
              // zone.
              val zonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(it.changeTime),
                ZoneId.systemDefault()
              )
              val date = dateFormatter.formatShortDate(
                zonedDateTime
              )
              RewardsHistoryStub.TierChange(
                description,
                date,
                tiers
              )
            }
            else -> {
              val description = it.description.orEmpty()
              val points = numberFormatter.formatInteger(it.pointsDelta.value)
              val zonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(it.changeTime),
                ZoneId.systemDefault()
              )
              val date = dateFormatter.formatShortDate(
                zonedDateTime
              )
              RewardsHistoryStub.Entry(description, date, points)
            }
          }
        } + RewardsHistoryStub.Header.HistoryHeader
    } else listOf()
  }

  private fun getPendingStubs(entries: List<RewardsHistoryEntry>): List<RewardsHistoryStub> {
    return if (entries.isNotEmpty()) {
      // The pending block gets its own leading separator, so pending and confirmed sections are
      // visually split when both exist.
      listOf(RewardsHistoryStub.LargeSeparator) +
      entries
        .sortedByDescending { it.changeTime }
        .map {
          val description = it.description.orEmpty()
          val points = numberFormatter.formatInteger(it.pointsDelta.value)
          val date = dateFormatter.formatShortDate(
            ZonedDateTime
              .ofInstant(
                Instant.ofEpochMilli(it.changeTime),
                ZoneId.systemDefault()
              )
          )
          // The trailing true marks the row as pending, unlike confirmed Entry stubs.
          RewardsHistoryStub.Entry(description, date, points, true)
        } + RewardsHistoryStub.Header.PendingHeader
    } else listOf()
  }

  private fun loadPointsProgress(rewardsStates: Observable<RewardsResultState>) {
    // Only Data states drive the animation, and unchanged point totals are dropped so a refresh
    // with the same balance does not re-animate.
    disposables += rewardsStates.ofType<RewardsResultState.Data>()
      .map { it.points }
      .distinctUntilChanged()
      .withLatestFrom(pointsProgressStateRelay.map { it.redeemablePoints })
      .throttleLast(PROGRESS_ANIMATION_DELAY_MILLIS, TimeUnit.MILLISECONDS, scheduler)
      .switchMap { pair ->
        animationService.animateRewardsPoints(pair.second, pair.first)
      }
      .map {
        ProfileRewardsPointsProgressState.create(
          it,
          rewardsFormatter,
          numberFormatter,
          currencyFormatter,
          rewardsService.rewardsFormatter
        )
      }
      .subscribe(pointsProgressStateRelay)
  }

  private fun loadRewardsStubs(rewardsState: Observable<RewardsResultState>) {
    disposables += rewardsState
      .map { it is RewardsResultState.Loading }
      .subscribe(loadingVisibilityRelay)

    // Loading states are skipped so the empty flag keeps its last value during a refresh; error
    // states set it to false.
    disposables += rewardsState
      .filterNot { it is RewardsResultState.Loading }
      .map { state -> state is RewardsResultState.Data && state.stubs.size == 1 }
      .subscribe(emptyVisibilityRelay)

    // The text is swapped only when the list is empty and the remote flag is on; the relay keeps
    // the last string it was given.
    disposables += emptyVisibilityRelay
      .filter { it }
      .filter { rewardsRemoteConfigProvider.isBasePointsRemovalEnabled }
      .map { resources.getString(RewardsR.string.rewards_history_empty_state) }
      .subscribe(tierDescriptionTextRelay)

    // Only a connection error shows the error view; Error.Default is handled by navigating back
    // instead.
    disposables += rewardsState
      .filterNot { it is RewardsResultState.Loading }
      .map { it is RewardsResultState.Error.ConnectionError }
      .subscribe(errorVisibilityRelay)

    // Only Data states update the list, so loading or an error leaves the previously shown stubs
    // in place.
    disposables += rewardsState
      .ofType<RewardsResultState.Data>()
      .map { it.stubs }
      .subscribe(rewardsStubsRelay)
  }

  /**
   * Unlike the other outputs, this getter builds a new observeOn chain on each access.
   */
  override val tierDescriptionText: Observable<String>
    get() = tierDescriptionTextRelay.observeOn(scheduler)

  override val pullToRefreshed: Consumer<Unit> = pullToRefreshedRelay

  override val rewardsStubs: Observable<List<RewardsHistoryStub>> = rewardsStubsRelay
    .observeOn(scheduler)

  override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay
    .observeOn(scheduler)

  override val emptyVisibility: Observable<Boolean> = emptyVisibilityRelay
    .observeOn(scheduler)

  override val errorVisibility: Observable<Boolean> = errorVisibilityRelay
    .observeOn(scheduler)

  override val pointsProgressState: Observable<ProfileRewardsPointsProgressState> =
    pointsProgressStateRelay
      .observeOn(scheduler)

  override val navigateTo: Observable<RewardsHistoryViewNavigation> =
    navigateToRelay
      .observeOn(scheduler)

  /**
   * Emits straight into the navigation relay, alongside the GoBack events from the error stream.
   */
  override val viewRewardsInfoClicked: Consumer<Unit> =
    Consumer { navigateToRelay.accept(RewardsHistoryViewNavigation.RewardsInfo) }

  /**
   * The exhaustive mapping in init relies on this sealed set: Loading, the two Error kinds and
   * Data.
   */
  sealed class RewardsResultState {
    object Loading : RewardsResultState()
    sealed class Error : RewardsResultState() {
      object Default : Error()
      object ConnectionError : Error()
    }

    data class Data(val points: Int, val stubs: List<RewardsHistoryStub>) : RewardsResultState()
  }
}
