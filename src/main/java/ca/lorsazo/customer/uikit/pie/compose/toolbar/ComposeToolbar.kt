/*
 * Draws a fixed-height, full-width top bar that holds a back icon button followed by a title, with
 * colours, spacing and text style read from LocalJetColors, LocalJetSpacings and
 * LocalJetTypography at composition time.
 */
package ca.lorsazo.customer.uikit.pie.compose.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Default content description for the back icon, used when the caller passes no iconContentDesc.
 */
const val BACK_BUTTON_CONT_DESC = "Back Button Icon"

/**
 * Because icon has no default and comes after a defaulted parameter, callers that skip
 * iconContentDesc must pass icon by name.
 */
@Composable
fun ComposeToolbar(
    text: String,
    onBackClicked: () -> Unit,
    iconContentDesc: String = BACK_BUTTON_CONT_DESC,
    icon: Painter,
) {
    TopAppBar(
        modifier = Modifier.height(TOP_BAR_HEIGHT).fillMaxWidth(),
        backgroundColor = LocalJetColors.current.containerDefault,
        elevation = TOP_BAR_ELEVATION,
    ) {
        // Arrangement.Start packs the button and title at the left edge and leaves any spare width
        // at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            //Back Button
            IconButton(onClick = onBackClicked) {
                // The tint recolours the painter with contentDefault, the same colour the title
                // uses.
                Icon(
                    painter = icon,
                    contentDescription = iconContentDesc,
                    tint = LocalJetColors.current.contentDefault
                )
            }

            //Title
            Text(
                text = text,
                modifier =
                    Modifier.height(LocalJetSpacings.current.spacingE.dp)
                        .padding(start = LocalJetSpacings.current.spacingE.dp),
                color = LocalJetColors.current.contentDefault,
                textAlign = TextAlign.Center,
                style = LocalJetTypography.current.headingS
            )
        }
    }
}

/**
 * Applied as the TopAppBar's height, so taller content is clipped to 48 dp rather than growing the
 * bar.
 */
val TOP_BAR_HEIGHT = 48.dp
val TOP_BAR_ELEVATION = 4.dp
