/*
 * Serves two function interfaces: a one-argument Function that forwards a View to a TogglingButton
 * helper, and a Function4 that passes all four arguments unchanged to a package-level helper.
 */
package ca.lorsazo.customer.core_rx

import android.view.View
import com.annimon.stream.function.Function
import com.lorretor.lorsazo_android.views.TogglingButton
import io.reactivex.functions.Function4

// ktlint-disable filename
class ObservableLambda4 : Function<Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Both instances are stateless, so they behave the same.
     */
    companion object {
        @JvmField
        val INSTANCE = ObservableLambda4()
        @JvmField
        val INSTANCE1 = ObservableLambda4()
    }

    override fun apply(
        `object`: Any?
    ): Any? {
        // A non-View input throws ClassCastException here.
        return TogglingButton.`$r8$lambda$CnI3meZY04BuAtC1OLq7MknI8SQ`(`object` as View)
    }

    override fun apply(
        `object`: Any?,
        param2: Any?,
        param3: Any?,
        param4: Any?
    ): Any? {
        return `$r8$lambda$rst0QH9bx5TvuPpO2fwFstKiA3s`(`object`, param2, param3, param4)
    }
}
