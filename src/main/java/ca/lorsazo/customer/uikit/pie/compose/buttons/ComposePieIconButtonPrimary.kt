/*
 * Draws a square, fully rounded PIE icon button whose size, colours, border and spinner tint are
 * looked up by PIEButtonSize and PIEButtonType. ComposePieIconButtons wraps a Material Button in
 * JetTheme. It sizes the button from PIEButtonSizeMap, takes its border from buttonBorder and its
 * colours from buttonColors. Inside, it shows either the drawable icon or a progress spinner,
 * depending on progressLoader. Colours are theme attributes resolved through the current Context,
 * and any key missing from a map falls back to the default constants.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import ca.lorsazo.customer.uikit.pie.compose.theme.transparentColor
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors

/**
 * Outer edge length for each size. Modifier.size applies it to both width and height, so MEDIUM
 * gives a 48.dp by 48.dp button.
 */
val PIEButtonSizeMap = mapOf(
    PIEButtonSize.LARGE to 56.dp,
    PIEButtonSize.MEDIUM to 48.dp,
    PIEButtonSize.SMALL to 40.dp,
    PIEButtonSize.XSMALL to 32.dp,
)

/**
 * Size of the icon or spinner inside the button. Only LARGE differs, so a SMALL button has (40 -
 * 24) / 2 = 8.dp of space on each side of its 24.dp icon.
 */
val PIEButtonIconSizeMap = mapOf(
    PIEButtonSize.LARGE to 28.dp,
    PIEButtonSize.MEDIUM to 24.dp,
    PIEButtonSize.SMALL to 24.dp,
    PIEButtonSize.XSMALL to 24.dp,
)

/**
 * Theme attribute that tints the progress spinner for each type. A type with no entry here falls
 * back to content_interactive_brand.
 */
val PIEButtonTypeProgressBaseAttrMap = mapOf(
    PIEButtonType.PRIMARY to R.attr.content_interactive_primary,
    PIEButtonType.SECONDARY to R.attr.content_interactive_secondary,
    PIEButtonType.OUTLINE to R.attr.content_brand,
    PIEButtonType.INVERSE to R.attr.content_interactive_brand,
    PIEButtonType.GHOST to R.attr.content_brand,
    PIEButtonType.GHOST_INVERSE to R.attr.content_inverse,
)

/**
 * Fallbacks for a size missing from the maps. Both match the LARGE entries.
 */
val PIEButtonDefaultSize = 56.dp
val PIEButtonDefaultIconSize = 28.dp
/**
 * Zero padding replaces Material's default content padding, so the icon sits at the exact centre
 * of the small square.
 */
val PIEButtonPadding = 0.dp

@Composable
fun ComposePieIconButtons(
    onClickParams: () -> Unit,
    buttonEnabled: Boolean = true,
    @DrawableRes buttonIcon: Int,
    progressLoader: Boolean,
    buttonType: PIEButtonType,
    buttonSize: PIEButtonSize
) {
    // Read outside JetTheme and used only to resolve the spinner colour attribute.
    val context = LocalContext.current
    JetTheme {
        // remember keeps the same interaction source across recompositions, so press state
        // survives a recomposition of the button.
        val source = remember { MutableInteractionSource() }

        // The border is always 1.dp wide and is transparent unless the type is OUTLINE and
        // enabled, so every type keeps the same footprint. elevation = null drops the Material
        // shadow.
        Button(
            onClick = onClickParams,
            modifier = Modifier.size(PIEButtonSizeMap[buttonSize] ?: PIEButtonDefaultSize),
            enabled = buttonEnabled,
            interactionSource = source,
            elevation = null,
            shape = RoundedCornerShape(PIEButtonRadius),
            border = BorderStroke(width = 1.dp, color = buttonBorder(buttonType, buttonEnabled)),
            colors = buttonColors(buttonSize, buttonType),
            contentPadding = PaddingValues(PIEButtonPadding)
        ) {
            // The spinner replaces the icon but does not change enabled, so clicks still reach
            // onClickParams while loading unless buttonEnabled is false.
            if (progressLoader) {
                val progressColor: Int = PIEButtonTypeProgressBaseAttrMap[buttonType]
                    ?: R.attr.content_interactive_brand
                val progressLoaderColor = context.getColorValueFromAttr(progressColor)
                // The spinner and the ring drawn behind it share this stroke width, so the two
                // arcs overlap exactly.
                val strokeWidth = 3.dp
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The ring radius is half the width minus half the stroke, which keeps the
                    // stroked circle inside the bounds. For a LARGE 28.dp spinner with a 3.dp
                    // stroke, that is 14 - 1.5 = 12.5.dp. HALF_RADIUS is an Int, but dividing a
                    // Float pixel value by it still gives a Float.
                    CircularProgressIndicator(
                        color = progressLoaderColor,
                        modifier = Modifier
                            .size(PIEButtonIconSizeMap[buttonSize] ?: PIEButtonDefaultIconSize)
                            .align(Alignment.Center)
                            .drawBehind {
                                // Faint full ring behind the spinning indicator
                                drawCircle(
                                    color = progressLoaderColor,
                                    radius = size.width / HALF_RADIUS - strokeWidth.toPx() / HALF_RADIUS,
                                    style = Stroke(width = strokeWidth.toPx()),
                                    alpha = PROGRESS_BACKGROUND_ALPHA
                                )
                            },
                        strokeWidth = strokeWidth
                    )
                }
            } else {
                // No content description is given, so accessibility services read no label for the
                // icon. The icon takes its tint from the content colour that Button provides from
                // buttonColors.
                Icon(
                    painter = painterResource(id = buttonIcon),
                    contentDescription = null,
                    modifier = Modifier.size(PIEButtonIconSizeMap[buttonSize] ?: PIEButtonDefaultIconSize)
                )
            }
        }
    }
}

