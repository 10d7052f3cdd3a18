/*
 * Builds a themed button whose inner row is either an optional leading icon, a label and an
 * optional trailing icon, or caller-supplied content when the label is blank. The theme and ripple
 * providers wrap the base button, so every composable inside reads them. All state, click and
 * padding parameters pass unchanged to ComposePieBaseButton.
 */
@file:Suppress("DEPRECATION_ERROR")

package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings

/**
 * A button with an optional leading drawable resource, text, and an optional trailing drawable resource.
 * When [text] is blank, [content] is shown instead of the icons and text.
 * The button is wrapped in [JetTheme] and uses [DarkRippleTheme] for its ripple.
 */
@Composable
fun ComposePieButton(
    modifier: Modifier = Modifier,
    type: PIEButtonType,
    text: String = "",
    buttonEnabled: Boolean = true,
    showProgress: Boolean = false,
    attributes: PieButtonAttributes = PieButtonAttributes.Medium,
    @DrawableRes leadingIconId: Int? = null,
    @DrawableRes trailingIconId: Int? = null,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onClickParams: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    JetTheme {
        // Providing the ripple inside JetTheme makes this the nearest provider for everything
        // below, so it takes precedence over any ripple theme set further up.
        CompositionLocalProvider(LocalRippleTheme provides DarkRippleTheme) {
            // The label-or-content choice sits inside this lambda, so it is re-evaluated whenever
            // the base button composes it, not once here.
            ComposePieBaseButton(
                type = type,
                attributes = attributes,
                modifier = modifier,
                buttonEnabled = buttonEnabled,
                showProgress = showProgress,
                paddingValues = paddingValues,
                onClickParams = onClickParams,
                content = {
                    if (text.isNotBlank()) {
                        leadingIconId?.let {
                            // Padding comes after requiredSize, so the gap is taken out of the
                            // fixed icon box: with an iconSize of 24.dp and a spacingB of 8, the
                            // image gets 16.dp of width. Color.Unspecified leaves the drawable's
                            // own colours untinted.
                            Icon(
                                painter = painterResource(id = leadingIconId),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(attributes.iconSize)
                                    .padding(
                                        end = LocalJetSpacings.current.spacingB.dp
                                    ),
                                tint = Color.Unspecified,
                            )
                        }
                        // requiredHeight fixes the label at textHeight whatever the style's line
                        // height would give, ignoring the parent's constraints.
                        Text(
                            text = text,
                            style = attributes.fontStyle,
                            modifier = Modifier.requiredHeight(attributes.textHeight)
                        )
                        trailingIconId?.let {
                            // Mirrors the leading icon, with the spacing on the start side so the
                            // gap falls between the label and the icon.
                            Icon(
                                painter = painterResource(id = trailingIconId),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(attributes.iconSize)
                                    .padding(
                                        start = LocalJetSpacings.current.spacingB.dp
                                    ),
                                tint = Color.Unspecified,
                            )
                        }
                    } else {
                        // A whitespace-only label also counts as blank, so it falls through to
                        // here and drops both icons even when they are given.
                        content()
                    }
                },
            )
        }
    }
}
