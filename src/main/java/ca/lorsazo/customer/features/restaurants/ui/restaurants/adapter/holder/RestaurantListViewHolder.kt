/*
 * Sealed base of the restaurant list's view holders, such as MarketingTilesViewHolder.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class RestaurantListViewHolder(view: View) : RecyclerView.ViewHolder(view)
