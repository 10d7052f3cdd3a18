/*
 * Turns carousel clicks into navigation events. Each click method pushes into its own relay, and
 * setUpActions maps tile clicks to restaurant details and view-all clicks to either favourites or
 * a restaurant list. Both streams feed navigateToRelay. Their subscriptions go into the inherited
 * disposables, and navigateTo delivers events on the injected scheduler.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import arrow.core.Option

import ca.lorsazo.customer.features.favourites.utils.isFavouriteCarouselTitle
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.locale.SupportedLocale

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class DiscoveryCarouselViewModelImpl (
    val restaurantService: RestaurantService,
    val scheduler: Scheduler,
    val locale: SupportedLocale = SupportedLocale.getDefault()
) : DiscoveryCarouselViewModel() {

    private val tileClickedRelay = PublishRelay.create<Pair<RestaurantViewItem, String>>()
    private val navigateToRelay = PublishRelay.create<DiscoveryCarouselNavigation>()
    private val viewAllClickedRelay = PublishRelay.create<String>()

    /**
     * The relays are declared above this block, so they are initialised before setUpActions
     * subscribes to them.
     */
    init {
        setUpActions()
    }

    override val navigateTo: Observable<DiscoveryCarouselNavigation> = navigateToRelay.observeOn(scheduler)

    override fun tileClicked(restaurantCarousel: Pair<RestaurantViewItem, String>) {
        tileClickedRelay.accept(restaurantCarousel)
    }

    override fun viewAllClicked(carouselTitle:String) {
        viewAllClickedRelay.accept(carouselTitle)
   }

    private fun setUpActions() {
        // Only the restaurant's reference is used here; the Pair's second element is ignored.
        disposables += tileClickedRelay
            .map { DiscoveryCarouselNavigation.RestaurantDetails(it.first.reference) }
            .subscribe(navigateToRelay)

        // "View all" uses the current top placement as the sponsored restaurant
        disposables += viewAllClickedRelay
            .withLatestFrom(restaurantService.currentTopPlacement)
            .map {
                // withLatestFrom drops any view-all click that arrives before currentTopPlacement
                // has emitted once.
                handleNavigation(it.first, it.second)
            }
            .subscribe(navigateToRelay)
    }

    /**
     * A locale-matched favourites title wins over any placement. For any other title, None becomes
     * a null sponsor, so title "Near you" with None gives CarouselParams("Near you", null, true).
     */
    private fun handleNavigation(
        carouselTitle: String,
        sponsoredRestaurantId: Option<String>
    ) = if(isFavouriteCarouselTitle(carouselTitle, locale)) {
        DiscoveryCarouselNavigation.ViewAllFavourites
    } else {
        DiscoveryCarouselNavigation.ViewAllRestaurants(CarouselParams(carouselTitle,sponsoredRestaurantId.orNull()))
    }
}
