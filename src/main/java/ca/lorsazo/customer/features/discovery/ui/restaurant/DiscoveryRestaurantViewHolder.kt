/*
 * Sealed root of the carousel's holder kinds, all built on CoroutinesViewHolder.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import android.view.View
import ca.lorsazo.customer.uikit.adapters.viewholder.CoroutinesViewHolder

sealed class DiscoveryRestaurantViewHolder(view: View) : CoroutinesViewHolder(view)
