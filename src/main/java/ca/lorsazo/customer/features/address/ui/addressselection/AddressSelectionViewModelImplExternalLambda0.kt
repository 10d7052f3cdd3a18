/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be handed to subscribe; accept passes
 * each emitted value to the wrapped function and drops its result.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import io.reactivex.functions.Consumer

// Consumer shared by the subscribers of AddressSelectionViewModelImpl; the id picks the subscriber.
class AddressSelectionViewModelImplExternalLambda0(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val classId: Int
) : Consumer<Any?> {

    /**
     * Null values reach the function unchanged, since both sides take Any?, and anything the
     * function throws propagates out of accept.
     */
    override fun accept(obj: Any?) {
        val i = this.classId
        val function = this.function
        // All branches, including else, make the same call with the same value, so any classId
        // gives identical behaviour.
        when (i) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            7 -> function.invoke(obj)
            8 -> function.invoke(obj)
            9 -> function.invoke(obj)
            10 -> function.invoke(obj)
            11 -> function.invoke(obj)
            12 -> function.invoke(obj)
            13 -> function.invoke(obj)
            14 -> function.invoke(obj)
            15 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }
}
