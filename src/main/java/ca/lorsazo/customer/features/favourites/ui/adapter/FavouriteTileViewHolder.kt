/*
 * Supplies the two kinds of row in the favourites list: a restaurant tile and a section header.
 * The tile builds a RestaurantSummaryViewState from a RestaurantViewItem and renders it into a
 * RestaurantSummaryRow. It keeps the heart icon in step with the favourites view model through
 * flows collected in coroutines the holder launches. When the icon is clicked, the tile records an
 * analytics event, asks the view model to toggle the favourite, and collects the result. Tile taps
 * pass the restaurant to a callback.
 */
package ca.lorsazo.customer.features.favourites.ui.adapter

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import arrow.core.Either
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.restaurants.formatScore
import ca.lorsazo.customer.extras.restaurants.getRestaurantTimeInfo
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.shim.SectionTitleView
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.getImageFromDensity
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.adapters.viewholder.CoroutinesViewHolder
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Sealed, so an adapter can branch exhaustively on the two holder kinds. The holders call launch
 * on themselves, so CoroutinesViewHolder must serve as their coroutine scope.
 */
sealed class FavouriteTileViewHolder(override val view: View) : CoroutinesViewHolder(view) {
    class FavouriteViewHolder(
        private val favouritesViewModel: IFavouritesViewModel,
        private val tileClicked: (restaurant: RestaurantSummary) -> Unit,
        private val orderPreparation: Either<ASAP, RequestedTime>,
        val binding: RestaurantSummaryRow,
        private val analytics: Analytics
    ) : FavouriteTileViewHolder(binding) {

        /**
         * Replaced on every icon click and read by the coroutine launched in that same click.
         */
        private var isFavouriteFlow: Flow<Boolean>? = null

        private fun createState(
            resources: Resources,
            item: RestaurantViewItem,
            orderPreparation: Either<ASAP, RequestedTime>,
            iconClickAction: () -> Unit
        ): RestaurantSummaryViewState {
            val name: Spannable = SpannableString.valueOf(item.reference.name)
            val logoUrl: String = item.logoUrl.orEmpty()
            val newTag: Boolean = item.reference.isNew
            val openTag: Boolean = item.reference.isOpen
            val ratingLabel: String = formatScore(item.reference.score)
            val cta: String = item.reference.getRestaurantTimeInfo(orderPreparation, resources)
            // Chooses the image that matches the screen density, or an empty string when none is
            // found.
            val bgUri: String = view.context.resources.displayMetrics.density.let { density -> item.reference.images.getImageFromDensity(density).orEmpty() }
            val deliveryFeeText = item.deliveryFeeText
            val freeDeliveryInfoText = item.freeDeliveryInfoText
            val rfoMessage: Spannable? = item.rfoMessage
            // Null and empty messages both become null, so the view state gets no sale message in
            // either case.
            val rfoSaleMessage: Spannable? = if (rfoMessage == null || rfoMessage.isEmpty()) null else rfoMessage
            // The count text is passed only when the item marks it visible.
            val rfoCountText = if (item.rfoCountTextVisibility) item.rfoCountText else null

            // Arguments are positional, so their order must match the RestaurantSummaryViewState
            // constructor. The three boolean literals are the same for every favourites tile.
            return RestaurantSummaryViewState(
                name,
                logoUrl,
                bgUri,
                newTag,
                openTag,
                false,
                cta,
                deliveryFeeText,
                freeDeliveryInfoText,
                ratingLabel,
                rfoSaleMessage,
                rfoCountText,
                true,
                true,
                iconClickAction,
                item.hasDeliveryPass()
            )
        }

        fun bind(item: RestaurantViewItem) {
            binding.render(createState(view.resources, item, orderPreparation) {
                // Logs the state the click leads to. A null isFavourite counts as false, so null
                // or false logs true, and true logs false.
                analytics.trackEvent(GoogleTagManager.Capture.FavouritesViewAllClickCapture(!(item.reference.isFavourite ?: false), FavouriteClickLocation.FAVOURITES_CAROUSEL))
                // Each value from the click flow is replaced by a fresh isFavourite lookup, so the
                // icon shows the view model's state and not the emitted value.
                this@FavouriteViewHolder.isFavouriteFlow = favouritesViewModel.favouriteIconClicked(item.reference).map { favouritesViewModel.isFavourite(item.reference) }
                // Every click launches its own collector for the flow stored just above.
                launch {
                    isFavouriteFlow?.collect {
                        binding.content.setFavouriteIcon(isFavourite = it)
                    }
                }
            })
            // Each bind starts a collector, so favourites changed elsewhere also update this
            // tile's icon.
            launch {
                favouritesViewModel.getFavouriteListFlow().collect {
                    binding.content.setFavouriteIcon(
                        isFavourite = favouritesViewModel.isFavourite(item.reference)
                    )
                }
            }
            // The listener is replaced on each bind and hands tileClicked the underlying
            // RestaurantSummary, not the view item.
            view.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(view: View) {
                    tileClicked.invoke(item.reference)
                }
            })
        }
    }

    /**
     * Header row used to split the favourites list into titled sections.
     */
    class SectionViewHolder(
        val binding: ViewSectionTitleBinding
    ) : FavouriteTileViewHolder(binding.root) {
        /**
         * Bind [SectionTitleView] to views
         */
        fun bind(item: SectionTitleView) {
            binding.title.run {
                text = item.title
                // The colour comes from a theme attribute, so it follows the current theme.
                setTextColor(context.getColorFromAttr(R.attr.content_default))
            }
            // Do not display clear button for favourites
            binding.clearSort.run {
                setVisible(false)
            }
            // The background also comes from the theme, matching the default background.
            binding.root.background = binding.root.context.getDrawableFromAttr(R.attr.background_default)
        }
    }
}
