/*
 * Turns restaurant summaries pushed in by the view into formatted tiles and a count title, and
 * turns close or tile clicks into a dismiss signal plus the chosen summary. Inputs are relays
 * exposed only as consumers, and outputs are relays exposed as observables delivered on the given
 * scheduler. The init block wires inputs to outputs and adds each subscription to the inherited
 * disposables.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantTileFormatter
import ca.lorsazo.customer.services.RestaurantViewItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class RestaurantListDialogViewModelImpl(
    resources: Resources,
    restaurantFormatter: RestaurantTileFormatter,
    scheduler: Scheduler
) : RestaurantListDialogViewModel() {

    private val closeButtonClickedRelay = PublishRelay.create<Unit>()
    private val restaurantClickedRelay = PublishRelay.create<RestaurantViewItem>()
    private val restaurantsAvailableRelay = PublishRelay.create<List<RestaurantSummary>>()
    private val titleRelay = BehaviorRelay.create<String>()
    /**
     * Starts with an empty list, so the title chain gets a value as soon as init subscribes to it.
     */
    private val restaurantsRelay = BehaviorRelay.createDefault<List<RestaurantViewItem>>(emptyList())
    private val dismissDialogRelay = PublishRelay.create<Unit>()
    private val restaurantSelectedRelay = PublishRelay.create<RestaurantSummary>()

    override val closeButtonClicked: Consumer<Unit> = closeButtonClickedRelay
    override val restaurantClicked: Consumer<RestaurantViewItem> = restaurantClickedRelay
    override val restaurantsAvailable: Consumer<List<RestaurantSummary>> = restaurantsAvailableRelay
    /**
     * Emissions reach observers on the given scheduler, whatever thread pushed the input.
     */
    override val title: Observable<String> = titleRelay.observeOn(scheduler)
    override val restaurants: Observable<List<RestaurantViewItem>> = restaurantsRelay.observeOn(scheduler)
    override val dismissDialog: Observable<Unit> = dismissDialogRelay.observeOn(scheduler)
    override val restaurantSelected: Observable<RestaurantSummary> = restaurantSelectedRelay.observeOn(scheduler)

    init {

        // Each summary becomes one tile, so three summaries give a three-item list.
        disposables += restaurantsAvailableRelay
            .map { it.map { item -> restaurantFormatter.formatForUI(item) } }
            .subscribe(restaurantsRelay)

        // Because the restaurant relay already holds an empty list, this sets the title to "0 "
        // plus the string resource at once; three tiles later give "3 " plus that string.
        disposables += restaurantsRelay
            .map { it.size.toString() + " " + resources.getString(R.string.dm_restaurants) }
            .subscribe(titleRelay)

        disposables += closeButtonClickedRelay
            .subscribe(dismissDialogRelay)

        // Picking a restaurant also closes the dialog
        disposables += restaurantClickedRelay
            .map {}
            .subscribe(dismissDialogRelay)

        // A click reaches both this chain and the one above, so one tap emits a dismiss signal and
        // the tile's summary.
        disposables += restaurantClickedRelay
            .map { it.reference }
            .subscribe(restaurantSelectedRelay)
    }
}
