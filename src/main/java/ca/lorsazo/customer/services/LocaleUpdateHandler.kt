/*
 * Accepts a pair of Unit results and does nothing with them.
 */
package ca.lorsazo.customer.services

import io.reactivex.functions.Function

internal object LocaleUpdateHandler : Function<Pair<Unit, Unit>, Unit> {
        override fun apply(t: Pair<Unit, Unit>) {
        }
    }
