/*
 * Wraps a stored Kotlin function as an RxJava Consumer. It calls one of three OrderManagerImpl
 * helpers, chosen by the integer id fixed at construction, and passes it the emitted value and
 * that function.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.functions.Consumer

// Dispatches to the consumer selected by the class id.
class `OrderManagerImpl$$ExternalSyntheticLambda1`(
    function: Function1<*, *>,
    i: Int
) : Consumer<Any> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Ids 0 and 1 select their own helpers. Any other id, such as 2 or -1, goes to the third
     * helper. Each branch returns right after its call, so exactly one helper runs per value.
     */
    override fun accept(o: Any) {
        val i = `$r8$classId`
        val function = `f$0`
        when (i) {
            0 -> {
                OrderManagerImpl.`$r8$lambda$zFzx5g5GuOo08W6Ehf1aLUlrOSc`(o, function)
                return
            }
            1 -> {
                OrderManagerImpl.`$r8$lambda$VpbyPOUZHQw6jv11wjVywWohLv8`(o, function)
                return
            }
            else -> {
                OrderManagerImpl.`$r8$lambda$MF2fDRr230OMIWNpa4eFopLVX1w`(o, function)
                return
            }
        }
    }
}
