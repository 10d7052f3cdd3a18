/*
 * Serves two function interfaces: a one-argument Function that forwards a View to a TogglingButton
 * helper, and a Function5 that passes all five arguments unchanged to a package-level helper.
 */
package ca.lorsazo.customer.core_rx

import android.view.View
import com.annimon.stream.function.Function
import com.lorretor.lorsazo_android.views.TogglingButton
import io.reactivex.functions.Function5

// ktlint-disable filename
class ObservableLambda5 : Function<Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Both instances are stateless, so they behave the same.
     */
    companion object {
        @JvmField
        val INSTANCE = ObservableLambda5()
        @JvmField
        val INSTANCE1 = ObservableLambda5()
    }

    override fun apply(
        `object`: Any?
    ): Any? {
        // A non-View input throws ClassCastException here.
        return TogglingButton.`$r8$lambda$TtS0BoSBMnnBJxKhAdL52r5S_Vw`(`object` as View)
    }

    override fun apply(
        `object`: Any?,
        param2: Any?,
        param3: Any?,
        param4: Any?,
        param5: Any?
    ): Any? {
        return `$r8$lambda$xekzLhjENAxVPYTKbYlvkMFYmV0`(`object`, param2, param3, param4, param5)
    }
}
