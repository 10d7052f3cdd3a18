/*
 * Renders an information panel for a reward offer. OfferInformationModal reads fields from the
 * offer according to its runtime type and hands them to OfferInformationModalDetails. That
 * composable stacks a close icon, image, title, description, optional segmented progress bar,
 * expiry text, divider, terms and an order button in one centred column. The title goes through
 * TextReplacerIcon, which swaps each placeholder token for an inline icon. Progress is drawn as
 * line segments on a Canvas, either statically or with a colour fade, and both versions share this
 * file's dp constants for stroke, start offset and spacing.
 */
package ca.lorsazo.customer.rewards.ui.components

import ca.lorsazo.customer.rewards.ui.components.helper.formatDaysLeftToPluralString
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.offers.ChaChingDollarOff
import ca.lorsazo.customer.rewards.model.offers.ChaChingPoints
import ca.lorsazo.customer.rewards.model.offers.ChallengePoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.HorizontalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import coil.compose.AsyncImage
import com.privomex.pie.theme.JetTheme

/**
 * Thickness in dp of each progress segment, converted to pixels at draw time.
 */
private const val STROKE_WIDTH_BAR = 16
/**
 * Left offset in dp of the first segment, so bars begin inset from the canvas edge.
 */
private const val BAR_START_POSITION = 10
/**
 * Space in dp between segments; it is subtracted from each segment's equal share of the width to
 * get the segment length.
 */
private const val BAR_BOTH_SIDE_PADDING = 20
private const val OFFER_TILE_MAIN_IMAGE_SIZE = 100
private const val IN_TEXT_TITLE_ICON = 18
/**
 * Token that TextReplacerIcon looks for in the title; each occurrence is replaced by
 * InTextTitleIcon.
 */
private const val PLACEHOLDER_FOR_ICON_1 = "<iSkipPoints_1>"
/**
 * Fixed height in dp of the header row that holds the close icon.
 */
private const val CLOSE_ICON_HEADER_HEIGHT = 65

@Composable
private fun OfferTileMainImage(tileIconUrl: String) {
    // The same default drawable is used while loading and on failure, so a missing or broken URL
    // still shows the default tag image.
    AsyncImage(
        model = tileIconUrl,
        contentDescription = null,
        modifier = Modifier.size(OFFER_TILE_MAIN_IMAGE_SIZE.dp),
        placeholder = painterResource(R.drawable.ic_challenge_tag_default),
        error = painterResource(R.drawable.ic_challenge_tag_default),
    )
    VerticalSpacer(JetTheme.spacings.spacingE.dp)
}

@Composable
private fun TileDescription(tileDescription: String) {
    Text(
        text = tileDescription,
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyL,
        textAlign = TextAlign.Center,
    )
    VerticalSpacer(JetTheme.spacings.spacingE.dp)
}

@Composable
private fun ExpiryDateText(expirationDate: String) {
    Text(
        text = expirationDate,
        color = JetTheme.colors.contentSubdued,
        style = JetTheme.typography.captionStrong,
        textAlign = TextAlign.Center
    )
    VerticalSpacer(JetTheme.spacings.spacingE.dp)
}

@Composable
private fun TermsAndConditions(termsAndConditions: String) {
    Text(
        text = termsAndConditions,
        color = JetTheme.colors.contentSubdued,
        style = JetTheme.typography.caption,
        textAlign = TextAlign.Center
    )
    VerticalSpacer(JetTheme.spacings.spacingF.dp)
}

/**
 * Shows the offer information modal for the supported offer types,
 * passing the details derived from the offer parent. Other offers show nothing.
 */
