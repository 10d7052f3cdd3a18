/*
 * Drives a sort-picker dialog. It loads the available sort options and the current one from
 * RestaurantSortingService, and turns them into display rows, each with its own selection relay.
 * It then handles click, apply, clear and cancel inputs. Inputs arrive through Consumer-typed
 * relays, and outputs leave as Observables moved onto the given scheduler. Each action that
 * finishes the dialog ends by pushing Unit into closeDialogRelay.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.relayObserveOn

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
     * Starts as None so row building via withLatestFrom can run before the service reports a
     * current option; rows built then have nothing selected.
     */
    private val selectedSortOptionRelay = BehaviorRelay.createDefault<Option<SortOption>>(None)

    private val sortOptionsClickedRelay = PublishRelay.create<SortOption>()
    private val applyClickedRelay = PublishRelay.create<Unit>()
    private val clearClickedRelay = PublishRelay.create<Unit>()
    private val cancelClickedRelay = PublishRelay.create<Unit>()

    internal val closeDialogRelay = PublishRelay.create<Unit>()

    override val sortOptionsClicked: Consumer<SortOption> = sortOptionsClickedRelay
    override val applyClicked: Consumer<Unit> = applyClickedRelay
    override val clearClicked: Consumer<Unit> = clearClickedRelay
    override val cancelClicked: Consumer<Unit> = cancelClickedRelay
    /**
     * Row lists are delivered on the given scheduler, whichever thread built them.
     */
    override val sortOptions: Observable<List<SortOptionRow>> = sortRowRelay
        .observeOn(scheduler)
    override val closeDialog: Observable<Unit> = closeDialogRelay
        .observeOn(scheduler)

    init {
        // Only the first value is taken, so later option changes in the service never reach this
        // relay.
        disposables += sortService.getSortOption()
            .take(1)
            .map { Some(it) }
            .subscribe(selectedSortOptionRelay)

        disposables += sortService.getSortOptions()
            .subscribe(sortOptionsRelay)

        // Each row's selected relay is seeded from the option held at build time. The third
        // argument is false only for the first row, so for options [A, B] it is false for A and
        // true for B. The two default options never become rows.
        disposables += sortOptionsRelay.withLatestFrom(selectedSortOptionRelay)
            .map { (sortOptions, selected) ->
                sortOptions
                    .filterNot { it == SortOption.DEFAULT_PICKUP || it == SortOption.DEFAULT_DELIVERY }
                    .mapIndexed { index, sortOption ->
                        SortOptionRow(
                            resources.getString(sortService.getStringResource(sortOption)),
                            BehaviorRelay.createDefault(selected.map { it == sortOption }.orFalse())
                                .relayObserveOn(scheduler),
                            index != 0,
                            sortOption
                        )
                    }
            }
            .subscribe(sortRowRelay)

        // distinctUntilChanged ignores a repeat click on the same option until another one is
        // clicked, and withLatestFrom drops clicks until sortRowRelay has emitted rows.
        disposables += sortOptionsClickedRelay.distinctUntilChanged().withLatestFrom(
            selectedSortOptionRelay,
            sortRowRelay
        ).subscribe { (clickedSortOption, selectedSortOption, sortRows) ->
            val prevSelection = sortRows.find { row ->
                selectedSortOption.map { row.reference == it }.orFalse()
            }
            // The row to deselect is found from the option in selectedSortOptionRelay, not from
            // the row clicked last.
            prevSelection?.selected?.accept(false)
            val currentSelection = sortRows.find { it.reference == clickedSortOption }
            currentSelection?.selected?.accept(true)
            sortService.trackFilterClick(clickedSortOption)
            // Tracking runs before the service stores the new option, and only then does the
            // dialog close.
            sortService.setSortOption(clickedSortOption)
            closeDialogRelay.accept(Unit)
        }

        // Cancel only closes the dialog; no option is stored or tracked.
        disposables += cancelClickedRelay.subscribe(closeDialogRelay)

        // Clearing resets the option in the service only; the rows' selection relays keep their
        // values.
        disposables += clearClickedRelay.subscribe {
            sortService.clearSortOption()
            closeDialogRelay.accept(Unit)
        }

        // The free-delivery marketing sort is shown as the delivery fee row
        disposables += sortService.getSortOption()
            .distinctUntilChanged()
            .filter { it == SortOption.MARKETING_FREE_DELIVERY }
            .withLatestFrom(
                selectedSortOptionRelay, sortRowRelay
            )
            .subscribe { (_, selectedSortOption, sortRows) ->
                val prevSelection = sortRows.find { row ->
                    selectedSortOption.map { row.reference == it }.orFalse()
                }
                prevSelection?.selected?.accept(false)
                // If no row holds DELIVERY_FEE, no row is selected, while the previous row still
                // stays deselected.
                val currentSelection = sortRows.find { it.reference == SortOption.DELIVERY_FEE }
                currentSelection?.selected?.accept(true)
            }


        // flatten unwraps the Option so the subscriber gets a plain SortOption. The applied value
        // is whatever selectedSortOptionRelay holds, which the shown code only fills from the
        // service's first reported option.
        disposables += applyClickedRelay.withLatestFrom(selectedSortOptionRelay) { _, sortOption -> sortOption }
            .flatten()
            .subscribe { selectedSortOption ->
                sortService.trackFilterClick(selectedSortOption)
                sortService.setSortOption(selectedSortOption)
                closeDialogRelay.accept(Unit)
            }
    }
}
