/*
 * Holds fixed, ready-made composable blocks, each of which renders one ComposePieButton setup when
 * invoked; as vals in an object, each lambda is created once and the same instance is reused. The
 * samples pair a PIEButtonType with a PieButtonAttributes size preset, and some also set
 * isProductive, isLoading or an icon. Every sample uses the same padding: horizontal spacingD and
 * vertical spacingB, read from LocalJetSpacings each time the block composes. Because of that, the
 * padding follows whatever spacing values are provided above the call site, not fixed numbers.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.privomex.pie.theme.LocalJetSpacings

internal object ComposableSingletonsComposePieBaseButtonKt {

    /**
     * The body is empty, so composing this block adds nothing to the UI tree.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * This is a primary button with the Large preset; isLoading, isProductive and the icons are
     * left to ComposePieButton's defaults.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ComposePieButton(
            text = "Large Button",
            type = PIEButtonType.PRIMARY,
            pieButtonAttrs = PieButtonAttributes.Large,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * isLoading is passed as false explicitly, while lambda_5 gets the same setting from the
     * default; otherwise this differs from lambda_5 only in being PRIMARY rather than SECONDARY.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ComposePieButton(
            text = "Medium Button",
            type = PIEButtonType.PRIMARY,
            isLoading = false,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * isProductive = true goes with the SmallProductive preset here, and lambda_6 repeats this
     * pairing for SECONDARY.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ComposePieButton(
            isProductive = true,
            text = "Small Button",
            type = PIEButtonType.PRIMARY,
            pieButtonAttrs = PieButtonAttributes.SmallProductive,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * This matches lambda_3 apart from the type, so the two can be compared side by side for
     * PRIMARY versus SECONDARY styling at Medium size.
     */
    internal val lambda_5: @Composable () -> Unit = {
        ComposePieButton(
            text = "Medium Button",
            type = PIEButtonType.SECONDARY,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        ComposePieButton(
            isProductive = true,
            text = "Small Button",
            type = PIEButtonType.SECONDARY,
            pieButtonAttrs = PieButtonAttributes.SmallProductive,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * This is a ghost-type button at Medium size with no icon and default flags.
     */
    internal val lambda_7: @Composable () -> Unit = {
        ComposePieButton(
            text = "Ghost Medium Button",
            type = PIEButtonType.GHOST,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * Unlike lambda_4 and lambda_6, isProductive = true is combined here with the plain Medium
     * preset instead of SmallProductive.
     */
    internal val lambda_8: @Composable () -> Unit = {
        ComposePieButton(
            text = "Outline Medium Button",
            type = PIEButtonType.OUTLINE,
            isProductive = true,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * This uses the same OUTLINE type as lambda_8 but with the XSmall preset and the default
     * isProductive.
     */
    internal val lambda_9: @Composable () -> Unit = {
        ComposePieButton(
            text = "Outline Xsmall Button",
            type = PIEButtonType.OUTLINE,
            pieButtonAttrs = PieButtonAttributes.XSmall,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * startIcon takes a drawable resource id from the uikit R class, so the tick sits before the
     * text; lambda_12 puts the same drawable after the text through endIcon.
     */
    internal val lambda_10: @Composable () -> Unit = {
        ComposePieButton(
            startIcon = ca.lorsazo.customer.uikit.R.drawable.compose_checkbox_tick,
            text = "Destructive Medium Button",
            type = PIEButtonType.DESTRUCTIVE,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * This is the XSmall version of lambda_10, with the same leading tick icon and DESTRUCTIVE
     * type.
     */
    internal val lambda_11: @Composable () -> Unit = {
        ComposePieButton(
            startIcon = ca.lorsazo.customer.uikit.R.drawable.compose_checkbox_tick,
            text = "Destructive Xsmall Button",
            type = PIEButtonType.DESTRUCTIVE,
            pieButtonAttrs = PieButtonAttributes.XSmall,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * The label text is the same as lambda_10's, so only the DESTRUCTIVE_GHOST type and the
     * trailing icon set this sample apart.
     */
    internal val lambda_12: @Composable () -> Unit = {
        ComposePieButton(
            text = "Destructive Medium Button",
            type = PIEButtonType.DESTRUCTIVE_GHOST,
            pieButtonAttrs = PieButtonAttributes.Medium,
            endIcon = ca.lorsazo.customer.uikit.R.drawable.compose_checkbox_tick,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

    /**
     * This is GHOST_INVERSE at Medium size with no icon and default flags.
     */
    internal val lambda_13: @Composable () -> Unit = {
        ComposePieButton(
            text = "Ghost Inverse Medium Button",
            type = PIEButtonType.GHOST_INVERSE,
            pieButtonAttrs = PieButtonAttributes.Medium,
            paddingValues = PaddingValues(
                horizontal = LocalJetSpacings.current.spacingD.dp,
                vertical = LocalJetSpacings.current.spacingB.dp
            )
        )
    }

}
