/*
 * Builds the pending-points info sheet: a heading, a description and a secondary close button
 * stacked top to bottom in a full-width themed container. The caller's onCloseClick is passed
 * straight to the button, and the default does nothing. Colours, typography and spacing all come
 * from JetTheme, so the sheet is composed inside that theme, as the preview shows.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.privomex.pie.theme.JetTheme

@Composable
fun PendingPointsInfoModal(
    onCloseClick: () -> Unit = {},
) {
    // The outer box has a transparent background, so only the inner container paints a colour.
    Box(
        modifier = Modifier.background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner box fills the width, paints the default container colour, and pads its content
        // by spacingD on every side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(JetTheme.colors.containerDefault)
                .padding(JetTheme.spacings.spacingD.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.pending_points_title),
                    style = JetTheme.typography.headingM,
                    color = JetTheme.colors.contentDefault
                )
                VerticalSpacer(JetTheme.spacings.spacingB.dp)
                Text(
                    text = stringResource(R.string.pending_points_desc),
                    style = JetTheme.typography.bodyL,
                    color = JetTheme.colors.contentDefault
                )
                // The wider spacingD gap keeps the button apart from the description, compared
                // with the spacingB gap under the heading.
                VerticalSpacer(JetTheme.spacings.spacingD.dp)

                ComposePieButton(
                    type = PIEButtonType.SECONDARY,
                    text = stringResource(R.string.close),
                    onClickParams = onCloseClick,
                    attributes = PieButtonAttributes.Medium
                )
                // This trailing spacer adds spacingF below the button, on top of the container's
                // own spacingD bottom padding.
                VerticalSpacer(JetTheme.spacings.spacingF.dp)
            }
        }
    }
}

@Composable
@ModePreviews
fun PendingPointsInfoModalPreview() {
    JetTheme {
        // Uses the default no-op onCloseClick, so the previewed button does nothing.
        PendingPointsInfoModal()
    }
}
