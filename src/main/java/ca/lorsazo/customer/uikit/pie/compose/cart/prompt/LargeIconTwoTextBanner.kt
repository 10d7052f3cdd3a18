/*
 * Draws a full-width, rounded cart banner with two lines of styled text and an optional 40dp icon
 * before them. Colours, spacing and type come from the theme's composition locals. The two
 * previews build sample annotated strings and show the banner inside JetTheme: one with an icon
 * and one without. This way the locals the banner reads carry the theme's values.
 */
package ca.lorsazo.customer.uikit.pie.compose.cart.prompt

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.pie.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * This is only a minimum height, since heightIn sets no maximum. Longer text lets the banner grow
 * taller than 76dp.
 */
private val CHECKOUT_SAVINGS_PASS_HEIGHT = 76.dp

@ComposePreviews
@Composable
fun CheckoutSavingsPreviewWithDrawable() {
    // The bold span wraps only the amount. The first line reads "You've saved " in regular weight,
    // then "5.00$" in bold.
    val firstLineText = buildAnnotatedString {
        append("You've saved ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("5.00$")
        }
    }

    val secondLineText = buildAnnotatedString {
        append("2 offers applied")
    }

    JetTheme {
        LargeIconTwoTextBanner(
            firstLine = firstLineText,
            secondLine = secondLineText,
            drawableId = R.drawable.ic_star,
        )
    }
}

/**
 * Covers the null drawableId path. No image or spacer is emitted, so the text column starts right
 * at the left padding.
 */
@ComposePreviews
@Composable
fun CheckoutSavingsPreviewWithoutDrawable() {
    val firstLineText = buildAnnotatedString {
        append("You've saved ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("5.00$")
        }
    }

    val secondLineText = buildAnnotatedString {
        append("2 offers applied")
    }

    JetTheme {
        LargeIconTwoTextBanner(
            firstLine = firstLineText,
            secondLine = secondLineText
        )
    }
}

@Composable
fun LargeIconTwoTextBanner(
    firstLine: AnnotatedString,
    secondLine: AnnotatedString,
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int? = null,
) {
    // Background comes before padding, so the colour fills the whole rounded shape, padding
    // included. Padding then insets the content by spacingD on every side. The same spacingD also
    // sets the corner radius.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = CHECKOUT_SAVINGS_PASS_HEIGHT)
            .background(
                color = LocalJetColors.current.supportBrand02,
                shape = RoundedCornerShape(LocalJetSpacings.current.spacingD.dp),
            )
            .padding(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingD.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical centring keeps the 40dp icon in line with the middle of the two-line text
        // column.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its spacer sit in the same let, so both are added or left out together.
            // The spacer is a spacingD square, and inside a Row only its width adds space.
            drawableId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 40.dp),
                )
                Spacer(
                    modifier = Modifier.size(LocalJetSpacings.current.spacingD.dp),
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both lines share one style and colour. Any emphasis must come from spans inside
                // the annotated strings, such as the bold amount in the previews.
                Text(
                    text = firstLine,
                    style = LocalJetTypography.current.bodyS,
                    color = LocalJetColors.current.contentDefault,
                )
                Text(
                    text = secondLine,
                    style = LocalJetTypography.current.bodyS,
                    color = LocalJetColors.current.contentDefault,
                )
            }
        }
    }
}
