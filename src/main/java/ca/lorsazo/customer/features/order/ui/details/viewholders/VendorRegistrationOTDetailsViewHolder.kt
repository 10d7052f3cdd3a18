/*
 * Fills a vendor registration row, showing the tax and alcohol licence groups only for non-blank
 * values.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import com.lorretor.lorsazo_android.databinding.ViewOtVendorRegistrationBinding

class VendorRegistrationOTDetailsViewHolder(
  private val binding: ViewOtVendorRegistrationBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: VendorRegistrationModel) = with(binding) {
    // Null or blank values hide the group explicitly, so a recycled row never leaves a previous
    // item's group visible.
    if (!item.gstHst.isNullOrBlank()) {
      gstGroup.show()
      gstTitle.setText(item.gstHst)
    } else {
      gstGroup.hide()
    }

    if (!item.alcoholLicense.isNullOrBlank()) {
      alcoholGroup.show()
      alcoholTitle.setText(item.alcoholLicense)
    } else {
      alcoholGroup.hide()
    }
  }
}
