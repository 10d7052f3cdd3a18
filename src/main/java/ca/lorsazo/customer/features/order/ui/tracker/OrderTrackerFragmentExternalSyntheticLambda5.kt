/*
 * Forwards each click, with the clicked view and the held OrderTrackerFragment, to one of five
 * handlers on that class, chosen by the integer given at construction.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.view.View

class `OrderTrackerFragment$$ExternalSyntheticLambda5`(orderTrackerFragment: OrderTrackerFragment, i: Int) : View.OnClickListener {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: OrderTrackerFragment = orderTrackerFragment

    override fun onClick(view: View) {
        // Ids 0 to 3 map one to one, and 4 or any other value shares the else handler.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$_uCTTTVPt1Va_Vsv5x_7a9A2A3I`(`f$0`, view)
            1 -> OrderTrackerFragment.`$r8$lambda$ueklWCi88fZtUtpjxZruedb8P08`(`f$0`, view)
            2 -> OrderTrackerFragment.`$r8$lambda$MU0Me_gU_qZWGnJPFD_hR3cXBJs`(`f$0`, view)
            3 -> OrderTrackerFragment.`$r8$lambda$_3b_cDU2entrAg_7krYhGlItacU`(`f$0`, view)
            else -> OrderTrackerFragment.`$r8$lambda$64V3c0S9Sqv4M1shnFnelrGcA0g`(`f$0`, view)
        }
    }
}
