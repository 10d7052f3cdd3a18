/*
 * Abstract favourites screen ViewModel that takes browse clicks as input and emits navigation
 * events as output.
 */
package ca.lorsazo.customer.features.favourites.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class ViewAllFavouritesViewModel : ScreenViewModel(Screen.FAVOURITES) {

    abstract val navigateTo: Observable<ViewAllFavouritesNavigation>

    abstract val browseClicked: Consumer<Unit>
}
