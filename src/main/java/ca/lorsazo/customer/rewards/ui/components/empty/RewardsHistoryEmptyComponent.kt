/*
 * Draws the placeholder shown when rewards history is empty: an image above a header and a body
 * text, stacked in a full-width column. Spacing, colours and text styles are all read from
 * JetTheme, and the preview renders the component inside JetTheme.
 */
package ca.lorsazo.customer.rewards.ui.components.empty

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
import androidx.compose.ui.text.style.TextAlign

import ca.lorsazo.customer.concrete.rewards.R

import com.privomex.pie.theme.JetTheme

@Composable
fun RewardsHistoryEmptyComponent() {
    // Padding is applied before background, so the background colour fills only the area inside
    // the padding and the outer margin stays uncoloured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = JetTheme.spacings.spacingD.dp,
                vertical = JetTheme.spacings.spacingH.dp
            )
            .background(color = JetTheme.colors.backgroundDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so each child centres itself with
        // align(CenterHorizontally).
        Image(
            painter = painterResource(R.drawable.img_points),
            contentDescription = "Some special Image",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The top padding sets the gap between the image and the header.
        Text(
            text = stringResource(R.string.history_empty_header),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = JetTheme.spacings.spacingD.dp),
            color = JetTheme.colors.contentDefault,
            textAlign = TextAlign.Center,
            style = JetTheme.typography.headingS
        )
        // The body text uses spacingB as its gap below the header, where the header uses spacingD
        // below the image.
        Text(
            text = stringResource(R.string.history_empty_body),
            modifier = Modifier
                .padding(top = JetTheme.spacings.spacingB.dp)
                .align(Alignment.CenterHorizontally),
            color = JetTheme.colors.contentDefault,
            textAlign = TextAlign.Center,
            style = JetTheme.typography.bodyS
        )
    }
}

/**
 * Takes no parameters and wraps the component in JetTheme, so it draws with the theme's spacings,
 * colours and typography.
 */
@Composable
private fun RewardsHistoryEmptyScreenPreview() {
    JetTheme {
        RewardsHistoryEmptyComponent()
    }
}
