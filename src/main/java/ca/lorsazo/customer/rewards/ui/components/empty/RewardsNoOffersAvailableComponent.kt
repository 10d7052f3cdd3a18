/*
 * Shows the empty state for when no rewards offers are available: a centered illustration, a
 * heading, a centered description and a primary button that calls the caller's callback. The
 * preview wraps it in JetTheme so its theme tokens resolve, and it relies on the default no-op
 * callback.
 */
package ca.lorsazo.customer.rewards.ui.components.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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

@Composable
fun RewardsNoOffersAvailableComponent(onBrowserDealsClick: () -> Unit = {}) {
    // This token sets both the horizontal padding and the gap above the button.
    val spacing = JetTheme.spacings.spacingD

    // The vertical padding is a fixed 52 dp, not a theme token, so it does not change when the
    // spacing tokens change.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = spacing.dp, vertical = TOP_BOTTOM_MARGIN.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painterResource(R.drawable.rewards_ic_offers_empty_state),
            contentDescription = null,
            modifier = Modifier.size(IMAGE_SIZE.dp),
        )
        Text(
            text = stringResource(R.string.rewards_offers_empty_title),
            modifier = Modifier.padding(top = JetTheme.spacings.spacingD.dp),
            color = JetTheme.colors.contentDefault,
            style = JetTheme.typography.headingS,
        )
        // Only the description sets centered text; the heading is centered as a block by the
        // column, so a wrapped heading keeps the default text alignment.
        Text(
            text = stringResource(R.string.rewards_offers_empty_desc),
            modifier = Modifier.padding(top = JetTheme.spacings.spacingB.dp),
            color = JetTheme.colors.contentDefault,
            textAlign = TextAlign.Center,
            style = JetTheme.typography.bodyS,
        )
        VerticalSpacer(spacing.dp)
        PieButton(
            label = stringResource(R.string.rewards_offer_browse_deals),
            variant = ButtonVariant.Primary,
            onClick = onBrowserDealsClick,
        )
    }
}

@ModePreviews @Composable
fun RewardsEmptyScreenPreview() {
    JetTheme {
        RewardsNoOffersAvailableComponent()
    }
}

/**
 * Applied as both width and height, so the illustration is a 120 dp square.
 */
private const val IMAGE_SIZE = 120
private const val TOP_BOTTOM_MARGIN = 52
