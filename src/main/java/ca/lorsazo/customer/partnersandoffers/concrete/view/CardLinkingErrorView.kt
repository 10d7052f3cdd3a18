/*
 * Draws a fixed-height, full-width error banner with an alert icon on the left and a
 * caller-supplied message to its right, using JetTheme colors, spacings and typography.
 * CardLinkingErrorView takes only the message text, and the preview renders it with a sample
 * string inside JetTheme.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import com.privomex.pie.theme.JetTheme

/**
 * Height in dp of the spacer placed above the alert icon. Because the Row aligns its children to
 * Top, this shifts the icon 2dp below the top of the message text.
 */
const val SPACER_HEIGHT = 2

@Composable
fun CardLinkingErrorView(message: String) {
    // Modifier order matters here: background comes before padding, so the error color fills the
    // padded area. Height is applied before padding, so the spacingD inset sits inside the fixed
    // height rather than adding to it.
    Box(
        modifier = Modifier
            .background(color = JetTheme.colors.supportError02)
            .height(errorViewDefaultHeight)
            .fillMaxWidth()
            .padding(JetTheme.spacings.spacingD.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // CenterStart overrides the Box's TopStart alignment for this child, so the icon and
        // message are centered vertically within the banner.
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(SPACER_HEIGHT.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_alert_circle_red),
                    contentDescription = "Alert Image",
                    modifier = Modifier.size(width = errorIconSize, height = errorIconSize)
                )
            }
            // Only the start padding is nonzero, which separates the message from the icon by
            // spacingD. A long message wraps within the remaining width, while the banner height
            // stays fixed.
            Text(
                text = message,
                modifier = Modifier
                    .padding(
                        start = JetTheme.spacings.spacingD.dp,
                        top = JetTheme.spacings.spacingNone.dp,
                        end = JetTheme.spacings.spacingNone.dp,
                        bottom = JetTheme.spacings.spacingNone.dp,
                    ),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyL,
            )
        }
    }
}

@ComposePreviews
@Composable
fun CardLinkingErrorViewPreview() {
    JetTheme {
        CardLinkingErrorView("asd")
    }
}
