/*
 * Draws a short text as a pill-shaped badge: a PIEBadgeSize object supplies the height, minimum
 * width, horizontal padding and font size, and a PIEBadgeType object names the theme attribute
 * whose color fills the background. A preview shows one medium secondary badge.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetTheme

/**
 * Sizes in sp units, turned into TextUnit values by PIEBadgeSizeSmall and PIEBadgeSizeMedium.
 */
const val FONT_SIZE_SMALL_BADGE_TEXT = 12f
const val FONT_SIZE_MEDIUM_BADGE_TEXT = 19f

@Composable
fun ComposePieIconBadge(
    badgeType: PIEBadgeType,
    badgeSize: PIEBadgeSize,
    textContent: String
) {
    // The context turns theme attribute ids, from the badge type and for the text, into color
    // values.
    val context = LocalContext.current

    // A very large corner radius turns the badge into a pill shape.
    val indicator = Modifier
        .height(badgeSize.PIEBadgeHeight)
        .widthIn(min = badgeSize.PIEBadgeHeight)
        .clip(RoundedCornerShape(800.dp))
        .background(context.getColorValueFromAttr(badgeType.badgeBackgroundColorAttr()))
        .padding(horizontal = badgeSize.PIEBadgePadding)

    // The text is always drawn in content_light, so only the background changes with the badge
    // type.
    val badgeCopyTextStyle = TextStyle(
        color = context.getColorValueFromAttr(R.attr.content_light),
        fontWeight = FontWeight.Bold,
        fontSize = badgeSize.PIEBadgeContentHeight,
        fontFamily = FontFamily(Font(resId = R.font.jet_sans_digital_regular))
    )

    // With the medium size and the text "1", the badge is 24dp tall and at least 24dp wide, so it
    // is round, and longer text widens it. Padding comes after background in the modifier chain,
    // so the 6dp gaps on each side are filled with the badge color.
    Text(
        modifier = indicator,
        text = textContent,
        textAlign = TextAlign.Center,
        style = badgeCopyTextStyle
    )
}

@ComposePreviews
@Composable
fun PreviewPieIconBadge() {
    JetTheme {
        ComposePieIconBadge(
            PIEBadgeTypeSecondary,
            PIEBadgeSizeMedium,
            textContent = "1"
        )
    }
}
