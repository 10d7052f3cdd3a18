/*
 * Draws a rounded tag: a Row holding an optional tinted icon and a text label, with colours taken
 * from a PIETagVariant and sizes from a PIETagVariantSize. ComposePIETag works out the shape,
 * margins and overlay alpha, then calls GetImageIfHasIcon and then GetTextLabel inside one Row.
 * The icon tint comes from getIconColorAttribute. After both children are drawn, a white rounded
 * rectangle is painted on top, and its alpha depends on enabled. The preview functions and the
 * preset lambdas call ComposePIETag with fixed arguments.
 */
package ca.lorsazo.customer.uikit.pie.compose.tag

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.uikit.R
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.extensions.getComposeColorFromRes
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import ca.lorsazo.customer.uikit.pie.compose.theme.halfTransparentAlpha
import ca.lorsazo.customer.uikit.pie.compose.theme.transparentAlpha
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

// Visible "Label" tag with the favourite icon.
internal val favouriteLabelTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.ic_favourite_on, true, "Label", PIETagVariant.STRONG_GREEN)
}

// Visible "Label" tag without an icon.
internal val iconlessLabelTag: @Composable () -> Unit = {
    ComposePIETag(null, true, "Label", PIETagVariant.STRONG_GREEN)
}

// Icon-only tag showing the requirement-met tick.
internal val requirementMetTickTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.compose_requirement_met_tick, true, "", PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE)
}

// Second icon-only tag showing the requirement-met tick.
internal val secondRequirementMetTickTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.compose_requirement_met_tick, true, "", PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE)
}

/**
 * Icon edge length in dp, used for both width and height through size().
 */
private const val ICON_SIZE = 14
/**
 * Used as the border width, giving a 1.dp border.
 */
private const val PADDING_XXS = 1

/**
 * Preview of an enabled tag with an icon, so both Row children are drawn.
 */
@ComposePreviews
@Composable
fun WithDrawable() {
    JetTheme {
        ComposePIETag(
            tagIcon = R.drawable.ic_logo_monochrome,
            enabled = true,
            tagLabel = "None",
            tagVariant = PIETagVariant.SUBTLE_NEUTRAL,
            tagVariantSize = PIETagVariantSize.LARGE
        )
    }
}

@ComposePreviews
@Composable
fun WithoutDrawable() {
    JetTheme {
        ComposePIETag(
            tagIcon = null,
            enabled = true,
            tagLabel = "None",
            tagVariant = PIETagVariant.SUBTLE_NEUTRAL,
            tagVariantSize = PIETagVariantSize.LARGE
        )
    }
}

/**
 * Preview with enabled set to false, so the overlay uses halfTransparentAlpha instead of
 * transparentAlpha.
 */
@ComposePreviews
@Composable
fun CheckboxDayMode() {
    JetTheme {
        ComposePIETag(
            tagIcon = null,
            enabled = false,
            tagLabel = "None",
            tagVariant = PIETagVariant.SUBTLE_NEUTRAL,
            tagVariantSize = PIETagVariantSize.LARGE
        )
    }
}

@ComposePreviews
@Composable
fun CheckboxNightMode() {
    JetTheme {
        ComposePIETag(
            tagIcon = null,
            enabled = false,
            tagLabel = "None",
            tagVariant = PIETagVariant.SUBTLE_NEUTRAL,
            tagVariantSize = PIETagVariantSize.LARGE
        )
    }
}

