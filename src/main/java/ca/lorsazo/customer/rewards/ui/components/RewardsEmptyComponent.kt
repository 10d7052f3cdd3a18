/*
 * Renders the empty state for the rewards offers list, with a centered illustration, a heading and
 * a short description stacked from the top and spaced with theme values, and also provides a
 * themed preview of it.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.Image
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
fun RewardsEmptyScreen() {
    // Equal top and bottom spacing comes from spacingH, and Start is the column's default
    // alignment, but each child overrides it with its own CenterHorizontally alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = JetTheme.spacings.spacingH.dp,
                bottom =  JetTheme.spacings.spacingH.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image( painter = painterResource(id = R.drawable.img_reward_happy),
            contentDescription = "Some special Image",
            modifier = Modifier.align(Alignment.CenterHorizontally))
        // The heading sits spacingD below the image and uses the heading style.
        Text(text = stringResource(id = R.string.rewards_offers_empty_title),
            style = JetTheme.typography.headingS,
            color = JetTheme.colors.contentDefault,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = JetTheme.spacings.spacingD.dp))
        // The description uses the smaller body style, with a tighter spacingB gap above it.
        Text(text = stringResource(id = R.string.rewards_offers_empty_desc),
            style = JetTheme.typography.bodyS,
            color = JetTheme.colors.contentDefault,
            modifier = Modifier
                .padding(top = JetTheme.spacings.spacingB.dp)
                .align(Alignment.CenterHorizontally))
    }
}

@Preview
@Composable
private fun RewardsEmptyScreenPreview() {
    // Wrapping the screen in JetTheme lets the theme lookups inside it resolve when the preview
    // renders.
    JetTheme {
        RewardsEmptyScreen()
    }
}
