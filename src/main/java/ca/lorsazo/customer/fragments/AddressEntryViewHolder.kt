/*
 * Shows one address row with text formatted by the view model and reports taps on the row back to
 * the view model.
 */
package ca.lorsazo.customer.fragments

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.view.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

class AddressEntryViewHolder(
    private val vm: AddressSelectionViewModel,
    private val binding: ViewAddressRowAltBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: AddressEntry) {
        binding.address.text = vm.getAddressText(entry)
        binding.province.text = vm.getProvinceText(entry)
        // The listener is replaced on each bind, so a recycled row reports the entry it currently
        // shows.
        binding.root.setOnClickListener {
            vm.addressBarRowSelected.accept(entry)
        }
    }
}
