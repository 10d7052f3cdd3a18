/*
 * Shows a list of AddressesListElem rows of three kinds (section headers, saved addresses and an
 * add-address row) in a RecyclerView. Each element's viewType is used as an index into
 * AddressesListElem.ViewTypes to pick which holder to inflate. onBindViewHolder then fills a
 * holder only when its class matches the element's subtype. Address and add-address holders keep
 * the view model and forward taps into its consumers, so the screen reacts through the view model
 * rather than through the adapter.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.databinding.ViewSavedAddAddressRowBinding
import com.lorretor.lorsazo_android.databinding.ViewSavedAddressHeaderBinding
import com.lorretor.lorsazo_android.databinding.ViewSavedAddressRowBinding

class SavedAddressesAdapter(
    val vm: SavedAddressesViewModel
) : ListAdapter<AddressesListElem, SavedAddressesAdapter.SavedAddressesViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AddressesListElem> = object :
            DiffUtil.ItemCallback<AddressesListElem>() {
            // Identity: headers match by type, address rows by their displayed text, and any two
            // add-address rows count as one item; rows of different kinds never match.
            override fun areItemsTheSame(
                old: AddressesListElem,
                new: AddressesListElem
            ): Boolean =
                when {
                    old is AddressesListElem.AddAddressRow && new is AddressesListElem.AddAddressRow -> true
                    old is AddressesListElem.HeaderRow && new is AddressesListElem.HeaderRow -> old.headerType == new.headerType
                    // Example: a row whose text stays the same but whose reference goes from None
                    // to Some is the same item with changed contents, so DiffUtil rebinds it in
                    // place instead of removing and inserting it.
                    old is AddressesListElem.AddressRow && new is AddressesListElem.AddressRow -> old.fullAddress == new.fullAddress
                    else -> false
                }

            override fun areContentsTheSame(
                old: AddressesListElem,
                new: AddressesListElem
            ): Boolean =
                when {
                    old is AddressesListElem.AddAddressRow && new is AddressesListElem.AddAddressRow -> true
                    old is AddressesListElem.HeaderRow && new is AddressesListElem.HeaderRow -> old.headerType == new.headerType
                    // The reference, enableDelete and the address text are compared, so a
                    // change to any of them rebinds the row.
                    old is AddressesListElem.AddressRow && new is AddressesListElem.AddressRow -> {
                        old.reference == new.reference && old.enableDelete == new.enableDelete && old.fullAddress == new.fullAddress
                    }
                    else -> false
                }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value must be a valid index into AddressesListElem.ViewTypes.values(), since
        // onCreateViewHolder looks it up by position there; an out-of-range value throws.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: SavedAddressesViewHolder, position: Int) {
        val elem = getItem(position)
        // A holder whose class doesn't match the element's subtype is left as it was, because none
        // of the branches run.
        if (holder is SavedAddressesViewHolder.AddressViewHolder && elem is AddressesListElem.AddressRow) {
            holder.bind(elem)
        } else if (holder is SavedAddressesViewHolder.AddAddressViewHolder && elem is AddressesListElem.AddAddressRow) {
            holder.bind()
        } else if (holder is SavedAddressesViewHolder.CountryViewHolder && elem is AddressesListElem.HeaderRow) {
            holder.bind(elem.headerType)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavedAddressesViewHolder {
        // The when is an expression over every ViewTypes constant, so it needs no else branch;
        // adding a constant stops this compiling until a holder is chosen for it.
        return when (AddressesListElem.ViewTypes.values().get(viewType)) {
            AddressesListElem.ViewTypes.HEADER -> SavedAddressesViewHolder.CountryViewHolder.create(parent)
            AddressesListElem.ViewTypes.ADDRESS -> SavedAddressesViewHolder.AddressViewHolder.create(parent, vm)
            AddressesListElem.ViewTypes.ADD_ADDRESS -> SavedAddressesViewHolder.AddAddressViewHolder.create(parent, vm)
        }
    }

    /**
     * The private constructor limits the holder kinds to the nested classes, each built through
     * its companion create.
     */
    abstract class SavedAddressesViewHolder private constructor(
        view: ViewDataBinding
    ) : RecyclerView.ViewHolder(view.root) {

        class AddAddressViewHolder(
            binding: ViewSavedAddAddressRowBinding,
            val vm: SavedAddressesViewModel
        ) : SavedAddressesViewHolder(binding) {
            fun bind() {
                // Tapping anywhere on the row sends Unit to addAddressClicked, since the row
                // carries no data.
                itemView.clicks {
                    vm.addAddressClicked.accept(Unit)
                }
            }

            companion object {
                fun create(parent: ViewGroup, vm: SavedAddressesViewModel): AddAddressViewHolder {
                    // attachToRoot is false because RecyclerView adds the item view to the parent
                    // itself; the parent still supplies the layout params.
                    val binding: ViewSavedAddAddressRowBinding =
                        ViewSavedAddAddressRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )

                    return AddAddressViewHolder(binding, vm)
                }
            }
        }

        class AddressViewHolder(
            private val binding: ViewSavedAddressRowBinding,
            val vm: SavedAddressesViewModel
        ) : SavedAddressesViewHolder(binding) {

            /**
             * Both colours are resolved from theme attributes once per holder and reused on every
             * bind.
             */
            private val greyText = itemView.context.getColorFromAttr(R.attr.content_subdued)
            private val primaryBlack = itemView.context.getColorFromAttr(R.attr.content_default)

            fun bind(address: AddressesListElem.AddressRow) {
                binding.vsaAddressName.text = address.fullAddress

                // The reference decides the row's state: None gives a greyed, disabled row with no
                // delete button, and Some gives an active row.
                when (val addressReference = address.reference) {
                    is None -> {
                        itemView.isEnabled = false
                        binding.vsaDelete.isVisible = false
                        binding.vsaAddressName.setTextColor(greyText)
                    }
                    is Some -> {
                        // The Address inside Some is captured by both click handlers, so the row
                        // and its delete button report the same address.
                        val addressDelivery = addressReference.t
                        // The delete button shows only when the row has a reference and
                        // enableDelete is true.
                        binding.vsaDelete.isVisible = address.enableDelete
                        binding.vsaAddressName.setTextColor(primaryBlack)
                        itemView.isEnabled = true
                        itemView.clicks {
                            vm.addressClicked.accept(addressDelivery)
                        }
                        binding.vsaDelete.clicks {
                            vm.deleteAddressClicked.accept(addressDelivery)
                        }
                    }
                }
            }

            companion object {
                fun create(parent: ViewGroup, vm: SavedAddressesViewModel): AddressViewHolder {
                    val binding: ViewSavedAddressRowBinding =
                        ViewSavedAddressRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )

                    return AddressViewHolder(binding, vm)
                }
            }
        }

        class CountryViewHolder(private val binding: ViewSavedAddressHeaderBinding) :
            SavedAddressesViewHolder(binding) {

            fun bind(headerType: AddressesListElem.HeaderTypes) {
                // headerType.text is a string resource id, resolved against the item's context.
                val header: String = itemView.context.getString(headerType.text)
                binding.vsaHeaderName.text = header
            }

            companion object {
                fun create(parent: ViewGroup): CountryViewHolder {
                    val binding: ViewSavedAddressHeaderBinding =
                        ViewSavedAddressHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )

                    return CountryViewHolder(binding)
                }
            }
        }
    }
}
