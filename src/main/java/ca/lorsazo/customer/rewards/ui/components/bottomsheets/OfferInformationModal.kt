/*
 * Renders the full body of an offer-details bottom sheet from a GenericOffer as one centered
 * column. The column holds a close header, the offer image, the title, the description, an
 * optional challenge progress bar, the expiry line, a divider, the terms text and an order button.
 * OfferInformationModal is the public entry point and composes the private helpers in a fixed
 * top-to-bottom order. Most helpers emit their own trailing VerticalSpacer, so each one owns the
 * gap below itself. The close and order callbacks pass straight through to the clickable elements,
 * and no state is kept here.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.ui.components.helper.ProgressDisplayBar
import ca.lorsazo.customer.rewards.ui.components.helper.TextReplacerIcon
import ca.lorsazo.customer.rewards.ui.components.helper.formatDaysLeftToPluralString
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import coil.compose.AsyncImage
import com.privomex.pie.theme.JetTheme

/**
 * Full-width header of fixed height (CLOSE_ICON_HEADER_HEIGHT dp) with the close icon pinned to
 * the end. Only the icon itself is clickable, not the whole header strip, and the default callback
 * does nothing.
 */
@Composable
private fun ComponentCloseIcon(
    onOfferInfoModalCloseClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(CLOSE_ICON_HEADER_HEIGHT.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .padding(end = JetTheme.spacings.spacingA.dp)
                .size(
                    size = JetTheme.spacings.spacingE.dp,
                )
                .clickable(onClick = onOfferInfoModalCloseClick),
            tint = JetTheme.colors.contentDefault,
        )
    }
}

@Composable
private fun ExpiryDateText(
    remainingDays: Int,
) {

    // Zero and negative values also count as ending soon: with the limit of 3, remainingDays 3
    // gets the warning styling while 4 gets the subdued styling.
    val isEndingSoon = remainingDays <= OFFER_ENDING_SOON_LIMIT

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The warning icon shows only when the offer is ending soon, so in that case the text sits
        // after the icon and its end padding.
        if (isEndingSoon) {
            Icon(
                painter = painterResource(id = R.drawable.ic_expiry_warning),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = JetTheme.spacings.spacingA.dp)
                    .size(JetTheme.spacings.spacingD.dp),
                tint = JetTheme.colors.contentError
            )
        }

        Text(
            text = formatDaysLeftToPluralString(remainingDays),
            color = if (isEndingSoon) JetTheme.colors.contentError else JetTheme.colors.contentSubdued,
            textAlign = TextAlign.Center,
            style = JetTheme.typography.captionStrong
        )
    }

    // The spacer is placed after the Row in the caller's column, which separates the expiry line
    // from the divider below it.
    VerticalSpacer(space = JetTheme.spacings.spacingE.dp)
}

/**
 * With maxLines set to 1, a long title is cut at a single line instead of wrapping.
 */
@Composable
internal fun TitleTileText(
    text: String,
) {
    Text(
        text = text,
        color = JetTheme.colors.contentDefault,
        maxLines = 1,
        style = JetTheme.typography.headingM
    )
}

@Composable
internal fun InTextTitleIcon() {
    // The icon is IN_TEXT_TITLE_ICON dp with spacingA padding on every side and is tinted with the
    // brand color, so the drawable's own colors are replaced.
    Icon(
        painter = painterResource(id = R.drawable.logo_skip_circle_filled),
        contentDescription = null,
        modifier = Modifier
            .padding(JetTheme.spacings.spacingA.dp)
            .size(size = IN_TEXT_TITLE_ICON.dp),
        tint = JetTheme.colors.contentBrand,
    )
}

/**
 * Lays out the offer details in a column whose child order sets the on-screen order. The inner box
 * gives the content a container background and horizontal padding, while the outer box stays
 * transparent.
 */
