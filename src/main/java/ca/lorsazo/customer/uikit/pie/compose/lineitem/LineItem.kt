/*
 * Draws one row that shows a title, an optional icon and a price, with an optional new price
 * placed in front of the original. LineItem reads everything from a LineItemState and falls back
 * to the Jet theme's bodyS typography and contentDefault color whenever the state's text style or
 * color is null. The icon placement decides what fills the spare width: the title does by default,
 * and a flexible spacer does when the icon sits right after the title. standardLineItemPadding
 * supplies the usual insets, and the three previews show both icon placements and a zero delivery
 * fee.
 */
@file:Suppress("DEPRECATION_ERROR")

package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Both constants are private, and in this file only PreviewDeliveryFee uses them.
 */
private const val DELIVERY_FEE_LABEL = "Delivery Fee"
private const val DELIVERY_ZERO_PRICE = "$0.00"
/**
 * This is only a minimum, so larger text or icons can make the row taller.
 */
private val LINE_ITEM_HEIGHT = 20.dp

@Composable
fun LineItem(state: LineItemState) {
    // The click handler wraps the whole row, not just the icon. It comes before state.modifier, so
    // the tap area also covers any padding that modifier adds. With no action, a plain Modifier
    // adds no click handling or ripple.
    val tapModifier = state.iconClickAction?.let {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(
                bounded = false
            ),
            onClick = { it() }
        )
    } ?: Modifier

    Row(
        modifier = tapModifier
            .then(state.modifier)
            .heightIn(min = LINE_ITEM_HEIGHT)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The title takes weight 1f unless the icon is RIGHT_OF_LEFT_TEXT. With no iconState the
        // placement is null, which is not RIGHT_OF_LEFT_TEXT, so the title still takes the weight
        // and pushes the prices to the row's end.
        Text(
            text = state.title,
            modifier = if (state.iconState?.iconPlacement != IconPlacement.RIGHT_OF_LEFT_TEXT) {
                Modifier.weight(1f)
            } else {
                Modifier
            },
            style = state.textStyle ?: LocalJetTypography.current.bodyS,
            color = state.textColor ?: LocalJetColors.current.contentDefault
        )
        // The spacer goes on whichever side of the icon faces away from its neighbour. It sits
        // before the icon when the icon follows the title, and after the icon when the icon comes
        // before the prices.
        state.iconState?.let {
            if (it.iconPlacement == IconPlacement.RIGHT_OF_LEFT_TEXT) {
                Spacer(
                    modifier = Modifier.size(LocalJetSpacings.current.spacingB.dp)
                )
            }
            Icon(
                painter = painterResource(id = it.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(it.iconSize)
                    .align(Alignment.CenterVertically),
                tint = it.iconColor
            )
            if (it.iconPlacement != IconPlacement.RIGHT_OF_LEFT_TEXT) {
                Spacer(
                    modifier = Modifier.size(LocalJetSpacings.current.spacingB.dp)
                )
            }
        }

        // The title has no weight in this placement, so this spacer takes the free width and keeps
        // the prices at the end of the row.
        state.iconState?.iconPlacement?.let {
            if (it == IconPlacement.RIGHT_OF_LEFT_TEXT) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // The new price is drawn only when it is non-empty and differs from price. For example,
        // price "2.00" with newPrice "$0.00" shows both values, while equal values show only the
        // plain price. The end padding is skipped when price is blank, so no gap is left before an
        // empty price.
        if (!state.newPrice.isNullOrEmpty() && state.newPrice != state.price) {
            val newPriceModifier = if (state.price.isNotBlank()) {
                Modifier.padding(end = LocalJetSpacings.current.spacingB.dp)
            } else {
                Modifier
            }
            Text(
                text = state.newPrice,
                modifier = newPriceModifier,
                style = state.textStyle ?: LocalJetTypography.current.bodyS,
                color = state.textColor ?: LocalJetColors.current.contentDefault,
            )
        }

        // The original price is struck through whenever a new price is drawn
        val priceText = state.newPrice?.takeIf { it.isNotEmpty() && it != state.price }?.let {
            // This uses the same test as the new-price branch above, so the strikethrough appears
            // exactly when the new price is drawn.
            buildAnnotatedString {
                withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                    append(state.price)
                }
            }
        } ?: buildAnnotatedString { append(state.price) }
        // This Text has no weight, so TextAlign.Right only aligns text within its own width. Its
        // place at the row's end comes from the weighted title or the spacer.
        Text(
            text = priceText,
            textAlign = TextAlign.Right,
            color = state.textColor ?: LocalJetColors.current.contentDefault,
            style = state.textStyle ?: LocalJetTypography.current.bodyS,
        )
    }
}

/**
 * This must be composable because it reads LocalJetSpacings. It adds no bottom padding.
 */
@Composable
fun Modifier.standardLineItemPadding(): Modifier {
    return this.padding(
        start = LocalJetSpacings.current.spacingD.dp,
        end = LocalJetSpacings.current.spacingD.dp,
        top = LocalJetSpacings.current.spacingB.dp,
    )
}

@Preview
@Composable
fun PreviewLineItemIconLeftSide() {
    JetTheme {
        // The icon follows "Water" and the spacer pushes "$0.00" and a struck-through "2.00" to
        // the end.
        LineItem(
            state = LineItemState(
                title = "Water",
                price = "2.00",
                newPrice = "$0.00",
                iconState = IconState(
                    icon = R.drawable.jet_ic_app_24_filled,
                    iconColor = LocalJetColors.current.contentDefault,
                    iconSize = 24.dp,
                    iconPlacement = IconPlacement.RIGHT_OF_LEFT_TEXT
                )
            )
        )
    }
}

@Preview
@Composable
fun PreviewLineItemIconRightSide() {
    JetTheme {
        // With no newPrice only "2.00" is drawn, and the icon sits just before it with the caption
        // style and contentPositive color.
        LineItem(
            state = LineItemState(
                title = "Water",
                price = "2.00",
                textColor = LocalJetColors.current.contentPositive,
                textStyle = LocalJetTypography.current.caption,
                iconState = IconState(
                    icon = R.drawable.jet_ic_app_24_filled,
                    iconColor = LocalJetColors.current.contentDefault,
                    iconSize = 24.dp,
                    iconPlacement = IconPlacement.LEFT_OF_RIGHT_TEXT
                )
            )
        )
    }
}

@Preview
@Composable
fun PreviewDeliveryFee() {
    JetTheme {
        // With no icon the title takes the weight, followed by "$0.00" and a struck-through
        // "2.00".
        LineItem(
            state = LineItemState(
                title = DELIVERY_FEE_LABEL,
                price = "2.00",
                newPrice = DELIVERY_ZERO_PRICE
            )
        )
    }
}
