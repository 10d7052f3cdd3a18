/*
 * Shows a single-line prompt about a referral voucher, joining a start string, the remaining
 * amount in bold and an end string into one annotated text.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import ca.lorsazo.customer.uikit.text.centsToStringDollars

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import ca.lorsazo.customer.cart.sharedui.R
import ca.lorsazo.customer.features.cart.ui.cart.model.ReferralBonusAwayModel
import ca.lorsazo.customer.uikit.pie.compose.cart.SingleLinePrompt

@Composable
fun CartReferralBonusAwayItem(
    item: ReferralBonusAwayModel,
    modifier: Modifier = Modifier,
) {
    val annotatedString = buildAnnotatedString {
        append(LocalContext.current.getString(R.string.cart_referral_voucher_valid_start))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(item.referralAmountLeft.centsToStringDollars())
        }
        // The end string takes the full referral value as its format argument, so only
        // referralAmountLeft is bolded.
        append(LocalContext.current.getString(R.string.cart_referral_voucher_valid_end, item.referralValue.centsToStringDollars()))
    }
    // The caller's modifier is passed straight through to SingleLinePrompt.
    SingleLinePrompt(annotatedString, modifier)
}
