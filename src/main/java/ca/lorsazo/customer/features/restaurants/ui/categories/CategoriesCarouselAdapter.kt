/*
 * Shows category tiles in a horizontal RecyclerView list and reports taps through the onClick
 * lambda given to the adapter. Items arrive as a list submitted to ListAdapter, which uses
 * DIFF_CALLBACK to work out what changed. onBindViewHolder then passes each item and the same
 * onClick to its holder's bind. bind draws one of two looks: a small tinted template icon, or an
 * image that fills the tile with rounded corners.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import coil.load
import coil.transform.RoundedCornersTransformation
import com.lorretor.lorsazo_android.databinding.ViewCategoriesTileBinding

class CategoriesCarouselAdapter(
    val onClick: (viewItem: CategoriesViewItem) -> Unit
) : ListAdapter<CategoriesViewItem, CategoriesCarouselAdapter.CategoriesViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds one inflated tile binding; since holders are recycled, bind must reset every view
     * property that the other look may have changed.
     */
    class CategoriesViewHolder(val binding: ViewCategoriesTileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewItem: CategoriesViewItem, onClick: (viewItem: CategoriesViewItem) -> Unit) {
            binding.run {
                this.viewItem = viewItem
                root.setOnClickListener {
                    onClick(viewItem)
                }
                val categoriesTileIcon = binding.categoriesTileIcon
                if (viewItem.renderAsTemplate) {
                    // Reassigning the mutated params through the setter makes the view request a
                    // new layout; changing the fields in place alone would not.
                    categoriesTileIcon.layoutParams = categoriesTileIcon.layoutParams.apply {
                        width = ICON_WIDTH
                        height = ICON_HEIGHT
                    }
                    categoriesTileIcon.load(viewItem.imageUrl) {
                        transformations(RoundedCornersTransformation(0f))
                    }
                    // Template icons are tinted with the theme colour for secondary interactive
                    // content, resolved from the tile's context.
                    categoriesTileIcon.setColorFilter(
                        binding.root.context.getColorFromAttr(R.attr.content_interactive_secondary)
                    )
                    categoriesTileIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    categoriesTileIcon.layoutParams = categoriesTileIcon.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    categoriesTileIcon.load(viewItem.imageUrl) {
                        transformations(RoundedCornersTransformation(ICON_CORNER_RADIUS))
                    }
                    // Removes any tint left by an earlier template item bound to this recycled
                    // holder.
                    categoriesTileIcon.clearColorFilter()
                    categoriesTileIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        val binding =
            ViewCategoriesTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        holder.bind(getItem(position), onClick).exhaustive
    }

    companion object {
        const val ICON_CORNER_RADIUS = 120f
        val ICON_WIDTH = 28.dp
        val ICON_HEIGHT = 28.dp

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoriesViewItem>() {
            override fun areItemsTheSame(
                oldItem: CategoriesViewItem,
                newItem: CategoriesViewItem
            ): Boolean {
                // Items with the same id count as one tile, so a changed name or image updates in
                // place instead of showing as a remove and an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CategoriesViewItem,
                newItem: CategoriesViewItem
            ): Boolean {
                // Data class equality compares every field, including both restaurant lists.
                return oldItem == newItem
            }
        }
    }
}
