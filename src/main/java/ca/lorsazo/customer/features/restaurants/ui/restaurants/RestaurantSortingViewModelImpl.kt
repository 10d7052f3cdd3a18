/*
 * Backs a sort-options dialog. It reads the current sort option from the sorting service once (the
 * cuisine option or the general one, depending on where the dialog was opened) and turns the
 * service's option list into display rows. It then reacts to row clicks, apply, clear and cancel
 * by updating the service and signalling the dialog to close. Each row carries its own selected
 * relay, so a click flips the old and new rows in place rather than rebuilding the list. Outputs
 * are delivered on the injected scheduler.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.ui.filter.SortOptionRow
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.relayObserveOn

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import io.reactivex.rxkotlin.plusAssign

class RestaurantSortingViewModelImpl(
    sortService: RestaurantSortingService,
    resources: Resources,
    val scheduler: Scheduler,
    val args: RestaurantSortDialogParams
) : RestaurantSortingViewModel() {

    private val sortOptionsRelay = BehaviorRelay.create<List<SortOption>>()
    private val sortRowRelay = BehaviorRelay.create<List<SortOptionRow>>()
    /**
     * Starts as None, which leaves every row unselected until the service's first option arrives.
     */
    private val selectedSortOptionRelay = BehaviorRelay.createDefault<Option<SortOption>>(None)

    private val sortOptionsClickedRelay = PublishRelay.create<SortOption>()
    private val applyClickedRelay = PublishRelay.create<Unit>()
    private val clearClickedRelay = PublishRelay.create<Unit>()
    private val cancelClickedRelay = PublishRelay.create<Unit>()
    private val closeDialogRelay = PublishRelay.create<Unit>()

    init {
        // Only the first emitted option is taken, so this relay holds the selection as it was when
        // the dialog opened; nothing else in this class writes to it.
        disposables += (
            if (args.sortDialogFrom == SortDialogFrom.CUISINE) {
                sortService.cuisineSortOption
            } else {
                sortService.sortOption
            })
            .take(1)
            .map { Some(it) }
            .subscribe(selectedSortOptionRelay)

        disposables += sortService.sortOptions.subscribe(sortOptionsRelay)

        // Rows are rebuilt only when the option list emits, and they pair with whatever selection
        // is latest at that moment. If the list arrives before the selection, every row starts
        // unselected.
        disposables += sortOptionsRelay
            .withLatestFrom(selectedSortOptionRelay) { a, b -> a to b }
            .map { (sortOptions, currentOption) ->
                // default delivery and pickup filters are not shown in dialog
                sortOptions.filter {
                    it != SortOption.DEFAULT_PICKUP && it != SortOption.DEFAULT_DELIVERY
                }
                    .mapIndexed { index, sortOption ->
                        SortOptionRow(
                            resources.getString(sortService.getStringResource(sortOption)),
                            BehaviorRelay
                                .createDefault(currentOption
                                    .map { it == sortOption }
                                    .orFalse())
                                .relayObserveOn(scheduler),
                            index != 0,
                            sortOption
                        )
                    }
            }
            .subscribe(sortRowRelay)

        // Repeat clicks on the same option are dropped. The row that matches the opening selection
        // is turned off before the clicked row is turned on.
        disposables += sortOptionsClickedRelay
            .distinctUntilChanged()
            .withLatestFrom(selectedSortOptionRelay, sortRowRelay) { a, b, c -> Triple(a, b, c) }
            .subscribe { (sortOption, currentOption, sortOptions) ->
                sortOptions
                    .find { row -> currentOption.map { row.reference == it }.orFalse() }
                    .toOption()
                    .map { it.selected.accept(false) }

                sortOptions
                    .find { it.reference == sortOption }
                    .toOption()
                    .map { it.selected.accept(true) }

                // The click is tracked before it is saved, then the dialog closes.
                sortService.trackFilterClick(sortOption)
                sortService.setSortOption(sortOption)
                closeDialogRelay.accept(Unit)
            }

        // Cancel closes the dialog without touching the service.
        disposables += cancelClickedRelay.subscribe(closeDialogRelay)
        disposables += clearClickedRelay.subscribe {
            sortService.clearSortOption()
            closeDialogRelay.accept(Unit)
        }

        // Only a change to MARKETING_FREE_DELIVERY reaches this step. For that value the
        // DELIVERY_FEE row is marked selected, since no row carries the marketing option itself.
        disposables += sortService
            .sortOption
            .distinctUntilChanged()
            .filter { it == SortOption.MARKETING_FREE_DELIVERY }
            .withLatestFrom(selectedSortOptionRelay, sortRowRelay) { a, b, c -> Triple(a, b, c) }
            .subscribe { (_, currentSortOption, sortOptions) ->
                sortOptions
                    .find { row -> currentSortOption.map { row.reference == it }.orFalse() }
                    .toOption()
                    .map { it.selected.accept(false) }

                sortOptions
                    .find { it.reference == SortOption.DELIVERY_FEE }
                    .toOption()
                    .map { it.selected.accept(true) }
            }

        // Apply re-saves the latest value of selectedSortOptionRelay, which is the option read
        // when the dialog opened.
        disposables += applyClickedRelay
            .withLatestFrom(selectedSortOptionRelay) { _, b -> b }
            .flatten()
            .subscribe {
                sortService.trackFilterClick(it)
                sortService.setSortOption(it)
                closeDialogRelay.accept(Unit)
            }
    }

    override val applyClicked: Consumer<Unit> = applyClickedRelay
    override val cancelClicked: Consumer<Unit> = cancelClickedRelay
    override val clearClicked: Consumer<Unit> = clearClickedRelay
    override val sortOptionsClicked: Consumer<SortOption> = sortOptionsClickedRelay
    /**
     * Rows and close events are delivered to subscribers on the injected scheduler.
     */
    override val sortOptions: Observable<List<SortOptionRow>> = sortRowRelay.observeOn(scheduler)
    override val closeDialog: Observable<Unit> = closeDialogRelay.observeOn(scheduler)
}
