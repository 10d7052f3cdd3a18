/*
 * A holder that binds nothing and only wraps a spacer view.
 */
package ca.lorsazo.customer.features.order.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

data class EmptySpaceViewHolder(val view: View) : RecyclerView.ViewHolder(view)
