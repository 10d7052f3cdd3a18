/*
 * Shows RestaurantViewItem rows in a RecyclerView. Each holder gets an inflated search restaurant
 * summary row and the same dialog view model. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding

class RestaurantListDialogAdapter(private val vm: RestaurantListDialogViewModel) :
  ListAdapter<RestaurantViewItem, RestaurantListDialogItemViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: RestaurantListDialogItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    position: Int
  ): RestaurantListDialogItemViewHolder {
    // Inflated with attachToRoot set to false, because RecyclerView attaches the row view itself.
    val binding =
      ViewSearchRestaurantSummaryRowBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    return RestaurantListDialogItemViewHolder(vm, binding)
  }

  companion object {
    val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<RestaurantViewItem>() {
        override fun areItemsTheSame(
          oldItem: RestaurantViewItem,
          newItem: RestaurantViewItem
        ): Boolean {
          // Identity here is the same as full equality. An item whose contents change therefore
          // counts as one removal and one insertion, not as an update in place.
          return areContentsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
          oldItem: RestaurantViewItem,
          newItem: RestaurantViewItem
        ): Boolean {
          return oldItem == newItem
        }
      }
  }
}
