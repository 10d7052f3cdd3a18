/*
 * Switches the order tracker tile between an expanded and a collapsed look, based on a flag and
 * the fragment whose binding views it edits. It acts as a ConstraintSet consumer. Constraint
 * changes go into the set it is given, so they show only once the caller applies that set. The
 * image width and the text visibilities are written straight onto the views instead.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START

import com.lorretor.lorsazo_android.R

class ApplyExpandedState(private val isExpanded: Boolean, private val fragment: OrderTrackerFragment) : (ConstraintSet) -> Unit {
    override fun invoke(constraintSet: ConstraintSet) {
        // When expanded, the raf tile's start is pinned to the parent start with the side margin,
        // and the main image gets the expanded width.
        if (isExpanded) {
            constraintSet.connect(fragment.binding.frtotRafTile.id, START, PARENT_ID, START)
            constraintSet.setMargin(
                fragment.binding.frtotRafTile.id,
                START,
                fragment.resources.getDimension(R.dimen.frtot_tile_margin_sides).toInt()
            )

            fragment.binding.frtotMainImage.layoutParams.width =
                fragment.resources.getDimension(R.dimen.frtot_expended_image_size).toInt()
        } else {
            // Collapsing removes the start constraint that expanding added and resets the image to
            // the base width.
            constraintSet.clear(fragment.binding.frtotRafTile.id, START)
            fragment.binding.frtotMainImage.layoutParams.width =
                fragment.resources.getDimension(R.dimen.frtot_base_image_size).toInt()
        }
        // The dimming view's visibility goes through the set, unlike the views below. The long and
        // short descriptions always show opposite to each other.
        constraintSet.setVisibility(
            fragment.binding.frtotDimmingView.id,
            if (isExpanded) View.VISIBLE else View.GONE
        )
        fragment.binding.frtotInviteFriend.visibility = if (isExpanded) View.VISIBLE else View.GONE

        fragment.binding.frtotLongDescription.visibility =
            if (isExpanded) View.VISIBLE else View.GONE

        fragment.binding.frtotShortDescription.visibility =
            if (isExpanded) View.GONE else View.VISIBLE
    }
}
