/*
 * Renders a full-width, rounded, info-colored banner that shows caller-styled text centered inside
 * it, plus a preview. The caller builds the AnnotatedString, so bold or other spans come from the
 * caller. The composable only adds shape, color, padding and typography, all read from the Jet
 * theme locals, which is why the preview wraps it in JetTheme.
 */
package ca.lorsazo.customer.uikit.pie.compose.cart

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * This is a minimum height, not a fixed one: heightIn lets the banner grow when the text wraps
 * past 36dp.
 */
private val CART_PROMPT_HEIGHT = 36.dp

@Composable
fun SingleLinePrompt(
    content: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // Corner radius and vertical text padding both use spacingB, so the rounding matches the inner
    // inset.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalJetSpacings.current.spacingB.dp))
            .heightIn(CART_PROMPT_HEIGHT),
        color = LocalJetColors.current.supportInfo02,
    ) {
        // Centering on both axes keeps short text in the middle of the 36dp minimum height.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = content,
                modifier = Modifier
                    .padding(
                        horizontal = LocalJetSpacings.current.spacingD.dp,
                        vertical = LocalJetSpacings.current.spacingB.dp,
                    ),
                color = LocalJetColors.current.contentDefault,
                textAlign = TextAlign.Center,
                style = LocalJetTypography.current.bodyS,
            )
        }
    }
}

@ComposePreviews
@Composable
fun SingleLinePromptPreview() {
    // Only the amount is bold; the trailing sentence is appended after withStyle closes, so it
    // keeps the default style.
    val content = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("$")
            append("5.00")
        }
        append(" away from $0 Delivery Fee")
    }

    JetTheme {
        SingleLinePrompt(
            content = content,
        )
    }
}
