/*
 * Sealed root of the groceries list holders, so a when over them can be exhaustive.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class GroceriesItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
