/*
 * Binds one grocery product tile into a reused list or grid row: name, formatted price with an
 * optional struck-through original price, availability state, image, quick-add control and row
 * width. Every view it changes is set in both branches, so a recycled row keeps nothing from an
 * earlier item. Each bind also restarts a coroutine on the parent lifecycle that copies the
 * enabled-state flow onto the root view. It then installs a click listener that builds navigation
 * params from the bound item. Image URLs come from a tiered helper that returns the largest
 * non-empty URL allowed by a cap.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductImageUrl
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesMenuItemBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryProductTile
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import coil.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GroceriesProductViewHolder(
    val binding: ItemGroceriesMenuItemBinding,
    val parentLifecycle: Lifecycle,
    val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase,
    val onProductClick: (GroceriesMenuParams) -> Unit,
) : GroceriesItemViewHolder(binding.root) {

    /**
     * Collector from the previous bind, cancelled before each new launch so a recycled holder
     * never has two collectors writing isEnabled to the same root view.
     */
    private var enabledJob: Job? = null

    fun bind(groceriesItem: GroceryProductTile, isGrid: Boolean) {

        binding.groceriesMenuItemName.text = groceriesItem.name
        binding.groceriesMenuItemPrice.text = groceriesItem.price.formatCentsToDollars()

        // A crossout price is shown struck through and turns the price content_positive; otherwise
        // the crossout view is hidden and the default color restored.
        if (groceriesItem.crossout != null) {
            val priceCrossedOut = groceriesItem.crossout.formatCentsToDollars()

            val builder = SpannableStringBuilder().apply {
                // The builder is new, so start is 0 and the span covers the whole crossed-out
                // price.
                val start = this.length
                append(priceCrossedOut)
                setSpan(
                    StrikethroughSpan(),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            binding.groceriesMenuItemCrossOutPrice.text = builder
            // Shown only for available items, matching the regular price view below.
            binding.groceriesMenuItemCrossOutPrice.toggleVisibility(groceriesItem.available)
            binding.groceriesMenuItemPrice.setTextColor(binding.root.context.getColorFromAttr(
                ca.lorsazo.customer.uikit.R.attr.content_positive))
        } else {
            binding.groceriesMenuItemCrossOutPrice.toggleVisibility(false)
            binding.groceriesMenuItemPrice.setTextColor(binding.root.context.getColorFromAttr(
                ca.lorsazo.customer.uikit.R.attr.content_default))
        }

        binding.groceriesMenuItemQuickAdd.setUp(groceriesItem.reference, parentLifecycle)

        val available = groceriesItem.available
        binding.groceriesMenuItemPrice.toggleVisibility(available)
        binding.groceriesMenuItemSoldOut.toggleVisibility(!available)
        // Available items draw the image at alpha 1.0, sold-out ones at 0.5.
        binding.groceriesMenuItemImage.alpha = if (available) {
                IMAGE_ALPHA_TRANSPARENT
            } else {
                IMAGE_ALPHA_50_PERCENT
            }

        // The tile caps the image at MEDIUM, while the click below uses the default LARGE cap;
        // with no usable URL the placeholder is loaded directly.
        getHighestResolutionImagine(
            groceriesItem.imageUrl, ImageResolution.MEDIUM
        )?.let {
            binding.groceriesMenuItemImage.load(it) {
                crossfade(true)
                placeholder(R.drawable.partner_logo_placeholder)
                error(R.drawable.partner_logo_placeholder)
            }
        } ?: run {
            binding.groceriesMenuItemImage.load(R.drawable.partner_logo_placeholder)
        }

        // Enable or disable the tile as the buttons' enabled state changes
        enabledJob?.cancel()
        // Launched in the lifecycle's scope, so collection stops when that lifecycle is destroyed
        // or on the next bind.
        enabledJob = parentLifecycle.coroutineScope.launch {
            groceriesButtonsEnabledUseCase.observeEnabled().collect {
                binding.root.isEnabled = it
            }
        }


        // A new listener each bind captures the current item; the last argument is true whenever a
        // ProductImageUrl object exists, even if all its URLs are empty.
        binding.root.setOnClickListener(
            object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    onProductClick(
                        GroceriesMenuParams(
                            groceriesItem.id,
                            groceriesItem.name,
                            groceriesItem.orderType,
                            groceriesItem.reference.cartDetails.canInstantAdd,
                            getHighestResolutionImagine(groceriesItem.imageUrl),
                            groceriesItem.imageUrl != null,
                        )
                    )
                }
            }
        )

        setViewSizes(isItemGrid = isGrid)
    }

    enum class ImageResolution {
        SMALL, MEDIUM, LARGE
    }

    /**
     * Checks tiers from largest down and returns the first non-empty URL that maxTier allows, with
     * small accepted at any cap. Example: large and medium set with maxTier MEDIUM gives medium,
     * while only large set with maxTier MEDIUM gives null.
     */
    private fun getHighestResolutionImagine(
        productImage: ProductImageUrl?,
        maxTier: ImageResolution = ImageResolution.LARGE
    ): String? {
        return when {
            !productImage?.large.isNullOrEmpty() && maxTier >= ImageResolution.LARGE -> productImage?.large
            !productImage?.medium.isNullOrEmpty() && maxTier >= ImageResolution.MEDIUM -> productImage?.medium
            !productImage?.small.isNullOrEmpty() -> productImage?.small
            else -> null
        }
    }

    /**
     * Grid items fill the parent width; other lists use groceries_menu_item_width, truncated to
     * whole pixels.
     */
    private fun setViewSizes(isItemGrid: Boolean) {
        if (isItemGrid) {
            setProductItemListMargins()
        } else {
            setCategorizedListMargins()
        }
    }

    private fun setProductItemListMargins() {
        val layoutParams = binding.root.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams = layoutParams
    }

    private fun setCategorizedListMargins() {
        val layoutParams = binding.root.layoutParams
        layoutParams.width = binding.root.resources.getDimension(R.dimen.groceries_menu_item_width).toInt()
        binding.root.layoutParams = layoutParams
    }

    private companion object {
        const val IMAGE_ALPHA_TRANSPARENT = 1.0f
        const val IMAGE_ALPHA_50_PERCENT = 0.5f
    }
}
