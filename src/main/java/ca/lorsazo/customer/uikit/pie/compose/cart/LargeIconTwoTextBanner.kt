/*
 * Draws a full-width banner with rounded corners, an optional leading icon and two stacked lines
 * of text, all taken from a LargeIconTwoTextBannerState. The first line joins the title text and
 * the amount, and only the amount gets a stronger style. The second line puts the offer count in
 * front of the plural string that this same count selects. The composable reads its typography,
 * colors and spacings from JetTheme, so both previews wrap it in JetTheme. The previews differ
 * only in whether a drawable is supplied.
 */
package ca.lorsazo.customer.uikit.pie.compose.cart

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetTheme

/**
 * Minimum height in dp. heightIn sets only a lower bound, so the banner grows taller when its text
 * wraps.
 */
private const val CHECKOUT_SAVINGS_PASS_HEIGHT = 76f

@ComposePreviews
@Composable
internal fun CheckoutSavingsPreviewWithDrawable() {
    JetTheme {
        LargeIconTwoTextBanner(
            state = LargeIconTwoTextBannerState(
                titleText = "You've saved",
                titleAmount = "5.00$",
                offersApplied = 1,
                offersDescription = R.plurals.cart_savings_card_n_discounts_applied,
                drawableId = R.drawable.ic_pass_cart_banner,
            )
        )
    }
}

@ComposePreviews
@Composable
internal fun CheckoutSavingsPreviewWithoutDrawable() {
    JetTheme {
        LargeIconTwoTextBanner(
            state = LargeIconTwoTextBannerState(
                titleText = "You've saved",
                titleAmount = "5.00$",
                offersApplied = 2,
                offersDescription = R.plurals.cart_savings_card_n_discounts_applied,
            )
        )
    }
}

@Composable
fun LargeIconTwoTextBanner(
    state: LargeIconTwoTextBannerState,
    modifier: Modifier = Modifier,
) {
    // The bodyStrongL span covers only the amount and sits over the bodyL style that the Text
    // applies. For example, "You've saved" and "5.00$" become "You've saved 5.00$", with only
    // "5.00$" emphasized.
    val titleText = buildAnnotatedString {
        append(state.titleText)
        append(" ")
        withStyle(
            style = JetTheme.typography.bodyStrongL.toSpanStyle()
        ) {
            append(state.titleAmount)
        }
    }

    // offersDescription must be a plurals resource id. The count is written as digits and also
    // picks the plural form, so a count of 2 gives "2 " followed by that resource's form for two.
    val offersApplied = buildAnnotatedString {
        append(state.offersApplied.toString())
        append(" ")
        append(
            pluralStringResource(
                state.offersDescription,
                state.offersApplied
            )
        )
    }

    // Modifier order matters here. The background comes before the padding, so the brand color
    // fills the whole area and the padding only insets the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = CHECKOUT_SAVINGS_PASS_HEIGHT.dp)
            .background(
                color = JetTheme.colors.supportBrand02,
                shape = RoundedCornerShape(JetTheme.spacings.spacingC.dp)
            )
            .padding(JetTheme.spacings.spacingD.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When drawableId is null, both the icon and its spacer are skipped, so the text
            // starts at the padded edge.
            state.drawableId?.let { drawable ->
                Image(
                    painter = painterResource(
                        id = drawable
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )

                Spacer(modifier = Modifier.size(JetTheme.spacings.spacingD.dp))
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = titleText,
                    style = JetTheme.typography.bodyL,
                    color = JetTheme.colors.contentDefault,
                    modifier = Modifier.padding(bottom = JetTheme.spacings.spacingA.dp)
                )

                Text(
                    text = offersApplied,
                    style = JetTheme.typography.bodyS,
                    color = JetTheme.colors.contentDefault,
                )
            }
        }
    }
}
