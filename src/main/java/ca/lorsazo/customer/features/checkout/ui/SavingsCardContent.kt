package ca.lorsazo.customer.features.checkout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBanner
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBannerState
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import com.lorretor.lorsazo_android.R
import com.privomex.pie.theme.JetSpacings
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors

/**
 * The checkout savings card (what CheckoutFragmentSetUpSavingsCard1_1_1 and its inner groups compile to): the
 * theme's surface holding the large-icon banner with the savings in dollars and the plural count of offers applied.
 */
@Composable
internal fun SavingsCardContent(highlightSavingsDetails: HighlightSavingsDetails) {
    JetTheme(false) {
        Surface(color = LocalJetColors.current.backgroundDefault) {
            val state = LargeIconTwoTextBannerState(
                stringResource(R.string.cart_savings_card_youre_saving),
                highlightSavingsDetails.totalSavingsValue.centsToStringDollars(),
                highlightSavingsDetails.offersApplied,
                R.plurals.cart_savings_card_n_discounts_applied,
                R.drawable.ic_checkout_cart_savings_sale
            )
            LargeIconTwoTextBanner(state, Modifier.padding(JetSpacings.spacingD.dp))
        }
    }
}
