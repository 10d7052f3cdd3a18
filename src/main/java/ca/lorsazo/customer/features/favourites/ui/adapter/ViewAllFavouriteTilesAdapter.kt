/*
 * Shows a mixed list of favourite restaurant rows and section titles in a RecyclerView.
 * getItemViewType maps each item's runtime class to one of two view-type constants.
 * onCreateViewHolder builds the matching holder for that constant. onBindViewHolder then casts the
 * item at that position to the type that holder expects, so all three methods must agree on the
 * same two item classes.
 */
package ca.lorsazo.customer.features.favourites.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.cart.model.ICartParameters
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.shim.InvalidViewType
import ca.lorsazo.customer.shim.ListItem
import ca.lorsazo.customer.shim.SectionTitleView
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow

import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding

class ViewAllFavouriteTilesAdapter(
    private val vm: IFavouritesViewModel,
    private val cartParameters: ICartParameters,
    private val tileClicked: (RestaurantSummary) -> Unit,
    private val analytics: Analytics
) : ListAdapter<ListItem, FavouriteTileViewHolder>(DiffCallBack) {

    /**
     * getItemViewType and onCreateViewHolder must use these same two values.
     */
    companion object {
        const val FAVOURITE_TILE = 0
        const val SECTION_TILE = 1
    }

    /**
     * Any other ListItem subclass in the submitted list throws InvalidViewType, so lists may hold
     * only these two kinds.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RestaurantViewItem -> FAVOURITE_TILE
        is SectionTitleView -> SECTION_TILE
        else -> throw InvalidViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteTileViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FAVOURITE_TILE -> {
                // The row view is built in code rather than inflated. orderPreparation is read
                // from cartParameters each time a holder is created, so a recycled holder keeps
                // the value it was created with.
                FavouriteTileViewHolder.FavouriteViewHolder(vm, tileClicked, cartParameters.orderPreparation, RestaurantSummaryRow(parent.context), analytics)
            }
            SECTION_TILE -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                FavouriteTileViewHolder.SectionViewHolder(ViewSectionTitleBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                throw InvalidViewType()
            }
        }
    }

    /**
     * The casts are valid only because the holder's type came from the same item's class. The when
     * has no else branch, so it must cover every FavouriteTileViewHolder subclass, and a new
     * subclass needs a branch here.
     */
    override fun onBindViewHolder(holder: FavouriteTileViewHolder, position: Int) = when (holder) {
        is FavouriteTileViewHolder.FavouriteViewHolder -> holder.bind(getItem(position) as RestaurantViewItem)
        is FavouriteTileViewHolder.SectionViewHolder -> holder.bind(getItem(position) as SectionTitleView)
    }.exhaustive
}
