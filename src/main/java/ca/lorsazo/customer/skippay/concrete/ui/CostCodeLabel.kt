/*
 * Shows a cost code as a full-width row with a leading icon, the code text and a trailing tappable
 * icon, all sized and colored from JetTheme. The caller supplies the text and the tap action; the
 * preview renders it inside the theme.
 */
package ca.lorsazo.customer.skippay.concrete.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ca.lorsazo.customer.skippay.concrete.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import com.privomex.pie.theme.JetTheme

@Composable
fun CostCodeLabel(costCodeValue: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(JetTheme.colors.containerDefault)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon is tinted with the default content color and has no click handler, so
        // it only marks the row.
        Image(
            painter = painterResource(R.drawable.information),
            contentDescription = stringResource(R.string.cost_code_label),
            modifier = Modifier
                .size(JetTheme.spacings.spacingE.dp),
            colorFilter = ColorFilter.tint(JetTheme.colors.contentDefault, BlendMode.SrcIn)
        )

        // weight(1f) gives the text all width left after the two fixed-size icons, keeping the
        // trailing icon at the end; longer values wrap to a second line and then end in an
        // ellipsis.
        Text(
            text = costCodeValue,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = JetTheme.spacings.spacingD.dp),
            color = JetTheme.colors.contentDefault,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = JetTheme.typography.bodyS
        )

        // Only this trailing icon is clickable, so onClick fires for taps on it alone, not on the
        // text or leading icon; it reuses the leading icon's content description.
        Image(
            painter = painterResource(R.drawable.info_circle),
            contentDescription = stringResource(R.string.cost_code_label),
            modifier = Modifier
                .size(JetTheme.spacings.spacingE.dp)
                .clickable { onClick() },
            colorFilter = ColorFilter.tint(Color.Red, BlendMode.SrcIn)

        )
    }
}

@ComposePreviews
@Composable
internal fun CostCodeLabelPreview() {
    // JetTheme supplies the colors, spacings and typography that CostCodeLabel reads.
    JetTheme {
        CostCodeLabel(costCodeValue = "", onClick = {})
    }
}
