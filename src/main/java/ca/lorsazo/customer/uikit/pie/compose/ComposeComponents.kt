/*
 * Stateless composables wrap the Material divider, spacers and icon with fixed sizing and theme
 * tint, so screens share one spacing and chevron style.
 */
package ca.lorsazo.customer.uikit.pie.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.R

import com.privomex.pie.theme.LocalJetColors

/**
 * Height goes through the modifier rather than the Divider's own thickness argument, which keeps
 * its default.
 */
@Composable
fun DividerSection(height: Dp, color: Color) {
    Divider(
        modifier = Modifier.height(height),
        color = color
    )
}

/**
 * This spacer takes up only width, so it adds horizontal space; VerticalSpacer below uses height
 * instead.
 */
@Composable
fun HorizontalSpacer(space: Dp) {
    Spacer(modifier = Modifier.width(space))
}

@Composable
fun VerticalSpacer(space: Dp) {
    Spacer(modifier = Modifier.height(space))
}

@Composable
fun RightArrow(
    modifier: Modifier = Modifier
) {
    val contentDescription = stringResource(R.string.right_arrow_icon)
    // The fixed 22.dp size is chained after the caller's modifier, and the tint follows the
    // current theme's subdued content colour.
    Icon(
        modifier = modifier.size(22.dp),
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = contentDescription,
        tint = LocalJetColors.current.contentSubdued
    )
}
