/*
 * Declares the view-all-cuisines contract for the VIEW_ALL_CUISINES screen: cuisine clicks come in
 * through a Consumer, and tiles and navigation go out as Observables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ViewAllCuisinesViewModel : ScreenViewModel(Screen.VIEW_ALL_CUISINES) {
    abstract val cuisineClicked: Consumer<Cuisine>
    abstract val viewAllCuisineTiles: Observable<List<ViewAllCuisineTileViewStub>>
    abstract val navigateTo: Observable<ViewAllCuisinesNavigation>
}
