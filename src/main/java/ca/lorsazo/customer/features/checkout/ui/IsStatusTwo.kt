/*
 * Int predicate that is true only when the value equals 2.
 */
package ca.lorsazo.customer.features.checkout.ui

internal object IsStatusTwo : Function1<Int, Boolean> {
    override fun invoke(it: Int): Boolean = it == 2
}