@Composable
fun OfferInformationModal(
    rewardsOfferParent: RewardsOfferParent,
    onOfferInfoModalCloseClick: () -> Unit = {},
    onOrderNowClick: () -> Unit = {}
) {
    // Each supported branch passes expirationDate through toInt() into
    // formatDaysLeftToPluralString. Only ChallengePoints supplies progress counts, so only it
    // shows the bar. Any other offer type reaches the empty else branch and nothing is drawn.
    when (rewardsOfferParent) {
        is ChallengePoints -> {
            OfferInformationModalDetails(
                tileIconUrl = rewardsOfferParent.tileIconUrl,
                tileTitle = rewardsOfferParent.tileTitle,
                tileDescription = rewardsOfferParent.tileDescription,
                expirationDate = formatDaysLeftToPluralString(rewardsOfferParent.expirationDate.toInt()),
                termsAndConditions = rewardsOfferParent.termsAndConditions,
                challengeProgressCount = rewardsOfferParent.challengeProgressCount,
                challengeTargetCount = rewardsOfferParent.challengeTargetCount,
                onOfferInfoModalCloseClick = onOfferInfoModalCloseClick,
                onOrderNowClick = onOrderNowClick
            )
        }

        is ChaChingDollarOff -> {
            // Passing both counts as null makes the details view skip the progress bar and its
            // spacer.
            OfferInformationModalDetails(
                tileIconUrl = rewardsOfferParent.tileIconUrl,
                tileTitle = rewardsOfferParent.tileTitle,
                tileDescription = rewardsOfferParent.tileDescription,
                expirationDate = formatDaysLeftToPluralString(rewardsOfferParent.expirationDate.toInt()),
                termsAndConditions = rewardsOfferParent.termsAndConditions,
                challengeProgressCount = null,
                challengeTargetCount = null,
                onOfferInfoModalCloseClick = onOfferInfoModalCloseClick,
                onOrderNowClick = onOrderNowClick
            )
        }

        is ChaChingPoints -> {
            OfferInformationModalDetails(
                tileIconUrl = rewardsOfferParent.tileIconUrl,
                tileTitle = rewardsOfferParent.tileTitle,
                tileDescription = rewardsOfferParent.tileDescription,
                expirationDate = formatDaysLeftToPluralString(rewardsOfferParent.expirationDate.toInt()),
                termsAndConditions = rewardsOfferParent.termsAndConditions,
                challengeProgressCount = null,
                challengeTargetCount = null,
                onOfferInfoModalCloseClick = onOfferInfoModalCloseClick,
                onOrderNowClick = onOrderNowClick
            )
        }

        else -> {}
    }
}

@Composable
private fun OfferInformationModalDetails(
    tileIconUrl: String,
    tileTitle: String,
    tileDescription: String,
    expirationDate: String,
    termsAndConditions: String,
    challengeProgressCount: Int? = null,
    challengeTargetCount: Int? = null,
    onOfferInfoModalCloseClick: () -> Unit = {},
    onOrderNowClick: () -> Unit = {}
) {
    // The outer transparent box leaves the area around the rounded panel see-through.
    Box(
        modifier = Modifier.background(Color.Transparent)
    ) {
        // Only the top corners are rounded. Clipping before the background keeps the fill inside
        // the rounded shape, and padding after the background means the padded edges are also
        // filled.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = JetTheme.spacings.spacingD.dp,
                            topEnd = JetTheme.spacings.spacingD.dp,
                        ),
                    ).background(JetTheme.colors.containerDefault)
                    .padding(
                        start = JetTheme.spacings.spacingD.dp,
                        end = JetTheme.spacings.spacingD.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Children are emitted in display order from top to bottom. Several of them add
                // their own trailing spacer, so moving one also moves its gap.
                ComponentCloseIcon(onOfferInfoModalCloseClick)
                OfferTileMainImage(tileIconUrl)
                // The title is split on PLACEHOLDER_FOR_ICON_1, and each token is shown as the
                // skip icon between one-line text parts.
                TextReplacerIcon(
                    text = tileTitle,
                    iconPlaceholder = PLACEHOLDER_FOR_ICON_1,
                    textComposable = { text -> TitleTileText(text) },
                    iconComposable = { InTextTitleIcon() },
                )
                TileDescription(tileDescription)
                // The bar appears only when both counts are non-null. If either one is null, the
                // bar and its spacer are hidden.
                if (challengeProgressCount != null && challengeTargetCount != null) {
                    // Uses the static bar. The progress count is the number of filled segments,
                    // and the target count is the total number of segments.
                    ProgressIndicators(
                        numberOfBarsOccupied = challengeProgressCount,
                        totalNumberOfBars = challengeTargetCount
                    )
                    VerticalSpacer(JetTheme.spacings.spacingE.dp)
                }
                ExpiryDateText(expirationDate)
                Divider(modifier = Modifier.fillMaxWidth(), color = JetTheme.colors.dividerDefault)
                VerticalSpacer(JetTheme.spacings.spacingE.dp)
                TermsAndConditions(termsAndConditions)
                // The button label comes from a string resource. The click goes straight to the
                // caller's onOrderNowClick.
                ComposePieButton(
                    text = stringResource(R.string.order_now),
                    type = PIEButtonType.PRIMARY,
                    attributes = PieButtonAttributes.Medium,
                    onClickParams = onOrderNowClick
                )
                VerticalSpacer(JetTheme.spacings.spacingD.dp)
            }
        }
    }
}

