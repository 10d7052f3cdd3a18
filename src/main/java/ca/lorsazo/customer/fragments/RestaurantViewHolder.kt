/*
 * Sealed base for the restaurant list's view holders, which closes their set of subclasses.
 */
package ca.lorsazo.customer.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view)
