/*
 * Feeds AddressEntry lists to a RecyclerView: ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, creates holders from the inflated row binding, and binds each position's entry.
 * All holders share the one view model for text and tap handling.
 */
package ca.lorsazo.customer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.view.AddressSelectionViewModel

import com.lorretor.lorsazo_android.databinding.ViewAddressRowAltBinding

class AddressEntryAdapter(val vm: AddressSelectionViewModel)
    : ListAdapter<AddressEntry, AddressEntryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AddressEntryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflates without attaching, because RecyclerView attaches the row itself.
        val binding = ViewAddressRowAltBinding.inflate(layoutInflater, parent, false)
        return AddressEntryViewHolder(vm, binding)
    }

    override fun onBindViewHolder(holder: AddressEntryViewHolder, position: Int) {
        holder.bind(this.getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressEntry>() {
            // Items count as the same only when they are fully equal
            override fun areItemsTheSame(old: AddressEntry, new: AddressEntry): Boolean =
                    areContentsTheSame(old, new)
            // Item identity is the same as full equality here, so an edited entry is diffed as a
            // removal plus an insertion rather than as an in-place change.
            override fun areContentsTheSame(old: AddressEntry, new: AddressEntry): Boolean {
                return old == new
            }
        }
    }

}
