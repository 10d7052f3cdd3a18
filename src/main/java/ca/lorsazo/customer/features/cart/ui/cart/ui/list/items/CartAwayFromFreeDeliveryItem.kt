/*
 * Builds the cart prompt that says how far the order is from free delivery. It joins a string
 * resource, the model's amount formatted by centsToStringDollars in bold, and a second string
 * resource into one AnnotatedString, which SingleLinePrompt shows.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat

import ca.lorsazo.customer.cart.sharedui.R
import ca.lorsazo.customer.features.cart.ui.cart.model.AwayFromFreeDeliveryModel
import ca.lorsazo.customer.uikit.pie.compose.cart.SingleLinePrompt

import ca.lorsazo.customer.uikit.text.centsToStringDollars

@Composable
fun CartAwayFromFreeDeliveryItem(
    item: AwayFromFreeDeliveryModel,
    modifier: Modifier = Modifier,
) {
    val text = buildAnnotatedString {
        append(ContextCompat.getString(LocalContext.current, R.string.cart_free_delivery_prompt_start))
        // Only the amount is bold and nothing adds spaces around it, so any spacing must come from
        // the two resource texts.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(item.amountAwayFromFreeDelivery.centsToStringDollars())
        }
        append(ContextCompat.getString(LocalContext.current, R.string.cart_free_delivery_prompt_end))
    }
    SingleLinePrompt(text, modifier = modifier)
}
