/*
 * Wraps a Kotlin function as an RxJava Function for map-style operators; apply returns whatever
 * the wrapped function returns.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import io.reactivex.functions.Function

// Mapper shared by the streams of AddressSelectionViewModelImpl; the id picks the mapping.
class AddressSelectionViewModelImplExternalLambda1(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val classId: Int
) : Function<Any?, Any?> {

    override fun apply(obj: Any?): Any? {
        val i = this.classId
        val function = this.function
        // Every case makes the same call, so the result depends only on obj and the function;
        // RxJava 2 operators reject a null result.
        return when (i) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }
}
