/*
 * Renders a column of rewards banner messages and draws a fixed-height welcome tile for each
 * WelcomeBanner entry, skipping every other message kind. Each tile layers three children in a
 * rounded, brand-coloured Box: a decorative image pushed past the bottom-right corner, the title
 * and description text, and a close icon at the top end. Clicking the icon only calls the caller's
 * callback. These composables hold no state, so a tile goes away only when the caller passes a
 * list without it.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesParent
import ca.lorsazo.customer.rewards.model.messages.WelcomeBanner
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

@Composable
internal fun RewardsMessagesBanner(
    bannerMessages: List<RewardsMessagesParent>,
    onCloseWelcomeBannerClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tiles appear in list order. An empty list gives an empty Column, and a repeated entry
        // gives a repeated tile.
        bannerMessages.forEach { banner ->
            when (banner) {
                is WelcomeBanner -> {
                    // Every welcome tile gets the same close callback, so the callback alone does
                    // not say which tile was closed.
                    RewardsWelcomeBannerComponent(
                        title = banner.tileTitle,
                        description = banner.tileDescription,
                        onCloseWelcomeBannerClick = onCloseWelcomeBannerClick,
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun RewardsWelcomeBannerComponent(
    title: String,
    description: String,
    onCloseWelcomeBannerClick: () -> Unit = {},
) {
    // Box children paint in the order they are declared, so the image sits under the text and the
    // close icon is drawn on top. The top padding comes before height and clip, so it lies outside
    // the rounded, coloured area.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(
                top = JetTheme.spacings.spacingD.dp,
            )
            .height(WELCOME_BANNER_HEIGHT.dp)
            .clip(shape = RoundedCornerShape(JetTheme.spacings.spacingC.dp))
            .background(JetTheme.colors.supportBrand02),
    ) {
        // A positive offset moves the image right and down by spacingC. The parent's clip then
        // trims the part that overflows, so the image looks cut off at the corner.
        WelcomeBannerImageOverlay(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = JetTheme.spacings.spacingC.dp, y = JetTheme.spacings.spacingC.dp),
        )

        // This child has no align modifier, so it takes the Box's TopStart alignment.
        WelcomeBannerTitleDescription(title = title, description = description)

        // Padding comes before size, so the icon is inset from the corner. Clickable comes after
        // size, so only the spacingE-sized icon area responds to taps.
        CloseWelcomeBanner(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(JetTheme.spacings.spacingD.dp)
                .size(JetTheme.spacings.spacingE.dp)
                .clickable { onCloseWelcomeBannerClick() },
        )
    }
}

@Composable
private fun WelcomeBannerImageOverlay(modifier: Modifier = Modifier) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.welcome_banner_image_overlay),
            contentDescription = null,
            modifier = Modifier
                .size(IMAGE_OVERLAY_HEIGHT.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun WelcomeBannerTitleDescription(title: String, description: String) {
    // fillMaxWidth spans the whole tile. The close icon is drawn over this column, not beside it.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalJetSpacings.current.spacingD.dp,
                top = LocalJetSpacings.current.spacingE.dp,
                end = LocalJetSpacings.current.spacingD.dp,
                bottom = LocalJetSpacings.current.spacingD.dp,
            ),
    ) {
        TitleOfBanner(title = title)
        Spacer(Modifier.height(LocalJetSpacings.current.spacingC.dp))
        DescriptionOfBanner(description = description)
    }
}

@Composable
private fun TitleOfBanner(title: String) {
    Text(
        text = title,
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.headingS,
    )
}

@Composable
private fun DescriptionOfBanner(description: String) {
    // The description is limited to three lines and 60% of the column width, with an ellipsis on
    // overflow. For example, a 300dp-wide column gives the text 180dp.
    Text(
        text = description,
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.bodyS,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        modifier = Modifier.fillMaxWidth(0.6f),
    )
}

@Composable
private fun CloseWelcomeBanner(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        modifier = modifier,
        tint = LocalJetColors.current.contentDefault,
    )
}

@ModePreviews
@Composable
fun RewardsMessagesBannerPreview() {
    JetTheme { }
}

/**
 * The fixed tile height is in dp and is applied after the top padding.
 */
private const val WELCOME_BANNER_HEIGHT = 156

/**
 * The value is used for both width and height, so the overlay is a square of this size in dp.
 */
private const val IMAGE_OVERLAY_HEIGHT = 118
