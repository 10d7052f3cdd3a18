/*
 * Rx contract for the view-all-favourites screen. The view pushes view-created and browse-clicked
 * signals into the Consumers and observes the navigation targets that result.
 */
package ca.lorsazo.customer.favourites.api.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ViewAllFavouritesViewModel : DisposableViewModel() {
    abstract val navigateTo: Observable<ViewAllFavouritesNavigation>
    abstract val viewCreated: Consumer<Unit>
    abstract val browseClicked: Consumer<Unit>
}
