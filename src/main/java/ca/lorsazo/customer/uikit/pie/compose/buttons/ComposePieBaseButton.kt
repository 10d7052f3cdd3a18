/*
 * Draws the design system's pill-shaped button in Compose by wrapping a Material Button, with its
 * shape, border and colors taken from the button type and its height from the size attributes.
 * buttonColors maps each type to theme colors read from LocalJetColors; for PRIMARY it also looks
 * at the size. The border color comes from buttonBorder, keyed on type and enabled state. When
 * showProgress is set, ProgressIndicator takes the place of the caller's content and draws a
 * spinner over a faint ring, tinted by type, and the private previews render sample type and size
 * pairs inside JetTheme.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.theme.restingColor
import ca.lorsazo.customer.uikit.pie.compose.theme.transparentColor
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors

/**
 * Corner radius far larger than any button height: RoundedCornerShape clamps each corner to half
 * the shorter side, so a 48 dp tall button gets 24 dp corners and is fully rounded at either end.
 */
private const val RADIUS = 800 /* dp */
private const val BORDER_WIDTH = 1
/**
 * Divisor used twice in the ring radius (half the width minus half the stroke), not a radius
 * itself.
 */
private const val PROGRESS_HALF_RADIUS = 2
/**
 * Opacity of the static ring drawn behind the spinning arc, so the full track shows faintly in the
 * content color.
 */
private const val PROGRESS_ALPHA = .35f

/**
 * Parameters after type and attributes all have defaults. The default onClickModifier is built
 * from buttonEnabled and onClickParams, so it follows them unless the caller passes its own
 * modifier, and passing Modifier removes it.
 */
@Composable
fun ComposePieBaseButton(
    type: PIEButtonType,
    attributes: PieButtonAttributes,
    modifier: Modifier = Modifier,
    buttonEnabled: Boolean = true,
    showProgress: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(),
    onClickParams: () -> Unit = {},
    onClickModifier: Modifier = Modifier.clickable(
        enabled = buttonEnabled,
        onClick = onClickParams,
    ),
    content: @Composable () -> Unit = {}
) {
    // Remembered so the same interaction source, and the press state it holds, survives
    // recomposition instead of being recreated on every pass.
    val source = remember { MutableInteractionSource() }
    // Modifier order matters: full width first, then padding, then the fixed height, so the height
    // applies inside the padding, and the caller's modifier and the click modifier are chained
    // after these.
    Button(
        onClick = onClickParams,
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .height(attributes.height)
            .then(modifier)
            .then(onClickModifier),
        enabled = buttonEnabled,
        interactionSource = source,
        elevation = null,
        shape = RoundedCornerShape(RADIUS.dp),
        border = BorderStroke(
            width = BORDER_WIDTH.dp,
            color = buttonBorder(
                buttonType = type,
                buttonEnabled = buttonEnabled
            )
        ),
        colors = buttonColors(type, attributes),
    ) {
        // The progress indicator takes the place of the content instead of sitting beside it. The
        // button keeps its enabled state and click handler while loading, so only buttonEnabled
        // stops clicks.
        if (showProgress) ProgressIndicator(type, attributes) else content()
    }
}

/**
 * Spinner sized and stroked from the size attributes, tinted from the button type only, not from
 * the enabled state.
 */
@Composable
private fun ProgressIndicator(
    type: PIEButtonType,
    attributes: PieButtonAttributes
) {
    // PRIMARY and GHOST_INVERSE reach the else branch and get the primary interactive content
    // color.
    val contentColor = when (type) {
        PIEButtonType.SECONDARY,
        PIEButtonType.OUTLINE,
        PIEButtonType.DESTRUCTIVE_GHOST,
        PIEButtonType.INVERSE,
        -> LocalJetColors.current.contentInteractiveSecondary

        PIEButtonType.DESTRUCTIVE -> LocalJetColors.current.contentInteractiveLight
        PIEButtonType.GHOST -> LocalJetColors.current.contentLink

        else -> LocalJetColors.current.contentInteractivePrimary
    }
    // Read once outside drawBehind so the draw lambda reuses the same Dp value for the ring and
    // the arc.
    val progressStroke = attributes.progressStroke
    // requiredHeight ignores the parent's height limits, so the spinner keeps progressSize even
    // where the button's content area is shorter.
    Box(
        modifier = Modifier.requiredHeight(attributes.progressSize),
        contentAlignment = Alignment.Center
    ) {
        // drawBehind paints beneath the animated arc, so the faint full circle acts as its track.
        CircularProgressIndicator(
            modifier = Modifier
                .size(attributes.progressSize)
                .drawBehind {
                    // Converted to pixels inside the draw scope, where the current density is
                    // known.
                    val strokeWidth = progressStroke.toPx()
                    // A stroke is centred on its path, so the radius drops by half the stroke to
                    // keep it inside the bounds. For example, 24 px wide with a 2 px stroke gives
                    // 24 / 2 - 2 / 2 = 11 px, and the stroke covers 10 to 12 px, flush with the
                    // edge.
                    drawCircle(
                        color = contentColor,
                        radius = size.width / PROGRESS_HALF_RADIUS - strokeWidth / PROGRESS_HALF_RADIUS,
                        alpha = PROGRESS_ALPHA,
                        style = Stroke(strokeWidth)
                    )
                },
            strokeWidth = progressStroke,
            color = contentColor,
        )
    }
}

