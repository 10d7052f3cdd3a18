/*
 * Middle layer of the savings card. It draws a Surface filled with the theme's default background
 * colour and places the banner layer, CheckoutFragmentSetUpSavingsCard1_1_1_1_1, inside it as
 * content.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import com.privomex.pie.theme.LocalJetColors

internal class CheckoutFragmentSetUpSavingsCard1_1_1_1(
    private val fragment: CheckoutFragment,
    private val highlightSavingsDetails: HighlightSavingsDetails
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip this group when nothing changed since the last composition
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Apart from the colour and the content lambda, every other positional argument here is
        // null or zero.
        Surface(
            null,
            null,
            composer.consume(LocalJetColors).backgroundDefault,
            0L,
            null,
            0.0f,
            composableLambda(
                composer,
                -2133258067,
                true,
                CheckoutFragmentSetUpSavingsCard1_1_1_1_1(
                    fragment = fragment,
                    highlightSavingsDetails = highlightSavingsDetails
                )
            ),
            composer,
            1572864,
            59
        )
    }
}
