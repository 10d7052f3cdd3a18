/*
 * Draws a segmented progress bar with a "complete / division" caption, taking colors, shapes,
 * spacing and text style from the Jet theme locals. Each division gets one equal-weight segment,
 * brand-colored while its index is below complete and secondary otherwise. The preview wraps an
 * empty theme.
 */
package ca.lorsazo.customer.rewards.ui.components.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetShapes
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Defaults are read from the current theme at composition, so barHeight and style follow the
 * active JetTheme.
 */
@Composable
fun ProgressDisplayBar(
    division: Int,
    complete: Int,
    barHeight: Dp = LocalJetSpacings.current.spacingB.dp,
    style: TextStyle = LocalJetTypography.current.caption,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With division 4 and complete 2, indexes 0 and 1 are brand-colored and 2 and 3 secondary;
        // padding comes before background, so each segment's end padding stays uncolored and acts
        // as a gap.
        repeat(division) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(barHeight)
                    .padding(end = LocalJetSpacings.current.spacingA.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                        color = if (index < complete) LocalJetColors.current.contentBrand else LocalJetColors.current.interactiveSecondary,
                        shape = LocalJetShapes.current.roundedB
                    )
            )
        }
        Text(
            modifier = Modifier.padding(start = LocalJetSpacings.current.spacingB.dp),
            text = "$complete / $division",
            style = style,
        )
    }
}

@ModePreviews
@Composable
fun ProgressDisplayPreview() {
    JetTheme {}
}
