/*
 * Draws a dismissible info banner card in which a close button pinned to the top end overlaps a
 * row with a circular marker-pin badge and a label from string resources. The caller owns
 * dismissal: tapping the close button only invokes onDismiss, and nothing here hides the card, so
 * the caller must stop composing it. Spacing, colours and text style all come from JetTheme, plus
 * three local dp sizes for the badge and button.
 */
package ca.lorsazo.customer.order.tracker.concrete.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.concrete.tracker.R

import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetTheme

@Composable
fun MultiPoolingBanner(onDismiss: () -> Unit) {
    JetTheme {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(JetTheme.spacings.spacingD.dp),
            backgroundColor = JetTheme.colors.containerDefault,
            elevation = JetTheme.spacings.spacingA.dp
        ) {
            // Box stacks its children, so both rows share the same area and the content row is
            // drawn after, on top of, the close-button row.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxWidth with Arrangement.End pushes the button against the right edge, and
                // Alignment.Top keeps it in the top corner.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Size comes before padding, so the whole touch target stays spacingF and the
                    // 10 dp padding only shrinks the inner content area. The button draws a close
                    // icon.
                    IconButton(
                        modifier = Modifier
                            .size(JetTheme.spacings.spacingF.dp)
                            .padding(PADDING_ICON.dp),
                        onClick = onDismiss,
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Close",
                                tint = JetTheme.colors.contentDefault
                            )
                        }
                    )
                }

                // Padding applies on all sides, giving a spacingD inset around the badge and
                // label.
                Row(
                    modifier = Modifier.padding(JetTheme.spacings.spacingD.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Size fixes the badge at 24 dp, so the circular background is 24 dp across;
                    // with the 16 dp icon centred inside, (24 - 16) / 2 leaves a 4 dp ring on each
                    // side.
                    Box(
                        modifier = Modifier
                            .background(JetTheme.colors.interactivePrimary, CircleShape)
                            .size(CIRCLE_SIZE.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null contentDescription makes the pin decorative, leaving the label to
                        // carry the meaning.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(ICON_SIZE.dp),
                            painter = painterResource(R.drawable.ic_marker_pin),
                            contentDescription = null,
                            tint = JetTheme.colors.contentInteractivePrimary
                        )
                    }

                    Spacer(modifier = Modifier.size(JetTheme.spacings.spacingC.dp))

                    // weight(1f) gives the text all the width left after the badge and both
                    // spacers, so a long label wraps instead of pushing the trailing spacer out of
                    // the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.order_tracker_multi_pooling_banner_label),
                        style = JetTheme.typography.bodyS,
                        color = JetTheme.colors.contentDefault
                    )

                    // Keeps a spacingC gap between the end of the text and the row's padding.
                    Spacer(modifier = Modifier.size(JetTheme.spacings.spacingC.dp))
                }
            }
        }
    }
}

/**
 * The preview passes a no-op lambda, so tapping close in a preview has no effect.
 */
@ComposePreviews
@Composable
fun MultiPoolingBannerPreview() {
    MultiPoolingBanner(onDismiss = {})
}

/**
 * Plain numbers turned into dp where used: badge diameter, icon size and close-button inner
 * padding.
 */
private const val CIRCLE_SIZE = 24
private const val ICON_SIZE = 16
private const val PADDING_ICON = 10
