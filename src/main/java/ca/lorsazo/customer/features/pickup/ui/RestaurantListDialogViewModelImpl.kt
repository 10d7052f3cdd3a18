/*
 * Turns a list of restaurant summaries into dialog tiles and a count title, and turns close and
 * tile clicks into dismiss and selection events. Inputs are relays exposed as consumers. The init
 * block wires each input to its outputs, so every chain runs from construction on. The tile and
 * title relays replay their latest value to new subscribers, while click, dismiss and selection
 * events reach only current subscribers.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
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

    private val titleRelay = BehaviorRelay.create<String>()
    /**
     * Starts with an empty list, so the title chain emits at once and shows a count of 0 before
     * any summaries arrive.
     */
    private val restaurantsRelay = BehaviorRelay.createDefault<List<RestaurantViewItem>>(emptyList())
    private val restaurantsAvailableRelay = BehaviorRelay.create<List<RestaurantSummary>>()
    private val dismissDialogRelay = PublishRelay.create<Unit>()
    private val restaurantSelectedRelay = PublishRelay.create<RestaurantSummary>()

    override val closeButtonClicked: Consumer<Unit> = closeButtonClickedRelay
    override val restaurantClicked: Consumer<RestaurantViewItem> = restaurantClickedRelay

    override val restaurantsAvailable: Consumer<List<RestaurantSummary>> = restaurantsAvailableRelay

    /**
     * Each output is delivered on the injected scheduler, whichever thread fed the matching input.
     */
    override val title: Observable<String> = titleRelay.observeOn(scheduler)
    override val restaurants: Observable<List<RestaurantViewItem>> = restaurantsRelay.observeOn(scheduler)
    override val dismissDialog: Observable<Unit> = dismissDialogRelay.observeOn(scheduler)
    override val restaurantSelected: Observable<RestaurantSummary> = restaurantSelectedRelay.observeOn(scheduler)

    init {
        disposables += restaurantsAvailableRelay
            .map { list ->
                list.map {
                    // Each summary becomes a plain tile, without the favourite button.
                    restaurantFormatter.formatForUI(
                        restaurant = it,
                        favouriteVisibility = false,
                    )
                }
            }
            .subscribe(restaurantsRelay)

        // The title follows the tile count: three tiles give "3 " followed by the resource string.
        disposables += restaurantsRelay
            .map { "${it.size} ${resources.getString(R.string.detail_menu_restaurants)}" }
            .subscribe(titleRelay)

        disposables += closeButtonClickedRelay.subscribe(dismissDialogRelay)

        // Every tile click dismisses the dialog and, through the next chain, also emits the
        // clicked tile's summary taken from its reference.
        disposables += restaurantClickedRelay.map {  }.subscribe(dismissDialogRelay)
        disposables += restaurantClickedRelay.map { it.reference }.subscribe(restaurantSelectedRelay)
    }
}
