/*
 * Ignores a Unit trigger and returns the paired Boolean value unchanged.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.BiFunction

class ReloadLatestFrom3 : BiFunction<Unit,Boolean, Boolean> {
    override fun apply(t1: Unit, t2: Boolean): Boolean = t2
}
