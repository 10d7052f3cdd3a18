/*
 * Binds a DeliveryImageModel to its tile in a list row. The click listener and order number are
 * always set. Only when a border is wanted does it add margins and turn the border on.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.orderreview.concrete.databinding.DeliveryImageItemViewBinding
import ca.lorsazo.customer.uikit.R

class DeliveryImageViewHolder(val binding: DeliveryImageItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DeliveryImageModel) {

        binding.deliveryImageTile.setClickListener(item.clickListener)
        binding.deliveryImageTile.setOrderDetails(item.orderNumber.toString())

        if (!item.displayBorder) return

        val layoutParams = binding.deliveryImageTile.layoutParams as ViewGroup.MarginLayoutParams
        val margin = binding.deliveryImageTile.resources.getDimension(R.dimen.marginDefault).toInt()
        // The top margin stays zero, and the same default dimension is used for the left, right
        // and bottom margins.
        layoutParams.setMargins(margin, 0, margin, margin)

        binding.deliveryImageTile.layoutParams = layoutParams
        binding.deliveryImageTile.displayBorder(item.displayBorder)
    }
}