@ComposePreviews
@Composable
fun PreviewPrimaryIconLargeButton() {
    JetTheme {
    }
}

/**
 * Returns the border colour for a type and enabled state.
 */
@Composable
fun buttonBorder(
    buttonType: PIEButtonType,
    buttonEnabled: Boolean
): Color {
    // The when matches on Pair equality, so only (OUTLINE, true) gets borderStrong. A disabled
    // OUTLINE button falls to transparent like every other type.
    return when (buttonType to buttonEnabled) {
        PIEButtonType.OUTLINE to true -> LocalJetColors.current.borderStrong
        else -> transparentColor()
    }
}

@Composable
fun buttonColors(
    buttonSize: PIEButtonSize,
    buttonType: PIEButtonType
): ButtonColors {
    val context = LocalContext.current
    // Size is paired with type, but every size gives the same colours for a given type. The result
    // therefore depends only on type, and the else branch covers any pair not listed.
    return when (buttonSize to buttonType) {
        PIEButtonSize.LARGE to PIEButtonType.PRIMARY,
        PIEButtonSize.MEDIUM to PIEButtonType.PRIMARY,
        PIEButtonSize.SMALL to PIEButtonType.PRIMARY,
        PIEButtonSize.XSMALL to PIEButtonType.PRIMARY -> {
            // Disabled colours resolve to disabled_01 and content_disabled here and in most
            // branches. The two ghost branches keep a transparent disabled background instead.
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.content_brand),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_primary),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.disabled_01),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
        PIEButtonSize.LARGE to PIEButtonType.SECONDARY,
        PIEButtonSize.MEDIUM to PIEButtonType.SECONDARY,
        PIEButtonSize.SMALL to PIEButtonType.SECONDARY,
        PIEButtonSize.XSMALL to PIEButtonType.SECONDARY -> {
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.interactive_secondary),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_secondary),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.disabled_01),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
        PIEButtonSize.LARGE to PIEButtonType.OUTLINE,
        PIEButtonSize.MEDIUM to PIEButtonType.OUTLINE,
        PIEButtonSize.SMALL to PIEButtonType.OUTLINE,
        PIEButtonSize.XSMALL to PIEButtonType.OUTLINE -> {
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.container_default),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_brand),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.disabled_01),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
        PIEButtonSize.LARGE to PIEButtonType.GHOST,
        PIEButtonSize.MEDIUM to PIEButtonType.GHOST,
        PIEButtonSize.SMALL to PIEButtonType.GHOST,
        PIEButtonSize.XSMALL to PIEButtonType.GHOST -> {
            // GHOST uses content_default for its disabled content, unlike the other branches.
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.transparent),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_brand),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.transparent),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_default),
            )
        }
        PIEButtonSize.LARGE to PIEButtonType.INVERSE,
        PIEButtonSize.MEDIUM to PIEButtonType.INVERSE,
        PIEButtonSize.SMALL to PIEButtonType.INVERSE,
        PIEButtonSize.XSMALL to PIEButtonType.INVERSE -> {
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.interactive_inverse),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_tertiary),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.disabled_01),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
        PIEButtonSize.LARGE to PIEButtonType.GHOST_INVERSE,
        PIEButtonSize.MEDIUM to PIEButtonType.GHOST_INVERSE,
        PIEButtonSize.SMALL to PIEButtonType.GHOST_INVERSE,
        PIEButtonSize.XSMALL to PIEButtonType.GHOST_INVERSE -> {
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.transparent),
                contentColor = context.getColorValueFromAttr(R.attr.content_inverse),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.transparent),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
        else -> {
            ButtonDefaults.buttonColors(
                backgroundColor = context.getColorValueFromAttr(R.attr.content_brand),
                contentColor = context.getColorValueFromAttr(R.attr.content_interactive_secondary),
                disabledBackgroundColor = context.getColorValueFromAttr(R.attr.disabled_01),
                disabledContentColor = context.getColorValueFromAttr(R.attr.content_disabled),
            )
        }
    }
}

/**
 * Opacity of the full ring drawn behind the spinner.
 */
const val PROGRESS_BACKGROUND_ALPHA = 0.35F
/**
 * This radius is far larger than half of any button size (largest 56 / 2 = 28.dp), so
 * RoundedCornerShape clamps the corners and the square button renders as a circle.
 */
val PIEButtonRadius: Dp = 120.dp
/**
 * Divisor that turns a width or stroke into its half when computing the ring radius.
 */
const val HALF_RADIUS = 2
