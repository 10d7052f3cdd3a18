/*
 * Binds one restaurant card in the discovery list. It fills the binding from a RestaurantViewItem,
 * shows the dot and the free-delivery label only when their texts exist, and sends card taps to
 * the view model. Two coroutine jobs held in fields keep the favourite icon in step: one follows
 * the flow returned by a heart tap, the other repaints whenever the favourites list emits. bind
 * starts these jobs and unbind stops them.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import android.view.View
import androidx.core.view.isVisible
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.favourites.utils.getFavouriteIconRes
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.extensions.setRichText
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal data class RestaurantsRealImageHeroViewHolder(
    val vm: AllDiscoveryRestaurantsViewModel,
    val favouritesViewModel: IFavouritesViewModel,
    val binding: ViewSerpRealImageRestaurantItemBinding,
) : DiscoveryRestaurantViewHolder(binding.root) {
    private var updateIconOnClickJob: Job? = null
    /**
     * Flow returned by the latest favourite tap, replaced on every tap.
     */
    private var isFavouriteFlow: Flow<Boolean>? = null
    private var updateIconOnFavouritesUpdateJob: Job? = null

    fun bind(
        viewItem: RestaurantViewItem,
        position: Int,
    ) {
        binding.vi = viewItem
        // The dot's visibility follows only the fee text, not the free-delivery text.
        binding.dot.isVisible = viewItem.deliveryFeeText != null
        binding.freeDeliveryInfo.isVisible = viewItem.freeDeliveryInfoText != null

        binding.deliveryFeeTextView.setRichText(viewItem.deliveryFeeText)
        binding.freeDeliveryInfo.setRichText(viewItem.freeDeliveryInfoText)
        // The position sent is the one captured at this bind, not read at tap time.
        binding.cardView.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.restaurantClicked.accept(Pair(viewItem.reference, position))
            }
        })

        val reference = viewItem.reference
        // Sets the icon from the current state so it is right before either flow emits.
        binding.favouriteButton.setImageResource(
            getFavouriteIconRes(favouritesViewModel.isFavourite(reference)),
        )
        binding.favouriteButton.isVisible = viewItem.favouriteVisibility
        binding.favouriteButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                // Cancelling the earlier tap's collector first leaves a single collector painting
                // the icon after quick repeated taps.
                updateIconOnClickJob?.cancel()
                updateIconOnClickJob = null
                isFavouriteFlow = favouritesViewModel.favouriteIconClicked(reference)
                updateIconOnClickJob = launch {
                    isFavouriteFlow?.collect {
                        binding.favouriteButton.setImageResource(getFavouriteIconRes(it))
                    }
                }
            }
        })

        // Keeps the icon in sync when the favourites list changes elsewhere
        updateIconOnFavouritesUpdateJob?.cancel()
        updateIconOnFavouritesUpdateJob = launch {
            // Each emission rereads isFavourite(reference) instead of using the emitted list.
            favouritesViewModel.getFavouriteListFlow().collect {
                binding.favouriteButton.setImageResource(
                    getFavouriteIconRes(favouritesViewModel.isFavourite(reference)),
                )
            }
        }
    }

    /**
     * Stops both collectors so a recycled holder can't repaint the icon for its previous
     * restaurant. bind cancels the previous updateIconOnFavouritesUpdateJob before starting a new
     * one; this call stops the collectors when the holder is recycled.
     */
    fun unbind() {
        updateIconOnClickJob?.cancel()
        updateIconOnClickJob = null

        updateIconOnFavouritesUpdateJob?.cancel()
        updateIconOnFavouritesUpdateJob = null
    }
}
