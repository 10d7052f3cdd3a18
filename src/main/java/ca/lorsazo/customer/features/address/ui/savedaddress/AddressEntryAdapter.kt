/*
 * Shows address entries in a RecyclerView, inflating one row binding per holder and giving every
 * holder the same view model, which formats the row text and receives the row taps.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

internal class AddressEntryAdapter(val vm: AddressSelectionViewModel) : ListAdapter<AddressEntry, AddressEntryViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressEntry>() {
            // Identity is full equality, so an entry whose fields change is diffed as one removed
            // and one inserted row rather than as one updated row.
            override fun areItemsTheSame(old: AddressEntry, new: AddressEntry): Boolean =
                areContentsTheSame(old, new)

            override fun areContentsTheSame(old: AddressEntry, new: AddressEntry): Boolean =
                old == new
        }
    }

    override fun onBindViewHolder(holder: AddressEntryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AddressEntryViewHolder {
        // The row is not attached to the parent here, because RecyclerView attaches the holder's
        // view itself.
        val binding = ViewAddressRowAltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressEntryViewHolder(vm, binding)
    }
}
