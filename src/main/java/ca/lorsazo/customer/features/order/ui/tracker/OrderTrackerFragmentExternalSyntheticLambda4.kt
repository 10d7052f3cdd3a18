/*
 * Passes each stream item, together with the stored function, to one of ten static handlers on
 * OrderTrackerFragment, picked by the integer given at construction.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.functions.Consumer

class `OrderTrackerFragment$$ExternalSyntheticLambda4`(function: Function1<*, *>, i: Int) : Consumer<Any> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function

    override fun accept(p0: Any) {
        // Ids 0 to 8 each have their own handler, and any other value, whether negative or 9 and
        // above, takes the else branch, so every id reaches a handler.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$xGSzkvJwYX_qMyezfV_YMvVSVEE`(p0, `f$0`)
            1 -> OrderTrackerFragment.`$r8$lambda$gr6VCZEU_OxvCo6eVgsxkaNZvJ8`(p0, `f$0`)
            2 -> OrderTrackerFragment.`$r8$lambda$3OuX2OzAT6sI2YF7LbgBdxAbijw`(p0, `f$0`)
            3 -> OrderTrackerFragment.`$r8$lambda$xljx53qvE59UxZcbxhzcS23UOLs`(p0, `f$0`)
            4 -> OrderTrackerFragment.`$r8$lambda$IuHIannrAjlTbB7wdrWhElDLAFk`(p0, `f$0`)
            5 -> OrderTrackerFragment.`$r8$lambda$n_mid_ai2jwabSpRXljGLeHxi5c`(p0, `f$0`)
            6 -> OrderTrackerFragment.`$r8$lambda$DuqK64vCcPgQ_GKCjoVwaJ_YoiI`(p0, `f$0`)
            7 -> OrderTrackerFragment.`$r8$lambda$FaWQ_xPaRoG5dlI_uD46gT4wxYc`(p0, `f$0`)
            8 -> OrderTrackerFragment.`$r8$lambda$g9UaEQk320sRfajdzOqxpNa66aM`(p0, `f$0`)
            else -> OrderTrackerFragment.`$r8$lambda$TRPxAb0oR_sJuHMf2jA_ewrr7sM`(p0, `f$0`)
        }
    }
}
