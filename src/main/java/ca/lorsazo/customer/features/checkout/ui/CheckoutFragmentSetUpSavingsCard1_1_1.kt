/*
 * Outer layer of the savings card. It wraps the next layer,
 * CheckoutFragmentSetUpSavingsCard1_1_1_1, in JetTheme with false as the first argument, and
 * passes the fragment and savings details through unchanged. Each layer of this card makes the
 * same early skip check and then one call that nests the next layer.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import com.privomex.pie.theme.JetTheme

internal class CheckoutFragmentSetUpSavingsCard1_1_1(
    private val fragment: CheckoutFragment,
    private val highlightSavingsDetails: HighlightSavingsDetails
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip this group when nothing changed since the last composition
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Nothing is read from the fragment or the details at this level; they are only handed on.
        JetTheme(false, composableLambda(composer, 2130914921, true, CheckoutFragmentSetUpSavingsCard1_1_1_1(
            fragment = fragment,
            highlightSavingsDetails = highlightSavingsDetails
        )), composer, 384, 3)
    }
}