@Composable
private fun ComponentCloseIcon(onOfferInfoModalCloseClick: () -> Unit = {}) {
    // The icon sits at the end of a full-width row of fixed height. Only the icon itself, sized
    // spacingE, is clickable, not the whole row.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(CLOSE_ICON_HEADER_HEIGHT.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier =
                Modifier
                    .size(JetTheme.spacings.spacingE.dp)
                    .clickable(onClick = onOfferInfoModalCloseClick),
            tint = JetTheme.colors.contentDefault,
        )
    }
}

@Composable
fun ProgressIndicators(
    numberOfBarsOccupied: Int,
    totalNumberOfBars: Int,
) {
    // The canvas gets weight 1f, so it takes whatever width remains after the spacer and the count
    // text are measured.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Canvas progress drawing
        CanvasProgressDrawing(
            numberOfBarsOccupied = numberOfBarsOccupied,
            totalNumberOfBars = totalNumberOfBars,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = JetTheme.spacings.spacingD.dp),
        )
        // set position of progress number component
        HorizontalSpacer(JetTheme.spacings.spacingA.dp)

        // Progress number component
        ProgressNumberComponent(
            numberOfBarsOccupied = numberOfBarsOccupied,
            totalNumberOfBars = totalNumberOfBars
        )
    }
}

@Composable
private fun ProgressNumberComponent(
    numberOfBarsOccupied: Int,
    totalNumberOfBars: Int
) {
    // The count text is formatted from a string resource with two integer arguments: bars occupied
    // and total bars.
    Text(
        text =
            stringResource(
                R.string.rewards_offer_progress_count,
                numberOfBarsOccupied,
                totalNumberOfBars,
            ),
        modifier = Modifier.padding(end = JetTheme.spacings.spacingD.dp),
        color = JetTheme.colors.contentSubdued,
        style = JetTheme.typography.bodyS,
    )
}

@Composable
private fun CanvasProgressDrawing(
    numberOfBarsOccupied: Int,
    totalNumberOfBars: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, which carries the row weight and start padding, goes on this wrapper
    // box. The canvas inside fills that width at a fixed height of spacingD.
    Box(modifier = modifier) {
        val color = JetTheme.colors.interactiveBrand
        val defaultColor = JetTheme.colors.interactiveSecondary
        Canvas(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(JetTheme.spacings.spacingD.dp),
        ) {
            // This value is the length of each segment: the width divided equally among the bars,
            // minus the spacing. Example at 1px per dp: width 300 with 5 bars gives a share of 60
            // and a length of 40. The bars then run 10–50, 70–110, …, 250–290. With zero bars the
            // loop never runs, so nothing is drawn.
            val gap = (size.width / totalNumberOfBars) - BAR_BOTH_SIDE_PADDING.dp.toPx()
            var startXPosition: Float = BAR_START_POSITION.dp.toPx()
            // Segments with an index below numberOfBarsOccupied use the brand colour and the rest
            // use the secondary colour. An occupied count at or above the total fills every
            // segment.
            for (i in 0 until totalNumberOfBars) {
                val endXPosition = startXPosition + gap
                val start = androidx.compose.ui.geometry.Offset(startXPosition, size.height / 2)
                val end = androidx.compose.ui.geometry.Offset(endXPosition, size.height / 2)
                drawLine(
                    color = if (i < numberOfBarsOccupied) color else defaultColor,
                    start = start,
                    end = end,
                    strokeWidth = STROKE_WIDTH_BAR.dp.toPx()
                )
                // Each step moves by length plus spacing, which equals one share of the width, so
                // every segment starts exactly one share after the previous one.
                startXPosition = endXPosition + BAR_BOTH_SIDE_PADDING.dp.toPx()
            }
        }
    }
}

