/*
 * Renders one rewards offer as a tappable tile in Jetpack Compose. OfferTile adds an optional
 * new-offer dot and hands the offer to OfferTileCard, which stacks OfferDetails, an optional
 * challenge progress bar, a divider and OfferCallToAction. The offer's read status sets both the
 * dot and the colour of the card's left stripe, and remainingDays drives the ending-soon warning
 * styling. onOfferTileClick is attached only to the outer row, while onOrderNow is passed down
 * unchanged to the button in OfferCallToAction. The preview at the end renders four sample tiles,
 * two under a light theme and two under a dark theme.
 */
package ca.lorsazo.customer.rewards.ui.components

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.model.offers.RewardsReadStatus
import ca.lorsazo.customer.rewards.ui.components.helper.ProgressDisplayBar
import ca.lorsazo.customer.rewards.ui.components.helper.TextReplacerIcon
import ca.lorsazo.customer.rewards.ui.components.helper.formatDaysLeftToPluralString
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetElevations
import com.privomex.pie.theme.LocalJetShapes
import com.privomex.pie.utils.shadow
import coil.compose.AsyncImage
import com.privomex.pie.components.PieDivider

/**
 * Bottom padding in dp for the card's content column, used there instead of spacingD so the action
 * row sits closer to the card's bottom edge.
 */
private const val CARD_PADDING_BUTTON = 10

private const val BUTTON_ROUNDED_CORNER = 24

/**
 * Any remainingDays at or below this value counts as ending soon: 3 qualifies and 4 does not, and
 * 0 or negative values also qualify.
 */
private const val OFFER_ENDING_SOON_LIMIT = 3

/**
 * Bottom padding in dp under the divider, separating it from the call-to-action row.
 */
private const val DIVIDER_MED_PADDING = 6

/**
 * The new-offer dot is laid out in a fixed 24 by 16 dp box, and its padding is taken from inside
 * that box, so the drawn image is smaller than these values.
 */
private const val NEW_OFFER_ICON_HEIGHT = 16
private const val NEW_OFFER_ICON_WIDTH = 24

/**
 * Width in dp of the coloured read-status stripe along the card's left edge.
 */
private const val READ_STATUS_INDICATOR_WIDTH = 8
/**
 * Side length in dp of the square offer icon in OfferDetails.
 */
private const val OFFER_ICON_WIDTH = 52

/**
 * Draws an offer tile: a new-offer indicator for unread offers followed by the offer card.
 */
@Composable
fun OfferTile(offer: GenericOffer, onOrderNow: () -> Unit, onOfferTileClick: () -> Unit = { }) {
    // Because clickable comes after padding in the chain, only the area inside the padding reacts
    // to taps, not the outer margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = JetTheme.spacings.spacingD.dp,
                end = JetTheme.spacings.spacingD.dp,
                bottom = JetTheme.spacings.spacingD.dp
            )
            .clickable(onClick = onOfferTileClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only UNREAD gets the dot. For any other status the card starts at the row's start, so a
        // read tile's card begins further left than an unread one.
        if (offer.readStatus == RewardsReadStatus.UNREAD) {
            // The start, top and end padding is applied inside the fixed width and height above,
            // which shrinks and offsets the drawn dot within its box.
            Image(
                painter = (painterResource(R.drawable.ic_ellipse_new_offer)),
                modifier = Modifier
                    .width(NEW_OFFER_ICON_WIDTH.dp)
                    .height(NEW_OFFER_ICON_HEIGHT.dp)
                    .padding(
                        start = JetTheme.spacings.spacingA.dp,
                        top = JetTheme.spacings.spacingB.dp,
                        end = JetTheme.spacings.spacingC.dp
                    )
                    .align(Alignment.Top),
                contentDescription = "Read this, it's a new offer!"
            )
        }
        // The card fills whatever width remains after the optional dot.
        OfferTileCard(offer, onOrderNow)
    }
}

