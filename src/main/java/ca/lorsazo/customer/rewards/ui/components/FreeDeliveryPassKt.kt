/*
 * Draws a fixed-height, rounded card for a free delivery pass. A remote background image fills the
 * card, and a column on top of it stacks a header (remote icon and title), a tagline, a divider
 * and a footer with a membership line and a details button. FreeDeliveryPass is the only public
 * entry point. It hands the FreeDeliveryPassData fields to the private pieces and passes its click
 * callback down to the footer button. Sizes that do not come from the theme spacings come from the
 * private constants at the bottom.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewardsnew.domain.model.FreeDeliveryPassData
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.R as UikitR
import coil.compose.AsyncImage
import com.privomex.pie.components.ButtonIcon
import com.privomex.pie.components.ButtonIconPosition
import com.privomex.pie.components.ButtonSize
import com.privomex.pie.components.ButtonVariant
import com.privomex.pie.components.Icon as PieIcon
import com.privomex.pie.components.PieButton
import com.privomex.pie.theme.JetTheme

@Composable
private fun BackgroundAsyncImage(backgroundUrl: String) {
    // Placeholder and error paint the same solid brand color, so a slow or broken URL leaves a
    // plainly colored card. fillMaxSize makes the image cover the whole fixed-size Box.
    AsyncImage(
        modifier = Modifier
            .fillMaxSize(),
        model = backgroundUrl,
        contentDescription = null,
        placeholder = ColorPainter(JetTheme.colors.supportBrand05),
        error = ColorPainter(JetTheme.colors.supportBrand05)
    )
}

@Composable
private fun Description(description: String) {
    // Longer taglines are cut after two lines with an ellipsis, since the card's fixed height
    // leaves little room.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = description,
        color = JetTheme.colors.containerDark,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = JetTheme.typography.bodyS
    )
}

@Composable
private fun Footer(
    expiryDateText: String,
    onModeDetailsClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier
                .padding(end = JetTheme.spacings.spacingA.dp)
                .size(LIGHTENING_ICON_SIZE.dp),
            painter = painterResource(id = UikitR.drawable.ic_lightning),
            contentDescription = null,
            tint = JetTheme.colors.containerDark,
        )
        // weight(1f) gives this text all the width left after the icon and button, so long text
        // wraps instead of pushing the button out of the row. Past two lines it is clipped with no
        // ellipsis, because no overflow is set.
        Text(
            modifier = Modifier.weight(1f),
            text = expiryDateText,
            color = JetTheme.colors.containerDark,
            maxLines = 2,
            style = JetTheme.typography.captionStrong
        )
        // Tapping calls onModeDetailsClick, which FreeDeliveryPass fills with its own
        // onMoreDetailsClick.
        PieButton(
            label = stringResource(id = R.string.more_details),
            variant = ButtonVariant.Inverse,
            icon = ButtonIcon(
                PieIcon.Decorative(R.drawable.info_circle),
                ButtonIconPosition.Leading
            ),
            size = ButtonSize.ExtraSmall,
            onClick = { onModeDetailsClick() },
        )
    }
}

@Composable
private fun Header(
    title: String,
    iconUrl: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Placeholder and error both use the bundled savings-pass drawable, so the header shows an
        // icon before the remote one loads or if it never does.
        AsyncImage(
            model = iconUrl,
            modifier = Modifier
                .padding(end = JetTheme.spacings.spacingB.dp)
                .size(FREE_PASS_ICON_SIZE.dp),
            contentDescription = null,
            placeholder = painterResource(id = UikitR.drawable.ic_savings_pass_black),
            error = painterResource(id = UikitR.drawable.ic_savings_pass_black)
        )
        Text(
            text = title,
            color = JetTheme.colors.containerDark,
            style = JetTheme.typography.headingS
        )
    }
}

@Composable
fun FreeDeliveryPass(
    freeDeliveryPassData: FreeDeliveryPassData,
    onMoreDetailsClick: (() -> Unit) = {},
) {
    // Modifier order matters here. Padding comes before clip and background, so it stays outside
    // the card as a margin on start, top and end only, with none at the bottom. The rounded clip
    // then trims both the background color and the image child.
    Box(
        modifier = Modifier
            .padding(
                start = JetTheme.spacings.spacingD.dp,
                top = JetTheme.spacings.spacingD.dp,
                end = JetTheme.spacings.spacingD.dp
            )
            .fillMaxWidth()
            .height(FREE_DELIVERY_PASS_HEIGHT.dp)
            .clip(RoundedCornerShape(JetTheme.spacings.spacingC.dp))
            .background(color = JetTheme.colors.backgroundDefault),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is declared before the Column, so in the Box it is drawn first and the
        // column's content sits on top of it.
        BackgroundAsyncImage(freeDeliveryPassData.background)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = JetTheme.spacings.spacingD.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(freeDeliveryPassData.passTitle, freeDeliveryPassData.icon)
            Spacer(modifier = Modifier.height(JetTheme.spacings.spacingB.dp))
            Description(freeDeliveryPassData.passTagline)
            // This 20 dp gap comes from a file constant rather than a theme spacing.
            Spacer(modifier = Modifier.height(SPACINGS_D_MID.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = JetTheme.colors.dividerDefault,
                thickness = THICKNESS_S.dp
            )
            Spacer(modifier = Modifier.height(JetTheme.spacings.spacingC.dp))
            // The pass's membership description fills the footer line that sits next to the
            // lightning icon.
            Footer(freeDeliveryPassData.passMembershipDescription, onMoreDetailsClick)
        }
    }
}

@Composable
@ModePreviews
internal fun FreeDeliveryPassPreview() {
    JetTheme {
        // Uses the model's sample data and the default no-op click callback.
        FreeDeliveryPass(FreeDeliveryPassData.preview())
    }
}

/**
 * The card's height in dp. The header, tagline, divider, footer and all gaps must fit within it,
 * or the clip cuts them off.
 */
private const val FREE_DELIVERY_PASS_HEIGHT = 170
private const val FREE_PASS_ICON_SIZE = 24
private const val LIGHTENING_ICON_SIZE = 14
private const val SPACINGS_D_MID = 20
private const val THICKNESS_S = 1
