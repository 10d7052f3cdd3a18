/*
 * Shows category tiles as a horizontal carousel inside the restaurants list, snapping to a tile
 * when scrolling stops. Tile clicks and the start of a user drag are both reported through the
 * shared onEvent callback as restaurant adapter events. The lazy adapter is first read in init, so
 * it already exists when bind only has to submit the new tile list. Saving reports the empty
 * state, while restoring passes a given parcelable on to the layout manager.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesCarouselAdapter
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesTilesDecorator
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTilesBinding

data class CategoriesTilesViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val binding: ViewCategoriesTilesBinding,
) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {

    private val tilesAdapter: CategoriesCarouselAdapter by lazy {
        CategoriesCarouselAdapter { item -> onEvent(RestaurantAdapterEvent.Categories.OnCategoriesCarouselClick(item)) }
    }

    init {
        binding.recyclerView.apply {
            adapter = tilesAdapter
            addItemDecoration(
                CategoriesTilesDecorator(context.resources)
            )
            LinearSnapHelper().attachToRecyclerView(this)
            // Only the change into SCROLL_STATE_DRAGGING raises an event, so idle and settling
            // changes, such as the snap after a fling, stay silent.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        onEvent(RestaurantAdapterEvent.Categories.OnScrollStateDragged)
                    }
                }
            })
        }
    }

    fun bind(item: RestaurantsListItem.CategoriesTilesView) {
        tilesAdapter.submitList(item.tiles)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // With no layout manager set, the safe call drops the state without error.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
    }

    // The carousel's scroll position is not persisted.
    override fun onSaveInstanceState(): Parcelable = AbsSavedState.EMPTY_STATE
}
