/*
 * Shows a centered error state: a network-error image, a title, a description and a primary retry
 * button stacked in a column. The column sits inside a full-width box padded 52 dp vertically and
 * by the theme's spacingD horizontally. Only the button is interactive, and its taps go straight
 * to onErrorRetryClick. The preview renders it inside JetTheme with the default no-op callback.
 */
package ca.lorsazo.customer.rewards.ui.components.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

import com.privomex.pie.components.ButtonVariant
import com.privomex.pie.components.PieButton
import com.privomex.pie.theme.JetTheme

/**
 * Side of the square error image in dp; size() sets both width and height, giving a 120x120 dp
 * image.
 */
private const val IMAGE_SIZE = 120

/**
 * Padding in dp applied to both the top and the bottom of the outer box.
 */
private const val TOP_BOTTOM_MARGIN = 52

/**
 * The callback defaults to an empty lambda, so a caller that omits it gets a retry button that
 * does nothing when tapped.
 */
@Composable
fun RewardsErrorComponent(onErrorRetryClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = TOP_BOTTOM_MARGIN.dp,
                horizontal = JetTheme.spacings.spacingD.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription leaves the image unlabeled for accessibility, so the title
            // and description carry the message.
            Image(
                painter = painterResource(R.drawable.ic_error_network),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .size(IMAGE_SIZE.dp)
            )

            VerticalSpacer(JetTheme.spacings.spacingD.dp)

            Text(
                text = stringResource(R.string.skip_rewards_error_title),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.headingS,
                textAlign = TextAlign.Center
            )

            VerticalSpacer(JetTheme.spacings.spacingB.dp)

            // Unlike the title, this text sets no TextAlign, so wrapped description lines keep the
            // default alignment.
            Text(
                text = stringResource(R.string.skip_rewards_error_desc),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyS
            )

            VerticalSpacer(JetTheme.spacings.spacingD.dp)

            PieButton(
                label = stringResource(R.string.rewards_error_retry),
                variant = ButtonVariant.Primary,
                onClick = onErrorRetryClick
            )
        }
    }
}

@ModePreviews
@Composable
fun RewardsErrorComponentPreview() {
    JetTheme {
        RewardsErrorComponent()
    }
}
