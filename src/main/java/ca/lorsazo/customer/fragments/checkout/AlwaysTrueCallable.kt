/*
 * Supplies a constant true each time it is called.
 */
package ca.lorsazo.customer.fragments.checkout

import java.util.concurrent.Callable

object AlwaysTrueCallable : Callable<Boolean> {
    override fun call(): Boolean = true
}