@Composable
fun ComposePIETag(
    @DrawableRes tagIcon: Int?,
    enabled: Boolean,
    tagLabel: String,
    tagVariant: PIETagVariant,
    tagVariantSize: PIETagVariantSize = PIETagVariantSize.LARGE,
) {
    val borderSize = PADDING_XXS.dp
    val tagIconSize = ICON_SIZE.dp
    val shapeCornerRadius = tagVariantSize.shapeCornerRadius
    // The numeric spacingA theme value is turned into Dp. It is used as the icon's start padding
    // and as the label's padding on both sides.
    val tagHorizontalMargin = LocalJetSpacings.current.spacingA.dp
    val transparentAlpha = transparentAlpha()
    val halfTransparentAlpha = halfTransparentAlpha()

    val tagAlpha = if (enabled) transparentAlpha else halfTransparentAlpha
    val context = LocalContext.current
    // This one shape is reused by clip, border and the overlay's corner radius, so all three
    // follow the same corners set by tagVariantSize.
    val tagShape = RoundedCornerShape(shapeCornerRadius)

    JetTheme {
        // Modifier order matters here. clip comes before background, so the fill stays inside the
        // rounded corners. The border comes next, and drawWithContent comes last, so the overlay
        // is painted above everything the Row draws.
        Row(
            modifier = Modifier
                .clip(shape = tagShape)
                .background(color = context.getColorValueFromAttr(tagVariant.backgroundColorRes))
                .border(
                    width = borderSize,
                    color = context.getColorValueFromAttr(tagVariant.tagBorderColorAttr),
                    shape = tagShape,
                )
                .drawWithContent {
                    // The content is drawn first so the white overlay lands on top of the icon and
                    // the label. If the two calls were swapped, the children would cover the
                    // overlay and it would have no visible effect.
                    drawContent()
                    // White overlay on top of the content; its alpha dims the tag when disabled
                    drawRoundRect(
                        color = context.getComposeColorFromRes(R.color.white),
                        alpha = tagAlpha,
                        cornerRadius = CornerRadius(shapeCornerRadius.value, shapeCornerRadius.value),
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The icon is placed first, so in a Start-arranged Row it sits at the leading edge,
            // before the label.
            GetImageIfHasIcon(
                tagIcon = tagIcon,
                tagHorizontalMargin = tagHorizontalMargin,
                tagVariantSize = tagVariantSize,
                tagIconSize = tagIconSize,
                context = context,
                tagVariant = tagVariant
            )

            GetTextLabel(
                tagLabel = tagLabel,
                tagHorizontalMargin = tagHorizontalMargin,
                tagVariantSize = tagVariantSize,
                context = context,
                tagVariant = tagVariant
            )
        }
    }
}

@Composable
private fun GetImageIfHasIcon(
    @DrawableRes tagIcon: Int?,
    tagHorizontalMargin: Dp,
    tagVariantSize: PIETagVariantSize,
    tagIconSize: Dp,
    context: Context,
    tagVariant: PIETagVariant,
) {
    // A null tagIcon emits nothing, so the tag is left with only the label and its own padding.
    tagIcon?.let {
        Image(
            modifier = Modifier
                .padding(
                    start = tagHorizontalMargin,
                    top = tagVariantSize.tagVerticalMargin,
                    bottom = tagVariantSize.tagVerticalMargin
                )
                .size(tagIconSize),
            painter = painterResource(id = it),
            colorFilter = ColorFilter.tint(
                color = context.getColorValueFromAttr(getIconColorAttribute(tagVariant))
            ),
            contentDescription = null,
        )
    }
}

/**
 * Returns a theme attribute id, not a colour. STRONG_NEUTRAL, STRONG_GREEN and STRONG_RED map to
 * content_inverse, and every other variant maps to content_default.
 */
fun getIconColorAttribute(tagVariant: PIETagVariant): Int {
    return when (tagVariant) {
        PIETagVariant.STRONG_NEUTRAL,
        PIETagVariant.STRONG_GREEN,
        PIETagVariant.STRONG_RED -> R.attr.content_inverse
        else -> R.attr.content_default
    }
}


@Composable
private fun GetTextLabel(
    tagLabel: String,
    tagHorizontalMargin: Dp,
    tagVariantSize: PIETagVariantSize,
    context: Context,
    tagVariant: PIETagVariant,) {
    // The Text is still composed when tagLabel is empty, as in the requirement-met tick presets
    // that pass "". Its horizontal padding then still adds a margin on both sides, so an icon-only
    // tag keeps space after the icon.
    Text(
        modifier = Modifier.padding(
            horizontal = tagHorizontalMargin,
            vertical = tagVariantSize.tagVerticalMargin,
        ),
        style = TextStyle(
            color = context.getColorValueFromAttr(tagVariant.labelColorRes),
            fontSize = tagVariantSize.textSize.sp,
            fontFamily = LocalJetTypography.current.bodyS.fontFamily
        ),
        text = tagLabel,
        textAlign = TextAlign.Center
    )
}
