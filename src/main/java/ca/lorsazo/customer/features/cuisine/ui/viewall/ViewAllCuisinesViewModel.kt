/*
 * Declares the screen's contract: a tile list and a navigation stream for the view to observe,
 * plus a consumer the adapter feeds with each tapped tile's cuisine.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ViewAllCuisinesViewModel : ScreenViewModel(Screen.VIEW_ALL_CUISINES) {
    abstract val viewAllCuisineTiles: Observable<List<ViewAllCuisineTileViewStub>>
    abstract val navigateTo: Observable<ViewAllCuisinesNavigation>
    abstract val cuisineClicked: Consumer<Cuisine>
}
