/*
 * RecyclerView adapter that lists disclaimer items, each shown as a title with a description below
 * it. The nested view holder owns the inflated binding, and bind copies one item's two fields into
 * it. Submitted lists are diffed with DIFF_CALLBACK, which compares items by equality.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuDisclaimerInformationItemBinding

internal class MenuDisclaimerInformationAdapter(

) : ListAdapter<MenuDisclaimerInformationItem, MenuDisclaimerInformationAdapter.MenuDisclaimerInformationItemViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Equality serves as both identity and content check, so an edited disclaimer is replaced
         * as a new row rather than updated in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuDisclaimerInformationItem>() {
            override fun areItemsTheSame(
                oldItem: MenuDisclaimerInformationItem,
                newItem: MenuDisclaimerInformationItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MenuDisclaimerInformationItem,
                newItem: MenuDisclaimerInformationItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuDisclaimerInformationItemViewHolder{
        val binding = ViewMenuDisclaimerInformationItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuDisclaimerInformationItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuDisclaimerInformationItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item).exhaustive
    }

    /**
     * Holds the binding so that bind can reach the title and description views without looking
     * them up again.
     */
    class MenuDisclaimerInformationItemViewHolder(
        val binding: ViewMenuDisclaimerInformationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so both fields are set on every bind to overwrite the values left
         * from an earlier item.
         */
        fun bind(viewItem: MenuDisclaimerInformationItem) {
            binding.menuDisclaimerInformationItemTitle.setText(viewItem.title)
            binding.menuDisclaimerInformationItemDescription.setText(viewItem.description)
        }
    }
}
