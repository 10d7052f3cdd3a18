/*
 * Draws the design system's button on top of Material's Button. The variant picks a background and
 * content colour from JetTheme.colors, and ButtonSize sets the minimum height, side padding and
 * icon size. The state decides whether clicks go through and whether a spinner replaces the label
 * row. The content colour is handed to ButtonIconImage, so an icon with no tint of its own matches
 * the label. Colours and the shape are read from JetTheme during composition, so a palette written
 * into the theme's JetColors recomposes the button.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTheme

/**
 * Each variant maps to a background and content colour pair in PieButton; only Tertiary has a
 * transparent background.
 */
enum class ButtonVariant { Primary, Secondary, Tertiary, Inverse, Destructive }

/**
 * Medium, the default, gives at least 48 dp of height, 24 dp of padding on each side and 20 dp
 * icons. ButtonIconImage adds 2 dp above and below, so the icon's box is 24 dp tall.
 */
enum class ButtonSize(val minHeight: Dp, val horizontalPadding: Dp, val iconSize: Dp) {
    ExtraSmall(32.dp, 12.dp, 16.dp),
    Small(40.dp, 16.dp, 18.dp),
    Medium(48.dp, 24.dp, 20.dp),
    Large(56.dp, 24.dp, 24.dp),
}

/** Hug fits the content; Fluid fills the width it is given. */
enum class ButtonWidth { Hug, Fluid }

/**
 * Which side of the label the icon sits on; either way PieButton puts an 8 dp gap between them.
 */
enum class ButtonIconPosition { Leading, Trailing }

/** How a label too long for the button ends: cut with an ellipsis, or wrapped onto more lines. */
enum class ButtonTextOverflow { Ellipsis, Wrap }

/**
 * Without a position the icon goes before the label.
 */
data class ButtonIcon(val icon: Icon, val position: ButtonIconPosition = ButtonIconPosition.Leading)

/**
 * The design system's button: a rounded button in the colours of [variant], its [label] with an
 * optional [icon]; a Loading [state] shows a spinner instead and, like Disabled, takes no clicks.
 */
@Composable
fun PieButton(
    label: String,
    variant: ButtonVariant,
    modifier: Modifier = Modifier,
    icon: ButtonIcon? = null,
    size: ButtonSize = ButtonSize.Medium,
    state: ButtonState = ButtonState.Enabled,
    textOverflow: ButtonTextOverflow = ButtonTextOverflow.Ellipsis,
    width: ButtonWidth = ButtonWidth.Hug,
    onClick: () -> Unit = {},
) {
    // Each token is snapshot state, so reading it here subscribes the button to later palette
    // writes.
    val colors = JetTheme.colors
    // The pair is destructured into background and content; content also reaches icons through
    // ButtonIconImage.
    val (background, content) = when (variant) {
        ButtonVariant.Primary -> colors.interactivePrimary to colors.contentInteractivePrimary
        ButtonVariant.Secondary -> colors.interactiveSecondary to colors.contentInteractiveSecondary
        ButtonVariant.Tertiary -> Color.Transparent to colors.contentInteractiveTertiary
        ButtonVariant.Inverse -> colors.interactiveInverse to colors.contentInteractiveInverse
        ButtonVariant.Destructive -> colors.interactiveError to colors.contentInteractiveError
    }
    // Only Enabled turns clicks on. Loading and any other state get containerStrong behind
    // contentDisabled for every variant, so a Tertiary button gains a filled background then. The
    // caller's modifier is applied first, then Fluid's fillMaxWidth, then the size's minimum
    // height.
    Button(
        onClick = onClick,
        enabled = state == ButtonState.Enabled,
        shape = JetTheme.shapes.roundedE,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = colors.containerStrong,
            disabledContentColor = colors.contentDisabled,
        ),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = size.horizontalPadding),
        modifier = modifier
            .then(if (width == ButtonWidth.Fluid) Modifier.fillMaxWidth() else Modifier)
            .defaultMinSize(minHeight = size.minHeight)
            .testTag("Pie::Button"),
    ) {
        // The spinner has its own fixed colour, so the disabled content colour doesn't reach it.
        // In Hug width the button shrinks to fit the spinner, so its width can change when loading
        // starts.
        if (state == ButtonState.Loading) {
            PieSpinner(size = SpinnerSize.Small, variant = SpinnerVariant.Secondary)
            // This returns only from Button's content lambda, which skips the label row.
            return@Button
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // Leading order is icon, then the 8 dp gap, then the label.
            if (icon != null && icon.position == ButtonIconPosition.Leading) {
                ButtonIconImage(icon.icon, content, size)
                Spacer(Modifier.width(8.dp))
            }
            // ExtraSmall buttons use interactiveXs and every other size uses interactiveS.
            // Ellipsis keeps one line and ends it with an ellipsis; Wrap allows unlimited lines
            // and clips only if the height is bounded.
            Text(
                text = label,
                style = if (size == ButtonSize.ExtraSmall) JetTheme.typography.interactiveXs else JetTheme.typography.interactiveS,
                maxLines = if (textOverflow == ButtonTextOverflow.Ellipsis) 1 else Int.MAX_VALUE,
                overflow = if (textOverflow == ButtonTextOverflow.Ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            )
            // Trailing mirrors the leading order: label, gap, then icon.
            if (icon != null && icon.position == ButtonIconPosition.Trailing) {
                Spacer(Modifier.width(8.dp))
                ButtonIconImage(icon.icon, content, size)
            }
        }
    }
}

/**
 * A Decorative icon has an Unspecified tint, so it takes the colour passed in here; a Tinted icon
 * keeps its own colour and content description.
 */
@Composable
private fun ButtonIconImage(icon: Icon, contentColor: Color, size: ButtonSize) {
    // The 2 dp vertical padding makes the icon's box 4 dp taller than ButtonSize.iconSize.
    Box(Modifier.padding(vertical = 2.dp)) {
        // The Material Icon is named in full because the package's own Icon interface would
        // otherwise be picked.
        androidx.compose.material.Icon(
            painter = painterResource(icon.id),
            contentDescription = icon.contentDescription,
            tint = if (icon.tint == Color.Unspecified) contentColor else icon.tint,
            modifier = Modifier.size(size.iconSize),
        )
    }
}
