/*
 * Innermost layer of the savings card. It builds the banner state from the savings details and
 * draws a padded LargeIconTwoTextBanner. The state pairs a fixed heading with the total savings
 * shown as dollars. It also holds the number of offers applied, a plurals resource for the count,
 * and a sale icon.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBanner
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBannerState
import com.privomex.pie.theme.JetSpacings
import com.privomex.pie.theme.LocalJetSpacings
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.text.centsToStringDollars

internal class CheckoutFragmentSetUpSavingsCard1_1_1_1_1(
    private val fragment: CheckoutFragment,
    private val highlightSavingsDetails: HighlightSavingsDetails
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip this group when nothing changed since the last composition
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // totalSavingsValue is a number of cents turned into dollar text by centsToStringDollars.
        // offersApplied is passed as a raw count next to a plurals resource id, not as formatted
        // text.
        val state = LargeIconTwoTextBannerState(
            fragment.binding.root.context.getString(R.string.cart_savings_card_youre_saving),
            highlightSavingsDetails.totalSavingsValue.centsToStringDollars(),
            highlightSavingsDetails.offersApplied,
            R.plurals.cart_savings_card_n_discounts_applied,
            com.lorretor.lorsazo_android.R.drawable.ic_checkout_cart_savings_sale
        )
        // The consumed value is discarded. The padding below reads spacingD straight from the
        // JetSpacings object.
        composer.consume(LocalJetSpacings)
        LargeIconTwoTextBanner(
            state,
            Modifier.padding(JetSpacings.spacingD.dp),
            composer,
            LargeIconTwoTextBannerState.`$stable`,
            0
        )
    }
}
