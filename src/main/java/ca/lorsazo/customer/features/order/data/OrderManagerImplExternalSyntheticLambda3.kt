/*
 * Wraps a stored Kotlin function as an RxJava Function that routes each value to a helper picked
 * by the integer id set at construction.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.functions.Function

// Dispatches to the lambda selected by the class id.
class `OrderManagerImpl$$ExternalSyntheticLambda3`(
    function: Function1<*, *>,
    i: Int
) : Function<Any, Any> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Ids 0 to 3 call helpers on OrderManagerImpl. Every other id falls to a helper on
     * OrderParamServiceImpl, so one dispatcher spans both classes, and an unexpected id lands
     * there too.
     */
    override fun apply(o: Any): Any {
        val i = `$r8$classId`
        val function = `f$0`
        return when (i) {
            0 -> OrderManagerImpl.`$r8$lambda$dbgK5aI3JjZdeYXWAMt2AlBqYq8`(o, function)
            1 -> OrderManagerImpl.`$r8$lambda$l24Locm3MZ5NuaU4WEedPOPCGes`(o, function)
            2 -> OrderManagerImpl.`$r8$lambda$NwZb_xhmQd6YTD9RatAKs7WV4Ro`(o, function)
            3 -> OrderManagerImpl.`$r8$lambda$bdKD1aVHIpc2cnfDfyKNXNy7Ko0`(o, function)
            else -> OrderParamServiceImpl.`$r8$lambda$fQeBr98ku8gj4_rGXRD_I_1KfK4`(o, function)
        }
    }
}