/**
 * Composable because every branch reads the LocalJetColors composition local, which only resolves
 * during composition.
 */
@Composable
private fun buttonColors(
    type: PIEButtonType,
    attributes: PieButtonAttributes,
): ButtonColors = when (type) {
    // With no else branch, this expression must cover every PIEButtonType, so adding a type will
    // not compile until it gets colors here.
    PIEButtonType.PRIMARY -> {
        // Size decides the PRIMARY fill: Large, Medium and SmallExpressive use the brand color,
        // while XSmall and SmallProductive use the plain primary color. This when must also name
        // every PieButtonAttributes subtype.
        val buttonColor = when (attributes) {
            is PieButtonAttributes.Large,
            is PieButtonAttributes.Medium,
            is PieButtonAttributes.SmallExpressive,
            -> LocalJetColors.current.interactiveBrand

            is PieButtonAttributes.XSmall,
            is PieButtonAttributes.SmallProductive,
            -> LocalJetColors.current.interactivePrimary
        }
        // Filled types share the disabled01 background and contentDisabled text when disabled.
        ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = LocalJetColors.current.contentInteractivePrimary,
            disabledBackgroundColor = LocalJetColors.current.disabled01,
            disabledContentColor = LocalJetColors.current.contentDisabled
        )
    }

    PIEButtonType.SECONDARY -> ButtonDefaults.buttonColors(
        backgroundColor = LocalJetColors.current.interactiveSecondary,
        contentColor = LocalJetColors.current.contentInteractiveSecondary,
        disabledBackgroundColor = LocalJetColors.current.disabled01,
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    // OUTLINE rests on restingColor(), and its edge comes from the separate border in
    // ComposePieBaseButton, not from these colors.
    PIEButtonType.OUTLINE -> ButtonDefaults.buttonColors(
        backgroundColor = restingColor(),
        contentColor = LocalJetColors.current.contentInteractiveSecondary,
        disabledBackgroundColor = LocalJetColors.current.disabled01,
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    PIEButtonType.DESTRUCTIVE -> ButtonDefaults.buttonColors(
        backgroundColor = LocalJetColors.current.supportError,
        contentColor = LocalJetColors.current.contentInteractiveLight,
        disabledBackgroundColor = LocalJetColors.current.disabled01,
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    // Ghost variants stay transparent even when disabled, so only the text color changes.
    PIEButtonType.GHOST -> ButtonDefaults.buttonColors(
        backgroundColor = transparentColor(),
        contentColor = LocalJetColors.current.contentLink,
        disabledBackgroundColor = transparentColor(),
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    PIEButtonType.DESTRUCTIVE_GHOST -> ButtonDefaults.buttonColors(
        backgroundColor = transparentColor(),
        contentColor = LocalJetColors.current.contentInteractiveError,
        disabledBackgroundColor = transparentColor(),
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    PIEButtonType.GHOST_INVERSE -> ButtonDefaults.buttonColors(
        backgroundColor = transparentColor(),
        contentColor = LocalJetColors.current.contentInteractivePrimary,
        disabledBackgroundColor = transparentColor(),
        disabledContentColor = LocalJetColors.current.contentDisabled
    )

    // INVERSE pairs the inverse fill with the secondary content color, the same text color as
    // SECONDARY and OUTLINE.
    PIEButtonType.INVERSE -> ButtonDefaults.buttonColors(
        backgroundColor = LocalJetColors.current.interactiveInverse,
        contentColor = LocalJetColors.current.contentInteractiveSecondary,
        disabledBackgroundColor = LocalJetColors.current.disabled01,
        disabledContentColor = LocalJetColors.current.contentDisabled
    )
}

// Previews

@Composable
@Preview(
    name = "Large Primary Brand Button",
    group = "PrimaryButton",
    showBackground = true,
    widthDp = 100,
    heightDp = 100
)
/**
 * Width and height are fixed to a 100 dp square, so the full-width button is shown at that width.
 */
private fun PreviewPrimaryLargeButton() {
    JetTheme {
        // The trailing lambda is the content slot. It is invoked inside Button's row scope, so the
        // icon and text lay out side by side.
        ComposePieBaseButton(
            type = PIEButtonType.PRIMARY,
            attributes = PieButtonAttributes.Large,
            onClickParams = { }
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

@Composable
@Preview(
    name = "Medium Primary Brand Button",
    group = "PrimaryButton",
    showBackground = true,
    widthDp = 100,
    heightDp = 100
)
private fun PreviewPrimaryMediumButton() {
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.PRIMARY,
            PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

@Composable
@Preview(
    name = "Small Primary Brand Button",
    group = "PrimaryButton",
    showBackground = true,
    widthDp = 100,
    heightDp = 100
)
/**
 * SmallExpressive is one of the sizes that keeps the brand fill for PRIMARY.
 */
private fun PreviewPrimarySmallButton() {
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.PRIMARY,
            PieButtonAttributes.SmallExpressive,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

// Secondary Buttons
@Composable
@Preview(
    name = "Medium Secondary Button",
    group = "SecondaryButton",
    showBackground = true,
    widthDp = 100,
    heightDp = 100
)
/**
 * Secondary previews use the same fixed 100 dp canvas as the primary ones.
 */
private fun PreviewSecondaryMediumButton() {
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.SECONDARY,
            PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

@Composable
@Preview(
    name = "Small Secondary Button",
    group = "SecondaryButton",
    showBackground = true,
    widthDp = 100,
    heightDp = 100
)
private fun PreviewSecondarySmallButton() {
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.SECONDARY,
            PieButtonAttributes.SmallExpressive,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

// Outline Buttons

@Composable
@Preview(name = "Medium Outline Button", group = "OutlineButton", showBackground = true)
private fun PreviewOutlineMediumButton() {
    // Outline previews set no size, so the canvas fits the button's own measured size.
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.OUTLINE,
            PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

/**
 * XSmall is one of the sizes that PRIMARY would paint with the plain primary fill.
 */
@Composable
@Preview(name = "Xsmall Outline Button", group = "OutlineButton", showBackground = true)
private fun PreviewOutlineXsmallButton() {
    JetTheme {
        ComposePieBaseButton(
            PIEButtonType.OUTLINE,
            PieButtonAttributes.XSmall,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}


/**
 * Ghost buttons draw only their text color on a transparent fill, with showBackground giving them
 * a backdrop.
 */
@Composable
@Preview(name = "Medium Ghost Button", group = "GhostButton", showBackground = true)
private fun PreviewGhostMediumButton() {
    JetTheme {
        ComposePieBaseButton(
            type = PIEButtonType.GHOST,
            attributes = PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

/**
 * GHOST_INVERSE uses the primary content color on a transparent fill.
 */
@Composable
@Preview(name = "Ghost Inverse Button", group = "GhostButton", showBackground = true)
private fun PreviewGhostInverse() {
    JetTheme {
        ComposePieBaseButton(
            type = PIEButtonType.GHOST_INVERSE,
            attributes = PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

/**
 * DESTRUCTIVE fills with supportError and uses the light content color.
 */
@Composable
@Preview(name = "Destructive Medium Button", group = "Destructive", showBackground = true)
private fun PreviewDestructiveMediumButton() {
    JetTheme {
        ComposePieBaseButton(
            type = PIEButtonType.DESTRUCTIVE,
            attributes = PieButtonAttributes.Medium,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

@Composable
@Preview(name = "Destructive Xsmall Button", group = "Destructive", showBackground = true)
private fun PreviewDestructiveXsmllButton() {
    JetTheme {
        ComposePieBaseButton(
            type = PIEButtonType.DESTRUCTIVE,
            attributes = PieButtonAttributes.XSmall,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}

/**
 * This preview pairs DESTRUCTIVE_GHOST with SmallProductive, and its text uses the error content
 * color from buttonColors.
 */
@Composable
@Preview(name = "Destructive Ghost ", group = "Destructive", showBackground = true)
private fun PreviewDestructiveGhost() {
    JetTheme {
        ComposePieBaseButton(
            type = PIEButtonType.DESTRUCTIVE_GHOST,
            attributes = PieButtonAttributes.SmallProductive,
            onClickParams = { },
        ) {
            ComposeIcon(iconRes = R.drawable.ic_info_outline)
            ComposeResponsiveText(stringRes = R.string.app_name)
        }
    }
}
