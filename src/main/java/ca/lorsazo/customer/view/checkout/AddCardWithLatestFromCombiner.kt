/*
 * Combines a Unit trigger with the latest saved-cards flag, yielding true when there are no cards.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.BiFunction

object AddCardWithLatestFromCombiner : BiFunction<Unit, Boolean, Boolean> {
    /**
     * The trigger carries no data, so only hasCards decides the result.
     */
    override fun apply(trigger: Unit, hasCards: Boolean): Boolean = !hasCards
}
