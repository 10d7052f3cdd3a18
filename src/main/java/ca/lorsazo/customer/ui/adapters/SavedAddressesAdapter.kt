/*
 * Shows saved addresses in a RecyclerView as header, address and add-address rows, and passes taps
 * to the shared SavedAddressesViewModel. Each new list given to this ListAdapter is diffed with
 * DIFF_CALLBACK. Each row's viewType then picks a holder class in onCreateViewHolder, and
 * onBindViewHolder binds a row only to the holder of its own kind. Holders that take input push
 * Unit or an address reference into vm.addAddressClicked, addressClicked or deleteAddressClicked.
 * Address rows with no reference are shown grey and disabled, with no delete icon.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.extensions.inflateViewHolder
import ca.lorsazo.customer.view.SavedAddressesViewModel

import com.lorretor.lorsazo_android.R

class SavedAddressesAdapter(
    val vm: SavedAddressesViewModel
) : ListAdapter<AddressesListElem, SavedAddressesAdapter.SavedAddressesViewHolder>(
            DIFF_CALLBACK
        ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressesViewHolder {
        // viewType is used as an index into ViewTypes.values(), so it must be a valid ordinal, or
        // the lookup throws ArrayIndexOutOfBoundsException. The when has no else, so every
        // constant must map to a holder here.
        return when (AddressesListElem.ViewTypes.values()[viewType]) {
            AddressesListElem.ViewTypes.HEADER -> SavedAddressesViewHolder.CountryViewHolder.create(parent)
            AddressesListElem.ViewTypes.ADDRESS -> SavedAddressesViewHolder.AddressViewHolder.create(parent, vm)
            AddressesListElem.ViewTypes.ADD_ADDRESS -> SavedAddressesViewHolder.AddAddressViewHolder.create(parent, vm)
        }
    }

    override fun onBindViewHolder(holder: SavedAddressesViewHolder, position: Int) {
        // A row is bound only when the holder's kind matches the row's kind. On a mismatch the
        // holder is left unbound.
        when (val item = getItem(position)) {
            is AddressesListElem.AddressRow ->
                if (holder is SavedAddressesViewHolder.AddressViewHolder) holder.bind(item)
            is AddressesListElem.AddAddressRow ->
                if (holder is SavedAddressesViewHolder.AddAddressViewHolder) holder.bind()
            is AddressesListElem.HeaderRow ->
                if (holder is SavedAddressesViewHolder.CountryViewHolder) holder.bind(headerType = item.headerType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * The private constructor lets only the nested holder classes extend this base.
     */
    abstract class SavedAddressesViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
        class AddAddressViewHolder(
            view: View,
            val vm: SavedAddressesViewModel
        ) : SavedAddressesViewHolder(view) {

            companion object {
                fun create(parent: ViewGroup, vm: SavedAddressesViewModel): AddAddressViewHolder {
                    val view = inflateViewHolder(
                        parent,
                        R.layout.view_saved_add_address_row
                    )
                    return AddAddressViewHolder(
                        view,
                        vm
                    )
                }
            }

            fun bind() {
                // Each bind calls clicks again on the same itemView. A tap sends Unit, so the
                // event carries no row data.
                itemView.clicks {
                    vm.addAddressClicked.accept(Unit)
                }
            }
        }

        class CountryViewHolder(view: View) : SavedAddressesViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): CountryViewHolder {
                    val v =
                        inflateViewHolder(
                            parent,
                            R.layout.view_saved_address_header
                        )
                    return CountryViewHolder(v)
                }
            }

            fun bind(headerType: AddressesListElem.HeaderTypes) {
                // The !! makes a layout without this id fail with a NullPointerException at bind
                // time.
                itemView.findViewById<TextView>(R.id.vsa_header_name)!!.also {
                    // headerType.text is a string resource id, resolved through the row's context.
                    it.text = itemView.context.getString(headerType.text)
                }
            }
        }

        class AddressViewHolder(
            view: View,
            val vm: SavedAddressesViewModel
        ) : SavedAddressesViewHolder(view) {

            companion object {
                fun create(parent: ViewGroup, vm: SavedAddressesViewModel): AddressViewHolder {
                    val v = inflateViewHolder(
                        parent,
                        R.layout.view_saved_address_row
                    )
                    return AddressViewHolder(
                        v,
                        vm
                    )
                }
            }

            /**
             * Both colors are resolved once, when the holder is built. They are reused on every
             * bind, because a recycled holder may switch between the grey and black states.
             */
            private val greyText =
                ContextCompat.getColor(itemView.context, R.color.greyText)
            private val primaryBlack =
                ContextCompat.getColor(itemView.context, R.color.primaryBlack)

            fun bind(address: AddressesListElem.AddressRow) {
                itemView.findViewById<TextView>(R.id.vsa_address_name)!!.also {
                    it.text = address.fullAddress
                }

                // With None the row cannot be opened or deleted. With Some, reference.t is the
                // value sent to vm on each tap.
                when (val reference = address.reference) {
                    is None -> {
                        itemView.isEnabled = false
                        // The icon is hidden here whatever enableDelete says, since there is no
                        // reference to delete.
                        itemView.findViewById<ImageView>(R.id.vsa_delete)!!.visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.vsa_address_name)!!
                            .setTextColor(greyText)
                    }
                    is Some -> {
                        // The icon shows only with a reference and enableDelete true. For example,
                        // Some with enableDelete false gives a black, tappable row with no delete
                        // icon.
                        itemView.findViewById<ImageView>(R.id.vsa_delete)!!.visibility =
                            if (address.enableDelete) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.vsa_address_name)!!
                            .setTextColor(primaryBlack)
                        // A recycled holder last bound to a None row arrives disabled and grey, so
                        // this branch restores the enabled, black state.
                        itemView.isEnabled = true
                        itemView.clicks {
                            vm.addressClicked.accept(reference.t)
                        }

                        itemView.findViewById<ImageView>(R.id.vsa_delete)!!.clicks {
                            vm.deleteAddressClicked.accept(reference.t)
                        }
                    }
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AddressesListElem> =
            object : DiffUtil.ItemCallback<AddressesListElem>() {
                override fun areItemsTheSame(old: AddressesListElem, elem: AddressesListElem): Boolean {
                    // Any two add-address rows count as the same item, as do two headers with
                    // equal headerType.
                    if (old is AddressesListElem.AddAddressRow && elem is AddressesListElem.AddAddressRow) return true
                    if (old is AddressesListElem.HeaderRow && elem is AddressesListElem.HeaderRow) {
                        return old.headerType == elem.headerType
                    }
                    if (old is AddressesListElem.AddressRow && elem is AddressesListElem.AddressRow) {
                        // Address rows are matched by text alone. Suppose the text stays the same
                        // but the reference goes from None to Some. The row counts as the same
                        // item, its contents differ, so it rebinds and turns black and enabled.
                        return old.fullAddress == elem.fullAddress
                    }
                    // Rows of different kinds are never the same item, so a change of kind becomes
                    // a remove plus an insert.
                    return false
                }

                // Only these fields decide a rebind. For addresses, that is the reference,
                // enableDelete and the text.
                override fun areContentsTheSame(old: AddressesListElem, elem: AddressesListElem): Boolean {
                    if (old is AddressesListElem.AddAddressRow && elem is AddressesListElem.AddAddressRow) return true
                    if (old is AddressesListElem.HeaderRow && elem is AddressesListElem.HeaderRow) {
                        return old.headerType == elem.headerType
                    }
                    if (old is AddressesListElem.AddressRow && elem is AddressesListElem.AddressRow) {
                        return old.reference == elem.reference && old.enableDelete == elem.enableDelete
                                && old.fullAddress == elem.fullAddress
                    }
                    return false
                }
            }
    }
}
