/*
 * Shows a banner row in the item menu list with the banner's title and, for offer banners, an
 * offers icon. The title is always set; the icon is shown for OFFER and hidden for UNKNOWN.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.BannerType
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.menu.item.concrete.databinding.ItemBannerLayoutBinding
import ca.lorsazo.customer.uikit.R

class ItemBannerViewHolder ( private val binding: ItemBannerLayoutBinding):
 RecyclerView.ViewHolder(binding.root), Bindable<MenuItemsAdapter.ItemBanner> {

    override fun bind(data: MenuItemsAdapter.ItemBanner) {
        binding.freeItemTitleTextView.text = data.banner.title

        // Other banner types leave the image visibility as it was from the previous bind of this
        // recycled holder.
        when (data.banner.type) {
            BannerType.OFFER -> {
                binding.freeItemImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_offers
                    )
                )
                binding.freeItemImageView.show()
            }
            BannerType.UNKNOWN -> {
                binding.freeItemImageView.hide()
            }
            else -> {}
        }


    }


}
