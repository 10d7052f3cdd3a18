/*
 * Binds one restaurant row with a real-image layout. It fills the data-binding item, shows or
 * hides the delivery-fee views, tints text by open state and sends card clicks to the list view
 * model. The favourite icon is set once from the favourites view model, then kept current by two
 * coroutine jobs: one collects the flow returned by a click, the other collects the favourites
 * list flow. bind cancels the previous list job before starting a new one, and unbind cancels both
 * jobs.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.favourites.utils.getFavouriteIconRes
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.setRichText
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

data class RestaurantsRealImageHeroViewHolder(
    val vm: ISortableRestaurantListViewModel,
    val favouritesViewModel: IFavouritesViewModel,
    val binding: ViewSerpRealImageRestaurantItemBinding
) : RestaurantViewHolder(binding.root) {

    /**
     * Collector for the flow returned by the latest favourite click; it is cancelled and replaced
     * on each click.
     */
    private var updateIconOnClickJob: Job? = null
    private var updateIconOnFavouritesUpdateJob: Job? = null
    /**
     * Flow from the most recent click, read by the click job when it starts collecting.
     */
    private var isFavouriteFlow: Flow<Boolean>? = null

    fun bind(viewItem: RestaurantViewItem, position: Int) {
        with(binding) {
            vi = viewItem
            // The dot appears only when a delivery fee text exists, and the score divider follows
            // the free-delivery info's visibility.
            dot.isVisible = viewItem.deliveryFeeText != null
            val freeDeliveryInfoVisible = viewItem.freeDeliveryInfoText != null
            freeDeliveryInfo.isVisible = freeDeliveryInfoVisible
            itemRestaurantScoreDivider.isVisible = freeDeliveryInfoVisible
            deliveryFeeTextView.setRichText(viewItem.deliveryFeeText)
            freeDeliveryInfo.setRichText(viewItem.freeDeliveryInfoText)

            cardView.setOnClickListener() {
                vm.restaurantClicked.accept(viewItem.reference to position)
            }

            // Dim content based on open or closed availability
            val contentColorAttr = if (viewItem.reference.isOpen) R.attr.content_default else R.attr.content_subdued
            // An open restaurant gets a brand-coloured score icon; a closed one uses
            // content_subdued for both the text and the icon.
            val scoreIconColorAttr = if (viewItem.reference.isOpen) R.attr.content_brand else R.attr.content_subdued
            itemRestaurantNewText.setTextColor(view.context.getColorFromAttr(contentColorAttr))
            itemRestaurantScoreText.setTextColor(view.context.getColorFromAttr(contentColorAttr))
            itemRestaurantScoreIcon.imageTintList =
                ColorStateList.valueOf(view.context.getColorFromAttr(scoreIconColorAttr))

            val reference = viewItem.reference

            // Update favourite icon
            favouriteButton.setImageResource(getFavouriteIconRes(favouritesViewModel.isFavourite(reference)))

            favouriteButton.isVisible = viewItem.favouriteVisibility
            // The listener is replaced on every bind, so a click always acts on the reference of
            // the current item.
            favouriteButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(v: View) {
                    // Ensure that existing jobs are cancelled.
                    updateIconOnClickJob?.cancel()
                    updateIconOnClickJob = null

                    // Update icon on click.
                    isFavouriteFlow = favouritesViewModel.favouriteIconClicked(reference)
                    // Only one click collector runs at a time, because the previous one is
                    // cancelled just above.
                    updateIconOnClickJob = launch {
                        isFavouriteFlow?.collect {
                            favouriteButton.setImageResource(getFavouriteIconRes(it))
                        }
                    }
                }
            })

            // Update icon when the list of favouriteItems is updated.
            updateIconOnFavouritesUpdateJob?.cancel()
            updateIconOnFavouritesUpdateJob = launch {
                // Each list emission ignores the emitted value and recomputes the icon from
                // isFavourite for this reference.
                favouritesViewModel.getFavouriteListFlow().collect {
                    favouriteButton.setImageResource(getFavouriteIconRes(favouritesViewModel.isFavourite(reference)))
                }
            }
        }
    }

    /**
     * Stops both icon collectors; until this runs the click collector keeps setting this row's
     * favourite button, even after the row shows another item. bind replaces the list collector.
     */
    fun unbind() {
        updateIconOnClickJob?.cancel()
        updateIconOnClickJob = null
        updateIconOnFavouritesUpdateJob?.cancel()
        updateIconOnFavouritesUpdateJob = null
    }
}
