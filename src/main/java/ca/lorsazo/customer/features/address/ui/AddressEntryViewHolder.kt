/*
 * Fills one address row with text from the view model and, when the row is tapped, passes its
 * entry to the view model's addressBarRowSelected.
 */
package ca.lorsazo.customer.features.address.ui

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

class AddressEntryViewHolder(
        private val vm: AddressSelectionViewModel,
        private val binding: ViewAddressRowAltBinding
) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: AddressEntry) {
                binding.address.setText(vm.getAddressText(entry))
                binding.province.setText(vm.getProvinceText(entry))
                // The listener is set again on every bind, so a recycled row reports the entry it
                // shows now, not one it showed earlier.
                binding.root.setOnClickListener { vm.addressBarRowSelected.accept(entry) }
        }
}
