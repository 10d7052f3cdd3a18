/*
 * Shows a list of AddressEntry as rows. Each row gets an inflated binding and the view model, so
 * row text and taps go through the view model. ListAdapter compares entries with DIFF_CALLBACK to
 * work out which rows changed.
 */
package ca.lorsazo.customer.features.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

class AddressEntryAdapter(
    val vm: AddressSelectionViewModel
) : ListAdapter<AddressEntry, AddressEntryViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AddressEntry> = object : DiffUtil.ItemCallback<AddressEntry>() {
            override fun areItemsTheSame(oldItem: AddressEntry, newItem: AddressEntry): Boolean {
                // Identity is full equality here, so an entry whose fields change is seen as one
                // item removed and another added, not as an update in place.
                return areContentsTheSame(oldItem, newItem)
            }
            override fun areContentsTheSame(oldItem: AddressEntry, newItem: AddressEntry): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressEntryViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets proper layout params.
        return AddressEntryViewHolder(vm, ViewAddressRowAltBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AddressEntryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
