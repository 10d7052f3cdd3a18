/*
 * Turns the sort service's options into selectable rows for a sort dialog and routes the dialog's
 * clicks back to the service. Click relays are exposed as Consumers, while BehaviorRelays hold the
 * option list, the built rows and the selected option, and withLatestFrom joins each click with
 * them. Each row has its own selected relay, so a click flips two rows in place instead of
 * rebuilding the list. Each handled option click, apply, cancel or clear ends by emitting on
 * closeDialog.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.firstOrNone
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.SortOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class RestaurantSortingViewModelImpl(
  sortService: RestaurantSortingService,
  resources: Resources,
  val scheduler: Scheduler
) : RestaurantSortingViewModel() {

  private val sortOptionsRelay = BehaviorRelay.create<List<SortOption>>()
  private val sortRowRelay = BehaviorRelay.create<List<SortOptionRow>>()
  /**
   * Starts empty so withLatestFrom against it always has a value; it is filled once, from the
   * service's first sort option.
   */
  private val selectedSortOptionRelay =
    BehaviorRelay.createDefault<Option<SortOption>>(Option.empty())
  /**
   * Publish relays carry one-off UI events and replay nothing to late subscribers.
   */
  private val sortOptionsClickedRelay: PublishRelay<SortOption> = PublishRelay.create()
  private val applyClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val clearClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val cancelClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val closeDialogRelay: PublishRelay<Unit> = PublishRelay.create()

  override val sortOptionsClicked: Consumer<SortOption> = sortOptionsClickedRelay
  override val applyClicked: Consumer<Unit> = applyClickedRelay
  override val clearClicked: Consumer<Unit> = clearClickedRelay
  override val cancelClicked: Consumer<Unit> = cancelClickedRelay

  /**
   * The same scheduler also drives each row's selected stream.
   */
  override val sortOptions: Observable<List<SortOptionRow>> = sortRowRelay.observeOn(scheduler)
  override val closeDialog: Observable<Unit> = closeDialogRelay.observeOn(scheduler)

  init {
    // take(1) keeps only the option current at creation, so later changes from the service don't
    // reach this relay.
    disposables += sortService.getSortOption()
      .take(1)
      .map { Option.just(it) }
      .subscribe(selectedSortOptionRelay)

    disposables += sortService.getSortOptions()
      .subscribe(sortOptionsRelay)

    // Rows are rebuilt each time the option list emits, using the selection known at that moment.
    disposables += sortOptionsRelay.withLatestFrom(selectedSortOptionRelay)
      .map { (options, selectedOption) ->
        options
          .filter {
            // Indexes count after filtering, so with options [DEFAULT_PICKUP, A, B] row A gets
            // index 0 and no divider, and B gets a divider.
            it != SortOption.DEFAULT_PICKUP &&
            it != SortOption.DEFAULT_DELIVERY
          }
          .mapIndexed { index, sortOption ->
            SortOptionRow(
              option = resources.getString(sortService.getStringResource(sortOption)),
              selected = BehaviorRelay.createDefault(
                selectedOption.map { it == sortOption }.orFalse()
              ).relayObserveOn(scheduler),
              showDivider = index != 0,
              reference = sortOption
            )
          }
      }
      .subscribe(sortRowRelay)

    // distinctUntilChanged ignores a repeat click on the last clicked option, and clicks before
    // any rows exist are dropped by withLatestFrom. The row matching the stored selection is
    // cleared before the clicked row is set.
    disposables += sortOptionsClickedRelay.distinctUntilChanged()
      .withLatestFrom(selectedSortOptionRelay, sortRowRelay)
      .subscribe { (sortOptionClicked, selectedSortOption, options) ->
        options
          .firstOrNone { options -> selectedSortOption.map { it == options.reference }.orFalse() }
          .ifPresent { it.selected.accept(false) }

        options
          .firstOrNone { it.reference == sortOptionClicked }
          .ifPresent { it.selected.accept(true) }

        // Tracking and saving happen before the dialog is told to close.
        sortService.trackFilterClick(sortOptionClicked)
        sortService.setSortOption(sortOptionClicked)
        closeDialogRelay.accept(Unit)
      }

    disposables += cancelClickedRelay.subscribe(closeDialogRelay)

    disposables += clearClickedRelay.subscribe {
      sortService.clearSortOption()
      closeDialogRelay.accept(Unit)
    }

   // When the service's option changes to MARKETING_FREE_DELIVERY, the DELIVERY_FEE row is shown
   // as selected.
   disposables += sortService.getSortOption()
     .distinctUntilChanged()
     .filter { it == SortOption.MARKETING_FREE_DELIVERY }
     .withLatestFrom(selectedSortOptionRelay, sortRowRelay)
     .subscribe { (_, selectedSortOption, options) ->
       options
         .firstOrNone { selectedSortOption.map { selected -> it.reference == selected }.orFalse() }
         .ifPresent { it.selected.accept(false) }

       options
         .firstOrNone { it.reference == SortOption.DELIVERY_FEE }
         .ifPresent { it.selected.accept(true) }
     }

    // flatten drops an empty selection, so apply does nothing until a selection exists.
    disposables += applyClickedRelay
      .withLatestFrom(selectedSortOptionRelay) { _, selectedOption -> selectedOption }
      .flatten()
      .subscribe { selectedOption ->
        sortService.trackFilterClick(selectedOption)
        sortService.setSortOption(selectedOption)
        closeDialogRelay.accept(Unit)
      }
  }
}
