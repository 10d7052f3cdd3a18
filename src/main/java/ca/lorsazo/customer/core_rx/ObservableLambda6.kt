/*
 * Holds one captured value and, on each apply, hands it and the input to one of four helpers
 * chosen by classId.
 */
package ca.lorsazo.customer.core_rx

import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModelImpl
import ca.lorsazo.customer.features.restaurantdetails.ui.TabBarFragment
import ca.lorsazo.customer.services.utilities.CoilPrefetchImage
import io.reactivex.functions.Function

// ktlint-disable filename
class ObservableLambda6(val capturedValue: Any?, val classId: Int) :
    Function<Any?, Any?> {
    override fun apply(
        `object`: Any?
    ): Any? {
        // For 0 the input must be a Throwable; for every other id the captured value must be a
        // one-argument function, and the input passes through uncast. A wrong type fails with
        // ClassCastException.
        return when (classId) {
            0 -> `$r8$lambda$dxEN6xZ1eARenCkzQxDcQ7jY4wg`(capturedValue, `object` as Throwable)
            1 -> PhoneVerificationViewModelImpl.`$r8$lambda$0ZzE56fPaa_6KdgteX5A_y7xHbI`(capturedValue as kotlin.jvm.functions.Function1<Any?, Any?>, `object`)
            2 -> TabBarFragment.`$r8$lambda$a8eS45iGjkrvEsNsKWkJpgdhoJQ`(capturedValue as kotlin.jvm.functions.Function1<Any?, Any?>, `object`)
            else -> CoilPrefetchImage.`$r8$lambda$idea_GMJvsI053y1nwvFfdKSvN4`(capturedValue as
                    kotlin.jvm.functions.Function1<Any?, Any?>, `object`)
        }
    }
}
