package ca.lorsazo.customer.features.restaurants.ui

import android.graphics.Outline
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewOutlineProvider

import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RestaurantListAdapter {
    class RestaurantListViewHolder {
        class DiscoveryCarouselVH {
            class NoState : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }
            
                /**
                 * NoState has no fields, so nothing is written.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                }
            }
        
            class ViewAllClickListener(
                interval: Long, private val isFavoriteCarousel: Boolean, private val vh: DiscoveryCarouselVH, private val carouselViewTitle: String
            ) : DebounceOnClickListener(interval) {
                override fun doClick(view: View) {
                    // The favourites carousel event carries no title. The title still goes to
                    // viewAllClicked.
                    if (isFavoriteCarousel) {
                        vh.analytics.trackGTMEvent(GoogleTagManager.Engagement.FavouritesCarouselViewAllButtonClicked)
                    } else {
                        vh.analytics.trackGTMEvent(GoogleTagManager.Engagement.DiscoveryCarouselViewAllButtonClicked(carouselViewTitle))
                    }
                    vh.vm.viewAllClicked(carouselViewTitle)
                }
            }
        }
    
        class RestaurantsContourVH {
            inner class FavouriteClick(private val restaurantSummary: RestaurantSummary, private val v: RestaurantsListItem.RestaurantSummaryViewV2) :
                () -> Unit {
                override fun invoke() {
                    // true when the click adds the restaurant to favourites
                    val addToFavourites = !favouritesVM.isFavourite(restaurantSummary)
                
                    analytics.trackGTMEvent(
                        GoogleTagManager.Capture.FavouriteClickCapture(
                            addToFavourites, FavouriteClickLocation.RESTO_LIST
                        )
                    )
                
                    // This runs after addToFavourites is read, so the tracked event reflects the
                    // state from before the toggle.
                    isFavouriteFlow = favouritesVM.favouriteIconClicked(v.viewItem.reference)
                
                    // Collection runs on Main because each emission renders the view.
                    val mainScope = CoroutineScope(Dispatchers.Main)
                    updateFavouritesIconJob = mainScope.launch {
                        isFavouriteFlow?.collect(object : FlowCollector<Boolean> {
                            override suspend fun emit(isFavourite: Boolean) {
                                // Emissions are dropped while no formatted state is bound.
                                formattedRestaurantViewItemState?.run {
                                    this.isFavourite = isFavourite
                                    view.render(this)
                                }
                            }
                        })
                    }
                }
            }
        
            inner class FavouriteSync(private val restaurantSummary: RestaurantSummary) : FlowCollector<List<RestaurantSummary>> {
                override suspend fun emit(value: List<RestaurantSummary>) {
                    val old = restaurantSummary
                    val newIDs = value.map { it.id }
                    // Membership is decided by id alone, so an empty list clears the favourite
                    // state.
                    val new = newIDs.contains(old.id)
                
                    formattedRestaurantViewItemState?.run {
                        // Re-render only when the state flips, so repeated emissions with an
                        // unchanged result cost nothing.
                        if (isFavourite != new) {
                            isFavourite = new
                            view.render(this)
                        }
                    }
                }
            }
        }
    
        class RoundOutlineProvider(private val roundBorderRadius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rect extends roundBorderRadius past the bottom edge, so the bottom corners
                // fall outside the view and only the top corners show rounded. With height 100 and
                // radius 8.5, the bottom is 108 after toInt truncation.
                outline.setRoundRect(
                    0, 0, view.width, (view.height + roundBorderRadius).toInt(), roundBorderRadius
                )
            }
        }
    }
}
