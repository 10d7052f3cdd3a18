/*
 * Applies the expanded or collapsed overview layout to a ConstraintSet and to the fragment's
 * views, using the state fixed at construction. Expanded pins the raf tile's start to the parent
 * with the side margin, widens the main image, and shows the dimming view, the invite link and the
 * long description. Collapsed removes that start constraint, restores the base image width and
 * shows only the short description.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.lorretor.lorsazo_android.R

internal class OverviewExpansionHandler(
    private val isExpanded: Boolean,
    private val fragment: OrderTrackerFragment
) : Function1<ConstraintSet, Unit> {
    override operator fun invoke(constraintSet: ConstraintSet) {
        if (isExpanded) {
            constraintSet.connect(
                fragment.binding.frtotRafTile.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            // getDimension returns pixels as a float, and toInt truncates any fraction before it
            // becomes the margin.
            constraintSet.setMargin(
                fragment.binding.frtotRafTile.id,
                ConstraintSet.START,
                fragment.resources.getDimension(R.dimen.frtot_tile_margin_sides).toInt()
            )

            fragment.binding.frtotMainImage.layoutParams.width =
                fragment.resources.getDimension(R.dimen.frtot_expended_image_size).toInt()
        } else {
            // Clearing the start side drops both the parent anchor and its margin set in the
            // expanded branch.
            constraintSet.clear(
                fragment.binding.frtotRafTile.id, ConstraintSet.START
            )

            fragment.binding.frtotMainImage.layoutParams.width =
                fragment.resources.getDimension(R.dimen.frtot_base_image_size).toInt()
        }

        // This visibility is only recorded in the set and takes effect once the caller applies it,
        // whereas the three text views below change immediately.
        constraintSet.setVisibility(
            fragment.binding.frtotDimmingView.id, if (isExpanded) View.VISIBLE else View.GONE
        )
        fragment.binding.frtotInviteFriend.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
        fragment.binding.frtotLongDescription.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
        fragment.binding.frtotShortDescription.visibility =
            if (isExpanded) View.GONE else View.VISIBLE
    }
}
