/*
 * Inflates and binds one category row. create builds the binding, and bind shows the category name
 * and reports its id when the row is tapped.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemViewAllCategoriesBinding

internal class ViewAllCategoriesViewHolder(val binding: ItemViewAllCategoriesBinding, val categoryClicked: (id: String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup, categoryClicked: (id: String) -> Unit): ViewAllCategoriesViewHolder {
            // The last argument is false because RecyclerView attaches the row itself; attaching
            // here as well would add it to the parent twice.
            val binding = ItemViewAllCategoriesBinding.inflate(inflater, parent, false)
            return ViewAllCategoriesViewHolder(binding, categoryClicked)
        }
    }

    /**
     * Holders are recycled, so each call replaces the click listener; otherwise a reused row would
     * report the id of the category it showed before.
     */
    fun bind(category: ViewAllCategoriesTitle) {
        binding.itemViewAllCategoriesName.text = category.name

        // The listener receives 300L and overrides doClick, which is where the tap turns into a
        // categoryClicked call.
        binding.root.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                categoryClicked(category.id)
            }
        })
    }
}
