/*
 * Shows the GST/HST number and the alcohol license as two separate groups. Each group is visible
 * only when its string is neither null nor blank.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import com.lorretor.lorsazo_android.databinding.ViewOtVendorRegistrationBinding

class VendorRegistrationOTDetailsViewHolder(
    private val binding: ViewOtVendorRegistrationBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(gstHst: String?, alcoholLicense: String?) {
        // Null, empty and whitespace-only values all hide the group; setting visibility in both
        // branches keeps a recycled holder correct.
        if (gstHst.isNullOrBlank())
            binding.gstGroup.hide()
        else {
            binding.gstGroup.show()
            binding.gstTitle.text = gstHst
        }

        if (alcoholLicense.isNullOrBlank())
            binding.alcoholGroup.hide()
        else {
            binding.alcoholGroup.show()
            binding.alcoholTitle.text = alcoholLicense
        }
    }
}
