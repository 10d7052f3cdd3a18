/*
 * Turns restaurant offer list items into RecyclerView rows, with one holder kind per offer kind: a
 * flat discount banner, a bonus-points message, and a free item whose regular price is struck
 * through. Each holder's companion create inflates its own layout through DataBindingUtil, then an
 * adapter passes the matching list item to that holder's bind. Creation and binding are separate
 * steps, so one holder can be bound again and again as rows are recycled. The three create
 * functions differ only in layout, binding type and holder class.
 */
package ca.lorsazo.customer.features.restaurantoffers.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.restaurantoffers.adapters.RestaurantOffersListItem
import ca.lorsazo.customer.features.restaurantoffers.util.textWithRewardsIcon
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import ca.lorsazo.customer.uikit.text.formatRewardsPoints
import com.lorretor.lorsazo_android.databinding.ItemFlatDiscountOfferBinding
import com.lorretor.lorsazo_android.databinding.ItemFreeItemOfferBinding
import com.lorretor.lorsazo_android.databinding.ItemRfbOfferBinding

/**
 * Because the class is sealed, the only holder kinds are the three nested here, so a when over a
 * RestaurantOffersViewHolder can be exhaustive without an else branch.
 */
internal sealed class RestaurantOffersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class FlatDiscountViewHolder(
        private val binding: ItemFlatDiscountOfferBinding
    ) : RestaurantOffersViewHolder(binding.root) {

        fun bind(item: RestaurantOffersListItem.FlatDiscountOffer) {
            // Only the banner text is set, so a recycled row shows just the new offer's text.
            binding.itemFlatDiscountOfferText.text = item.offer.bannerText
        }

        companion object {
            fun create(parent: ViewGroup, lifecycle: Lifecycle): FlatDiscountViewHolder =
                with(parent.context) {
                    // Wrapping the parent's context in Theme_CustomerApp makes the row resolve its
                    // theme attributes from that theme, whatever theme the hosting screen uses.
                    val contextThemeWrapper = ContextThemeWrapper(
                        this,
                        R.style.Theme_CustomerApp
                    )

                    // Cloning the inflater into the wrapper makes views inflated by it get the
                    // themed context rather than the one the inflater was first obtained from.
                    val inflater = LayoutInflater.from(contextThemeWrapper)
                        .cloneInContext(contextThemeWrapper)

                    // The parent is passed only so the root gets matching layout params;
                    // attachToParent is false because RecyclerView attaches rows itself. The
                    // component built from the lifecycle is what the layout's binding expressions
                    // use.
                    val binding: ItemFlatDiscountOfferBinding = DataBindingUtil.inflate(
                        inflater,
                        com.lorretor.lorsazo_android.R.layout.item_flat_discount_offer,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )

                    FlatDiscountViewHolder(binding)
                }
        }
    }

    class RestaurantFundedBonusViewHolder(
        private val binding: ItemRfbOfferBinding
    ) : RestaurantOffersViewHolder(binding.root) {

        fun bind(item: RestaurantOffersListItem.RfbOffer) {
            // With no points there is no message, so the text is cleared before returning.
            val points = item.offer.points?.toInt() ?: run {
                binding.itemRfbOfferText.text = ""
                return
            }

            val resources = itemView.resources
            val firstSection = resources.getString(
                ca.lorsazo.customer.menu.core.R.string.rfo_message_part_1,
                formatRewardsPoints(points)
            )
            val secondSection = resources.getString(ca.lorsazo.customer.menu.core.R.string.rfo_message_part_2)
            // With no minimum subtotal this section is the empty string, so the second part of the
            // message ends in a single trailing space after the join below.
            val thirdSection = item.offer.minimumSubtotal?.let {
                resources.getString(
                    ca.lorsazo.customer.menu.core.R.string.rfo_message_part_3,
                    formatCentsToDollars(it.toLong(), 0)
                )
            }.orEmpty()

            // The color is set on every bind that reaches this line, so it does not depend on
            // whatever the recycled view held before.
            binding.itemRfbOfferText.setTextColor(resources.getColor(R.color.rfo_message_text_color))
            // The first section is passed on its own, and the second and third sections are joined
            // with one space into a single string.
            binding.itemRfbOfferText.text =
                textWithRewardsIcon(itemView.context, firstSection, "$secondSection $thirdSection")
        }

        companion object {
            fun create(parent: ViewGroup, lifecycle: Lifecycle): RestaurantFundedBonusViewHolder =
                with(parent.context) {
                    val contextThemeWrapper = ContextThemeWrapper(
                        this,
                        R.style.Theme_CustomerApp
                    )

                    val inflater = LayoutInflater.from(contextThemeWrapper)
                        .cloneInContext(contextThemeWrapper)

                    val binding: ItemRfbOfferBinding = DataBindingUtil.inflate(
                        inflater,
                        com.lorretor.lorsazo_android.R.layout.item_rfb_offer,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )

                    RestaurantFundedBonusViewHolder(binding)
                }
        }
    }

    class FreeItemViewHolder(
        private val binding: ItemFreeItemOfferBinding
    ) : RestaurantOffersViewHolder(binding.root) {

        fun bind(item: RestaurantOffersListItem.FreeItem) {
            val priceString = SpannableStringBuilder().apply {
                // The builder is empty here, so the span start captured below is 0 and the span
                // covers exactly the appended regular price.
                val strikeThrough = StrikethroughSpan()

                // Append strike through menu price
                val strikeLength = this.length
                append(item.regularPriceCents.formatCentsToDollars())
                // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the start of the price
                // would be struck too, while text appended after it would not.
                setSpan(strikeThrough, strikeLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // The title and description quote the order minimum when one exists; without one, the
            // title falls back to the item name and the description is left empty.
            item.offer.orderMinimum?.toLong()?.let { orderMinimum ->
                binding.itemFreeItemTitle.text = itemView.resources.getString(
                    ca.lorsazo.customer.menu.core.R.string.item_restaurant_offers_free_item_title,
                    item.itemName,
                    formatCentsToDollars(orderMinimum, 0)
                )
                binding.itemFreeItemDescription.text = itemView.resources.getString(
                    ca.lorsazo.customer.menu.core.R.string.item_restaurant_offers_free_item_subtext,
                    formatCentsToDollars(orderMinimum, 0)
                )
            } ?: run {
                binding.itemFreeItemTitle.text = item.itemName
                binding.itemFreeItemDescription.text = ""
            }
            // A null or empty URL hides the image, and the visibility is reset on every bind so a
            // recycled row never keeps the previous item's state.
            binding.itemFreeItemImage.visibility =
                if (!item.imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            item.imageUrl?.let { SimpleDraweeUtils.setImageUrl(binding.itemFreeItemImage, it) }
            // The struck-through regular price goes into the view named discounted price.
            binding.itemFreeItemDiscountedPrice.text = priceString
            // This view always shows zero cents formatted with the single-argument
            // formatCentsToDollars.
            binding.itemFreeItemPrice.text = 0L.formatCentsToDollars()
        }

        companion object {
            fun create(parent: ViewGroup, lifecycle: Lifecycle): FreeItemViewHolder =
                with(parent.context) {
                    val contextThemeWrapper = ContextThemeWrapper(
                        this,
                        R.style.Theme_CustomerApp
                    )

                    val inflater = LayoutInflater.from(contextThemeWrapper)
                        .cloneInContext(contextThemeWrapper)

                    val binding: ItemFreeItemOfferBinding = DataBindingUtil.inflate(
                        inflater,
                        com.lorretor.lorsazo_android.R.layout.item_free_item_offer,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )

                    FreeItemViewHolder(binding)
                }
        }
    }
}
