/*
 * Renders the empty state for rewards history, with a centered points illustration, a heading and
 * an explanatory line on the default background color, and also provides a themed preview; the
 * layout matches the offers empty state except for the background and the resources it uses.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ca.lorsazo.customer.concrete.rewards.R
import com.privomex.pie.theme.JetTheme

@Composable
fun RewardsHistoryEmptyComponent() {
    // Padding is applied before background, so the background color fills only the area inside the
    // top and bottom spacingH gaps, not the gaps themselves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = JetTheme.spacings.spacingH.dp,
                bottom =  JetTheme.spacings.spacingH.dp
            ).background(JetTheme.colors.backgroundDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each child centers itself with align, which overrides the column's Start alignment.
        Image( painter = painterResource(id = R.drawable.img_points),
            contentDescription = "Some special Image",
            modifier = Modifier.align(Alignment.CenterHorizontally))
        Text(text = stringResource(id = R.string.frh_empty_view_head),
            style = JetTheme.typography.headingS,
            color = JetTheme.colors.contentDefault,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = JetTheme.spacings.spacingD.dp))
        // The body text sits spacingB below the heading, a smaller gap than the spacingD used
        // between the image and the heading.
        Text(text = stringResource(id = R.string.rewards_history_empty_state),
            style = JetTheme.typography.bodyS,
            color = JetTheme.colors.contentDefault,
            modifier = Modifier
                .padding(top = JetTheme.spacings.spacingB.dp)
                .align(Alignment.CenterHorizontally))
    }
}

@Preview
@Composable
private fun RewardsHistoryEmptyScreenPreview() {
    JetTheme {
        RewardsHistoryEmptyComponent()
    }
}