/**
 * Builds the card body: a read-status stripe on the left and a content column on the right. The
 * shadow uses the same rounded shape as the card, so the shadow follows the card's corners.
 */
@Composable
fun OfferTileCard(offer: GenericOffer, onOrderNow: () -> Unit) {
    Card(
        modifier = (Modifier)
            .fillMaxWidth()
            .shadow(LocalJetElevations.current.elevation04, LocalJetShapes.current.roundedC),
        shape = LocalJetShapes.current.roundedC
    ) {
        // IntrinsicSize.Max sets the row's height to its tallest child, the content column. This
        // gives the stripe's fillMaxHeight a definite height to match instead of the incoming
        // maximum constraint.
        Row(
            modifier = (Modifier)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .background(JetTheme.colors.containerDefault),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The stripe uses contentBrand for UNREAD offers and supportBrand02 for every other
            // status, matching the dot shown by OfferTile.
            Box(
                Modifier
                    .width(READ_STATUS_INDICATOR_WIDTH.dp)
                    .fillMaxHeight()
                    .background(
                        if (offer.readStatus == RewardsReadStatus.UNREAD) {
                            JetTheme.colors.contentBrand
                        } else {
                            JetTheme.colors.supportBrand02
                        }
                    )
            )
            Column(
                modifier = (Modifier)
                    .padding(
                        start = JetTheme.spacings.spacingD.dp,
                        top = JetTheme.spacings.spacingD.dp,
                        end = JetTheme.spacings.spacingD.dp,
                        bottom = CARD_PADDING_BUTTON.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OfferDetails(offer)
                // The bar appears only when both counts are present and the target is above 1. For
                // example, a target of 3 with progress 2 shows a three-part bar with two parts
                // complete, while a target of 1 or a missing count shows no bar.
                if (offer.challengeTargetCount != null &&
                    offer.challengeProgressCount != null &&
                    offer.challengeTargetCount!! > 1
                ) {
                    // The spacer sits inside the condition, so tiles without a bar get no extra
                    // gap before the divider.
                    VerticalSpacer(JetTheme.spacings.spacingC.dp)
                    ProgressDisplayBar(
                        division = offer.challengeTargetCount!!,
                        complete = offer.challengeProgressCount!!,
                        style = JetTheme.typography.bodyS
                    )
                }
                // The divider is drawn whether or not the progress bar is shown.
                PieDivider(
                    modifier = Modifier.padding(
                        top = JetTheme.spacings.spacingC.dp,
                        bottom = DIVIDER_MED_PADDING.dp
                    )
                )

                OfferCallToAction(offer, onOrderNow)
            }
        }
    }
}

/**
 * Lays out the offer icon on the left and a column with the title and description on its right.
 */
@Composable
fun OfferDetails(offer: GenericOffer) {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Coil loads the icon from tileIconUrl asynchronously. ic_rewards is drawn while the image
        // loads and again if loading fails, so the 52 dp slot is never left blank.
        AsyncImage(
            model = offer.tileIconUrl,
            placeholder = painterResource(R.drawable.ic_rewards),
            error = painterResource(R.drawable.ic_rewards),
            modifier = Modifier.size(OFFER_ICON_WIDTH.dp),
            contentDescription = null
        )
        Column(
            modifier = (Modifier).padding(start = JetTheme.spacings.spacingC.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is passed to TextReplacerIcon along with a headingS text renderer and an
            // ic_rewards icon renderer. How the title is split between text and icon is decided
            // inside that helper.
            TextReplacerIcon(
                offer.tileTitle,
                textComposable = { Text(text = it, style = JetTheme.typography.headingS) },
                iconComposable = {
                    Icon(painter = painterResource(R.drawable.ic_rewards), contentDescription = null)
                }
            )
            // The description has no maxLines, so long descriptions wrap fully and make the card
            // taller, which in turn stretches the stripe.
            Text(
                text = offer.tileDescription,
                modifier = Modifier.padding(top = JetTheme.spacings.spacingA.dp),
                style = JetTheme.typography.bodyS
            )
        }
    }
}

/**
 * Builds the bottom action row: an optional warning icon, the expiration text and the Order Now
 * button, spread across the full width with SpaceBetween.
 */
@Composable
fun OfferCallToAction(offer: GenericOffer, onOrderNow: () -> Unit) {
    // Computed once and used for both the warning icon and the text colour. With remainingDays =
    // 3, as in every preview, it is true.
    val endingSoon = offer.remainingDays <= OFFER_ENDING_SOON_LIMIT
    Row(
        modifier = Modifier
            .padding(top = JetTheme.spacings.spacingNone.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween, the icon's presence changes the spacing. With three children the free
        // space splits into two gaps; without the icon, the text sits at the start and the button
        // at the end.
        if (endingSoon) {
            Icon(
                painterResource(R.drawable.ic_rewards_error),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = JetTheme.spacings.spacingA.dp)
                    .size(JetTheme.spacings.spacingD.dp),
                tint = JetTheme.colors.contentError
            )
        }

        // The annotation on this local declaration suppresses the StringFormatInvalid lint check
        // for the helper call that builds the plural days-left text.
        @SuppressLint("StringFormatInvalid")
        val offerExpirationText = formatDaysLeftToPluralString(offer.remainingDays)
        // Limited to two lines with an ellipsis so a long expiration message cannot push the
        // button out of the row. It turns the error colour when ending soon and is subdued
        // otherwise.
        Text(
            text = offerExpirationText,
            modifier = Modifier
                .padding(end = JetTheme.spacings.spacingA.dp)
                .wrapContentWidth(),
            color = if (endingSoon) JetTheme.colors.contentError else JetTheme.colors.contentSubdued,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = JetTheme.typography.captionStrong
        )

        // Tapping the button invokes onOrderNow. The button wraps its content width and aligns to
        // the end, keeping it at the right of the row.
        ComposePieButton(
            modifier = Modifier.wrapContentWidth(align = Alignment.End),
            type = PIEButtonType.OUTLINE,
            text = stringResource(R.string.order_now),
            onClickParams = onOrderNow,
            attributes = PieButtonAttributes.SmallProductive
        )
    }
}

/**
 * Each of the two preview variants, the default and UI_MODE_NIGHT_YES, renders both explicit
 * JetTheme blocks. This happens because darkTheme is passed directly rather than read from the
 * preview's night mode.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
private fun OfferTilePreview() {
    Column(
        modifier = (Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Light-theme block with two tiles that differ only in their challenge counts.
        JetTheme(darkTheme = false) {
            Column(
                modifier = (Modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Target 3 and progress 2 exercise the progress bar, and remainingDays 3 triggers
                // the ending-soon styling.
                OfferTile(
                    offer = GenericOffer(
                        id = "",
                        tileIconUrl = "",
                        tileTitle = "Earn 735 <iSkipPoints_1> Points",
                        tileDescription = "Place 3 orders with a subtotal of $25 or more " +
                            "(before taxes, tips and fees) by July 31.",
                        remainingDays = 3,
                        termsAndConditions = "Terms and conditions: " +
                            "Turnip greens yarrow ricebean rutabaga endive cauliflower sea lettuce " +
                            "kohlrabi amaranth water spinach avocado daikon napa cabbage asparagus " +
                            "winter purslane kale. Celery potato scallion desert raisin horseradish " +
                            "spinach carrot soko. Lotus root water spinach fennel kombu maize bamboo " +
                            "shoot green bean swiss chard seakale pumpkin onion chickpea gram corn " +
                            "pea. Brussels sprout coriander water chestnut gourd swiss chard wakame " +
                            "kohlrabi beetroot carrot watercress. Corn amaranth salsify bunya nuts " +
                            "nori azuki bean chickweed potato bell pepper artichoke.",
                        challengeTargetCount = 3,
                        challengeProgressCount = 2
                    ),
                    onOrderNow = { },
                    onOfferTileClick = { }
                )
                // No challenge counts are passed here, so this tile shows the layout without a
                // progress bar or its spacer.
                OfferTile(
                    offer = GenericOffer(
                        id = "",
                        tileIconUrl = "",
                        tileTitle = "Earn 735 <iSkipPoints_1> Points",
                        tileDescription = "Place 3 orders with a subtotal of $25 or more " +
                            "(before taxes, tips and fees) by July 31.",
                        remainingDays = 3,
                        termsAndConditions = "Terms and conditions: " +
                            "Turnip greens yarrow ricebean rutabaga endive cauliflower sea lettuce " +
                            "kohlrabi amaranth water spinach avocado daikon napa cabbage asparagus " +
                            "winter purslane kale. Celery potato scallion desert raisin horseradish " +
                            "spinach carrot soko. Lotus root water spinach fennel kombu maize bamboo " +
                            "shoot green bean swiss chard seakale pumpkin onion chickpea gram corn " +
                            "pea. Brussels sprout coriander water chestnut gourd swiss chard wakame " +
                            "kohlrabi beetroot carrot watercress. Corn amaranth salsify bunya nuts " +
                            "nori azuki bean chickweed potato bell pepper artichoke."
                    ),
                    onOrderNow = { },
                    onOfferTileClick = { }
                )
            }
        }

        // Dark-theme block mirroring the light one, so the same layouts can be checked against
        // dark colours.
        JetTheme(darkTheme = true) {
            Column(
                modifier = (Modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Target 5 and progress 1 show a five-part bar with one part complete.
                OfferTile(
                    offer = GenericOffer(
                        id = "",
                        tileIconUrl = "",
                        tileTitle = "Earn 735 <iSkipPoints_1> Points",
                        tileDescription = "Place 3 orders with a subtotal of $25 or more " +
                            "(before taxes, tips and fees) by July 31.",
                        remainingDays = 3,
                        termsAndConditions = "Terms and conditions: " +
                            "Turnip greens yarrow ricebean rutabaga endive cauliflower sea lettuce " +
                            "kohlrabi amaranth water spinach avocado daikon napa cabbage asparagus " +
                            "winter purslane kale. Celery potato scallion desert raisin horseradish " +
                            "spinach carrot soko. Lotus root water spinach fennel kombu maize bamboo " +
                            "shoot green bean swiss chard seakale pumpkin onion chickpea gram corn " +
                            "pea. Brussels sprout coriander water chestnut gourd swiss chard wakame " +
                            "kohlrabi beetroot carrot watercress. Corn amaranth salsify bunya nuts " +
                            "nori azuki bean chickweed potato bell pepper artichoke.",
                        challengeTargetCount = 5,
                        challengeProgressCount = 1
                    ),
                    onOrderNow = { },
                    onOfferTileClick = { }
                )
                // Again no challenge counts, so this is the dark-theme tile without a progress
                // bar.
                OfferTile(
                    offer = GenericOffer(
                        id = "",
                        tileIconUrl = "",
                        tileTitle = "Earn 735 <iSkipPoints_1> Points",
                        tileDescription = "Place 3 orders with a subtotal of $25 or more " +
                            "(before taxes, tips and fees) by July 31.",
                        remainingDays = 3,
                        termsAndConditions = "Terms and conditions: " +
                            "Turnip greens yarrow ricebean rutabaga endive cauliflower sea lettuce " +
                            "kohlrabi amaranth water spinach avocado daikon napa cabbage asparagus " +
                            "winter purslane kale. Celery potato scallion desert raisin horseradish " +
                            "spinach carrot soko. Lotus root water spinach fennel kombu maize bamboo " +
                            "shoot green bean swiss chard seakale pumpkin onion chickpea gram corn " +
                            "pea. Brussels sprout coriander water chestnut gourd swiss chard wakame " +
                            "kohlrabi beetroot carrot watercress. Corn amaranth salsify bunya nuts " +
                            "nori azuki bean chickweed potato bell pepper artichoke."
                    ),
                    onOrderNow = { },
                    onOfferTileClick = { }
                )
            }
        }
    }
}
