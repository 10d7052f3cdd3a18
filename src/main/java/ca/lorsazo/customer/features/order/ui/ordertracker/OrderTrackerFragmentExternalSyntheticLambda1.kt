/*
 * A dialog click listener that passes the dialog and the clicked button index, unchanged, to one
 * of two static handlers. The handler is chosen by the id fixed at construction, and the listener
 * keeps no other state, so one object can be reused across dialogs.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.content.DialogInterface

import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestFragment

class OrderTrackerFragmentExternalSyntheticLambda1(i: Int) : DialogInterface.OnClickListener {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The `when` treats only 0 specially: id 0 reaches OrderTrackerFragment, and any other
        // value, not just 1, falls through to MissingItemsReviewRequestFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$XV4lSA8NS6rRFZ_TgBb9N_3LLr4`(dialogInterface, i)
            else -> MissingItemsReviewRequestFragment.`$r8$lambda$JRVx9jcOft4X4nZ1_0TmkRNUVfo`(dialogInterface, i)
        }
    }

    companion object {
        /**
         * The two prebuilt singletons use ids 0 and 1, so between them they cover both branches
         * without any new allocation.
         */
        @JvmField
        val INSTANCE = OrderTrackerFragmentExternalSyntheticLambda1(0)

        @JvmField
        val `INSTANCE$1` = OrderTrackerFragmentExternalSyntheticLambda1(1)
    }
}