@Composable
fun AnimatedProgressIndicators(
    numberOfBarsOccupied: Int,
    totalNumberOfBars: Int,
    modifier: Modifier = androidx.compose.ui.Modifier,
) {
    val color = JetTheme.colors.interactiveBrand
    val defaultColor = JetTheme.colors.interactiveSecondary
    // animationProgress (0 to 1) drives the colour blend. currentNumberOfBars is the count being
    // shown now, and previousNumberOfBars is the last count whose fade finished. All three start
    // at zero, so on first composition every occupied bar fades in.
    var animationProgress by remember { mutableFloatStateOf(0f) }
    var currentNumberOfBars by remember { mutableIntStateOf(0) }
    var previousNumberOfBars by remember { mutableIntStateOf(0) }

    // Keyed on the occupied count, so a new count cancels any running fade and starts a fresh one.
    // A new total alone does not restart it.
    LaunchedEffect(numberOfBarsOccupied) {
        // The new count is applied before the tween, so bars added by it fade in while bars of
        // the last completed count stay at full brand colour.
        animationProgress = 0f
        currentNumberOfBars = numberOfBarsOccupied
        // A new Animatable starting at 0 is created on each run. The block runs on every animation
        // frame and copies the value into state, which triggers a redraw of the canvas.
        Animatable(0f).animateTo(
            1f,
            animationSpec = tween(500),
        ) {
            animationProgress = value
        }
        // The count is recorded as completed only after the tween ends. A cancelled tween
        // leaves the last completed count in place.
        previousNumberOfBars = numberOfBarsOccupied
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Unlike the static bar, the height comes from the caller's modifier, since the canvas
        // fills its whole size. Segments are centred vertically.
        Canvas(modifier = modifier.fillMaxSize()) {
            // Same geometry as CanvasProgressDrawing, so both versions line up for the same width
            // and total.
            val gap = (size.width / totalNumberOfBars) - BAR_BOTH_SIDE_PADDING.dp.toPx()
            // The first bar starts at half the padding (10dp), as the static bars do.
            var startXPosition: Float = BAR_START_POSITION.dp.toPx()

            for (i in 0 until totalNumberOfBars) {
                val endXPosition = startXPosition + gap
                val start = Offset(startXPosition, size.height / 2)
                val end = Offset(endXPosition, size.height / 2)

                // Bars of the last completed count stay at full colour; bars added by the new count fade in.
                val barColor =
                    if (i < currentNumberOfBars && i < previousNumberOfBars) {
                        color
                    } else if (i < currentNumberOfBars) {
                        lerp(defaultColor, color, animationProgress) // Animate the progress
                    } else {
                        defaultColor
                    }

                drawLine(
                    color = barColor,
                    start = start,
                    end = end,
                    strokeWidth = STROKE_WIDTH_BAR.dp.toPx(),
                )

                startXPosition = endXPosition + BAR_BOTH_SIDE_PADDING.dp.toPx()
            }
        }
    }
}

/**
 * This composable function will create In-between text with title icon, input parameters are :
 * @param text input string which can be understood as - <iSkipPoints_1> Full Challenge Offer Name <iSkipPoints_1>
 * @param iconPlaceholder unique text in the text that will be replaced with title icon e.g. <iSkipPoints_1>
 * @param textComposable : composable that shows each text part between the placeholders
 * @param iconComposable : icon that will replace the placeholder <iSkipPoints_1>
 */
@Composable
fun TextReplacerIcon(
    text: String,
    iconPlaceholder: String,
    textComposable: @Composable (parts: String) -> Unit,
    iconComposable: @Composable () -> Unit
) {
    // split returns one more part than there are placeholders. With P as the token, "P Offer P"
    // becomes "", " Offer ", "", which renders as empty text, icon, " Offer ", icon, empty text. A
    // title with no placeholder gives one part and no icon.
    val parts = text.split(iconPlaceholder)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every part except the last is followed by an icon, so the number of icons equals the
        // number of placeholders.
        parts.forEachIndexed { index, part ->
            if (index != parts.size - 1) {
                textComposable(part)
                iconComposable()
            } else {
                textComposable(part)
            }
        }
    }
    // This spacer sits below the row, not inside it, so it separates the title from the
    // description.
    VerticalSpacer(JetTheme.spacings.spacingB.dp)
}

@Composable
internal fun TitleTileText(text: String) {
    // Each part is limited to a single line, so a long part is cut off rather than wrapped, which
    // keeps the row's height fixed.
    Text(
        text = text,
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.headingM,
        maxLines = 1,
    )
}

@Composable
internal fun InTextTitleIcon() {
    // The drawable is tinted with the brand content colour at a fixed 18dp size, so it lines up
    // with the headingM title text.
    Icon(
        painter = painterResource(R.drawable.logo_skip_circle_filled),
        contentDescription = null,
        modifier = Modifier.size(IN_TEXT_TITLE_ICON.dp),
        tint = JetTheme.colors.contentBrand,
    )
}

/**
 * Offer information modal preview
 */

@ModePreviews
@Composable
private fun OfferInformationModalPreview() {
    JetTheme {
    }
}
