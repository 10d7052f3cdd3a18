/*
 * Routes view inputs into navigation and analytics. Browse clicks become a restaurant-list
 * navigation event, which is re-emitted through navigateTo on the given scheduler. Each
 * view-created signal sets the favourites screen in analytics. Both pipelines are subscribed in
 * init and held in the inherited disposables.
 */
package ca.lorsazo.customer.favourites.concrete.ui

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesNavigation
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class ViewAllFavouritesViewModelImpl(
    val scheduler: Scheduler,
    val analytics: Analytics
) : ViewAllFavouritesViewModel() {
    private val viewCreatedRelay = PublishRelay.create<Unit>()
    private val browseClickedRelay = PublishRelay.create<Unit>()
    /**
     * Being a PublishRelay, it does not replay, so a navigation emitted before navigateTo has a
     * subscriber is lost.
     */
    private val navigateToRelay = PublishRelay.create<ViewAllFavouritesNavigation>()

    override val viewCreated: Consumer<Unit> = viewCreatedRelay

    init {
        disposables +=
            browseClickedRelay
                .map { ViewAllFavouritesNavigation.RestaurantList }
                .subscribe(navigateToRelay)

        disposables += viewCreatedRelay.subscribe {
            analytics.setScreen(Screen.FAVOURITES)
        }
    }

    override val browseClicked: Consumer<Unit> = browseClickedRelay
    /**
     * Only navigation is moved onto scheduler; the analytics call runs on whatever thread pushed
     * viewCreated.
     */
    override val navigateTo: Observable<ViewAllFavouritesNavigation> = navigateToRelay.observeOn(scheduler)
}