@Composable
fun OfferInformationModal(
    offer: GenericOffer,
    onOfferInfoModalCloseClick: () -> Unit = {},
    onOrderNowClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(JetTheme.colors.containerDefault)
                .padding(
                    start = JetTheme.spacings.spacingD.dp,
                    end = JetTheme.spacings.spacingD.dp
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ComponentCloseIcon(onOfferInfoModalCloseClick)
                // The image is loaded from the URL, and the default drawable appears while it
                // loads or if loading fails.
                OfferTileMainImage(offer.tileIconUrl)
                // The title's icon placeholder is replaced by the in-text icon
                TextReplacerIcon(
                    text = offer.tileTitle,
                    textComposable = { TitleTileText(it) },
                    iconComposable = { InTextTitleIcon() }
                )
                VerticalSpacer(space = JetTheme.spacings.spacingB.dp)
                TileDescription(offer.tileDescription)
                // The progress bar is drawn only when both counts are non-null and the target is
                // above 1. For example, target 3 with progress 1 shows three divisions with one
                // complete, while a target of 1 skips the bar and its spacer.
                offer.challengeTargetCount?.let { targetCount ->
                    offer.challengeProgressCount?.let { progressCount ->
                        if (targetCount > 1) {
                            ProgressDisplayBar(
                                division = targetCount,
                                complete = progressCount,
                                barHeight = JetTheme.spacings.spacingD.dp,
                                style = JetTheme.typography.bodyS
                            )
                            VerticalSpacer(space = JetTheme.spacings.spacingE.dp)
                        }
                    }
                }
                // remainingDays controls both the wording and the ending-soon styling of this
                // line.
                ExpiryDateText(offer.remainingDays)

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = JetTheme.colors.dividerDefault,
                )

                VerticalSpacer(space = JetTheme.spacings.spacingE.dp)
                TermsAndConditions(offer.termsAndConditions)
                // Pressing the button only calls onOrderNowClick and does not close the sheet
                // itself.
                ComposePieButton(
                    type = PIEButtonType.PRIMARY,
                    text = stringResource(R.string.order_now),
                    attributes = PieButtonAttributes.Medium,
                    onClickParams = onOrderNowClick
                )
                VerticalSpacer(space = JetTheme.spacings.spacingF.dp)
            }

        }
    }
}

@ModePreviews
@Composable
private fun OfferInformationModalPreview() {
    JetTheme {
        // The title includes an angle-bracket token so the preview exercises the icon replacement.
        // The counts 1 and 3 make the progress bar appear with one of three steps done.
        OfferInformationModal(
            GenericOffer(
                "",
                "",
                "Earn 735 <iSkipPoints_1> Points",
                "Place 3 orders with a subtotal of $25 or more (before taxes, tips and fees) by July 31.",
                3,
                "Terms and conditions: Turnip greens yarrow ricebean rutabaga endive " +
                        "cauliflower sea lettuce kohlrabi amaranth water spinach avocado " +
                        "daikon napa cabbage asparagus winter purslane kale. Celery potato " +
                        "scallion desert raisin horseradish spinach carrot soko. Lotus root " +
                        "water spinach fennel kombu maize bamboo shoot green bean swiss chard " +
                        "seakale pumpkin onion chickpea gram corn pea. Brussels sprout " +
                        "coriander water chestnut gourd swiss chard wakame kohlrabi beetroot " +
                        "carrot watercress. Corn amaranth salsify bunya nuts nori azuki bean " +
                        "chickweed potato bell pepper artichoke.",
                challengeProgressCount = 1,
                challengeTargetCount = 3
            )
        )
    }
}

@Composable
private fun OfferTileMainImage(tileIconUrl: String?) {
    // Renders a square of OFFER_TILE_MAIN_IMAGE_SIZE dp, and a null URL falls back to the default
    // drawable.
    AsyncImage(
        model = tileIconUrl,
        contentDescription = null,
        modifier = Modifier
            .size(OFFER_TILE_MAIN_IMAGE_SIZE.dp),
        placeholder = painterResource(R.drawable.ic_challenge_tag_default),
        error = painterResource(R.drawable.ic_challenge_tag_default)
    )
    VerticalSpacer(space = JetTheme.spacings.spacingE.dp)
}

@Composable
private fun TermsAndConditions(termsAndConditions: String) {
    // Terms are shown centered in the subdued caption style, and the text wraps freely because no
    // line limit is set.
    Text(
        text = termsAndConditions,
        color = JetTheme.colors.contentSubdued,
        textAlign = TextAlign.Center,
        style = JetTheme.typography.caption
    )
    // The spacingF gap separates the terms from the order button that follows in the parent
    // column.
    VerticalSpacer(space = JetTheme.spacings.spacingF.dp)
}

@Composable
private fun TileDescription(tileDescription: String) {
    // The description is centered and uses no line limit, so long descriptions grow the sheet in
    // height.
    Text(
        text = tileDescription,
        color = JetTheme.colors.contentDefault,
        textAlign = TextAlign.Center,
        style = JetTheme.typography.bodyL,
    )

    VerticalSpacer(space = JetTheme.spacings.spacingE.dp)
}

/**
 * Size in dp of the icon that replaces the placeholder in the title.
 */
private const val IN_TEXT_TITLE_ICON = 18
/**
 * Threshold in days at or below which the expiry line switches to the error color and warning
 * icon.
 */
private const val OFFER_ENDING_SOON_LIMIT = 3
/**
 * Width and height in dp of the offer image.
 */
private const val OFFER_TILE_MAIN_IMAGE_SIZE = 100
/**
 * Height in dp of the close-icon header.
 */
private const val CLOSE_ICON_HEADER_HEIGHT = 65
