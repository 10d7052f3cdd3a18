/*
 * Fills one address row with text formatted by the view model and passes the shown entry to the
 * view model's addressBarRowSelected when the row is tapped.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

internal class AddressEntryViewHolder(
    private val vm: AddressSelectionViewModel,
    private val binding: ViewAddressRowAltBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is set again on every bind, so a recycled row reports the entry it now
     * shows.
     */
    fun bind(entry: AddressEntry) {
        binding.address.text = vm.getAddressText(entry)
        binding.province.text = vm.getProvinceText(entry)
        binding.root.setOnClickListener {
            vm.addressBarRowSelected.accept(entry)
        }
    }
}
