/*
 * Feeds the categories held in ViewAllCategoriesState into a RecyclerView. Each row gets one view
 * holder that reports the tapped category's id through categoryClicked.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.menu.groceries.concrete.view.ViewAllCategoriesState

/**
 * The state is read on every call and never copied, so the row count and bindings follow
 * state.categoriesList at the time of each call.
 */
internal class ViewAllCategoriesListAdapter(private val state: ViewAllCategoriesState, private val categoryClicked: (id: String) -> Unit) : RecyclerView.Adapter<ViewAllCategoriesViewHolder>() {

    companion object {
        /**
         * getItemViewType is not overridden, so the adapter's default type of 0 is used and every
         * row matches this constant.
         */
        const val TYPE_CATEGORY = 0
    }

    override fun getItemCount(): Int = state.categoriesList.size

    /**
     * bind requires every entry in categoriesList to be a ViewAllCategoriesTitle; any other
     * element throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewAllCategoriesViewHolder, position: Int) =
        holder.bind(state.categoriesList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllCategoriesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Because every view type is 0, the else branch below is not reached with this adapter
            // as written.
            TYPE_CATEGORY -> ViewAllCategoriesViewHolder.create(inflater, parent, categoryClicked)
            else -> throw Exception("Invalid view type")
        }
    }
}
