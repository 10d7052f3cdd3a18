/*
 * Draws a full-width, rounded info banner telling the customer how much more to spend before the
 * delivery fee drops to $0, with the amount in bold. The corner radius, background and text
 * colors, padding and text style all come from the theme's composition locals. The preview wraps
 * the banner in JetTheme to supply those values.
 */
package ca.lorsazo.customer.uikit.pie.compose.cart.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Used with heightIn as a minimum only, so the banner can grow taller when the text wraps.
 */
private val CART_PROMPT_HEIGHT = 36.dp
@Composable
fun CartPrompt(
    amount: String,
    modifier: Modifier = Modifier,
) {
    // The modifier clip rounds the corners using spacingB as the radius, while fillMaxWidth
    // stretches the banner across its parent.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalJetSpacings.current.spacingB.dp))
            .heightIn(CART_PROMPT_HEIGHT),
        color = LocalJetColors.current.supportInfo02,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("$")
                        append(amount)
                    }
                    append(" away from $0 Delivery Fee")
                },
                modifier = Modifier.padding(
                    horizontal = LocalJetSpacings.current.spacingD.dp,
                    vertical = LocalJetSpacings.current.spacingB.dp,
                ),
                color = LocalJetColors.current.contentDefault,
                style = LocalJetTypography.current.bodyS,
            )
        }
    }
}

/**
 * Renders the banner with a sample amount inside the theme.
 */
@ComposePreviews
@Composable
fun CartPromptPreview() {
    JetTheme {
        CartPrompt(amount = "5.00")
    }
}
