/*
 * Binds a delivery image list entry into its tile view. It adds spacing and a border when the item
 * asks for one, and passes on the click listener and order number.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.ViewGroup
import ca.lorsazo.customer.orderreview.concrete.databinding.DeliveryImageItemViewBinding
import ca.lorsazo.customer.uikit.R

class DeliveryImageHolder(val binding: DeliveryImageItemViewBinding)
    : ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        // Any other item type is ignored, so the tile keeps whatever it already showed.
        if (data !is AdapterReviewItems.DeliveryImageItem) return
        binding.deliveryImageTile.apply {
            if (data.displayBorder) {
                // With a border, the tile gets the default margin on the left, right and bottom
                // and none on top.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                            resources.getDimension(R.dimen.marginDefault).toInt(),
                            0,
                            resources.getDimension(R.dimen.marginDefault).toInt(),
                            resources.getDimension(R.dimen.marginDefault).toInt()
                    )
                }
                displayBorder(true)
            }
            setClickListener(data.clickListener)
            setOrderDetails(data.orderNumber.toString())

        }
    }
}
