/*
 * Displays PartnerDialogInformationCell items in a RecyclerView. Each row inflates an
 * ItemPartnerInformationBinding and passes it, with the shared Formatter, to a
 * PartnerInformationViewHolder, which binds the cell. List updates are diffed by ListAdapter using
 * DIFF_CALLBACK.
 */
package ca.lorsazo.customer.features.partnerinformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCell
import com.lorretor.lorsazo_android.databinding.ItemPartnerInformationBinding

class PartnerInformationAdapter(private val formatter: Formatter) : ListAdapter<PartnerDialogInformationCell, PartnerInformationViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: PartnerInformationViewHolder, position: Int) {
        val dialogInformationCell = getItem(position)
        holder.bind(dialogInformationCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerInformationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        val binding: ItemPartnerInformationBinding = ItemPartnerInformationBinding.inflate(LayoutInflater.from(parent.context),
                                                                                             parent,
                                                                                             false)
        return PartnerInformationViewHolder(binding, formatter)
    }

    companion object {

        /**
         * Both checks use equals. A cell whose content changed therefore counts as a different
         * item, so DiffUtil reports a removal plus an insertion rather than an in-place change,
         * and equal cells are not rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PartnerDialogInformationCell>() {
            override fun areItemsTheSame(oldItem: PartnerDialogInformationCell, newItem: PartnerDialogInformationCell): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PartnerDialogInformationCell, newItem: PartnerDialogInformationCell): Boolean {
                return oldItem == newItem
            }
        }
    }
}
