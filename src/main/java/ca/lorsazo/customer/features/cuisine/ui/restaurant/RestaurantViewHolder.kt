/*
 * Sealed base for this list's view holders, all backed by CoroutinesViewHolder.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.view.View
import ca.lorsazo.customer.uikit.adapters.viewholder.CoroutinesViewHolder

sealed class RestaurantViewHolder(override val view: View):CoroutinesViewHolder(view)
